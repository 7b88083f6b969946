// Stand-in for androidx.fragment's special effects controller: runs its pending operations.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class h {
    public final List<Runnable> b = new ArrayList<>();

    public void e() {
        for (Runnable op : b) {
            op.run();
        }
        b.clear();
    }
}
