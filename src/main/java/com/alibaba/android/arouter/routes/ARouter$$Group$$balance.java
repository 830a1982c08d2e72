/*
 * Adds the two "balance" group routes to a caller-supplied map keyed by full path; each key
 * repeats the path argument, and the first path segment matches the group string.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.BalanceActivity;
import com.lorverex.activity.BalanceOrderDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$balance implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "order_id" is declared with code 8, the string code also used for "order_id" in the
    // requirement group.
    atlas.put("/balance/detail", RouteMeta.build(RouteType.ACTIVITY, BalanceOrderDetailActivity.class, "/balance/detail", "balance", new HashMap<String, Integer>() {{put("order_id", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/balance/main", RouteMeta.build(RouteType.ACTIVITY, BalanceActivity.class, "/balance/main", "balance", null, -1, Integer.MIN_VALUE));
  }
}
