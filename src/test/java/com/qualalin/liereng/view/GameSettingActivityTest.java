/*
 * Tests GameSettingActivity: a player spinner from 3 to 20, six topic buttons, a spy help dialog,
 * and the start button. A picked topic button is highlighted and disabled, and the other topic
 * buttons are re-enabled. Start needs a topic. With one, start builds a new GameSettingData,
 * publishes it in the static PublicData.gameSettingData, and opens SelectJobActivity. The static
 * is cleared before each test, so a null after start proves nothing was published. start() sets
 * the spinner, the spy box and the topic before clicking start.
 */
package com.qualalin.liereng.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;

import com.qualalin.liereng.MainActivity;
import com.qualalin.liereng.R;
import com.qualalin.liereng.Screens;
import com.qualalin.liereng.model.GameItemData;
import com.qualalin.liereng.model.GameSettingData;
import com.qualalin.liereng.model.PublicData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameSettingActivityTest {
    /**
     * Topic buttons in screen order; index i pairs with the i-th list in
     * eachTopicDrawsItsWordFromThatTopicsList.
     */
    private static final int[] TOPICS = {R.id.game_setting_type01, R.id.game_setting_type02, R.id.game_setting_type03,
            R.id.game_setting_type04, R.id.game_setting_type05, R.id.game_setting_type06};

    private GameSettingActivity activity;
    private Spinner players;

    @Before
    public void open() {
        // The static can outlive an activity, so it is cleared to keep a game left by an earlier
        // start from passing a check here.
        PublicData.gameSettingData = null;
        activity = Robolectric.buildActivity(GameSettingActivity.class).setup().get();
        players = activity.findViewById(R.id.game_setting_player_spinner);
    }

    private Button topic(int index) {
        return activity.findViewById(TOPICS[index]);
    }

    private GameSettingData start(int playerPosition, boolean spy, int topicIndex) {
        // This is a spinner position, not a count: position 0 is 3 players and position 2 is 5.
        players.setSelection(playerPosition);
        ((CheckBox) activity.findViewById(R.id.game_setting_spy_chk)).setChecked(spy);
        topic(topicIndex).performClick();
        activity.findViewById(R.id.game_setting_game_start).performClick();
        // Returns what start published, or null if start refused.
        return PublicData.gameSettingData;
    }

    private static List<String> sortedRoles(GameSettingData game) {
        List<String> roles = game.getPersonList();
        // Sorted so that the order in which makeGame places the roles does not matter.
        Collections.sort(roles);
        return roles;
    }

    @Test
    public void playerSpinnerOffersThreeToTwenty() {
        SpinnerAdapter counts = players.getAdapter();
        // 18 entries are the counts 3 through 20 (20 − 3 + 1).
        assertEquals(18, counts.getCount());
        assertEquals("3", counts.getItem(0));
        assertEquals("20", counts.getItem(17));
    }

    @Test
    public void pickingATopicDisablesAndHighlightsItAndFreesTheOthers() {
        topic(0).performClick();
        // The second pick checks that topic 0 goes back to enabled and darkgrey.
        topic(2).performClick();
        for (int i = 0; i < TOPICS.length; i++) {
            // Only the picked topic uses selecttype; every other topic uses darkgrey.
            int colour = activity.getColor(i == 2 ? R.color.selecttype : R.color.darkgrey);
            assertEquals(i != 2, topic(i).isEnabled());
            assertEquals(colour, ((ColorDrawable) topic(i).getBackground()).getColor());
        }
    }

    @Test
    public void spyHelpButtonExplainsTheSpy() {
        activity.findViewById(R.id.game_setting_spy_description_btn).performClick();
        assertEquals("What is a spy?", Screens.title(Screens.latestDialog()));
        // Only the message's opening is compared.
        assertTrue(Screens.message(Screens.latestDialog()).startsWith("Spies must be explained"));
    }

    @Test
    public void startWithoutATopicShowsToastAndStays() {
        activity.findViewById(R.id.game_setting_game_start).performClick();
        assertEquals("Please select a topic for the game.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertNull(PublicData.gameSettingData);
    }

    @Test
    public void startPublishesANewGameWithItsRolesAndOpensRoleReveal() {
        // Position 2 with the spy on gives 5 players: one Liar, one Spy and three Citizens.
        GameSettingData withSpy = start(2, true, 1);
        assertEquals(5, withSpy.getPlayerCnt());
        assertEquals(Arrays.asList("Citizen", "Citizen", "Citizen", "Liar", "Spy"), sortedRoles(withSpy));
        Screens.assertOpened(activity, SelectJobActivity.class);

        GameSettingData noSpy = start(0, false, 1);
        // A second start builds a new game object rather than reusing the published one.
        assertNotSame(withSpy, noSpy);
        // Position 0 without a spy gives 3 players: one Liar and two Citizens.
        assertEquals(Arrays.asList("Citizen", "Citizen", "Liar"), sortedRoles(noSpy));
    }

    @Test
    public void eachTopicDrawsItsWordFromThatTopicsList() {
        GameItemData items = new GameItemData();
        List<List<String>> lists = Arrays.asList(items.getJobList(), items.getFoodList(), items.getPlaceList(),
                items.getWeaponList(), items.getVehicleList(), items.getAnimalList());
        for (int i = 0; i < TOPICS.length; i++) {
            GameSettingData game = start(0, false, i);
            assertEquals(topic(i).getText().toString(), game.getSubject());
            // The subject is passed as the message, so a failure names the topic whose word came
            // from the wrong list.
            assertTrue(game.getSubject(), lists.get(i).contains(game.getTitle()));
        }
    }

    @Test
    public void backAsksAndYesReturnsToMainWithoutLoading() {
        // Builds MainActivity from the intent the back flow returned, which carries TYPE
        // CLOSE_GAME.
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                Screens.assertBackAsksThenClosesGame(activity, "End of Game")).setup().get();
        // With that intent MainActivity starts nothing, unlike a plain launch, which opens
        // LoadingActivity.
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
