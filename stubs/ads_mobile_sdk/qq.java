// Stand-in for the ads SDK's protobuf ByteString.
package ads_mobile_sdk;

public final class qq {
    public final byte[] bytes;

    public qq(byte[] bytes) {
        this.bytes = bytes.clone();
    }
}
