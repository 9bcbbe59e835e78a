/*
 * This start screen polls every second for a banner and shows it once loaded. Its start button
 * leads to Home. If an interstitial is loaded, the button shows it, and Home is opened by the
 * stored listener's onAdClosed rather than directly.
 */
package com.dratania.vivoy20wallpapersandthemes;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAd;
import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

public class Startactivity extends AppCompatActivity {
    private NativeAd nativeAd;
    private final Handler handler = new Handler();
    /**
     * The listener is kept in a field so that onPostResume installs the same instance on every
     * resume.
     */
    private Yodo1Mas.InterstitialListener interstitialListener;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_startactivity);

        Yodo1Mas.getInstance().setBannerListener(new Yodo1Mas.BannerListener() {
            @Override
            public void onAdOpened(Yodo1MasAdEvent event) {
                //banner opened
            }

            @Override
            public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {
                // banner load error
            }

            @Override
            public void onAdClosed(Yodo1MasAdEvent event) {
                // banner closed
            }
        });
        checkbanner();

        // Home is opened from here only after the ad is dismissed, so navigating depends on
        // onAdClosed firing; an ad error opens nothing. The listener is set in onPostResume, so it
        // replaces Home's again when the user comes back here.
        interstitialListener = new Yodo1Mas.InterstitialListener() {
            @Override
            public void onAdOpened(Yodo1MasAdEvent event) {
                //interstitial opened
            }

            @Override
            public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {
                // interstitial load error
            }

            @Override
            public void onAdClosed(Yodo1MasAdEvent event) {
                Intent intent = new Intent(getApplicationContext(), Home.class);
                startActivity(intent);
            }
        };
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The listener is set here, not in onCreate, so each return to this screen takes the
        // singleton's listener back from Home.
        Yodo1Mas.getInstance().setInterstitialListener(interstitialListener);
    }

    @Override
    protected void onDestroy() {
        // Cancels a pending banner check that still holds Startactivity.this.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Each miss posts exactly one new check a second later, so at most one check is pending.
     * Polling stops after the banner is shown.
     */
    private void checkbanner() {

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Yodo1Mas.getInstance().isBannerAdLoaded()) {
                    Yodo1Mas.getInstance().showBannerAd(Startactivity.this);
                } else {
                    checkbanner();
                }
            }
        }, 1000);

    }

    /**
     * The method is public and takes a View, matching a layout onClick handler. The activity is
     * not finished on either path, so pressing back in Home returns here.
     */
    public void start(View view) {
        if(Yodo1Mas.getInstance().isInterstitialAdLoaded())
        Yodo1Mas.getInstance().showInterstitialAd(Startactivity.this);
        else {
            Intent intent = new Intent(getApplicationContext(), Home.class);
            startActivity(intent);
        }
    }
}
