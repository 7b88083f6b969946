/*
 * Tracks whether the device has a connected network and tells listeners only when that answer
 * changes. The constructor reads the current state first, then registers for all networks.
 * onAvailable reports connected, while onLost re-checks the active network, since another network
 * may still be up.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.net.NetworkRequest;

import java.util.concurrent.CopyOnWriteArrayList;

public final class ConnectivityMonitor extends ConnectivityManager.NetworkCallback {
    public final CopyOnWriteArrayList<ConnectivityListener> listeners = new CopyOnWriteArrayList<>();
    public volatile boolean connected;
    private final ConnectivityManager manager;

    public ConnectivityMonitor(Context context) {
        manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Because the state is read before registering, the onAvailable that registration delivers
        // for a network already up finds no change.
        connected = check();
        manager.registerNetworkCallback(new NetworkRequest.Builder().build(), this);
    }

    private boolean check() {
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onAvailable(Network network) {
        changed(true);
    }

    @Override
    public void onLost(Network network) {
        changed(check());
    }

    private void changed(boolean now) {
        // Equal values are dropped, so two available callbacks in a row notify only once.
        if (now != connected) {
            connected = now;
            for (ConnectivityListener l : listeners) {
                l.onConnectivityChanged(now);
            }
        }
    }
}
