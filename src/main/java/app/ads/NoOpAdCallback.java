package app.ads;

/**
 * {@link AdInteractionListener} 的空实现。
 */
public class NoOpAdCallback implements AdInteractionListener {
    /**
     * False makes BravonorAdProvider.showInterstitialAd2 only preload, never show at once.
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean isHot() {
        return false;
    }

    @Override
    public void dismiss() {}

    @Override
    public void onFailure() {}

    @Override
    public void onShow() {}
}
