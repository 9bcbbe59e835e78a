/*
 * The home screen leads to four other screens: the wallpaper grid, the theme screen, and the
 * preview in "wallpaper" or "theme" mode. When an interstitial is loaded, it is shown before the
 * screen opens. Each button handler stores a numeric code in pendingAction and shows the ad. The
 * interstitial listener, installed in onPostResume, reads that code when the ad closes, opens the
 * matching screen and resets the code. With no ad loaded, the handler opens the same screen at
 * once. Separately, onCreate shows a subscribe dialog and starts a once-a-second banner poll
 * through checkbanner.
 */
package com.dratania.vivoy20wallpapersandthemes;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

public class Home extends AppCompatActivity {

   /**
    * Holds only the most recent loaded check made by a button handler, and nothing else reads it.
    */
   boolean isLoaded;
   // which screen to open once the interstitial is closed
   int pendingAction = 0;
   /**
    * A no-argument Handler binds to the looper of the thread that builds the activity, which is
    * the main thread, so posted checks may call the ad SDK's show methods directly.
    */
   private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);

        // The dialog is built and shown in every onCreate, so it appears again whenever the
        // activity is re-created.
        AlertDialog.Builder alert_box = new AlertDialog.Builder(this);
        alert_box.setTitle("Please Subscribe Our Channel");
        alert_box.setPositiveButton("Subscribe", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // ACTION_VIEW with a web URI lets the system choose the app that opens the page,
                // while the Cancel button below only dismisses the dialog.
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://youtube.com/channel/EXAMPLE_CHANNEL_ID"));
                startActivity(browserIntent);

            }
        });
        alert_box.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });


        AlertDialog alertDialog = alert_box.create();
        alertDialog.show();

        // Every banner callback is empty, because the banner is shown by the polling in
        // checkbanner and not from a callback.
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


    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        // The listener is set on every resume, not once, because SetwallpaperActivity,
        // ThemeActivity and Startactivity each set their own interstitial listener on the same
        // singleton. This puts Home's listener back each time Home returns to the front.
        Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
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
                // pendingAction is reset below, so a later interstitial close (one shown by
                // another path while this listener is active) opens nothing.
                if (pendingAction == 1) {
                    Intent intent = new Intent(getApplicationContext(), SetwallpaperActivity.class);
                    startActivity(intent);
                }
                if (pendingAction == 2) {
                    Intent intent = new Intent(getApplicationContext(), ThemeActivity.class);
                    startActivity(intent);
                }
                if (pendingAction == 3) {
                    Intent intent = new Intent(getApplicationContext(), WallpaperPreview.class);
                    intent.putExtra("mode","wallpaper");
                    startActivity(intent);
                }
                if (pendingAction == 4) {
                    Intent intent = new Intent(getApplicationContext(), WallpaperPreview.class);
                    intent.putExtra("mode","theme");
                    startActivity(intent);
                }
                pendingAction = 0;
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removes a pending banner check so its Runnable, which holds Home.this, does not run
        // after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void checkbanner() {

        // Polls once a second until a banner is loaded, then shows it once and stops; the Handler
        // runs on the main thread, and onDestroy removes a pending check.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                if (Yodo1Mas.getInstance().isBannerAdLoaded()) {
                    Yodo1Mas.getInstance().showBannerAd(Home.this);
                } else {
                    checkbanner();
                }
            }
        }, 1000);

    }


    /**
     * The method is public and takes a View, the signature a layout onClick attribute requires.
     */
    public void setwallpaper(View view) {
        isLoaded = Yodo1Mas.getInstance().isInterstitialAdLoaded();
        if (isLoaded) {
            // The code must be stored before showInterstitialAd, because onAdClosed reads it to
            // choose the screen.
            pendingAction = 1;

            Yodo1Mas.getInstance().showInterstitialAd(Home.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), SetwallpaperActivity.class);
            startActivity(intent);
        }
    }

    public void setTheme(View view) {
        isLoaded = Yodo1Mas.getInstance().isInterstitialAdLoaded();
        if (isLoaded) {
            pendingAction = 2;

            Yodo1Mas.getInstance().showInterstitialAd(Home.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), ThemeActivity.class);
            startActivity(intent);
        }
    }

    public void wallpaperpreview(View view) {
        isLoaded = Yodo1Mas.getInstance().isInterstitialAdLoaded();
        if (isLoaded) {
            pendingAction = 3;

            Yodo1Mas.getInstance().showInterstitialAd(Home.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), WallpaperPreview.class);
            // The extra must match the "wallpaper" string that onAdClosed sends for code 3, so
            // both paths open the same preview.
            intent.putExtra("mode","wallpaper");
            startActivity(intent);
        }
    }

    public void themepreview(View view) {
        isLoaded = Yodo1Mas.getInstance().isInterstitialAdLoaded();
        if (isLoaded) {
            pendingAction = 4;

            Yodo1Mas.getInstance().showInterstitialAd(Home.this);
        } else {
            Intent intent = new Intent(getApplicationContext(), WallpaperPreview.class);
            // The extra must match the "theme" string that onAdClosed sends for code 4.
            intent.putExtra("mode","theme");
            startActivity(intent);
        }
    }
}
