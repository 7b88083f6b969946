// Stand-in for the ads SDK's media content: its aspect ratio (0 when unknown).
package ads_mobile_sdk;

public class c7 {
    public float a;
}
