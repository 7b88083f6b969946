// Stand-in for androidx.fragment's FragmentManager: executing pending actions.
package androidx.fragment.app;

public class s {
    public boolean z(boolean force) {
        return true;
    }
}
