package com.qualalin.liereng;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;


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
    private ShadowActivity shadow;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private String nextScreen() {
        return shadow.getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launchOpensLoadingForResult() {
        ShadowActivity.IntentForResult loading = shadow.getNextStartedActivityForResult();
        assertEquals(LoadingActivity.class.getName(), loading.intent.getComponent().getClassName());
        assertEquals(1000, loading.requestCode);
    }

    @Test
    public void startButtonOpensGameSetting() {
        nextScreen();   // the loading screen
        activity.findViewById(R.id.main_start_game).performClick();
        assertEquals(GameSettingActivity.class.getName(), nextScreen());
    }

    @Test
    public void howToButtonOpensHowToPlay() {
        nextScreen();   // the loading screen
        activity.findViewById(R.id.main_how_to_game).performClick();
        assertEquals(HowToPlayActivity.class.getName(), nextScreen());
    }
}
