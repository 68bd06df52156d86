/*
 * Tests that LoadingActivity plays its raw loading sound with MediaPlayer and, once playback
 * completes, finishes with RESULT_OK and a RESULT extra of SUCCESS. That is the result
 * MainActivity treats as a successful load. Robolectric needs the sound's length registered and
 * the main looper advanced by hand.
 */
package com.qualalin.liereng.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.qualalin.liereng.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LoadingActivityTest {

    @Test
    public void playsItsSoundThenClosesWithSuccess() {
        // Robolectric plays no media: it needs to be told the sound's length.
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://com.qualalin.liereng/" + R.raw.loading_sound),
                new ShadowMediaPlayer.MediaInfo(1500, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer created, so the test can count them and read
        // their state.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));

        LoadingActivity activity = Robolectric.buildActivity(LoadingActivity.class).setup().get();
        // Eight seconds of virtual time covers the 1500 ms sound with room to spare.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
        // Only a started player reaches the end of its sound.
        assertEquals(1, players.size());
        assertEquals(ShadowMediaPlayer.State.PLAYBACK_COMPLETED, players.get(0).getState());
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // The result code and intent are read from the shadow because the activity has only been
        // asked to finish.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals("SUCCESS", shadow.getResultIntent().getStringExtra("RESULT"));
    }
}
