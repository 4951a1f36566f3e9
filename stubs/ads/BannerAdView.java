// Stand-in for the ad SDK's banner view: a plain FrameLayout whose load succeeds once the main looper runs, then tells its listener.
package ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BannerAdView extends FrameLayout {
    private String adUnitId;
    private u3.c_2 listener;

    public BannerAdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSizes size) {
        float density = getResources().getDisplayMetrics().density;
        setMinimumWidth((int) (size.width * density));
        setMinimumHeight((int) (size.height * density));
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(u3.c_2 listener) {
        this.listener = listener;
    }

    /**
     * The request is ignored and the load never fails in this stub, while the ad SDK's AdView
     * fetches an ad and can report failure.
     */
    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.d();
        });
    }
}
