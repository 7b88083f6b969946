// Stand-in for androidx.webkit's WebViewCompat: its start-up callback.
package androidx.webkit;

import android.net.Uri;

public class WebViewCompat {
    public static final Uri a = Uri.parse("*");

    public interface WebViewStartUpCallback {
        void onSuccess(WebViewStartUpResult result);
    }
}
