/*
 * Registers "/general/web", the only route in the "general" group, with five declared parameters.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.WebViewActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$general implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Four of the five keys share code 8, the string code, and only "web_type" uses 3; a HashMap
    // keeps no key order, so the order of these puts carries no meaning.
    atlas.put("/general/web", RouteMeta.build(RouteType.ACTIVITY, WebViewActivity.class, "/general/web", "general", new HashMap<String, Integer>() {{put("optype", 8); put("web_title", 8); put("web_type", 3); put("web_content", 8); put("news_id", 8); }}, -1, Integer.MIN_VALUE));
  }
}
