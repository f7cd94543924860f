/*
 * Lazily created singleton that keeps reward video ads in a map keyed by ad zone id.
 * loadRewardVideo returns early for a zone already in the map and otherwise builds a DrawSlot for
 * that zone.
 */
package app.ads.reward;

import app.ads.AppAdConfigHolder;

import com.bravonor.adsdk.Tools.KjRewardVideoAD;
import com.bravonor.adsdk.bean.DrawSlot;

import java.util.HashMap;

public class AdRewardManager extends RewardBase {
    public static volatile  AdRewardManager instance;

    /**
     * Double-checked locking: the volatile field makes the fully constructed instance visible to
     * threads that skip the synchronized block.
     */
    public static AdRewardManager getInstance() {
        if (instance == null) {
            synchronized (AdRewardManager.class) {
                if (instance == null) {
                    instance = new AdRewardManager();
                }
            }
        }
        return instance;
    }

    public AppAdConfigHolder config = null;

    public HashMap<String, KjRewardVideoAD> rewardVideoAds = new HashMap<>();

    public void loadRewardVideo(final String adZoneId) {
        // A zone already present in rewardVideoAds gets no new slot.
        if (rewardVideoAds.containsKey(adZoneId)) {
            return;
        }
        // The slot is configured with the zone id only.
        DrawSlot drawSlot = new DrawSlot.Builder()
                .setAdZoneId(adZoneId)
                .build();
    }

}
