package com.lorverex.activity;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.jakewharton.rxbinding2.view.RxView;
import com.lorverex.mvp.BindHelper;
import com.lorverex.widget.ProcessDialog;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.android.RxLifecycleAndroid;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Base of every screen: lifecycle-bound streams, the ARouter extras, a loading dialog and
 * throttled clicks.
 */
public class BaseActivity extends AppCompatActivity implements BindHelper {

    private final BehaviorSubject<ActivityEvent> lifecycleSubject = BehaviorSubject.create();
    private ProcessDialog mProcessDialog;

    // Public: helpers beside a screen, such as RemindClickListener, read it through the screen.
    public Context mContext;
    protected Activity mActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        mActivity = this;
        // Subclasses read their @Autowired extras right after super.onCreate.
        ARouter.getInstance().inject(this);
        lifecycleSubject.onNext(ActivityEvent.CREATE);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // Runs once the subclass has set its content view.
        setStatusBar();
    }

    @Override
    protected void onStart() {
        super.onStart();
        lifecycleSubject.onNext(ActivityEvent.START);
    }

    @Override
    protected void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityEvent.RESUME);
    }

    @Override
    protected void onPause() {
        lifecycleSubject.onNext(ActivityEvent.PAUSE);
        super.onPause();
    }

    @Override
    protected void onStop() {
        lifecycleSubject.onNext(ActivityEvent.STOP);
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        lifecycleSubject.onNext(ActivityEvent.DESTROY);
        dismissLoading();
        super.onDestroy();
    }

    /**
     * Ends the stream at the event opposite to the current one, e.g. DESTROY for CREATE.
     */
    @Override
    public <T> LifecycleTransformer<T> bindLifecycle() {
        return RxLifecycleAndroid.bindActivity(lifecycleSubject);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntil(ActivityEvent event) {
        return RxLifecycle.bindUntilEvent(lifecycleSubject, event);
    }

    @Override
    public <T> LifecycleTransformer<T> bindUntil(FragmentEvent event) {
        throw new UnsupportedOperationException("An activity has no fragment events");
    }

    public <T> LifecycleTransformer<T> bindUntilDestroy() {
        return bindUntil(ActivityEvent.DESTROY);
    }

    /**
     * Hook for screens that colour or hide the status bar; called after onCreate.
     */
    protected void setStatusBar() {
    }

    /**
     * Screens that must not be left by a swipe return false.
     */
    public boolean isSupportSwipeBack() {
        return true;
    }

    public void showLoading() {
        showLoading("请稍候");
    }

    public void showLoading(String title) {
        showProcessDialog(title, false);
    }

    public void showCancelableLoading(String title) {
        showProcessDialog(title, true);
    }

    private void showProcessDialog(String title, boolean isCancelable) {
        if (mProcessDialog == null) {
            mProcessDialog = new ProcessDialog(this);
        }
        mProcessDialog.setTitle(title).showDialog(isCancelable);
    }

    public void dismissLoading() {
        if (mProcessDialog != null) {
            mProcessDialog.dismiss();
        }
    }

    public void closeActivity() {
        finish();
    }

    /**
     * Clicks on the view, at most one per 500 ms so a double tap acts once.
     */
    public Observable<Object> rxViewClicks(View view) {
        return RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS);
    }
}
