/*
 * Robolectric tests for MainActivity's launch, its two menu buttons, and how it handles the
 * loading screen's result. setup() already starts LoadingActivity for a result with request code
 * 1000, so every test begins with that start queued. Tests that click a button therefore consume
 * that start first; otherwise the click's start would be second in the queue. A SUCCESS result
 * opens HowToPlayActivity for the first MainActivity in a test but not for a second one. A stored
 * "loginCnt" that does not parse makes the result open nothing.
 */
package com.qualalin.liereng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;

import com.qualalin.liereng.view.GameSettingActivity;
import com.qualalin.liereng.view.HowToPlayActivity;
import com.qualalin.liereng.view.LoadingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private MainActivity activity;
    /**
     * Robolectric records the activities started from activity in a queue, and each getNextStarted
     * call takes one from it.
     */
    private ShadowActivity shadow;

    @Before
    public void launch() {
        // setup() runs create, start and resume, so the launch-time loading start is recorded
        // before any test body runs.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    @Test
    public void launchOpensLoadingForResult() {
        // This is the launch-time start; the request code must stay 1000 for the result to be
        // routed back as MainActivity expects.
        ShadowActivity.IntentForResult loading = shadow.getNextStartedActivityForResult();
        assertEquals(LoadingActivity.class.getName(), loading.intent.getComponent().getClassName());
        assertEquals(1000, loading.requestCode);
    }

    @Test
    public void startButtonOpensGameSetting() {
        // Consumes the launch-time loading start so that the next queued start is the one caused
        // by the click.
        Screens.assertOpened(activity, LoadingActivity.class);
        activity.findViewById(R.id.main_start_game).performClick();
        Screens.assertOpened(activity, GameSettingActivity.class);
    }

    @Test
    public void howToButtonOpensHowToPlay() {
        Screens.assertOpened(activity, LoadingActivity.class);
        activity.findViewById(R.id.main_how_to_game).performClick();
        Screens.assertOpened(activity, HowToPlayActivity.class);
    }

    /** Hands the loading screen's SUCCESS result back to this MainActivity. */
    private static void loadingSucceeds(MainActivity main) {
        Intent loading = Screens.assertOpened(main, LoadingActivity.class);
        // Delivers RESULT_OK with RESULT set to SUCCESS to main as the answer to its loading
        // request.
        shadowOf(main).receiveResult(loading, Activity.RESULT_OK, new Intent().putExtra("RESULT", "SUCCESS"));
    }

    @Test
    public void onlyTheFirstSuccessfulLoadingOpensHowToPlay() {
        loadingSucceeds(activity);
        Intent howTo = Screens.assertOpened(activity, HowToPlayActivity.class);
        // The flags are compared as a whole, so any flag added beside CLEAR_TOP makes this fail.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, howTo.getFlags());

        // A second activity in the same test stands for a later launch; loadingSucceeds also
        // consumes its own loading start.
        MainActivity second = Robolectric.buildActivity(MainActivity.class).setup().get();
        loadingSucceeds(second);
        // Null means nothing was started after the loading screen, so only the first success
        // opened the guide.
        assertNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void aStoredCountThatDoesNotParseIsLeftAloneAndOpensNothing() {
        SharedPreferences pref = activity.getSharedPreferences("pref", Activity.MODE_PRIVATE);
        // commit() writes before the result is delivered; "pref" and "loginCnt" are the file and
        // key this test expects MainActivity to read.
        pref.edit().putString("loginCnt", "x").commit();
        loadingSucceeds(activity);
        assertNull(shadow.getNextStartedActivity());
        // The unparsable value survives unchanged, so the failed parse neither resets nor
        // overwrites the count.
        assertEquals("x", pref.getString("loginCnt", null));
    }
}
