// Stand-in for the ads SDK's signal key event.
package ads_mobile_sdk;

public class KeyEvent {
    public final String key;
    public final Object value;
    public final int flags;

    public KeyEvent(String key, Object value, int flags) {
        this.key = key;
        this.value = value;
        this.flags = flags;
    }
}
