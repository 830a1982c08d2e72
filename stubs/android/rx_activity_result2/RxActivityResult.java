// Stand-in for the rx_activity_result2 library (no registry serves it here): starts an activity for
// a result from a headless fragment added to the caller, and emits that result once.
package rx_activity_result2;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;

public class RxActivityResult {
    public static <T extends Activity> Builder<T> on(T activity) {
        return new Builder<>(activity);
    }

    public static class Builder<T extends Activity> {
        private final T activity;

        Builder(T activity) {
            this.activity = activity;
        }

        /**
         * Starts intent for a result when subscribed to; the result comes on the main thread,
         * then the observable completes.
         */
        public Observable<Result<T>> startIntent(final Intent intent) {
            return Observable.create(emitter -> {
                ResultFragment<T> fragment = new ResultFragment<>();
                fragment.target = activity;
                fragment.intent = intent;
                fragment.emitter = emitter;
                activity.getFragmentManager().beginTransaction()
                        .add(fragment, ResultFragment.TAG)
                        .commitAllowingStateLoss();
            });
        }
    }

    /**
     * Has no view; it lives only from the start of the activity until its result is in.
     */
    public static class ResultFragment<T extends Activity> extends Fragment {
        static final String TAG = "rx_activity_result2";
        private static final int REQUEST_CODE = 1;
        T target;
        Intent intent;
        ObservableEmitter<Result<T>> emitter;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            startActivityForResult(intent, REQUEST_CODE);
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            if (requestCode != REQUEST_CODE || emitter == null) {
                return;
            }
            emitter.onNext(new Result<>(target, resultCode, data));
            emitter.onComplete();
            emitter = null;
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
