/*
 * Decodes an image byte array into a Bitmap downsampled toward a target size, hands it to the
 * listener, then returns it. A bounds-only pass reads the dimensions, a power-of-two sample size
 * is chosen, and a second pass decodes the pixels.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class DecodeTask {
    private final TargetSize size;
    private final DecodeListener listener;

    public DecodeTask(ImageSource source, Object sizeHint, int flags, ImageSource original, TargetSize size,
            DecodeListener listener, boolean hasBitmap) {
        this.size = size;
        this.listener = listener;
    }

    public Object run(ImageSource source) {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(source.data, 0, source.data.length, o);
        o.inSampleSize = 1;
        // Doubles the sample size while half the next size still covers the target in both axes.
        // For example, 4000x3000 toward 1000x700 reaches 4 (1000x750) and stops, because 8 would
        // give 500 wide.
        while (o.outWidth / (o.inSampleSize * 2) >= size.width && o.outHeight / (o.inSampleSize * 2) >= size.height) {
            o.inSampleSize *= 2;
        }
        o.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeByteArray(source.data, 0, source.data.length, o);
        listener.onDecoded(bitmap);
        return bitmap;
    }
}
