// Stand-in for androidx.lifecycle's LiveData: a posted value waiting for setValue.
package androidx.lifecycle;

public class b {
    public static final Object k = new Object();
    public final Object a = new Object();
    public Object f = k;
    public Object value;

    public void e(Object value) {
        this.value = value;
    }
}
