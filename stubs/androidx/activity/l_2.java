// Stand-in for the reward listener AdManager hands to RewardedAd's show (the ad SDK's OnUserEarnedRewardListener): a() is told the user earned the reward.
package androidx.activity;

public class l_2 {
    public void a() {
    }
}
