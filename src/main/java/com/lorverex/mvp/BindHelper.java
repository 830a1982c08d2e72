/*
 * Supplies RxLifecycle transformers that end a stream on their own, either at the matching
 * lifecycle event or at a chosen activity or fragment event.
 */
package com.lorverex.mvp;

import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

public interface BindHelper {

    <T> LifecycleTransformer<T> bindLifecycle();

    <T> LifecycleTransformer<T> bindUntil(ActivityEvent event);

    <T> LifecycleTransformer<T> bindUntil(FragmentEvent event);
}
