/*
 * Registers the five "order" group routes. Three declare parameters through small maps of name to
 * integer code, and two pass null. The codes follow one scheme across these groups: 8 is the
 * string code, so "url" and "approval_id" are strings, while 3 and 0 are other codes reused
 * elsewhere, such as 3 for "password_type" in the user group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.BigPhotoActivity;
import com.lorverex.activity.ChoosePaymentActivity;
import com.lorverex.activity.OrderActivity;
import com.lorverex.activity.OrderAnalyzeActivity;
import com.lorverex.activity.OrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/order/analyze", RouteMeta.build(RouteType.ACTIVITY, OrderAnalyzeActivity.class, "/order/analyze", "order", null, -1, Integer.MIN_VALUE));
    // "pos" and "url" use different codes, so the two values are declared with different types.
    atlas.put("/order/bigphoto", RouteMeta.build(RouteType.ACTIVITY, BigPhotoActivity.class, "/order/bigphoto", "order", new HashMap<String, Integer>() {{put("pos", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/detail", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/detail", "order", new HashMap<String, Integer>() {{put("direct_validate", 0); put("approval_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/main", RouteMeta.build(RouteType.ACTIVITY, OrderActivity.class, "/order/main", "order", new HashMap<String, Integer>() {{put("item_pos", 3); put("order_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/order/payment", RouteMeta.build(RouteType.ACTIVITY, ChoosePaymentActivity.class, "/order/payment", "order", null, -1, Integer.MIN_VALUE));
  }
}
