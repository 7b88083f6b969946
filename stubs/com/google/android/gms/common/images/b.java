// Stand-in for Google Play services' image delivery runnable: hands the bitmap over and releases the loader.
package com.google.android.gms.common.images;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.concurrent.CountDownLatch;

public final class b implements Runnable {
    private final ImageManager manager;
    private final Uri uri;
    private final Bitmap bitmap;
    private final CountDownLatch latch;

    public b(ImageManager manager, Uri uri, Bitmap bitmap, CountDownLatch latch) {
        this.manager = manager;
        this.uri = uri;
        this.bitmap = bitmap;
        this.latch = latch;
    }

    @Override
    public void run() {
        manager.images.put(uri, bitmap);
        latch.countDown();
    }
}
