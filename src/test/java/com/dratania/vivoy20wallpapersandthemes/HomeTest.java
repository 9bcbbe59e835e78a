/*
 * Drives the Home screen on a Robolectric device. It checks that the subscribe prompt shown at
 * start opens the channel on OK and nothing on cancel, and that each menu button opens its screen.
 * With no interstitial loaded the screen opens directly. With one loaded it opens when the
 * Yodo1Mas stub's open-then-close callback arrives. Ad state lives in the stub's singleton, so
 * each test sets the flag itself before it acts.
 */
package com.dratania.vivoy20wallpapersandthemes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.yodo1.mas.Yodo1Mas;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void subscribePromptOpensTheChannelAndCancelOpensNothing() {
        // setupActivity runs create, start and resume, so the prompt is already up and is the
        // latest alert dialog.
        Home home = Robolectric.setupActivity(Home.class);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Please Subscribe Our Channel", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // AlertDialog hands button clicks to the listener through a handler message, so the main
        // looper must run before a started intent can exist.
        shadowOf(Looper.getMainLooper()).idle();
        Intent browser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals("https://youtube.com/channel/EXAMPLE_CHANNEL_ID", browser.getDataString());

        // A fresh Home brings a fresh prompt for the cancel path. The first Home's intent was
        // already taken off its queue by getNextStartedActivity.
        home = Robolectric.setupActivity(Home.class);
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void eachMenuButtonOpensItsScreenDirectlyOrWhenTheLoadedInterstitialCloses() {
        // The controller is kept so the same Home can be paused and resumed at the end.
        ActivityController<Home> controller = Robolectric.buildActivity(Home.class).setup();
        Home home = controller.get();
        // Each row holds the button text, the activity class expected to open and the "mode" extra
        // expected, or null where none is sent.
        String[][] buttons = {
                {"Set Wallpaper", SetwallpaperActivity.class.getName(), null},
                {"Set Theme", ThemeActivity.class.getName(), null},
                {"Wallpaper Preview", WallpaperPreview.class.getName(), "wallpaper"},
                {"Theme Preview", WallpaperPreview.class.getName(), "theme"}};
        // The first round leaves the ad unloaded, so the stub reports an error and the screen must
        // open directly. In the second round the stub opens and closes the ad at once, and the
        // close must open it.
        for (boolean adLoaded : new boolean[] {false, true}) {
            for (String[] button : buttons) {
                // The flag is set again before every click because showing an ad clears it.
                Yodo1Mas.getInstance().setInterstitialAdLoaded(adLoaded);
                ArrayList<View> found = new ArrayList<>();
                // The search matches any view whose text contains the label, ignoring case, and
                // get(0) takes the first one in tree order, so no label may contain another.
                home.getWindow().getDecorView().findViewsWithText(found, button[0], View.FIND_VIEWS_WITH_TEXT);
                found.get(0).performClick();
                assertFalse(Yodo1Mas.getInstance().isInterstitialAdLoaded());
                Intent opened = shadowOf(home).getNextStartedActivity();
                assertEquals(button[1], opened.getComponent().getClassName());
                assertEquals(button[2], opened.getStringExtra("mode"));
                // A second started intent would mean one click opened its screen twice, from both
                // paths.
                assertNull(shadowOf(home).getNextStartedActivity());
            }
        }

        // an interstitial that an opened screen's poll shows once Home is back opens no screen again
        Robolectric.setupActivity(ThemeActivity.class);
        // Pausing and resuming brings Home back to the front after ThemeActivity was set up, as
        // when a user returns.
        controller.pause().resume();
        Yodo1Mas.getInstance().setInterstitialAdLoaded(true);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The cleared flag shows some poll did show the ad, yet Home must start nothing from that
        // ad's close.
        assertFalse(Yodo1Mas.getInstance().isInterstitialAdLoaded());
        assertNull(shadowOf(home).getNextStartedActivity());
    }
}
