/*
 * This screen is a grid of ten wallpaper thumbnails. Tapping one opens a full-screen dialog that
 * previews the matching drawable, f1 to f10, and the dialog's set button applies that drawable as
 * the system wallpaper through WallpaperManager. From onCreate an interstitial is polled for every
 * second and shown the first time one is loaded. The interstitial listener installed here has
 * empty callbacks and replaces Home's listener until Home resumes again.
 */
package com.dratania.vivoy20wallpapersandthemes;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.yodo1.mas.Yodo1Mas;
import com.yodo1.mas.error.Yodo1MasError;
import com.yodo1.mas.event.Yodo1MasAdEvent;

import java.io.IOException;

public class SetwallpaperActivity extends AppCompatActivity {


    /**
     * Each tap replaces this field with a new dialog, so it refers only to the latest preview.
     */
    Dialog set;
    ImageView wallpaper1,wallpaper2,wallpaper3,wallpaper4,wallpaper5,wallpaper6,wallpaper7,wallpaper8,
            wallpaper9,wallpaper10;
    RelativeLayout preview, relative1;
    TextView setdata;
    private final Handler handler = new Handler();

    int id = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_setwallpaper);
        wallpaper1 = findViewById(R.id.wallpaper1);
        wallpaper2 = findViewById(R.id.wallpaper2);
        wallpaper3 = findViewById(R.id.wallpaper3);
        wallpaper4 = findViewById(R.id.wallpaper4);
        wallpaper5 = findViewById(R.id.wallpaper5);
        wallpaper6 = findViewById(R.id.wallpaper6);
        wallpaper7 = findViewById(R.id.wallpaper7);
        wallpaper8 = findViewById(R.id.wallpaper8);
        wallpaper9 = findViewById(R.id.wallpaper9);
        wallpaper10 = findViewById(R.id.wallpaper10);
        // Each thumbnail passes its position from 1 to 10. action and setnow both map that same
        // number to f1..f10, so a new thumbnail needs a branch in both methods.
        wallpaper1.setOnClickListener(v -> {
            action(1);
        });
        wallpaper2.setOnClickListener(v -> {
            action(2);
        });
        wallpaper3.setOnClickListener(v -> {
            action(3);
        });
        wallpaper4.setOnClickListener(v -> {
            action(4);
        });
        wallpaper5.setOnClickListener(v -> {
            action(5);
        });
        wallpaper6.setOnClickListener(v -> {
            action(6);
        });
        wallpaper7.setOnClickListener(v -> {
            action(7);
        });
        wallpaper8.setOnClickListener(v -> {
            action(8);
        });
        wallpaper9.setOnClickListener(v -> {
            action(9);
        });
        wallpaper10.setOnClickListener(v -> {
            action(10);
        });


        Yodo1Mas.getInstance().setInterstitialListener(new Yodo1Mas.InterstitialListener() {
            @Override
            public void onAdOpened(Yodo1MasAdEvent event) {
                //interstitial opened
            }

            @Override
            public void onAdError(Yodo1MasAdEvent event, Yodo1MasError error) {
                // interstitial load error
            }

            // Closing the ad only returns the user to this grid, because onAdClosed starts
            // nothing.
            @Override
            public void onAdClosed(Yodo1MasAdEvent event) {

            }
        });
        check();
    }



    private void action(int id) {
        set = new Dialog(SetwallpaperActivity.this);
        set.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The dialog that is shown uses the platform's full-screen, no-title theme, so the preview
        // fills the screen.
        set = new Dialog(SetwallpaperActivity.this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        set.setContentView(R.layout.setcontent);
        set.setCancelable(true);
        // Both views come from the dialog's own setcontent layout. Looking them up on the activity
        // would not find them.
        setdata = set.findViewById(R.id.setdata);
        preview = set.findViewById(R.id.relativ1);
        // An id outside 1 to 10 matches no branch, so the preview keeps whatever background the
        // layout gives it.
        if (id == 1) {
            preview.setBackgroundResource(R.drawable.f1);
        }

        if (id == 2) {
            preview.setBackgroundResource(R.drawable.f2);
        }
        if (id == 3) {
            preview.setBackgroundResource(R.drawable.f3);
        }
        if (id == 4) {
            preview.setBackgroundResource(R.drawable.f4);
        }
        if (id == 5) {
            preview.setBackgroundResource(R.drawable.f5);
        }
        if (id == 6) {
            preview.setBackgroundResource(R.drawable.f6);
        }
        if (id == 7) {
            preview.setBackgroundResource(R.drawable.f7);
        }
        if (id == 8) {
            preview.setBackgroundResource(R.drawable.f8);
        }
        if (id == 9) {
            preview.setBackgroundResource(R.drawable.f9);
        }
        if (id == 10) {
            preview.setBackgroundResource(R.drawable.f10);
        }


        set.show();
        // The lambda captures this call's id, so the set button applies exactly the image
        // previewed. For example, tapping wallpaper7 calls action(7), which previews f7, and the
        // button then calls setnow(7), which applies f7.
        setdata.setOnClickListener(v -> {
            setnow(id);


        });
    }

    /**
     * setResource reads the drawable's raw resource and applies it as the wallpaper. If it throws
     * IOException, the stack trace is printed and the toast is skipped. An id outside 1 to 10 sets
     * nothing but still reaches the toast.
     */
    private void setnow(int wallpaperId) {
        WallpaperManager myWallpaperManager
                = WallpaperManager.getInstance(getApplicationContext());

        try {
            if (wallpaperId == 1) {
                myWallpaperManager.setResource(R.drawable.f1);
            }
            if (wallpaperId == 2) {
                myWallpaperManager.setResource(R.drawable.f2);
            }
            if (wallpaperId == 3) {
                myWallpaperManager.setResource(R.drawable.f3);
            }
            if (wallpaperId == 4) {
                myWallpaperManager.setResource(R.drawable.f4);
            }
            if (wallpaperId == 5) {
                myWallpaperManager.setResource(R.drawable.f5);
            }
            if (wallpaperId == 6) {
                myWallpaperManager.setResource(R.drawable.f6);
            }
            if (wallpaperId == 7) {
                myWallpaperManager.setResource(R.drawable.f7);
            }
            if (wallpaperId == 8) {
                myWallpaperManager.setResource(R.drawable.f8);
            }
            if (wallpaperId == 9) {
                myWallpaperManager.setResource(R.drawable.f9);
            }
            if (wallpaperId == 10) {
                myWallpaperManager.setResource(R.drawable.f10);
            }
            Toast.makeText(this, "Set Sucssefully", Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Removes a pending interstitial check so no ad is shown for a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void check() {

        // Polls every second until an interstitial is loaded, shows it once and then stops; the
        // polling ends when the activity is destroyed.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (Yodo1Mas.getInstance().isInterstitialAdLoaded()) {
                    Yodo1Mas.getInstance().showInterstitialAd(SetwallpaperActivity.this);
                } else {
                    check();
                }
            }
        }, 1000);

    }


}
