// Stand-in for the ads SDK's failure result; code 1 is a timeout.
package ads_mobile_sdk;

public final class yu0 {
    public final Throwable a;
    public final int b;

    public yu0(Throwable a, int b) {
        this.a = a;
        this.b = b;
    }
}
