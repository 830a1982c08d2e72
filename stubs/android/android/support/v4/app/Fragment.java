// Stand-in for the old support library's Fragment, which ARouter 1.5.2 names when it hands arguments
// to a fragment route. No app fragment extends it; androidx fragments take the android.app path.
package android.support.v4.app;

import android.os.Bundle;

public class Fragment {
    public void setArguments(Bundle args) {
    }
}
