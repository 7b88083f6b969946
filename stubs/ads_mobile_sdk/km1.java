// Stand-in for an ads SDK protobuf enum with its forNumber lookup.
package ads_mobile_sdk;

public enum km1 {
    UNSPECIFIED, UNRECOGNIZED;

    public static km1 a(int number) {
        return number == 0 ? UNSPECIFIED : null;
    }
}
