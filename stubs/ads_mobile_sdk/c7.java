// Stand-in for the ads SDK's media content: its aspect ratio (0 when unknown) and image.
package ads_mobile_sdk;

import android.graphics.drawable.Drawable;

public class c7 {
    public float a;
    public Drawable image;
}
