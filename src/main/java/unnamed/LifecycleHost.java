package unnamed;

import android.os.Bundle;

// Lifecycle state of the host: 0 none, 1 created, 2 started, 3 resumed, 4 stopped, 5 destroyed.
public final class LifecycleHost {
    public int state;
    public Bundle savedInstanceState;
}
