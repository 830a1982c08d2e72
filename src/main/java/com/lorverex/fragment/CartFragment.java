/*
 * Shows the cart lines in a RecyclerView whose adapter reports check, quantity and delete actions
 * back here, and each of these changes recomputes the checked total through updateSum. Loading
 * goes through the pull-to-refresh view: autoRefresh starts its handler, which calls getCartList,
 * so deletes, failed quantity saves, the update_cart flag and the order event all reload by
 * calling autoRefresh. cartList is shared by all these methods and refilled in place, and the
 * select-all, delete and settle buttons act on its checked lines.
 */
package com.lorverex.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.lorverex.R;
import com.lorverex.adapter.CartListAdapter;
import com.lorverex.databinding.FragmentCartBinding;
import com.lorverex.entity.CartBean;
import com.lorverex.event.OrderRelationEvent;
import com.lorverex.http.ApiManager;
import com.lorverex.util.DecimalFormatUtil;
import com.lorverex.util.SPUtil;
import com.lorverex.util.ShowDialog;
import com.lorverex.util.ShowToast;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;

/**
 * The member's cart, a tab of MainActivity (route /main/cart). Lines are checked for checkout or
 * deletion; a quantity change is saved at once. The cart is loaded again when another screen has
 * set "update_cart" (adding goods, logging in) and after an order has been placed.
 */
public class CartFragment extends BaseFragment {

