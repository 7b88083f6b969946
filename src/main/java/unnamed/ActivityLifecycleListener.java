/*
 * Lifecycle hooks with empty default bodies, so a listener overrides only the events it needs;
 * only resume, pause and destroy receive the activity.
 */
package unnamed;

import android.app.Activity;

public interface ActivityLifecycleListener {
    default void onCreate() {}
    default void onStart() {}
    default void onResume(Activity activity) {}
    default void onPause(Activity activity) {}
    default void onStop() {}
    default void onRestart() {}
    default void onDestroy(Activity activity) {}
    default void onNewIntent() {}
    default void onActivityResult() {}
    default void onRequestPermissionsResult() {}
    default void onConfigurationChanged() {}
    default void onSaveInstanceState() {}
    default void onWindowFocusChanged() {}
}
