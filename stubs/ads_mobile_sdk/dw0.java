// Stand-in for an ads SDK protobuf enum (tag kind).
package ads_mobile_sdk;

public enum dw0 {
    TAG_UNKNOWN, UNRECOGNIZED
}
