/*
 * Single-method callback that receives the list of native ad responses.
 */
package app.ads;

import com.bravonor.adsdk.bean.NativeAdResponse2;

import java.util.List;

public interface NativeAdLoadListener {
    void reqSuccess(List<NativeAdResponse2> list);
}
