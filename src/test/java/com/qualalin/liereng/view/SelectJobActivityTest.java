/*
 * Tests SelectJobActivity, where each player taps a numbered button to see their role. Each test
 * uses a published five-player Food round with a spy. The screen shows the topic and one visible
 * button per player. A tap shows that player's role once and disables the button. Start shows a
 * toast until every player has looked, then opens PlayGameActivity.
 */
package com.qualalin.liereng.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.qualalin.liereng.R;
import com.qualalin.liereng.Screens;
import com.qualalin.liereng.model.GameSettingData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SelectJobActivityTest {
    private GameSettingData game;
    private SelectJobActivity activity;

    @Before
    public void open() {
        // Published before the build so the activity reads this round; five players with a spy
        // means one Liar, one Spy and three Citizens.
        game = Screens.publishGame("Food", true, 5);
        activity = Robolectric.buildActivity(SelectJobActivity.class).setup().get();
    }

    /** The numbered button of player number (1..20). */
    private View person(int number) {
        // The id prefix is used as it stands, with number 3 giving select__job_person_03.
        return Screens.numbered(activity, "select__job_person_", number);
    }

    @Test
    public void showsTheTopicAndOneButtonPerPlayer() {
        assertEquals("Topic : Food", ((TextView) activity.findViewById(R.id.select_job_title)).getText().toString());
        for (int number = 1; number <= 20; number++) {
            // Buttons past the player count are invisible rather than gone.
            assertEquals(number <= 5 ? View.VISIBLE : View.INVISIBLE, person(number).getVisibility());
        }
    }

    @Test
    public void eachTapShowsThatPlayersRoleOnceAndDisablesTheButton() {
        String word = "The given word is " + game.getTitle();
        for (int number = 1; number <= 5; number++) {
            person(number).performClick();
            assertFalse(person(number).isEnabled());
            // Button n shows the role at index n − 1 of the person list.
            String role = game.getPersonList().get(number - 1);
            // The Liar gets no word, the Spy gets the word plus a hint request, and a Citizen gets
            // the word alone.
            String expected = "Liar".equals(role) ? "You are a Liar"
                    : "Spy".equals(role) ? word + ".\nYou're a spy. Give a hint so that the liar can guess the answer."
                    : word;
            // The role is the failure message, so a mismatch names which role's text was wrong.
            assertEquals(role, expected, Screens.message(Screens.latestDialog()));
        }
    }

    @Test
    public void startWaitsUntilEveryPlayerHasLooked() {
        // Four of the five players look, so start must still refuse.
        for (int number = 1; number <= 4; number++) {
            person(number).performClick();
        }
        activity.findViewById(R.id.select_job_game_start).performClick();
        assertEquals("After all players make a selection, they can start the game.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // The fifth look completes the set, and start now opens PlayGameActivity.
        person(5).performClick();
        activity.findViewById(R.id.select_job_game_start).performClick();
        Screens.assertOpened(activity, PlayGameActivity.class);
    }

    @Test
    public void backAsksBeforeLeaving() {
        Screens.assertBackAsksThenClosesGame(activity, "End of Game");
    }
}
