/*
 * Tests the preview screen, which reads the "mode" extra and gives the slider the wallpaper or
 * theme drawables or nothing. The slider is the stub, so steps come from its 1000 ms period on the
 * main looper: wallpapers start at f1, themes cycle th1, th2, th3 and back. Touch-down must hold
 * the slide and lift must restart it. A destroyed screen must not show an interstitial.
 */
package com.dratania.vivoy20wallpapersandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.denzcoskun.imageslider.ImageSlider;
import com.yodo1.mas.Yodo1Mas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WallpaperPreviewTest {

    /**
     * The extra is added only when mode is non-null, so open(null) tests an intent with no extra
     * at all.
     */
    private static ImageSlider open(String mode) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WallpaperPreview.class);
        if (mode != null) {
            intent.putExtra("mode", mode);
        }
        return Robolectric.buildActivity(WallpaperPreview.class, intent).setup().get().findViewById(R.id.image_slider);
    }

    /**
     * Idles the main looper for the given seconds and compares the resource the slider's drawable
     * came from. Zero seconds runs only tasks already due.
     */
    private static void assertShowsAfter(int seconds, int drawable, ImageSlider slider) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        assertEquals(drawable, shadowOf(slider.getDrawable()).getCreatedFromResId());
    }

    private static void touch(ImageSlider slider, int action) {
        long now = SystemClock.uptimeMillis();
        // A single event at (1, 1) with no meta state, dispatched so it reaches the slider's
        // onTouchEvent.
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 1, 1, 0));
    }

    @Test
    public void slidesTheWallpapersOrTheThemesEverySecondAndNothingWithoutMode() {
        ImageSlider wallpapers = open("wallpaper");
        assertShowsAfter(0, R.drawable.f1, wallpapers);
        assertShowsAfter(1, R.drawable.f2, wallpapers);

        ImageSlider themes = open("theme");
        assertShowsAfter(0, R.drawable.th1, themes);
        assertShowsAfter(1, R.drawable.th2, themes);
        assertShowsAfter(1, R.drawable.th3, themes);
        // Three themes: positions 0, 1, 2, then (2 + 1) % 3 = 0 wraps back to th1.
        assertShowsAfter(1, R.drawable.th1, themes);

        ImageSlider empty = open(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // With no mode the slider gets no image even after a full period.
        assertNull(empty.getDrawable());
    }

    @Test
    public void touchingPausesSlidingAndLiftingResumesIt() {
        ImageSlider slider = open("theme");
        touch(slider, MotionEvent.ACTION_DOWN);
        // After two seconds th1 is still shown. The stub only reports DOWN to the touch listener,
        // so the pause must come from the screen's listener.
        assertShowsAfter(2, R.drawable.th1, slider);
        touch(slider, MotionEvent.ACTION_UP);
        // After the lift one period brings th2, so sliding restarted from the held slide.
        assertShowsAfter(1, R.drawable.th2, slider);
    }

    @Test
    public void destroyedScreenShowsNoInterstitialLoadedLater() {
        Robolectric.buildActivity(WallpaperPreview.class).setup().destroy();
        Yodo1Mas.getInstance().setInterstitialAdLoaded(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(Yodo1Mas.getInstance().isInterstitialAdLoaded());
        Yodo1Mas.getInstance().setInterstitialAdLoaded(false);
    }
}
