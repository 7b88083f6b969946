// Stand-in for Google Play services' ImageManager: keeps each image delivered on the main thread.
package com.google.android.gms.common.images;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class ImageManager {
    public final Map<Uri, Bitmap> images = new HashMap<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static Handler zab(ImageManager manager) {
        return manager.handler;
    }
}
