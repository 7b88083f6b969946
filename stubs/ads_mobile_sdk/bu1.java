// Stand-in for the ads SDK's native ad: its media, headline, body text and event listener.
package ads_mobile_sdk;

public class bu1 {
    public static final Object[] q = {"listener"};
    public c7 p = new c7();
    public String f;
    public String headline;
    public Object listener;
    public final ListenerDelegate c = new ListenerDelegate();

    public final class ListenerDelegate {
        public void setValue(Object thisRef, Object property, Object value) {
            listener = value;
        }
    }

    public void destroy() {
        listener = null;
    }
}
