/*
 * Pairs an Android Context with the FontRequest it was built for; both stay fixed after
 * construction.
 */
package unnamed;

import android.content.Context;

public final class FontRequestMetadataLoader {
    public final Context context;
    public final FontRequest request;

    public FontRequestMetadataLoader(Context context, FontRequest request) {
        this.context = context;
        this.request = request;
    }
}
