// Stand-in for the outside APM SDK's activity lifecycle observer (lifecycle.
// ActivityLifecycleObserver), the callbacks that cc.dd.dd.activity.ActivityViewShowTracker
// implements. No registry serves the SDK.
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

public interface ActivityLifecycleObserver {
    void onActivityCreated(Activity activity, Bundle savedInstanceState);

    void onActivityStarted(Activity activity);

    void onActivityResumed(Activity activity);

    void onActivityPaused(Activity activity);

    void onActivityStopped(Activity activity);

    void onActivityDestroyed(Activity activity);

    void onFragmentResumed(Activity activity, Fragment fragment);
}
