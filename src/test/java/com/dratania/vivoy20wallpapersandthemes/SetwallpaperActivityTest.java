/*
 * Checks that tapping the third thumbnail opens a preview dialog whose background is that
 * wallpaper, and that the dialog's set button makes it the system wallpaper and shows a toast.
 * Also checks that a destroyed screen's poll no longer shows an interstitial. Wallpaper state is
 * read back from Robolectric's WallpaperManager, and ad state from the Yodo1Mas stub.
 */
package com.dratania.vivoy20wallpapersandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.WallpaperManager;
import android.os.Looper;

import com.yodo1.mas.Yodo1Mas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SetwallpaperActivityTest {

    @Test
    public void tappedWallpaperIsPreviewedFullScreenAndSetAsTheSystemWallpaper() {
        SetwallpaperActivity activity = Robolectric.setupActivity(SetwallpaperActivity.class);
        activity.findViewById(R.id.wallpaper3).performClick();
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        // getCreatedFromResId gives the resource the background drawable was loaded from, so
        // thumbnail 3 must map to f3.
        assertEquals(R.drawable.f3,
                shadowOf(preview.findViewById(R.id.relativ1).getBackground()).getCreatedFromResId());

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Asserting false first proves the later true comes from the click, not from an earlier
        // state.
        assertFalse(wallpaperManager.hasResourceWallpaper(R.drawable.f3));
        preview.findViewById(R.id.setdata).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(wallpaperManager.hasResourceWallpaper(R.drawable.f3));
        // The toast text is compared exactly, so it must match the app's string letter for letter.
        assertEquals("Set Sucssefully", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void destroyedScreenShowsNoInterstitialLoadedLater() {
        Robolectric.buildActivity(SetwallpaperActivity.class).setup().destroy();
        Yodo1Mas.getInstance().setInterstitialAdLoaded(true);
        // Two seconds covers more than one poll of a live screen. The flag staying true shows
        // nothing showed the ad after destroy.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Yodo1Mas.getInstance().isInterstitialAdLoaded());
        // Clears the flag this test set, leaving the shared singleton as the test found it.
        Yodo1Mas.getInstance().setInterstitialAdLoaded(false);
    }
}
