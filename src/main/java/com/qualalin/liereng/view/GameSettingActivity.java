/*
 * Collects the settings for a new game: a topic from six buttons, the total player count from a
 * spinner of 3 to 20, and whether a spy takes part. On start, validation checks that a count and
 * topic exist and builds a new GameSettingData. goGame prepares it with makeGame, publishes it in
 * PublicData.gameSettingData and opens SelectJobActivity in a cleared task; a preloaded
 * interstitial is then shown if ready. A banner ad loads when the screen opens, and back asks
 * before returning to MainActivity.
 */
package com.qualalin.liereng.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.SpinnerAdapter;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.qualalin.liereng.MainActivity;
import com.qualalin.liereng.R;
import com.qualalin.liereng.model.GameSettingData;
import com.qualalin.liereng.model.PublicData;

import java.util.ArrayList;
import java.util.List;

public class GameSettingActivity extends AppCompatActivity implements View.OnClickListener{
    private static final String TAG = "GameSettingActivity";
    /**
     * type01Btn to type06Btn are the topic buttons; btnList keeps them in this order so choiceType
     * can address them by number.
     */
    private Button type01Btn;
    private Button type02Btn;
    private Button type03Btn;
    private Button type04Btn;
    private Button type05Btn;
    private Button type06Btn;
    private Button okBtn;
    private Button questionBtn;

    /**
     * Lists the player counts as strings; validation parses the selected one back to an int.
     */
    private Spinner allPeopleCnt;
    private SpinnerAdapter allPeopleCntSpinnerAdapter;
    /**
     * Holds "3" through "20" as text, filled in init.
     */
    private ArrayList<String> allpeopleCntList;

