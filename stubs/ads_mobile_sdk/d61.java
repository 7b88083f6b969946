// Stand-in for the ads SDK's obfuscated value-with-flag holder (d61): keeps both.
package ads_mobile_sdk;

public final class d61 {
    public final Object value;
    public final boolean flag;

    public d61(Object value, boolean flag) {
        this.value = value;
        this.flag = flag;
    }
}
