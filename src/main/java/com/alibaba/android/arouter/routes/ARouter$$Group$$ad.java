/*
 * Registers one activity route, "/ad/ad", into the route map it is given, under group "ad", with
 * no declared parameters (null rather than an empty map).
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.AdActivity;

import java.util.Map;

public class ARouter$$Group$$ad implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/ad/ad", RouteMeta.build(RouteType.ACTIVITY, AdActivity.class, "/ad/ad", "ad", null, -1, Integer.MIN_VALUE));
  }
}
