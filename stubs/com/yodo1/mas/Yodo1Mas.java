package com.yodo1.mas;

import android.app.Activity;

import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

/**
 * Stand-in for the Yodo1 MAS ad SDK, which no registry here serves; an ad service is not rebuilt.
 * No ad network is reached: no ad is ever loaded unless a test's own call marks one loaded.
 * Showing a loaded ad uses it up and tells the current listener it opened, then closed at once.
 */
public class Yodo1Mas {
    private static final Yodo1Mas instance = new Yodo1Mas();

    private BannerListener bannerListener;
    private InterstitialListener interstitialListener;
    private boolean bannerAdLoaded;
    private boolean interstitialAdLoaded;

    public static Yodo1Mas getInstance() {
        return instance;
    }

    public void setBannerListener(BannerListener listener) {
        bannerListener = listener;
    }

    public void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public boolean isBannerAdLoaded() {
        return bannerAdLoaded;
    }

    public boolean isInterstitialAdLoaded() {
        return interstitialAdLoaded;
    }

    /** For tests only: marks a banner ad loaded or not. */
    public void setBannerAdLoaded(boolean loaded) {
        bannerAdLoaded = loaded;
    }

    /** For tests only: marks an interstitial ad loaded or not. */
    public void setInterstitialAdLoaded(boolean loaded) {
        interstitialAdLoaded = loaded;
    }

    public void showBannerAd(Activity activity) {
        boolean loaded = bannerAdLoaded;
        bannerAdLoaded = false;
        show(bannerListener, loaded);
    }

    public void showInterstitialAd(Activity activity) {
        boolean loaded = interstitialAdLoaded;
        interstitialAdLoaded = false;
        show(interstitialListener, loaded);
    }

    private static void show(AdListener listener, boolean loaded) {
        if (listener == null) {
            return;
        }
        Yodo1MasAdEvent event = new Yodo1MasAdEvent();
        if (loaded) {
            listener.onAdOpened(event);
            listener.onAdClosed(event);
        } else {
            listener.onAdError(event, new Yodo1MasError());
        }
    }

    public abstract static class AdListener {
        public abstract void onAdOpened(Yodo1MasAdEvent event);

        public abstract void onAdError(Yodo1MasAdEvent event, Yodo1MasError error);

        public abstract void onAdClosed(Yodo1MasAdEvent event);
    }

    public abstract static class BannerListener extends AdListener {
    }

    public abstract static class InterstitialListener extends AdListener {
    }
}
