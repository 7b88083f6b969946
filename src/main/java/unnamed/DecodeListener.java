/*
 * Callback that receives the Bitmap produced by a finished decode.
 */
package unnamed;

import android.graphics.Bitmap;

public interface DecodeListener {
    void onDecoded(Bitmap bitmap);
}
