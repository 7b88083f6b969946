package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.TextView;

import java.util.concurrent.atomic.AtomicBoolean;

// A banner of the stand-in network: like a test ad, a load fills at once with one solid bar that reads "Ad".
public final class BannerAd {
    public final AtomicBoolean active = new AtomicBoolean(true);
    public final BannerController controller;
    public Context context;

    public BannerAd(BannerController controller) {
        this.controller = controller;
    }

    public void load(Context context) {
        this.context = context;
        TextView view = new TextView(context);
        view.setText("Ad");
        view.setGravity(Gravity.CENTER);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFF1565C0);
        controller.attach(view);
    }
}
