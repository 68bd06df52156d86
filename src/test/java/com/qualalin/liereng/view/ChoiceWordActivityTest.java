/*
 * Tests ChoiceWordActivity, where the liar guesses the word from a grid of twenty numbered
 * buttons, choice_01 to choice_20. The grid is filled from the round published in
 * PublicData.gameSettingData, so each test publishes before open(). Each word must come from the
 * round's list and the answer must appear exactly once. Picking any word hides the grid and shows
 * a verdict. The end button asks for an app evaluation only for the first activity in a test: yes
 * starts the store intent and then MainActivity, no starts MainActivity alone. Back asks before
 * closing the game.
 */
package com.qualalin.liereng.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qualalin.liereng.MainActivity;
import com.qualalin.liereng.R;
import com.qualalin.liereng.Screens;
import com.qualalin.liereng.model.GameItemData;
import com.qualalin.liereng.model.GameSettingData;
import com.qualalin.liereng.model.PublicData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ChoiceWordActivityTest {

    private static ChoiceWordActivity open() {
        // setup() runs create, start and resume, so the buttons already hold their words when the
        // activity is returned.
        return Robolectric.buildActivity(ChoiceWordActivity.class).setup().get();
    }

    private static List<Button> choices(ChoiceWordActivity activity) {
        List<Button> buttons = new ArrayList<>();
        // The ids run from 01 to 20; a missing id gives a null button, and the test fails at
        // getText.
        for (int number = 1; number <= 20; number++) {
            buttons.add(Screens.numbered(activity, "choice_", number));
        }
        return buttons;
    }

    /** How often each button's word is the answer; also checks that every word comes from the list. */
    private static int answerCount(ChoiceWordActivity activity, String answer, List<String> words) {
        int count = 0;
        for (Button button : choices(activity)) {
            String word = button.getText().toString();
            // The word is passed as the message, so a failure names the word that is not in the
            // list.
            assertTrue(word, words.contains(word));
            count += answer.equals(word) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void buttonsHoldTheTopicsWordsWithTheAnswerOnce() {
        GameSettingData game = Screens.publishGame("Place", false, 3);
        // The expected list comes from a fresh GameItemData, and the answer is the title that
        // makeGame drew for the Place topic.
        assertEquals(1, answerCount(open(), game.getTitle(), new GameItemData().getPlaceList()));
    }

    @Test
    public void anAnswerRepeatedInTheListIsShownOnce() {
        // There are 23 words, more than the 20 buttons, and "Cafe" sits at indexes 1, 3 and 15;
        // the answer must still show on exactly one button.
        List<String> words = Arrays.asList("A", "Cafe", "B", "Cafe", "C", "D", "E", "F", "G", "H",
                "I", "J", "K", "L", "M", "Cafe", "N", "O", "P", "Q", "R", "S", "T");
        // The game is built by hand without makeGame, so the title and the list are exactly these
        // values.
        GameSettingData game = new GameSettingData();
        game.setTitle("Cafe");
        game.setTitleList(new ArrayList<>(words));
        PublicData.gameSettingData = game;
        assertEquals(1, answerCount(open(), "Cafe", words));
    }

    @Test
    public void pickingAWordShowsWhetherItIsTheAnswerAndHidesTheGrid() {
        String answer = Screens.publishGame("Weapon", false, 3).getTitle();
        // Runs twice over the same published game, each time with a fresh activity: once picking
        // the answer and once picking a wrong word.
        for (boolean pickAnswer : new boolean[] {true, false}) {
            ChoiceWordActivity activity = open();
            for (Button button : choices(activity)) {
                // Clicks the first button whose answer test matches pickAnswer; because the answer
                // appears once, the false pass always finds a wrong word.
                if (answer.equals(button.getText().toString()) == pickAnswer) {
                    button.performClick();
                    break;
                }
            }
            // After a pick, the first layout is gone and the second layout is shown.
            assertEquals(View.GONE, activity.findViewById(R.id.choice_layout_01).getVisibility());
            assertEquals(View.VISIBLE, activity.findViewById(R.id.choice_layout_02).getVisibility());
            String result = ((TextView) activity.findViewById(R.id.choice_reuslt)).getText().toString();
            // Only the opening words are checked, and the full text is passed as the failure
            // message.
            assertTrue(result, result.startsWith(pickAnswer ? "That's the answer!" : "Incorrect."));
        }
    }

    @Test
    public void endAsksForAnEvaluationOnlyOnceAndYesReturnsToMainThenOpensTheStore() {
        Screens.publishGame("Vehicle", false, 3);
        ChoiceWordActivity first = open();
        first.findViewById(R.id.choice_game_start).performClick();
        AlertDialog ask = Screens.latestDialog();
        assertEquals("App Evaluation Request", Screens.title(ask));
        // Nothing is started until the dialog is answered.
        assertNull(shadowOf(first).getNextStartedActivity());

        Screens.click(ask, DialogInterface.BUTTON_POSITIVE);
        // The store intent is started before MainActivity, so the queue yields it first.
        Intent store = shadowOf(first).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market://details?id=com.qualalin.liereng", store.getDataString());
        assertEquals("CLOSE_GAME", Screens.assertOpened(first, MainActivity.class).getStringExtra("TYPE"));

        // Counts the dialogs shown so far, so the second activity can be shown to add none.
        int dialogs = ShadowDialog.getShownDialogs().size();
        ChoiceWordActivity second = open();
        second.findViewById(R.id.choice_game_start).performClick();
        assertEquals("CLOSE_GAME", Screens.assertOpened(second, MainActivity.class).getStringExtra("TYPE"));
        // An unchanged count means the second end went straight to MainActivity without asking
        // again.
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void noToTheEvaluationReturnsToMainWithoutTheStore() {
        Screens.publishGame("Animals/Plants", false, 3);
        ChoiceWordActivity activity = open();
        activity.findViewById(R.id.choice_game_start).performClick();
        Screens.click(Screens.latestDialog(), DialogInterface.BUTTON_NEGATIVE);
        assertEquals("CLOSE_GAME", Screens.assertOpened(activity, MainActivity.class).getStringExtra("TYPE"));
        // After MainActivity nothing else is queued, so "no" started no store intent.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backAsksBeforeLeaving() {
        Screens.publishGame("Food", false, 3);
        Screens.assertBackAsksThenClosesGame(open(), "End of Game");
    }
}
