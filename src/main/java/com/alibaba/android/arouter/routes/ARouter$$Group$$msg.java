/*
 * Registers five "msg" group activity routes, none of which declares parameters, so each passes
 * null for the parameter map. The destinations sit in a separate message package, but the group
 * string "msg" is what ties them to the root entry of the same name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.message.FileActivity;
import com.lorverex.activity.message.MessageOrderUpdateActivity;
import com.lorverex.activity.message.MessageProductInfoActivity;
import com.lorverex.activity.message.NewMessageActivity;
import com.lorverex.activity.message.SystemMessageActvity;

import java.util.Map;

public class ARouter$$Group$$msg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys run in alphabetical path order here; the order of these put calls has no effect on the
    // result because every key is distinct.
    atlas.put("/msg/file", RouteMeta.build(RouteType.ACTIVITY, FileActivity.class, "/msg/file", "msg", null, -1, Integer.MIN_VALUE));
    atlas.put("/msg/info", RouteMeta.build(RouteType.ACTIVITY, MessageProductInfoActivity.class, "/msg/info", "msg", null, -1, Integer.MIN_VALUE));
    atlas.put("/msg/main", RouteMeta.build(RouteType.ACTIVITY, NewMessageActivity.class, "/msg/main", "msg", null, -1, Integer.MIN_VALUE));
    atlas.put("/msg/order", RouteMeta.build(RouteType.ACTIVITY, MessageOrderUpdateActivity.class, "/msg/order", "msg", null, -1, Integer.MIN_VALUE));
    atlas.put("/msg/system", RouteMeta.build(RouteType.ACTIVITY, SystemMessageActvity.class, "/msg/system", "msg", null, -1, Integer.MIN_VALUE));
  }
}
