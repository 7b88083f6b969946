// Stand-in for Bigo Ads' h1.d: a deferred call that only counts itself.
package sg.bigo.ads.h1;

public class d {
    public int calls;

    public void c() {
        calls++;
    }
}
