/*
 * Tracks a bound service through a ServiceConnection, wrapping the binder in a proxy on connect
 * and clearing it on disconnect.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

public final class HpoaClient {
    public final Connection connection = new Connection();

    public static final class Connection implements ServiceConnection {
        /**
         * Null before the connection is made and again after a disconnect.
         */
        public HpoaService service;

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            service = new HpoaServiceProxy(binder);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            service = null;
        }
    }
}
