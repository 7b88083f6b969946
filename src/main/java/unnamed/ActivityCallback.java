/*
 * Calls one ActivityLifecycleListener method chosen by kind, passing the stored activity only to
 * onResume and onPause.
 */
package unnamed;

import android.app.Activity;

// Kinds: 0 onNewIntent, 1 onSaveInstanceState, 2 onConfigurationChanged, 3 onWindowFocusChanged, 4 onCreate, 5 onStart,
// 6 onResume, 7 onPause, 8 onStop, 9 onRestart, 10 onActivityResult, 11 onRequestPermissionsResult.
public final class ActivityCallback implements LifecycleAction {
    public final Activity activity;
    public final int kind;

    /**
     * Leaves the activity null, which suits every kind except 6 and 7, whose listener methods
     * receive it.
     */
    public ActivityCallback(int kind) {
        this(null, kind);
    }

    public ActivityCallback(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void invoke(ActivityLifecycleListener l) {
        switch (kind) {
            case 0: l.onNewIntent(); break;
            case 1: l.onSaveInstanceState(); break;
            case 2: l.onConfigurationChanged(); break;
            case 3: l.onWindowFocusChanged(); break;
            case 4: l.onCreate(); break;
            case 5: l.onStart(); break;
            case 6: l.onResume(activity); break;
            case 7: l.onPause(activity); break;
            case 8: l.onStop(); break;
            case 9: l.onRestart(); break;
            case 10: l.onActivityResult(); break;
            // Every kind not matched above ends here, whether it is 11 or any out-of-range value.
            default: l.onRequestPermissionsResult();
        }
    }
}
