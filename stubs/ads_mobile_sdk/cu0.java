// Stand-in for the ads SDK's protobuf GeneratedMessageLite: holds its unknown fields.
package ads_mobile_sdk;

public class cu0 {
    public bm3 b = bm3.f;
}
