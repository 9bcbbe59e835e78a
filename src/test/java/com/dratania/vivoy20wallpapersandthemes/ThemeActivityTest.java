/*
 * Checks the theme screen. At start it shows a dialog saying a launcher is needed, and each of
 * twelve launcher buttons opens the Play Store page of its package. A one-second poll shows an
 * interstitial once loaded, and a destroyed screen stops that poll. Ad state is set and read
 * through the Yodo1Mas stub.
 */
package com.dratania.vivoy20wallpapersandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import com.yodo1.mas.Yodo1Mas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ThemeActivityTest {

    @Test
    public void dialogTellsALauncherIsNeededAndEachButtonOpensItsStorePage() {
        ThemeActivity activity = Robolectric.setupActivity(ThemeActivity.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        // The title is compared exactly, trailing space included.
        assertEquals("You need To Download One Of The Luncher To Set Theme ", shadowOf(dialog).getTitle().toString());

        // This array and the package array are parallel: the button at index i must open the
        // package at index i, so both need the same order and length.
        int[] buttons = {R.id.googleluncher, R.id.hola, R.id.next, R.id.novaluncher, R.id.smartluncher,
                R.id.sololuncher, R.id.zeroluncher, R.id.yahooluncher, R.id.apusluncjer, R.id.apexluncher,
                R.id.adwluncher, R.id.cluncher};
        String[] packages = {"com.google.android.launcher", "com.mobint.hololauncher",
                "com.gtp.nextlauncher.langpack.pl", "com.teslacoilsw.launcher", "ginlemon.flowerfree",
                "home.solo.launcher.free", "com.zeroteam.zerolauncher.theme.Air", "com.microsoft.launcher",
                "com.apusapps.launcher", "com.anddoes.launcher", "org.adw.launcher", "com.cma.launcher.lite"};
        // Each click fires the view's listener at once. getNextStartedActivity takes the intent
        // off the queue, so every pass sees only its own click.
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent store = shadowOf(activity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            // For example, index 3 expects the details URL with id=com.teslacoilsw.launcher.
            assertEquals("https://play.google.com/store/apps/details?id=" + packages[i], store.getDataString());
        }
    }

    @Test
    public void loadedInterstitialIsShownByTheOneSecondPoll() {
        Robolectric.setupActivity(ThemeActivity.class);
        // Two idle seconds let polls pass with nothing loaded. The one second after loading
        // reaches the next poll, and the cleared flag proves it showed the ad.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Yodo1Mas.getInstance().setInterstitialAdLoaded(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(Yodo1Mas.getInstance().isInterstitialAdLoaded());
    }

    @Test
    public void destroyedScreenShowsNoInterstitialLoadedLater() {
        // Two seconds after destroy covers more than one poll period. The flag must still be true,
        // and it is cleared afterwards so the singleton holds no loaded ad.
        Robolectric.buildActivity(ThemeActivity.class).setup().destroy();
        Yodo1Mas.getInstance().setInterstitialAdLoaded(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Yodo1Mas.getInstance().isInterstitialAdLoaded());
        Yodo1Mas.getInstance().setInterstitialAdLoaded(false);
    }
}