    private Spinner gameTime;
    private SpinnerAdapter gameTimeSpinnerAdapter;
    private CheckBox spyChk;
    /**
     * Text of the chosen topic button; it stays null until choiceType runs, and validation treats
     * null as no topic picked.
     */
    private String gameSubject;
    /**
     * Built again by each successful validation and handed on by goGame.
     */
    private GameSettingData gameSettingData;
    private List<Button> btnList;
    private AdView mAdView;
    /**
     * Shown after a game starts or on exit, and loaded again after each close.
     */
    private InterstitialAd mInterstitialAd;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_setting);

        init();
    }
    private void init(){
        advertiseSetting();
        type01Btn = findViewById(R.id.game_setting_type01);
        type02Btn = findViewById(R.id.game_setting_type02);
        type03Btn = findViewById(R.id.game_setting_type03);
        type04Btn = findViewById(R.id.game_setting_type04);
        type05Btn = findViewById(R.id.game_setting_type05);
        type06Btn = findViewById(R.id.game_setting_type06);
        type01Btn.setOnClickListener(this);
        type02Btn.setOnClickListener(this);
        type03Btn.setOnClickListener(this);
        type04Btn.setOnClickListener(this);
        type05Btn.setOnClickListener(this);
        type06Btn.setOnClickListener(this);

        // The list order matches the button numbers, so btnList.get(n - 1) is the button for
        // choiceType(n).
        btnList = new ArrayList<>();
        btnList.add(type01Btn);
        btnList.add(type02Btn);
        btnList.add(type03Btn);
        btnList.add(type04Btn);
        btnList.add(type05Btn);
        btnList.add(type06Btn);
        okBtn = findViewById(R.id.game_setting_game_start);
        questionBtn = findViewById(R.id.game_setting_spy_description_btn);

        okBtn.setOnClickListener(this);
        questionBtn.setOnClickListener(this);

        allPeopleCnt = findViewById(R.id.game_setting_player_spinner);
        allpeopleCntList = new ArrayList<String>();
        // i runs from 3 to 20 inclusive, giving eighteen entries; the spinner shows the first,
        // "3", until the user picks another.
        for (int i = 3; i < 21; i++){
            allpeopleCntList.add(i + "");
        }
        allPeopleCntSpinnerAdapter = new ArrayAdapter<String>(this, R.layout.support_simple_spinner_dropdown_item, allpeopleCntList);

        allPeopleCnt.setAdapter(allPeopleCntSpinnerAdapter);
        spyChk = findViewById(R.id.game_setting_spy_chk);
        // No topic counts as chosen when the screen opens.
        gameSubject = null;
    }
    private void advertiseSetting() {
        try{
            Log.d(TAG,"광고 설정 시작");
            // Initialises the Mobile Ads SDK with the app id before the banner and interstitial
            // requests below.
            MobileAds.initialize(this,getString(R.string.admob_app_id));

            mAdView = findViewById(R.id.adView);
            AdRequest adRequest = new AdRequest.Builder().build();
            mAdView.loadAd(adRequest);

            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getText(R.string.admob_post_id).toString());
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new AdListener() {

                // Code to be executed when an ad finishes loading.
                public void onAdLoaded() {
                    Log.d(TAG, "AD onAdLoaded");
                }

                // Code to be executed when an ad request fails.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "AD onAdFailedToLoad " + errorCode);
                }

                // Code to be executed when an ad opens an overlay that
                // covers the screen.
                @Override
                public void onAdOpened() {
                    Log.d(TAG, "AD onAdOpened");
                }

                // Code to be executed when the user has left the app.
                @Override
                public void onAdLeftApplication() {
                    Log.d(TAG, "AD onAdLeftApplication");
                }

                @Override
                public void onAdClicked() {
                    Log.d(TAG, "AD onAdClicked");
                }
                // Code to be executed when when the interstitial ad is closed.
                @Override
                public void onAdClosed() {
                    Log.d(TAG, "AD onAdClosed");
                    // Loads the next ad so a later start or exit has one to show.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        } catch (Exception e){
            Log.e(TAG, "advertiseSetting error", e);
        }
    }

    /**
     * 메서드명 : onClick
     * 각 버튼 onclick 분기 설정
     */
    @Override
    public void onClick(View v) {
        // Topic buttons map to choiceType 1 to 6. The start button runs validation and only if it
        // passes runs goGame and then the ad. The question button shows the spy explanation.
        switch (v.getId()) {
            case R.id.game_setting_type01:
                choiceType(1);
                break;
            case R.id.game_setting_type02:
                choiceType(2);
                break;
            case R.id.game_setting_type03:
                choiceType(3);
                break;
            case R.id.game_setting_type04:
                choiceType(4);
                break;
            case R.id.game_setting_type05:
                choiceType(5);
                break;
            case R.id.game_setting_type06:
                choiceType(6);
                break;
            case R.id.game_setting_game_start:
                if(validation()){
                    // goGame logs its own exceptions and does not report them, so the ad is still
                    // shown even if starting the game failed.
                    goGame();
                    if (mInterstitialAd.isLoaded()) {
                        mInterstitialAd.show();
                    } else {
                        Log.d("TAG", "The interstitial wasn't loaded yet.");
                    }
                }

                break;
            case R.id.game_setting_spy_description_btn:
                showDescriptionDialog("What is a spy?","Spies must be explained so that liars can infer the word\n" +
                        "If a spy is chosen by a vote, both the spy and the liar will be defeated, and if a liar is chosen, the chance to guess the word is given.");

                break;
        }
    }

    /**
     * 메서드명 : choiceType
     * 버튼 선택 액션
     */
    private void choiceType(int choiceNumber) {
        // Walks all six buttons once. The one at index choiceNumber - 1 is disabled, coloured as
        // selected and gives its text to gameSubject; every other button is re-enabled and greyed.
        // So choosing topic 2 after topic 5 frees button 5 again.
        try{
            for(int i = 0; i < btnList.size(); i++){
                if(i==choiceNumber-1 ){
                    btnList.get(i).setEnabled(false);
                    btnList.get(i).setBackgroundResource(R.color.selecttype);
                    gameSubject = btnList.get(i).getText().toString();
                }else{
                    btnList.get(i).setEnabled(true);
                    btnList.get(i).setBackgroundResource(R.color.darkgrey);
                }
            }
        }catch(Exception e){
            Log.e(TAG, "choiceType() erro ", e);
        }

    }

    /**
     * 메서드명 : showDescriptionDialog
     * spy 설명 확인 다이얼로그
     */
    private void showDescriptionDialog(String title,String alertMsg  ) {
        // The Check button's listener is empty; pressing it simply closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle(title)
                .setMessage(alertMsg)
                .setPositiveButton("Check", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {}});

        builder.show();
    }

    /**
     * 메서드명 : validation
     * 게임 화면으로 넘어가기 전 게임 기본 설정정보 세팅 및 유효성 처리
     */
    private boolean validation() {
        try{
            // The spinner holds strings, so the chosen item is parsed back, for example "7" gives
            // 7. A failure here lands in the catch below, which shows an error toast and returns
            // false.
            int default_cnt = Integer.parseInt(allPeopleCnt.getSelectedItem().toString());

            if(default_cnt < 1){
                Toast.makeText(this, "Please select the total number of players.", Toast.LENGTH_LONG).show();
                return false;
            }
            if(gameSubject==null){
                Toast.makeText(this, "Please select a topic for the game.", Toast.LENGTH_LONG).show();
                return false;
            }
            // A new settings object is built only after both checks pass, so a failed check leaves
            // the previous object untouched.
            gameSettingData = new GameSettingData();
            gameSettingData.setPlayerCnt(default_cnt);
            gameSettingData.setSubject(gameSubject);
            gameSettingData.setSpyYn(spyChk.isChecked());
            return true;
        }catch(Exception e){
            Toast.makeText(this, "Error occurred during setup. Please run the app again.", Toast.LENGTH_LONG).show();
            Log.e(TAG, "validation() erro ", e);
            return false;
        }
    }
    /**
     * 메서드명 : goGame
     * 직업 선택 화면으로 넘어가기
     */
    private void goGame() {
        try{
                // makeGame runs on the object before it becomes visible through
                // PublicData.gameSettingData. ChoiceWordActivity reads its answer and word list
                // from that field.
                gameSettingData.makeGame();
                PublicData.gameSettingData = gameSettingData;
                Intent rt = new Intent(this, SelectJobActivity.class);
                // The flags start SelectJobActivity in a new task and clear the existing one, so
                // back from there cannot return to this settings screen.
                rt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(rt);
        }catch(Exception e){
            Log.e(TAG, "goGame() erro ", e);
        }
    }
    @Override
    public void onBackPressed() {
        // Back opens the confirm dialog instead of closing the screen.
        backPressed();
    }
    /**
     * 메서드명 : backPressed
     * back button 클릭 시 종료 여부 확인 팝업
     */
    private void backPressed() {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("End of Game")
                    .setMessage("Are you sure you want to end the game? ")
                    .setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // Only Yes leaves the screen; No just closes the dialog.
                            exitGame();
                        }
                    })
                    .setNegativeButton(getText(R.string.no).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.show();
        } catch (Exception e) {
            Log.e(TAG, "backPressed error", e);
        }
    }
    /**
     * 메서드명 : exitGame
     * 게임 종료 후 메인 화면으로 이동
     */
    private void exitGame() {
        // Leaves the same way as ChoiceWordActivity: MainActivity in a cleared task with TYPE set
        // to CLOSE_GAME, then the interstitial if one has loaded.
        try{
            Intent rt = new Intent(this, MainActivity.class);
            rt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            rt.putExtra("TYPE","CLOSE_GAME");
            startActivity(rt);
            //google ad
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        }  catch (Exception e) {
            Log.e(TAG, "exitGame error", e);
        }
    }


}
