/*
 * Holds the adapter, three int values and an order holder captured at bind time. On a click it
 * passes them unchanged and in the same order, together with the clicked view, to the adapter's
 * _lambda$onBindViewHolder$1$CartListAdapter method.
 */
package com.lorverex.adapter;

import android.view.View;

/**
 * Click listener that forwards to the handler CartListAdapter registers while binding an order row.
 */
public final class _$$Lambda$CartListAdapter$BpqpJyvN7al7lSSBGn1F__VFp_U implements View.OnClickListener {
    private final CartListAdapter adapter;
    /**
     * first, second and third keep the constructor's i, i2 and i3 in that order.
     */
    private final int first;
    private final int second;
    private final int third;
    private final CartListAdapter.OrderHolder holder;

    public _$$Lambda$CartListAdapter$BpqpJyvN7al7lSSBGn1F__VFp_U(CartListAdapter cartListAdapter, int i, int i2, int i3, CartListAdapter.OrderHolder orderHolder) {
        this.adapter = cartListAdapter;
        this.first = i;
        this.second = i2;
        this.third = i3;
        this.holder = orderHolder;
    }

    public final void onClick(View view) {
        this.adapter._lambda$onBindViewHolder$1$CartListAdapter(this.first, this.second, this.third, this.holder, view);
    }
}
