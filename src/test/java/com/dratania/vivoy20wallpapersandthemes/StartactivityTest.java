/*
 * Covers the start screen: its Start button opens Home whether or not an interstitial is loaded,
 * and it still does after the user comes back from Home. A poll on the main looper shows a banner
 * once one is loaded. Ad state comes from the Yodo1Mas stub, where showing a loaded ad clears its
 * flag and calls open then close.
 */
package com.dratania.vivoy20wallpapersandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.yodo1.mas.Yodo1Mas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class StartactivityTest {

    /**
     * Finds the button by text, taking the first view in tree order whose text contains "Start",
     * ignoring case.
     */
    private static void clickStart(Startactivity activity) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Start", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    @Test
    public void startOpensHomeDirectlyOrWhenTheLoadedInterstitialCloses() {
        Startactivity activity = Robolectric.setupActivity(Startactivity.class);
        clickStart(activity);
        // Nothing is loaded, so the stub reports an error and Home must open directly.
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Yodo1Mas.getInstance().setInterstitialAdLoaded(true);
        clickStart(activity);
        // A cleared flag shows the ad was shown, so this Home was started from the close callback.
        assertFalse(Yodo1Mas.getInstance().isInterstitialAdLoaded());
        assertEquals(Home.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backFromHomeStartOpensHomeWhenTheInterstitialCloses() {
        ActivityController<Startactivity> start = Robolectric.buildActivity(Startactivity.class).setup();
        // Start is stopped and Home runs its whole life before Start resumes, as with back from
        // Home. The stub holds only one interstitial listener, and Home may set its own while it
        // runs.
        start.pause().stop();
        Robolectric.buildActivity(Home.class).setup().pause().stop().destroy();
        start.resume();
        Yodo1Mas.getInstance().setInterstitialAdLoaded(true);
        clickStart(start.get());
        assertEquals(Home.class.getName(), shadowOf(start.get()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void bannerIsShownByTheOneSecondPollOnceLoaded() {
        Robolectric.setupActivity(Startactivity.class);
        // Two idle seconds let the poll run while nothing is loaded. The one second after loading
        // reaches the next poll, and a cleared flag shows showBannerAd ran.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Yodo1Mas.getInstance().setBannerAdLoaded(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(Yodo1Mas.getInstance().isBannerAdLoaded());
    }
}
