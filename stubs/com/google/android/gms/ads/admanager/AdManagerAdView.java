// Stand-in for Google Mobile Ads' AdManagerAdView (play-services-ads, not served here). It reaches no
// ad network: a load shows nothing and reports no fill to the listener.
package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.widget.FrameLayout;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import java.util.Arrays;
import java.util.List;

public class AdManagerAdView extends FrameLayout {
    private String adUnitId;
    private AdListener adListener;
    private AppEventListener appEventListener;
    private List<AdSize> adSizes = Arrays.asList();

    public AdManagerAdView(Context context) {
        super(context);
    }

    public String getAdUnitId() { return adUnitId; }
    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

    public AdListener getAdListener() { return adListener; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }

    public AppEventListener getAppEventListener() { return appEventListener; }
    public void setAppEventListener(AppEventListener appEventListener) { this.appEventListener = appEventListener; }

    public void setAdSizes(AdSize... sizes) { adSizes = Arrays.asList(sizes); }
    public AdSize[] getAdSizes() { return adSizes.toArray(new AdSize[0]); }

    /** The size of the ad shown; no ad is ever shown, so there is none. */
    public AdSize getAdSize() { return null; }

    public void loadAd(AdManagerAdRequest request) {
        removeAllViews();
        if (adListener != null) adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No fill."));
    }

    public void pause() {}

    public void resume() {}

    public void destroy() {
        removeAllViews();
        adListener = null;
        appEventListener = null;
    }
}
