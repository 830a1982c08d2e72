/*
 * Maps each of the ten group names to its IRouteGroup class, passing only Class objects, so no
 * group's loadInto runs here.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group argument used inside the mapped class's entries, so a lookup
    // by a path's group reaches the class that holds that path.
    routes.put("ad", ARouter$$Group$$ad.class);
    routes.put("balance", ARouter$$Group$$balance.class);
    routes.put("collection", ARouter$$Group$$collection.class);
    routes.put("general", ARouter$$Group$$general.class);
    routes.put("goods", ARouter$$Group$$goods.class);
    routes.put("main", ARouter$$Group$$main.class);
    routes.put("msg", ARouter$$Group$$msg.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("requirement", ARouter$$Group$$requirement.class);
    routes.put("user", ARouter$$Group$$user.class);
  }
}
