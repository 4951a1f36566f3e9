// Stand-in for the ad SDK's RewardedAd: loads succeed at once; c() "shows" it: shown, reward earned, dismissed.
package rewarded;

import adload.AdLoadCallback;
import ads.AdRequest;
import android.app.Activity;
import android.content.Context;
import androidx.activity.l_2;
import androidx.activity.result.c_2;

public class RewardedAd {
    private c_2 callback;

    public static void load(Context context, String adUnitId, AdRequest request, AdLoadCallback loadCallback) {
        loadCallback.onAdLoaded(new RewardedAd());
    }

    public void setFullScreenContentCallback(c_2 callback) {
        this.callback = callback;
    }

    /**
     * The Activity is ignored and all three callbacks run at once, whereas a real rewarded ad
     * reports them as the user watches and closes it.
     */
    public void c(Activity activity, l_2 rewardListener) {
        if (callback != null) callback.I();
        rewardListener.a();
        if (callback != null) callback.D();
    }
}