    private FragmentCartBinding mFragmentCartBinding;
    private CartListAdapter cartListAdapter;
    /**
     * Never reassigned; getCartList clears and refills it, so positions reported by the adapter
     * index into the current lines.
     */
    private List<CartBean.CartListBean> cartList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mFragmentCartBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_cart, container, false);
        return mFragmentCartBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void init() {
        cartListAdapter = new CartListAdapter(mContext, cartList);
        cartListAdapter.setOnCartChangeListener(new CartListAdapter.OnCartChangeListener() {
            @Override
            public void onCheckChanged(int position) {
                updateSum();
            }

            @Override
            public void onQuantityChanged(int position, String quantity) {
                updateQuantity(position, quantity);
            }

            @Override
            public void onDelete(int position) {
                // The id is read from cartList only when the dialog is confirmed, so a reload in
                // between changes which line that position names.
                ShowDialog.showSelectDialog(mContext, "删除商品", "确定要从购物车中删除该商品吗？", "",
                        v -> deleteCart(Collections.singletonList(cartList.get(position).getCart_id())));
            }
        });
        mFragmentCartBinding.rvCartList.setLayoutManager(new LinearLayoutManager(mContext));
        mFragmentCartBinding.rvCartList.setAdapter(cartListAdapter);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(mContext, RecyclerView.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(mContext, R.drawable.divider_1dp_grey3));
        mFragmentCartBinding.rvCartList.addItemDecoration(itemDecoration);

        // Toggles against the current state: with 2 of 3 lines checked, isAllChecked is false, so
        // all 3 become checked, and a second tap unchecks all. On an empty cart no line changes
        // and only the total is redrawn.
        rxViewClicks(mFragmentCartBinding.tvCartSelectAll).subscribe(o -> {
            boolean checkAll = !isAllChecked();
            for (CartBean.CartListBean bean : cartList) {
                bean.setChecked(checkAll);
            }
            cartListAdapter.notifyDataSetChanged();
            updateSum();
        });
        // The checked ids are collected before the dialog opens, so the confirmed delete uses the
        // selection as it was at the tap.
        rxViewClicks(mFragmentCartBinding.tvCartDelete).subscribe(o -> {
            List<String> cartIds = new ArrayList<>();
            for (CartBean.CartListBean bean : getCheckedLines()) {
                cartIds.add(bean.getCart_id());
            }
            if (cartIds.isEmpty()) {
                ShowToast.show("请选择要删除的商品");
                return;
            }
            ShowDialog.showSelectDialog(mContext, "删除商品", "确定要从购物车中删除选中的商品吗？", "", v -> deleteCart(cartIds));
        });
        rxViewClicks(mFragmentCartBinding.tvCartSettle).subscribe(o -> {
            // Two checked lines, cart 12 with goods_num 2 and cart 15 with goods_num 1, produce
            // cart_info "12|2,15|1".
            List<String> cartInfo = new ArrayList<>();
            for (CartBean.CartListBean bean : getCheckedLines()) {
                cartInfo.add(bean.getCart_id() + "|" + bean.getGoods_num());
            }
            if (cartInfo.isEmpty()) {
                ShowToast.show("请选择要结算的商品");
                return;
            }
            // The confirmation screen reads the lines as "cart_id|num,cart_id|num".
            ARouter.getInstance()
                    .build("/goods/order")
                    .withString("cart_from", "1")
                    .withString("cart_info", TextUtils.join(",", cartInfo))
                    .navigation();
        });

        // Every reload in this class runs through this handler: autoRefresh shows the header and
        // calls onRefreshBegin.
        mFragmentCartBinding.srCartList.setPtrHandler(new PtrDefaultHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                getCartList();
            }
        });
        // This first load already covers a pending "update_cart", so onResume need not load again.
        SPUtil.setBoolean("update_cart", false);
        // Posted to the view's queue so the refresh starts after onViewCreated has returned.
        mFragmentCartBinding.srCartList.post(() -> mFragmentCartBinding.srCartList.autoRefresh(true));
        // Draws a zero total and leaves select-all unselected before any lines arrive.
        updateSum();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before refreshing, so a later resume with no new change does not
        // load again.
        if (SPUtil.getBoolean("update_cart")) {
            SPUtil.setBoolean("update_cart", false);
            mFragmentCartBinding.srCartList.autoRefresh(true);
        }
    }

    private void getCartList() {
        ApiManager.cartList(new HashMap<>())
                .compose(this.<CartBean>bindUntilDestroy())
                .subscribe(cartBean -> {
                    // refreshComplete runs on success and on error alike, so the pull header
                    // closes either way.
                    mFragmentCartBinding.srCartList.refreshComplete();
                    cartList.clear();
                    cartList.addAll(cartBean.getCart_list());
                    cartListAdapter.notifyDataSetChanged();
                    // The empty view follows the refilled list; a failed load leaves whatever was
                    // shown before.
                    mFragmentCartBinding.tvCartEmpty.setVisibility(cartList.isEmpty() ? View.VISIBLE : View.GONE);
                    updateSum();
                }, e -> {
                    mFragmentCartBinding.srCartList.refreshComplete();
                    ShowToast.show(e);
                });
    }

    /**
     * The adapter has already put the new quantity into the line. If saving fails, the cart is
     * loaded again so that it shows what the server kept.
     */
    private void updateQuantity(int position, String quantity) {
        Map<String, String> params = new HashMap<>();
        params.put("cart_id", cartList.get(position).getCart_id());
        params.put("quantity", quantity);
        ApiManager.normalCartUpdate(params)
                .compose(bindUntilDestroy())
                .subscribe(o -> updateSum(), e -> {
                    ShowToast.show(e);
                    mFragmentCartBinding.srCartList.autoRefresh(true);
                });
    }

    /**
     * Removes the lines in one request, their cart ids joined with commas.
     */
    private void deleteCart(List<String> cartIds) {
        showLoading("正在删除");
        Map<String, String> params = new HashMap<>();
        // One id gives "12"; ids 12 and 15 give "12,15".
        params.put("cart_id", TextUtils.join(",", cartIds));
        ApiManager.cartClear(params)
                .compose(bindUntilDestroy())
                .subscribe(o -> {
                    dismissLoading();
                    // Success reloads the cart rather than removing lines locally, so the list
                    // matches what the server now holds.
                    mFragmentCartBinding.srCartList.autoRefresh(true);
                }, e -> {
                    dismissLoading();
                    ShowToast.show(e);
                });
    }

    /**
     * A new list in cartList order; an empty cart, or one with no checked lines, gives an empty
     * list.
     */
    private List<CartBean.CartListBean> getCheckedLines() {
        List<CartBean.CartListBean> checked = new ArrayList<>();
        for (CartBean.CartListBean bean : cartList) {
            if (bean.isChecked()) {
                checked.add(bean);
            }
        }
        return checked;
    }

    private boolean isAllChecked() {
        // An empty cart counts as not all checked, so select-all shows unselected and a tap on it
        // changes no line.
        return !cartList.isEmpty() && getCheckedLines().size() == cartList.size();
    }

    /**
     * Shows the sum of price × quantity over the checked lines.
     */
    private void updateSum() {
        // BigDecimal keeps cents exact: price 19.90 × 3 gives 59.70, plus 0.10 × 1 gives 59.80,
        // with no binary rounding until doubleValue.
        BigDecimal sum = BigDecimal.ZERO;
        for (CartBean.CartListBean bean : getCheckedLines()) {
            // Lines with an empty price or quantity add nothing; text that is not a number makes
            // new BigDecimal throw NumberFormatException.
            if (!TextUtils.isEmpty(bean.getGoods_price()) && !TextUtils.isEmpty(bean.getGoods_num())) {
                sum = sum.add(new BigDecimal(bean.getGoods_price()).multiply(new BigDecimal(bean.getGoods_num())));
            }
        }
        mFragmentCartBinding.tvCartSum.setText("合计：￥" + DecimalFormatUtil.formatNormal(sum.doubleValue()));
        // The select-all view's selected state follows the lines after every total change.
        mFragmentCartBinding.tvCartSelectAll.setSelected(isAllChecked());
    }

    /**
     * An order was placed from the cart, so its lines are gone: the cart is loaded again.
     */
    @Subscribe
    public void onEventUpdateCart(OrderRelationEvent.UpdateCart updateCart) {
        // With no thread mode given, EventBus calls this on the posting thread, and only while
        // BaseFragment keeps this Fragment registered, from onStart until onDestroy.
        mFragmentCartBinding.srCartList.autoRefresh(true);
    }
}
