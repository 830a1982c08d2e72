/*
 * Puts the one "goods" group route into the atlas map; its key, path argument and group argument
 * must agree, since the map is keyed by the full path.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.OrderConfirmActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$goods implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both "cart_info" and "cart_from" use code 8.
    atlas.put("/goods/order", RouteMeta.build(RouteType.ACTIVITY, OrderConfirmActivity.class, "/goods/order", "goods", new HashMap<String, Integer>() {{put("cart_info", 8); put("cart_from", 8); }}, -1, Integer.MIN_VALUE));
  }
}
