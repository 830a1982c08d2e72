/*
 * Registers the four "requirement" group routes; two of them take one parameter each.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.RequirementActivity;
import com.lorverex.activity.RequirementDetailActivity;
import com.lorverex.activity.RequirementOrderActivity;
import com.lorverex.activity.RequirementOrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

/**
 * Implements IRouteGroup so the root entry "requirement" can refer to this class by its Class
 * object.
 */
public class ARouter$$Group$$requirement implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/requirement/main", RouteMeta.build(RouteType.ACTIVITY, RequirementActivity.class, "/requirement/main", "requirement", null, -1, Integer.MIN_VALUE));
    // "requirement_info" uses code 10 (Parcelable), unlike the string-coded "order_id" below.
    atlas.put("/requirement/new", RouteMeta.build(RouteType.ACTIVITY, RequirementDetailActivity.class, "/requirement/new", "requirement", new HashMap<String, Integer>() {{put("requirement_info", 10); }}, -1, Integer.MIN_VALUE));
    // "/requirement/order" and "/requirement/order/detail" are separate map keys, so the longer
    // path is not nested under the shorter one, and both belong to group "requirement", not to the
    // "order" group, because their group argument is "requirement".
    atlas.put("/requirement/order", RouteMeta.build(RouteType.ACTIVITY, RequirementOrderActivity.class, "/requirement/order", "requirement", null, -1, Integer.MIN_VALUE));
    atlas.put("/requirement/order/detail", RouteMeta.build(RouteType.ACTIVITY, RequirementOrderDetailActivity.class, "/requirement/order/detail", "requirement", new HashMap<String, Integer>() {{put("order_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
