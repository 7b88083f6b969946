/*
 * onServiceConnected stores nothing itself: it posts a TaskRunnable carrying this object, the name
 * and the binder to the main looper. onConnected is the setter for both fields.
 * onServiceDisconnected clears only the binder, on the calling thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

// Relays the binder to the main thread (TaskRunnable 18) before it is used.
public final class ServiceConnector implements ServiceConnection {
    public ComponentName name;
    public IBinder binder;

    @Override
    public void onServiceConnected(ComponentName name, IBinder binder) {
        // A new Handler is made for each connection; Looper.getMainLooper keeps the post on the
        // main thread whatever thread calls back.
        new Handler(Looper.getMainLooper()).post(new TaskRunnable(18, this, name, binder));
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        // The name is kept after disconnection, so only a null binder shows that the service is
        // gone.
        binder = null;
    }

    public void onConnected(ComponentName name, IBinder binder) {
        this.name = name;
        this.binder = binder;
    }
}
