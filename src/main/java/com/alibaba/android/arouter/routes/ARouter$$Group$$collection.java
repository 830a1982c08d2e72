/*
 * Registers the single "collection" route, which declares one parameter, into the map passed to
 * loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.CollectionActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$collection implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The parameter map uses double-brace initialization, so a new anonymous HashMap subclass
    // instance is created on each call; "collection_type" carries code 3.
    atlas.put("/collection/main", RouteMeta.build(RouteType.ACTIVITY, CollectionActivity.class, "/collection/main", "collection", new HashMap<String, Integer>() {{put("collection_type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
