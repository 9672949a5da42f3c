/*
 * Drives the app through Robolectric from the launcher activity, clicking real buttons by id and
 * checking which fragment fills ContainerView, which intents get started and whether an ad dialog
 * is up. JUnit builds a new instance for each test, so each test starts from its own fresh
 * activity on the main screen. The click helpers idle the main looper after every click so
 * fragment transactions commit before the next lookup or assertion. loadAd moves the looper clock
 * forward so the delayed interstitial load completes, and closeAd dismisses the ad dialog.
 */
package com.elnorel.science6;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

/**
 * Each job of the app, run from the launcher activity by clicking its own buttons.
 */
@RunWith(RobolectricTestRunner.class)
public class AppTest {
    /**
     * setup() runs create, start and resume, so MainActivity has already queued its
     * MainScreen_Frag transaction.
     */
    FragmentActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

    /**
     * Each id must be in the current view tree when its turn comes: for example, btn_Wehda21_Exp
     * only exists after the btn_Wehda2 click has been idled and the unit layout is shown.
     */
    private void click(int... ids) {
        for (int id : ids) {
            activity.findViewById(id).performClick();
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private Fragment shown() {
        // Returns null until a transaction has committed, which is why callers idle first.
        return activity.getSupportFragmentManager().findFragmentById(R.id.ContainerView);
    }

    /** Lets the interstitial that the shown unit requested finish loading. */
    private void loadAd() {
        // The looper clock is paused, so plain idling never runs the onAdLoaded post that
        // InterstitialAd.load queued LOAD_MILLIS (500 ms) ahead; idleFor moves time forward by
        // that amount.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.LOAD_MILLIS));
    }

    private AlertDialog adDialog() {
        // The latest dialog stays recorded after it is dismissed, so isShowing tells a current ad
        // from a closed one.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        return dialog != null && dialog.isShowing() ? dialog : null;
    }

    private void closeAd() {
        // Needs a showing ad, or adDialog returns null and this throws. Closing fires the dialog's
        // dismiss listener, which calls onAdDismissedFullScreenContent.
        adDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startShowsMainScreen() {
        Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown() instanceof MainScreen_Frag);
    }

    @Test
    public void unitButtonsOpenTheirUnitsAndBackReturnsToMainScreen() {
        // Each row pairs a unit's open button with the back button inside that unit, matched by
        // index to classes. The back click must restore MainScreen_Frag so the next row's open
        // button exists.
        int[][] units = {{R.id.btn_Wehda2, R.id.btn_Back_Wehda2},
                {R.id.btn_Wehda3, R.id.btn_Back_Wehda3}, {R.id.btn_Wehda4, R.id.btn_Back_Wehda4}};
        Class<?>[] classes = {Wehda2_Frag.class, Wehda3_Frag.class, Wehda4_Frag.class};
        for (int i = 0; i < units.length; i++) {
            click(units[i][0]);
            assertEquals(classes[i], shown().getClass());
            click(units[i][1]);
            assertTrue(shown() instanceof MainScreen_Frag);
        }
    }

    @Test
    public void pdfButtonsShowEveryPageOfTheirLesson() {
        int[][] buttons = {{R.id.btn_Wehda2, R.id.btn_Wehda21_Exp}, {R.id.btn_Wehda2, R.id.btn_Wehda22_Exp},
                {R.id.btn_Wehda3, R.id.btn_Wehda31_Exp}, {R.id.btn_Wehda3, R.id.btn_Wehda32_Exp},
                {R.id.btn_Wehda3, R.id.btn_Wehda33_Exp}, {R.id.btn_Wehda4, R.id.btn_Wehda41_Exp},
                {R.id.btn_Wehda4, R.id.btn_Wehda42_Exp}};
        // files[i] is the asset name expected under keyName after clicking row i of buttons.
        String[] files = {"21.pdf", "22.pdf", "31.pdf", "32.pdf", "33.pdf", "41.pdf", "42.pdf"};
        for (int i = 0; i < buttons.length; i++) {
            // A new activity for each row restarts at the main screen with no ad loaded.
            activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            click(buttons[i]);
            assertNull(adDialog());
            assertEquals(files[i], shown().getArguments().getString("keyName"));
            // Each lesson asset is expected to render two pages, one ImageView per page.
            assertEquals(2, ((LinearLayout) activity.findViewById(R.id.PagesView)).getChildCount());
        }
    }

    @Test
    public void adIsShownBeforeThePdfAndItsClosingOpensOnlyIt() {
        // A video started before the ad loaded is not started again when the ad closes.
        click(R.id.btn_Wehda3, R.id.btn_Wehda31_Ved1);
        // Takes the video intent off the queue so the final check sees only what starts after the
        // ad closes.
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        loadAd();
        click(R.id.btn_Wehda32_Exp);
        // While the ad shows, the unit screen stays; the pdf opens only after closing.
        assertTrue(shown() instanceof Wehda3_Frag);
        closeAd();
        assertEquals("32.pdf", shown().getArguments().getString("keyName"));
        assertEquals(2, ((LinearLayout) activity.findViewById(R.id.PagesView)).getChildCount());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void videoButtonStartsMainVideoViewThatLoadsItsVideo() {
        click(R.id.btn_Wehda2, R.id.btn_Wehda21_Ved2);
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainVideoView.class.getName(), started.getComponent().getClassName());
        assertEquals("MMRqv91NuAM", started.getStringExtra("V_ID"));
        assertNotNull(activity.getPackageManager().resolveActivity(started, 0));

        // Built from the very intent the unit started, so its V_ID extra ends up in the loaded
        // URL.
        MainVideoView video = Robolectric.buildActivity(MainVideoView.class, started).setup().get();
        assertEquals("https://www.youtube.com/embed/MMRqv91NuAM", shadowOf(video.webView).getLastLoadedUrl());
    }

    @Test
    public void adIsShownBeforeTheVideoWhichStartsOnceOnClosing() {
        click(R.id.btn_Wehda4);
        loadAd();
        click(R.id.btn_Wehda41_Ved);
        // With an ad loaded, the click shows the ad instead of starting the video.
        assertNull(shadowOf(activity).getNextStartedActivity());
        closeAd();
        assertEquals("9k4k6zBEirg", shadowOf(activity).getNextStartedActivity().getStringExtra("V_ID"));
        // A second poll proves that closing the ad started exactly one activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The ad is shown once: the next click starts the video at once.
        click(R.id.btn_Wehda42_Ved);
        assertNull(adDialog());
        assertEquals("lZFzvyC21Pg", shadowOf(activity).getNextStartedActivity().getStringExtra("V_ID"));
    }
}
