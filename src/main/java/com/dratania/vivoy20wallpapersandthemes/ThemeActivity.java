/*
 * This theme screen tells the user, in a dialog shown on create, that a launcher is needed. It
 * then offers twelve buttons, each opening a store listing for one launcher through a shared
 * ACTION_VIEW intent. Like the wallpaper grid, it installs an interstitial listener with empty
 * callbacks and polls every second to show an interstitial once one is loaded. It extends plain
 * Activity rather than AppCompatActivity.
 */
package com.dratania.vivoy20wallpapersandthemes;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

public class ThemeActivity extends Activity {

    /**
     * One Intent is shared by all twelve button handlers. Each click sets both the action and the
     * data before starting it, so nothing from an earlier click carries over to the next.
     */
    private Intent intent = new Intent();
    /**
     * Kept as a field, but it is used only inside initialize to build the one dialog.
     */
    private AlertDialog.Builder builder;
    private final Handler handler = new Handler();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.theme);
        // This call must come after setContentView, because initialize looks up the buttons in
        // that layout. Called earlier, findViewById would return null and setOnClickListener would
        // throw.
        initialize(savedInstanceState);

        // The listener replaces Home's on the shared singleton. Its empty onAdClosed leaves the
        // user on this screen, and Home reinstalls its own listener when it resumes.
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

            }
        });
        check();
    }

    private void initialize(Bundle savedInstanceState) {
        builder = new AlertDialog.Builder(this);
        // The dialog appears on every create, and its only button just dismisses it.
        builder.setTitle("You need To Download One Of The Luncher To Set Theme ");


        builder.setPositiveButton("Ok Got it", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {

            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();



        // The view id and the listing it opens are paired only in these handlers. Changing a
        // button's target means editing the URI in its handler, and each handler below follows the
        // same pattern.
        findViewById(R.id.googleluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.launcher"));
                startActivity(intent);

            }
        });

        findViewById(R.id.hola).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.mobint.hololauncher"));
                startActivity(intent);

            }
        });

        findViewById(R.id.next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.gtp.nextlauncher.langpack.pl"));
                startActivity(intent);

            }
        });

        findViewById(R.id.novaluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.teslacoilsw.launcher"));
                startActivity(intent);

            }
        });

        findViewById(R.id.smartluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=ginlemon.flowerfree"));
                startActivity(intent);

            }
        });

        findViewById(R.id.sololuncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=home.solo.launcher.free"));
                startActivity(intent);

            }
        });
        findViewById(R.id.zeroluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.zeroteam.zerolauncher.theme.Air"));
                startActivity(intent);

            }
        });
        findViewById(R.id.yahooluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.microsoft.launcher"));
                startActivity(intent);

            }
        });
        findViewById(R.id.apusluncjer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.apusapps.launcher"));
                startActivity(intent);

            }
        });

        findViewById(R.id.apexluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.anddoes.launcher"));
                startActivity(intent);

            }
        });
        findViewById(R.id.adwluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=org.adw.launcher"));
                startActivity(intent);

            }
        });
        findViewById(R.id.cluncher).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.cma.launcher.lite"));
                startActivity(intent);

            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back only finishes this activity, returning to the screen that started it with no ad or
        // dialog in between.
        finish();

    }

    @Override
    protected void onDestroy() {
        // Removes a pending check so its Runnable, which holds ThemeActivity.this, never shows an
        // ad after destroy.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Shows an interstitial on the first one-second check that finds one loaded; until then it
     * reschedules itself until onDestroy removes the pending check.
     */
    private void check() {

        // Each miss calls check again, which posts a fresh Runnable, so only one check is queued
        // at any time.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Yodo1Mas.getInstance().isInterstitialAdLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(ThemeActivity.this);
                } else {
                    check();
                }
            }
        }, 1000);

    }


}
