/*
 * Tests the PlayGameActivity buttons: rules opens HowToPlayActivity, the word button opens
 * ChoiceWordActivity for the liar's guess, and back asks for confirmation before closing the game.
 */
package com.qualalin.liereng.view;

import com.qualalin.liereng.R;
import com.qualalin.liereng.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PlayGameActivityTest {
    private PlayGameActivity activity;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(PlayGameActivity.class).setup().get();
    }

    @Test
    public void rulesButtonOpensHowToPlay() {
        activity.findViewById(R.id.play_game_show_rule).performClick();
        Screens.assertOpened(activity, HowToPlayActivity.class);
    }

    @Test
    public void wordButtonOpensTheLiarsGuess() {
        activity.findViewById(R.id.play_game_select_word).performClick();
        Screens.assertOpened(activity, ChoiceWordActivity.class);
    }

    @Test
    public void backAsksBeforeLeaving() {
        // The title is expected exactly as this screen shows it, which differs from the "End of
        // Game" title that the other screens use.
        Screens.assertBackAsksThenClosesGame(activity, "게임 종료");
    }
}
