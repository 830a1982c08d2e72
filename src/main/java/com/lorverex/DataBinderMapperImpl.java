/*
 * Maps the app's layout resources to their generated data-binding classes and back. getDataBinder
 * takes a layout resource id and turns it into a local index between 1 and 42 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one tag string
 * expected for that layout and constructs the matching binding. getLayoutId goes the other way,
 * from a tag string to a layout resource id, through InnerLayoutIdLookup. convertBrIdToString
 * resolves variable ids through InnerBrLookup, and collectDependencies adds the library
 * base-adapters mapper. All of these tables are static, filled once in static initializers, and
 * only read by the methods shown.
 */
package com.lorverex;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorverex.databinding.ActivityAddAddressBindingImpl;
import com.lorverex.databinding.ActivityGoodsListBindingImpl;
import com.lorverex.databinding.ActivityLoginBindingImpl;
import com.lorverex.databinding.ActivityLoginWithQrcodeBindingImpl;
import com.lorverex.databinding.ActivityMyInfoBindingImpl;
import com.lorverex.databinding.ActivityOrderConfirmBindingImpl;
import com.lorverex.databinding.ActivityOrderDetailBindingImpl;
import com.lorverex.databinding.ActivityRegisterBindingImpl;
import com.lorverex.databinding.ActivityRequirementDetailBindingImpl;
import com.lorverex.databinding.ActivityRequirementOrderDetailBindingImpl;
import com.lorverex.databinding.ActivitySettingsBindingImpl;
import com.lorverex.databinding.FragmentCartBindingImpl;
import com.lorverex.databinding.FragmentCatalogGoodsBindingImpl;
import com.lorverex.databinding.FragmentCatalogSlideBindingImpl;
import com.lorverex.databinding.FragmentGoodsDetailBindingImpl;
import com.lorverex.databinding.FragmentHomePageBindingImpl;
import com.lorverex.databinding.FragmentUserinfoBindingImpl;
import com.lorverex.databinding.HeaderBalanceOrderDetailBindingImpl;
import com.lorverex.databinding.HeaderGoodsDetailBindingImpl;
import com.lorverex.databinding.HeaderHomeRecommendBindingImpl;
import com.lorverex.databinding.ItemGoodsListCardBindingImpl;
import com.lorverex.databinding.ItemLevelChildListBindingImpl;
import com.lorverex.databinding.ItemLevelListBindingImpl;
import com.lorverex.databinding.ItemPopLevelListBindingImpl;
import com.lorverex.databinding.ItemPopTreeListBindingImpl;
import com.lorverex.databinding.ItemSearchHotBindingImpl;
import com.lorverex.databinding.RvAddressItemBindingImpl;
import com.lorverex.databinding.RvBalanceListItemBindingImpl;
import com.lorverex.databinding.RvBalanceOrderDetailItemBindingImpl;
import com.lorverex.databinding.RvCollectionListItemBindingImpl;
import com.lorverex.databinding.RvConsumerManagerListItemBindingImpl;
import com.lorverex.databinding.RvHomeHotactivityItemBindingImpl;
import com.lorverex.databinding.RvHomeRecommendItem2BindingImpl;
import com.lorverex.databinding.RvHomeRecommendItemBindingImpl;
import com.lorverex.databinding.RvHomeRecommendItemCardBindingImpl;
import com.lorverex.databinding.RvNewsListItemBindingImpl;
import com.lorverex.databinding.RvOrderAnalyzeListItemBindingImpl;
import com.lorverex.databinding.RvOrderDetailGoodsListItemBindingImpl;
import com.lorverex.databinding.RvOrderListGoodsItemBindingImpl;
import com.lorverex.databinding.RvOrderListItemBindingImpl;
import com.lorverex.databinding.RvPeopleManageListItemBindingImpl;
import com.lorverex.databinding.RvRequirementOrderListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so every instance answers identically from the shared static tables.
 * Each layout appears in three places that must agree: a local constant, an entry in
 * INTERNAL_LAYOUT_ID_LOOKUP together with a switch case in getDataBinder, and a tag key in
 * InnerLayoutIdLookup.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The local indices run densely from 1 to 42, and 0 is deliberately left unused.
   * SparseIntArray.get returns 0 for an absent key, so 0 has to mean "not one of this mapper's
   * layouts". Any new constant must therefore be positive and distinct from the others, or two
   * layouts would share a switch case.
   */
  private static final int LAYOUT_ACTIVITYADDADDRESS = 1;

  private static final int LAYOUT_ACTIVITYGOODSLIST = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYLOGINWITHQRCODE = 4;

  private static final int LAYOUT_ACTIVITYMYINFO = 5;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 6;

  private static final int LAYOUT_ACTIVITYORDERDETAIL = 7;

  private static final int LAYOUT_ACTIVITYREGISTER = 8;

  private static final int LAYOUT_ACTIVITYREQUIREMENTDETAIL = 9;

  private static final int LAYOUT_ACTIVITYREQUIREMENTORDERDETAIL = 10;

  private static final int LAYOUT_ACTIVITYSETTINGS = 11;

  private static final int LAYOUT_FRAGMENTCART = 12;

  private static final int LAYOUT_FRAGMENTCATALOGGOODS = 13;

  private static final int LAYOUT_FRAGMENTCATALOGSLIDE = 14;

  private static final int LAYOUT_FRAGMENTGOODSDETAIL = 15;

  private static final int LAYOUT_FRAGMENTHOMEPAGE = 16;

  private static final int LAYOUT_FRAGMENTUSERINFO = 17;

  private static final int LAYOUT_HEADERBALANCEORDERDETAIL = 18;

  private static final int LAYOUT_HEADERGOODSDETAIL = 19;

  private static final int LAYOUT_HEADERHOMERECOMMEND = 20;

  private static final int LAYOUT_ITEMGOODSLISTCARD = 21;

  private static final int LAYOUT_ITEMLEVELCHILDLIST = 22;

  private static final int LAYOUT_ITEMLEVELLIST = 23;

  private static final int LAYOUT_ITEMPOPLEVELLIST = 24;

  private static final int LAYOUT_ITEMPOPTREELIST = 25;

  private static final int LAYOUT_ITEMSEARCHHOT = 26;

  private static final int LAYOUT_RVADDRESSITEM = 27;

  private static final int LAYOUT_RVBALANCELISTITEM = 28;

  private static final int LAYOUT_RVBALANCEORDERDETAILITEM = 29;

  private static final int LAYOUT_RVCOLLECTIONLISTITEM = 30;

  private static final int LAYOUT_RVCONSUMERMANAGERLISTITEM = 31;

  private static final int LAYOUT_RVHOMEHOTACTIVITYITEM = 32;

  private static final int LAYOUT_RVHOMERECOMMENDITEM = 33;

  private static final int LAYOUT_RVHOMERECOMMENDITEM2 = 34;

  private static final int LAYOUT_RVHOMERECOMMENDITEMCARD = 35;

  private static final int LAYOUT_RVNEWSLISTITEM = 36;

  private static final int LAYOUT_RVORDERANALYZELISTITEM = 37;

  private static final int LAYOUT_RVORDERDETAILGOODSLISTITEM = 38;

  private static final int LAYOUT_RVORDERLISTGOODSITEM = 39;

  private static final int LAYOUT_RVORDERLISTITEM = 40;

  private static final int LAYOUT_RVPEOPLEMANAGELISTITEM = 41;

  /**
   * The highest local index is 42, the same as the number of layouts. This is also the initial
   * capacity given to both lookup tables below.
   */
  private static final int LAYOUT_RVREQUIREMENTORDERLISTITEM = 42;

  /**
   * Keyed by R.layout resource id, with the local index as the value. The capacity of 42 matches
   * the number of puts in the static block, so filling the table does not need to grow it.
   * getDataBinder reads it before anything else.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(42);

  static {
    // Runs once when the class is initialised, which is before any getDataBinder call can read the
    // table. A layout that has a switch case but no put here would read back as 0, and
    // getDataBinder would return null for it instead of constructing its binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_address, LAYOUT_ACTIVITYADDADDRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_goods_list, LAYOUT_ACTIVITYGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_with_qrcode, LAYOUT_ACTIVITYLOGINWITHQRCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_info, LAYOUT_ACTIVITYMYINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_confirm, LAYOUT_ACTIVITYORDERCONFIRM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_order_detail, LAYOUT_ACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_register, LAYOUT_ACTIVITYREGISTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requirement_detail, LAYOUT_ACTIVITYREQUIREMENTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_requirement_order_detail, LAYOUT_ACTIVITYREQUIREMENTORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_cart, LAYOUT_FRAGMENTCART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_goods, LAYOUT_FRAGMENTCATALOGGOODS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_catalog_slide, LAYOUT_FRAGMENTCATALOGSLIDE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_goods_detail, LAYOUT_FRAGMENTGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_page, LAYOUT_FRAGMENTHOMEPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_userinfo, LAYOUT_FRAGMENTUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_balance_order_detail, LAYOUT_HEADERBALANCEORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_goods_detail, LAYOUT_HEADERGOODSDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.header_home_recommend, LAYOUT_HEADERHOMERECOMMEND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_goods_list_card, LAYOUT_ITEMGOODSLISTCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_child_list, LAYOUT_ITEMLEVELCHILDLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_level_list, LAYOUT_ITEMLEVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_level_list, LAYOUT_ITEMPOPLEVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_pop_tree_list, LAYOUT_ITEMPOPTREELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_hot, LAYOUT_ITEMSEARCHHOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_address_item, LAYOUT_RVADDRESSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_balance_list_item, LAYOUT_RVBALANCELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_balance_order_detail_item, LAYOUT_RVBALANCEORDERDETAILITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_collection_list_item, LAYOUT_RVCOLLECTIONLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_consumer_manager_list_item, LAYOUT_RVCONSUMERMANAGERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_hotactivity_item, LAYOUT_RVHOMEHOTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_recommend_item, LAYOUT_RVHOMERECOMMENDITEM);
    // rv_home_recommend_item2 is a separate layout with its own local index 34. It is distinct
    // from rv_home_recommend_item on the line above, which has index 33.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_recommend_item2, LAYOUT_RVHOMERECOMMENDITEM2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_home_recommend_item_card, LAYOUT_RVHOMERECOMMENDITEMCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_news_list_item, LAYOUT_RVNEWSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_analyze_list_item, LAYOUT_RVORDERANALYZELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_detail_goods_list_item, LAYOUT_RVORDERDETAILGOODSLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_list_goods_item, LAYOUT_RVORDERLISTGOODSITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_order_list_item, LAYOUT_RVORDERLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_people_manage_list_item, LAYOUT_RVPEOPLEMANAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.rv_requirement_order_list_item, LAYOUT_RVREQUIREMENTORDERLISTITEM);
  }

  /**
   * Returns the binding for a single root view. The layout id is first turned into a local index.
   * If that index is positive, the view's tag must be present and must equal exactly the expected
   * string for that layout. A missing tag throws RuntimeException, and a wrong tag throws
   * IllegalArgumentException. The method returns null only when the layout id is not in the lookup
   * table.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: passing R.layout.fragment_cart yields 12 and leads into the LAYOUT_FRAGMENTCART
    // case. An id not present in the table yields 0, which skips the whole block and reaches the
    // null return at the end.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to belong to this mapper. For foreign
      // layouts the view is therefore never inspected, and a missing tag does not raise an error
      // for them.
      final Object tag = view.getTag();
      if(tag == null) {
        // An untagged view of a known layout is treated as an error rather than as "no binding",
        // so the caller gets an exception instead of a null it might ignore.
        throw new RuntimeException("view must have a tag");
      }
      // Every value stored in INTERNAL_LAYOUT_ID_LOOKUP has a case here: the 42 puts and the 42
      // cases use the same constants. So a positive index never falls through the switch without
      // either returning or throwing. The only layout type accepted in each case is the one named
      // by the tag string.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDADDRESS: {
          // equals is called on the string literal, so a tag that is not a String simply fails the
          // comparison and leads to the IllegalArgumentException below. Example: a view tagged
          // "layout/activity_login_0" passed together with R.layout.activity_add_address reaches
          // this case, fails the comparison, and throws. The message includes the received tag.
          if ("layout/activity_add_address_0".equals(tag)) {
            return new ActivityAddAddressBindingImpl(component, view);
          }
          // Each case ends in a throw, so no case falls through into the next one's comparison
          // even though the cases have no break statements.
          throw new IllegalArgumentException("The tag for activity_add_address is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYGOODSLIST: {
          if ("layout/activity_goods_list_0".equals(tag)) {
            return new ActivityGoodsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINWITHQRCODE: {
          if ("layout/activity_login_with_qrcode_0".equals(tag)) {
            return new ActivityLoginWithQrcodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_with_qrcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMYINFO: {
          if ("layout/activity_my_info_0".equals(tag)) {
            return new ActivityMyInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_my_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERCONFIRM: {
          if ("layout/activity_order_confirm_0".equals(tag)) {
            return new ActivityOrderConfirmBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYORDERDETAIL: {
          if ("layout/activity_order_detail_0".equals(tag)) {
            return new ActivityOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREGISTER: {
          if ("layout/activity_register_0".equals(tag)) {
            return new ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUIREMENTDETAIL: {
          if ("layout/activity_requirement_detail_0".equals(tag)) {
            return new ActivityRequirementDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requirement_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYREQUIREMENTORDERDETAIL: {
          if ("layout/activity_requirement_order_detail_0".equals(tag)) {
            return new ActivityRequirementOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_requirement_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCART: {
          if ("layout/fragment_cart_0".equals(tag)) {
            return new FragmentCartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_cart is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGGOODS: {
          if ("layout/fragment_catalog_goods_0".equals(tag)) {
            return new FragmentCatalogGoodsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_goods is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCATALOGSLIDE: {
          if ("layout/fragment_catalog_slide_0".equals(tag)) {
            return new FragmentCatalogSlideBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_catalog_slide is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTGOODSDETAIL: {
          if ("layout/fragment_goods_detail_0".equals(tag)) {
            return new FragmentGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEPAGE: {
          if ("layout/fragment_home_page_0".equals(tag)) {
            return new FragmentHomePageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTUSERINFO: {
          if ("layout/fragment_userinfo_0".equals(tag)) {
            return new FragmentUserinfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_userinfo is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERBALANCEORDERDETAIL: {
          if ("layout/header_balance_order_detail_0".equals(tag)) {
            return new HeaderBalanceOrderDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_balance_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERGOODSDETAIL: {
          if ("layout/header_goods_detail_0".equals(tag)) {
            return new HeaderGoodsDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_goods_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HEADERHOMERECOMMEND: {
          if ("layout/header_home_recommend_0".equals(tag)) {
            return new HeaderHomeRecommendBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for header_home_recommend is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGOODSLISTCARD: {
          if ("layout/item_goods_list_card_0".equals(tag)) {
            return new ItemGoodsListCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_goods_list_card is invalid. Received: " + tag);
        }
        // Names that look alike still cannot collide, because the comparison is exact.
        // "layout/item_level_child_list_0" and "layout/item_level_list_0" are different strings,
        // and each matches only its own case.
        case  LAYOUT_ITEMLEVELCHILDLIST: {
          if ("layout/item_level_child_list_0".equals(tag)) {
            return new ItemLevelChildListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_child_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLEVELLIST: {
          if ("layout/item_level_list_0".equals(tag)) {
            return new ItemLevelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_level_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPLEVELLIST: {
          if ("layout/item_pop_level_list_0".equals(tag)) {
            return new ItemPopLevelListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_level_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOPTREELIST: {
          if ("layout/item_pop_tree_list_0".equals(tag)) {
            return new ItemPopTreeListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_pop_tree_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHHOT: {
          if ("layout/item_search_hot_0".equals(tag)) {
            return new ItemSearchHotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_search_hot is invalid. Received: " + tag);
        }
        case  LAYOUT_RVADDRESSITEM: {
          if ("layout/rv_address_item_0".equals(tag)) {
            return new RvAddressItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_address_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVBALANCELISTITEM: {
          if ("layout/rv_balance_list_item_0".equals(tag)) {
            return new RvBalanceListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_balance_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVBALANCEORDERDETAILITEM: {
          if ("layout/rv_balance_order_detail_item_0".equals(tag)) {
            return new RvBalanceOrderDetailItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_balance_order_detail_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCOLLECTIONLISTITEM: {
          if ("layout/rv_collection_list_item_0".equals(tag)) {
            return new RvCollectionListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_collection_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVCONSUMERMANAGERLISTITEM: {
          if ("layout/rv_consumer_manager_list_item_0".equals(tag)) {
            return new RvConsumerManagerListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_consumer_manager_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMEHOTACTIVITYITEM: {
          if ("layout/rv_home_hotactivity_item_0".equals(tag)) {
            return new RvHomeHotactivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_hotactivity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMERECOMMENDITEM: {
          if ("layout/rv_home_recommend_item_0".equals(tag)) {
            return new RvHomeRecommendItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_recommend_item is invalid. Received: " + tag);
        }
        // The exact match also keeps "layout/rv_home_recommend_item2_0" apart from
        // "layout/rv_home_recommend_item_0" in the case above. Neither tag string can satisfy the
        // other case.
        case  LAYOUT_RVHOMERECOMMENDITEM2: {
          if ("layout/rv_home_recommend_item2_0".equals(tag)) {
            return new RvHomeRecommendItem2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_recommend_item2 is invalid. Received: " + tag);
        }
        case  LAYOUT_RVHOMERECOMMENDITEMCARD: {
          if ("layout/rv_home_recommend_item_card_0".equals(tag)) {
            return new RvHomeRecommendItemCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_home_recommend_item_card is invalid. Received: " + tag);
        }
        case  LAYOUT_RVNEWSLISTITEM: {
          if ("layout/rv_news_list_item_0".equals(tag)) {
            return new RvNewsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_news_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVORDERANALYZELISTITEM: {
          if ("layout/rv_order_analyze_list_item_0".equals(tag)) {
            return new RvOrderAnalyzeListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_order_analyze_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVORDERDETAILGOODSLISTITEM: {
          if ("layout/rv_order_detail_goods_list_item_0".equals(tag)) {
            return new RvOrderDetailGoodsListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_order_detail_goods_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVORDERLISTGOODSITEM: {
          if ("layout/rv_order_list_goods_item_0".equals(tag)) {
            return new RvOrderListGoodsItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_order_list_goods_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVORDERLISTITEM: {
          if ("layout/rv_order_list_item_0".equals(tag)) {
            return new RvOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_order_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_RVPEOPLEMANAGELISTITEM: {
          if ("layout/rv_people_manage_list_item_0".equals(tag)) {
            return new RvPeopleManageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_people_manage_list_item is invalid. Received: " + tag);
        }
        // This is the last case, for local index 42. A new layout added after it needs index 43, a
        // put in the static block, and a matching key in InnerLayoutIdLookup.
        case  LAYOUT_RVREQUIREMENTORDERLISTITEM: {
          if ("layout/rv_requirement_order_list_item_0".equals(tag)) {
            return new RvRequirementOrderListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for rv_requirement_order_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids that are absent from INTERNAL_LAYOUT_ID_LOOKUP. Layouts that are
    // present always either return a binding or throw inside the switch.
    return null;
  }

  /**
   * Overload for a layout whose root is several views. A null or empty array returns null at once.
   * For a known layout only views[0] is checked for a tag: a null tag throws, and otherwise the
   * method returns null. No layout in this mapper yields a binding through this overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first element of the array is examined. The tags of the remaining views are not
      // read here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string to a layout resource id. Both a null tag and an unknown tag
   * return 0, the same "not found" value the layout tables use. Example: "layout/fragment_cart_0"
   * returns R.layout.fragment_cart.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Reading InnerLayoutIdLookup.sKeys here is what first initialises that nested class and fills
    // its map. The null check on the next line is needed before the Integer is unboxed to int,
    // because a missing key gives null and unboxing null would throw NullPointerException.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Resolves a variable id to its name through InnerBrLookup. SparseArray.get returns null for an
   * absent key, so only id 0 yields a name ("_all"), and every other id returns null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Builds a new one-element list on each call. Its only entry is a fresh instance of the library
   * base-adapters mapper, so that mapper's layouts are consulted alongside this one's.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // A new instance of the dependency is created every time, so callers that call this more than
    // once get separate objects.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * A nested holder class: under Java's class-initialisation rules its static block runs only when
   * sKeys is first accessed. That first access happens in convertBrIdToString, so the table is not
   * built just because the outer class is loaded.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single entry put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      // Id 0 is the only entry, mapped to "_all". convertBrIdToString returns null for every other
      // id.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag-to-layout map. Like InnerBrLookup, it is initialised on first access to
   * sKeys, which happens in getLayoutId. Its keys must be exactly the strings compared in
   * getDataBinder. If a tag changed in one place but not the other, getLayoutId would resolve a
   * tag that getDataBinder then rejects, or the reverse.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap created with 42 rounds its table up to 64 slots. With the default load factor of
     * 0.75 its resize threshold is 48, so the 42 entries below fit without rehashing.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(42);

    static {
      // Each key has the form "layout/" + layout name + "_0", and each value is that layout's
      // R.layout id. The pairs are the mirror image of the per-case tag checks in getDataBinder.
      sKeys.put("layout/activity_add_address_0", R.layout.activity_add_address);
      sKeys.put("layout/activity_goods_list_0", R.layout.activity_goods_list);
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_with_qrcode_0", R.layout.activity_login_with_qrcode);
      sKeys.put("layout/activity_my_info_0", R.layout.activity_my_info);
      sKeys.put("layout/activity_order_confirm_0", R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_detail_0", R.layout.activity_order_detail);
      sKeys.put("layout/activity_register_0", R.layout.activity_register);
      sKeys.put("layout/activity_requirement_detail_0", R.layout.activity_requirement_detail);
      sKeys.put("layout/activity_requirement_order_detail_0", R.layout.activity_requirement_order_detail);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/fragment_cart_0", R.layout.fragment_cart);
      sKeys.put("layout/fragment_catalog_goods_0", R.layout.fragment_catalog_goods);
      sKeys.put("layout/fragment_catalog_slide_0", R.layout.fragment_catalog_slide);
      sKeys.put("layout/fragment_goods_detail_0", R.layout.fragment_goods_detail);
      sKeys.put("layout/fragment_home_page_0", R.layout.fragment_home_page);
      sKeys.put("layout/fragment_userinfo_0", R.layout.fragment_userinfo);
      sKeys.put("layout/header_balance_order_detail_0", R.layout.header_balance_order_detail);
      sKeys.put("layout/header_goods_detail_0", R.layout.header_goods_detail);
      sKeys.put("layout/header_home_recommend_0", R.layout.header_home_recommend);
      sKeys.put("layout/item_goods_list_card_0", R.layout.item_goods_list_card);
      sKeys.put("layout/item_level_child_list_0", R.layout.item_level_child_list);
      sKeys.put("layout/item_level_list_0", R.layout.item_level_list);
      sKeys.put("layout/item_pop_level_list_0", R.layout.item_pop_level_list);
      sKeys.put("layout/item_pop_tree_list_0", R.layout.item_pop_tree_list);
      sKeys.put("layout/item_search_hot_0", R.layout.item_search_hot);
      sKeys.put("layout/rv_address_item_0", R.layout.rv_address_item);
      sKeys.put("layout/rv_balance_list_item_0", R.layout.rv_balance_list_item);
      sKeys.put("layout/rv_balance_order_detail_item_0", R.layout.rv_balance_order_detail_item);
      sKeys.put("layout/rv_collection_list_item_0", R.layout.rv_collection_list_item);
      sKeys.put("layout/rv_consumer_manager_list_item_0", R.layout.rv_consumer_manager_list_item);
      sKeys.put("layout/rv_home_hotactivity_item_0", R.layout.rv_home_hotactivity_item);
      sKeys.put("layout/rv_home_recommend_item_0", R.layout.rv_home_recommend_item);
      // The key ending in item2_0 maps to its own resource id. This keeps it distinct from the
      // rv_home_recommend_item entry one line above.
      sKeys.put("layout/rv_home_recommend_item2_0", R.layout.rv_home_recommend_item2);
      sKeys.put("layout/rv_home_recommend_item_card_0", R.layout.rv_home_recommend_item_card);
      sKeys.put("layout/rv_news_list_item_0", R.layout.rv_news_list_item);
      sKeys.put("layout/rv_order_analyze_list_item_0", R.layout.rv_order_analyze_list_item);
      sKeys.put("layout/rv_order_detail_goods_list_item_0", R.layout.rv_order_detail_goods_list_item);
      sKeys.put("layout/rv_order_list_goods_item_0", R.layout.rv_order_list_goods_item);
      sKeys.put("layout/rv_order_list_item_0", R.layout.rv_order_list_item);
      sKeys.put("layout/rv_people_manage_list_item_0", R.layout.rv_people_manage_list_item);
      // This is the last of the 42 entries, matching both the initial capacity above and the count
      // of layouts in INTERNAL_LAYOUT_ID_LOOKUP.
      sKeys.put("layout/rv_requirement_order_list_item_0", R.layout.rv_requirement_order_list_item);
    }
  }
}
