// Stand-in for the ads SDK's success result.
package ads_mobile_sdk;

public final class xu0 {
    public final Object a;

    public xu0(Object a) {
        this.a = a;
    }
}
