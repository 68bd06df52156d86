package com.qualalin.liereng;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.qualalin.liereng.model.GameSettingData;
import com.qualalin.liereng.model.PublicData;

import org.robolectric.shadows.ShadowDialog;

/** Test helpers for the screens of a round: their dialogs, the screens they open, and the published game. */
public final class Screens {
    private Screens() {
    }

    /** Prepares a round as GameSettingActivity does and publishes it for the next screens. */
    public static GameSettingData publishGame(String subject, boolean spy, int players) {
        GameSettingData game = new GameSettingData();
        game.setSubject(subject);
        game.setSpyYn(spy);
        game.setPlayerCnt(players);
        game.makeGame();
        PublicData.gameSettingData = game;
        return game;
    }

    /** The view whose id is prefix plus a two-digit number, such as choice_07 for ("choice_", 7). */
    public static <T extends View> T numbered(Activity activity, String prefix, int number) {
        String name = String.format("%s%02d", prefix, number);
        return activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
    }

    public static AlertDialog latestDialog() {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    public static String title(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    public static String message(AlertDialog dialog) {
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    public static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Asserts that the activity's most recent start opened the given screen, and returns its intent. */
    public static Intent assertOpened(Activity from, Class<? extends Activity> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * Back asks first, under the given title: "no" stays, "yes" returns to MainActivity as a
     * closed game. Returns the intent that opens MainActivity.
     */
    public static Intent assertBackAsksThenClosesGame(Activity activity, String title) {
        activity.onBackPressed();
        AlertDialog ask = latestDialog();
        assertEquals(title, title(ask));
        click(ask, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent main = assertOpened(activity, MainActivity.class);
        assertEquals("CLOSE_GAME", main.getStringExtra("TYPE"));
        return main;
    }
}
