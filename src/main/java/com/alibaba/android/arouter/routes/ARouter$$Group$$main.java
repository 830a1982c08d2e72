/*
 * Fills the atlas with the five "main" group routes: four activities and one fragment. Entries
 * differ only in type, destination class, path and declared parameters; the last two arguments are
 * -1 and Integer.MIN_VALUE in every entry. Putting a path already present replaces the earlier
 * RouteMeta, since Map.put overwrites.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.FragmentContainerActivity;
import com.lorverex.activity.MainActivity;
import com.lorverex.activity.NewsListActivity;
import com.lorverex.activity.SearchActivity;
import com.lorverex.fragment.CartFragment;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The only FRAGMENT route in these groups; it declares no parameters.
    atlas.put("/main/cart", RouteMeta.build(RouteType.FRAGMENT, CartFragment.class, "/main/cart", "main", null, -1, Integer.MIN_VALUE));
    // "keyword" with code 8 also appears on "/main/search", so both routes declare the same
    // parameter type under that name.
    atlas.put("/main/container", RouteMeta.build(RouteType.ACTIVITY, FragmentContainerActivity.class, "/main/container", "main", new HashMap<String, Integer>() {{put("fragment_type", 8); put("keyword", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/main", "main", null, -1, Integer.MIN_VALUE));
    atlas.put("/main/news", RouteMeta.build(RouteType.ACTIVITY, NewsListActivity.class, "/main/news", "main", new HashMap<String, Integer>() {{put("title", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/main/search", RouteMeta.build(RouteType.ACTIVITY, SearchActivity.class, "/main/search", "main", new HashMap<String, Integer>() {{put("keyword", 8); }}, -1, Integer.MIN_VALUE));
  }
}
