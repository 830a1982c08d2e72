/*
 * Registers the thirteen "user" group activity routes, from login and registration to settings
 * pages and feedback. Paths nest up to four segments, such as "/user/setting/address/add", yet
 * each is a separate flat key in the atlas, and all share group "user". Nine entries pass null for
 * parameters; four declare exactly one.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.lorverex.activity.AccountInfoActivity;
import com.lorverex.activity.AddressAddActivity;
import com.lorverex.activity.AddressListActivity;
import com.lorverex.activity.ChangePasswordActivity;
import com.lorverex.activity.CompanyInfoActivity;
import com.lorverex.activity.ConsumerManagerListActivity;
import com.lorverex.activity.FindPasswordActivity;
import com.lorverex.activity.LoginActivity;
import com.lorverex.activity.LoginWithQRCodeActivity;
import com.lorverex.activity.ManagePeopleActivity;
import com.lorverex.activity.RegisterActivity;
import com.lorverex.activity.SettingsActivity;
import com.lorverex.activity.SuggestionFeedbackActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/consumer", RouteMeta.build(RouteType.ACTIVITY, ConsumerManagerListActivity.class, "/user/consumer", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/user/login", "user", null, -1, Integer.MIN_VALUE));
    // "username" uses code 8, the string code, so this route declares its value as a string.
    atlas.put("/user/login/qr", RouteMeta.build(RouteType.ACTIVITY, LoginWithQRCodeActivity.class, "/user/login/qr", "user", new HashMap<String, Integer>() {{put("username", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/manage", RouteMeta.build(RouteType.ACTIVITY, ManagePeopleActivity.class, "/user/manage", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/register", RouteMeta.build(RouteType.ACTIVITY, RegisterActivity.class, "/user/register", "user", null, -1, Integer.MIN_VALUE));
    // "password_type" is declared with code 3 here and again on "/user/setting/password", so two
    // destinations share one parameter name and code.
    atlas.put("/user/reset", RouteMeta.build(RouteType.ACTIVITY, FindPasswordActivity.class, "/user/reset", "user", new HashMap<String, Integer>() {{put("password_type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting", RouteMeta.build(RouteType.ACTIVITY, SettingsActivity.class, "/user/setting", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting/account", RouteMeta.build(RouteType.ACTIVITY, AccountInfoActivity.class, "/user/setting/account", "user", null, -1, Integer.MIN_VALUE));
    // "address_management" is the only parameter in this group with code 0, the same code used by
    // "direct_validate" in the order group.
    atlas.put("/user/setting/address", RouteMeta.build(RouteType.ACTIVITY, AddressListActivity.class, "/user/setting/address", "user", new HashMap<String, Integer>() {{put("address_management", 0); }}, -1, Integer.MIN_VALUE));
    // A separate key from "/user/setting/address"; registering one path does not register the
    // other.
    atlas.put("/user/setting/address/add", RouteMeta.build(RouteType.ACTIVITY, AddressAddActivity.class, "/user/setting/address/add", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting/company", RouteMeta.build(RouteType.ACTIVITY, CompanyInfoActivity.class, "/user/setting/company", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/setting/password", RouteMeta.build(RouteType.ACTIVITY, ChangePasswordActivity.class, "/user/setting/password", "user", new HashMap<String, Integer>() {{put("password_type", 3); }}, -1, Integer.MIN_VALUE));
    // Last entry of the group; adding a route here needs a new put whose key equals its path
    // argument and whose group is "user".
    atlas.put("/user/suggestion/feedback", RouteMeta.build(RouteType.ACTIVITY, SuggestionFeedbackActivity.class, "/user/suggestion/feedback", "user", null, -1, Integer.MIN_VALUE));
  }
}
