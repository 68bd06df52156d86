/*
 * Runs the screen used while a round is in progress. It loads an image through Glide, sends
 * players either to word selection or to the rules screen, and asks for confirmation before
 * quitting to the main screen. One interstitial ad is created and requested when the screen opens.
 * It is shown after the rules screen or the main screen has been launched, but only if it has
 * finished loading. Closing it requests a new one. Moving on to word selection or the main screen
 * clears the whole task, so Back cannot return here.
 */
package com.qualalin.liereng.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.qualalin.liereng.MainActivity;
import com.qualalin.liereng.R;

public class PlayGameActivity extends AppCompatActivity implements View.OnClickListener {

    private Button choicebtn, showRuleBtn;
    /**
     * Single interstitial shared by the rules and exit paths; it is built in advertiseSetting and
     * reloaded each time it is closed.
     */
    private InterstitialAd mInterstitialAd;
    private ImageView img;
    private static final String TAG = "PlayGameActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_game);
        init();
    }

    private void init() {
        // Starting the ad request before the buttons are wired gives it the whole time the player
        // spends on this screen to load.
        advertiseSetting();
        choicebtn = findViewById(R.id.play_game_select_word);
        choicebtn.setOnClickListener(this);
        img = findViewById(R.id.play_game_img);
        Glide.with(this).load(R.drawable.loading_img).into(img);
        showRuleBtn = findViewById(R.id.play_game_show_rule);
        showRuleBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.play_game_select_word :
                goSelect();
                break;
            case R.id.play_game_show_rule :
                showRule();
                // The rules screen is launched first and the ad is shown on top only when ready;
                // if it is not loaded, the player simply sees the rules and nothing retries here.
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
                break;
        }
    }

    /*admob 광고 기본 설정*/
    private void advertiseSetting() {
        // Any exception during ad setup is logged and swallowed, so the screen still opens without
        // an ad.
        try {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getText(R.string.admob_post_id).toString());
            mInterstitialAd.loadAd(new AdRequest.Builder().build());
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "AD onAdLoaded");
                }

                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "AD onAdFailedToLoad "+errorCode);
                }

                public void onAdOpened() {
                    Log.d(TAG, "AD onAdOpened");
                }

                public void onAdClicked() {
                    Log.d(TAG, "AD onAdClicked");
                }

                public void onAdLeftApplication() {
                    Log.d(TAG, "AD onAdLeftApplication");
                }

                public void onAdClosed() {
                    Log.d(TAG, "AD onAdClosed");
                    // Requesting a fresh ad on close lets isLoaded become true again for the next
                    // rules or exit tap.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "advertiseSetting error", e);
        }
    }

    /*게임 방법 화면으로 이동*/
    private void showRule() {
        Intent intent = new Intent(this, HowToPlayActivity.class);
        startActivity(intent);
    }

    /*단어 선택 화면으로 이동*/
    private void goSelect() {
        Intent intent = new Intent(this, ChoiceWordActivity.class);
        // Clearing the task removes this screen and everything beneath it, so Back from word
        // selection cannot come back here.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // Back never closes the activity directly; it only opens the quit confirmation.
        backPressed();
    }

    /*뒤로가기 버튼을 누를 경우 정말로 게임을 종료할 것인지 물어보는 다이얼로그*/
    private void backPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("게임 종료").setMessage("게임을 종료하시겠습니까? ")
                    .setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitGame();
                        }
                    })
                    .setNegativeButton(getText(R.string.no).toString(), new DialogInterface.OnClickListener() {
                        // The negative button has no action, so the dialog just dismisses and play
                        // continues on this screen.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            builder.show();
        } catch (Exception e) {
            Log.e(TAG, "backPressed error", e);
        }
    }

    private void exitGame() {
        try {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            // Marks this launch with TYPE set to CLOSE_GAME for MainActivity to read.
            intent.putExtra("TYPE", "CLOSE_GAME");
            startActivity(intent);

            // The ad is shown after the main screen has been launched, and only if one has
            // finished loading.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } catch (Exception e) {
            Log.e(TAG, "exitGame error", e);
        }
    }

}
