/*
 * Feeds each Fragment lifecycle callback into one BehaviorSubject, from which bindLifecycle and
 * bindUntilDestroy build transformers that end Rx streams at a chosen event. Creation-side events
 * are emitted after the super call and teardown events before it, so bound streams stop before the
 * Fragment itself tears down. EventBus registration is added in onStart only when the subclass has
 * a public @Subscribe method, and removed in onDestroy. The loading helpers forward to the host
 * only when it is a BaseActivity.
 */
package com.lorverex.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jakewharton.rxbinding2.view.RxView;
import com.lorverex.activity.BaseActivity;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * Base of the app's fragments: lifecycle-bound streams, the host's loading dialog, throttled
 * clicks, and EventBus registration for fragments that declare @Subscribe handlers.
 */
public class BaseFragment extends Fragment {

    /**
     * A BehaviorSubject replays the latest event to each new subscriber, so a stream bound
     * mid-life still sees the current state; bound after RESUME, for example, it ends at PAUSE.
     */
    private final BehaviorSubject<FragmentEvent> lifecycleSubject = BehaviorSubject.create();

    protected Context mContext;
    protected Activity mActivity;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        // Kept so the helpers can reach the host after attach; before onAttach both fields are
        // null, and showLoading then does nothing because instanceof is false for null.
        mActivity = getActivity();
        lifecycleSubject.onNext(FragmentEvent.ATTACH);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleSubject.onNext(FragmentEvent.CREATE_VIEW);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done here, after any registration of the subclass's own, and again after a subclass
        // has unregistered in onDestroyView and its view comes back.
        if (!EventBus.getDefault().isRegistered(this) && hasSubscriberMethods()) {
            EventBus.getDefault().register(this);
        }
        lifecycleSubject.onNext(FragmentEvent.START);
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(FragmentEvent.RESUME);
    }

    @Override
    public void onPause() {
        // Emitted before super.onPause so that streams bound at RESUME end while the Fragment is
        // still resumed.
        lifecycleSubject.onNext(FragmentEvent.PAUSE);
        super.onPause();
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(FragmentEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY_VIEW);
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        lifecycleSubject.onNext(FragmentEvent.DESTROY);
        // Checked first because a Fragment with no public @Subscribe method never registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        lifecycleSubject.onNext(FragmentEvent.DETACH);
        super.onDetach();
    }

    private boolean hasSubscriberMethods() {
        // getMethods lists only public methods, inherited ones included, so a non-public
        // @Subscribe method is not found and causes no registration.
        for (Method method : getClass().getMethods()) {
            if (method.isAnnotationPresent(Subscribe.class)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ends the stream at the event opposite to the current one, e.g. DESTROY_VIEW for CREATE_VIEW.
     */
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return RxLifecycleAndroid.bindFragment(lifecycleSubject);
    }

    /**
     * Unlike bindLifecycle, ends at DESTROY whatever the current event, so a request started in
     * onViewCreated still delivers after the view is destroyed and recreated, until the Fragment
     * itself is destroyed.
     */
    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, FragmentEvent.DESTROY);
    }

    public void showLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading();
        }
    }

    public void showLoading(String title) {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).showLoading(title);
        }
    }

    public void dismissLoading() {
        if (mActivity instanceof BaseActivity) {
            ((BaseActivity) mActivity).dismissLoading();
        }
    }

    /**
     * Clicks on the view, at most one per 500 ms so a double tap acts once.
     */
    public Observable<Object> rxViewClicks(View view) {
        // The returned stream is not bound to any lifecycle event here.
        return RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS);
    }
}
