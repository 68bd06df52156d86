/*
 * Runs the word-guess screen. The answer title and word list come from PublicData.gameSettingData,
 * which GameSettingActivity publishes. choiceMatching mixes the answer with nineteen other words
 * and writes them in random order onto twenty buttons. Tapping one hides the first layout, shows
 * the second, and says whether the tapped word is the answer. The game start button may first ask
 * for a store rating, then returns to MainActivity in a cleared task and shows a preloaded
 * interstitial ad. Back asks for confirmation and leaves the same way.
 */
package com.qualalin.liereng.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.qualalin.liereng.MainActivity;
import com.qualalin.liereng.R;
import com.qualalin.liereng.model.GameSettingData;
import com.qualalin.liereng.model.PublicData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ChoiceWordActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "ChoiceWordActivity";

    /**
     * init shows layout01 and hides layout02, and showResult swaps them, so only one of the two is
     * visible at a time.
     */
    private TextView resultTxt;
    private RelativeLayout layout01;
    private RelativeLayout layout02;

    /**
     * Routed through onClick to restartGame.
     */
    private Button gameStartBtn;
    /**
     * choice01 to choice20 go into matchList in this order, so button choiceNN sits at index NN-1.
     */
    private Button choice01;
    private Button choice02;
    private Button choice03;
    private Button choice04;
    private Button choice05;
    private Button choice06;
    private Button choice07;
    private Button choice08;
    private Button choice09;
    private Button choice10;
    private Button choice11;
    private Button choice12;
    private Button choice13;
    private Button choice14;
    private Button choice15;
    private Button choice16;
    private Button choice17;
    private Button choice18;
    private Button choice19;
    private Button choice20;


    /**
     * The same object PublicData.gameSettingData refers to; choiceMatching removes matching
     * entries from its title list.
     */
    private GameSettingData gameSettingData;
    /**
     * Loaded in advertiseSetting and loaded again after each close; exitGame shows it only when
     * isLoaded reports true.
     */
    private InterstitialAd mInterstitialAd;


    /**
     * Index i holds the button for choice number i+1, which lets showResult turn a button number
     * into the word shown on it.
     */
    List<Button> matchList;
    private String alertMsg;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choice_word);

        // init must follow setContentView because every findViewById in it looks up views of this
        // layout.
        init();
    }

    private void init() {
        // Starts the interstitial load now; exitGame shows the ad only if the load has finished by
        // then.
        advertiseSetting();
        // Read before choiceMatching, which needs the title and title list that the settings
        // screen prepared.
        gameSettingData = PublicData.gameSettingData;

        choice01 = findViewById(R.id.choice_01);
        choice02 = findViewById(R.id.choice_02);
        choice03 = findViewById(R.id.choice_03);
        choice04 = findViewById(R.id.choice_04);
        choice05 = findViewById(R.id.choice_05);
        choice06 = findViewById(R.id.choice_06);
        choice07 = findViewById(R.id.choice_07);
        choice08 = findViewById(R.id.choice_08);
        choice09 = findViewById(R.id.choice_09);
        choice10 = findViewById(R.id.choice_10);
        choice11 = findViewById(R.id.choice_11);
        choice12 = findViewById(R.id.choice_12);
        choice13 = findViewById(R.id.choice_13);
        choice14 = findViewById(R.id.choice_14);
        choice15 = findViewById(R.id.choice_15);
        choice16 = findViewById(R.id.choice_16);
        choice17 = findViewById(R.id.choice_17);
        choice18 = findViewById(R.id.choice_18);
        choice19 = findViewById(R.id.choice_19);
        choice20 = findViewById(R.id.choice_20);

        gameStartBtn = findViewById(R.id.choice_game_start);


        choice01.setOnClickListener(this);
        choice02.setOnClickListener(this);
        choice03.setOnClickListener(this);
        choice04.setOnClickListener(this);
        choice05.setOnClickListener(this);
        choice06.setOnClickListener(this);
        choice07.setOnClickListener(this);
        choice08.setOnClickListener(this);
        choice09.setOnClickListener(this);
        choice10.setOnClickListener(this);
        choice11.setOnClickListener(this);
        choice12.setOnClickListener(this);
        choice13.setOnClickListener(this);
        choice14.setOnClickListener(this);
        choice15.setOnClickListener(this);
        choice16.setOnClickListener(this);
        choice17.setOnClickListener(this);
        choice18.setOnClickListener(this);
        choice19.setOnClickListener(this);
        choice20.setOnClickListener(this);

        gameStartBtn.setOnClickListener(this);



        layout01 = findViewById(R.id.choice_layout_01);
        layout02 = findViewById(R.id.choice_layout_02);
        resultTxt = findViewById(R.id.choice_reuslt);

        layout01.setVisibility(View.VISIBLE);
        layout02.setVisibility(View.GONE);
        // Runs last, once all twenty buttons have been looked up.
        choiceMatching();

    }


    /*
     * 메서드명 : choiceMatching
     *  정답 단어와 다른 단어들을 섞어서 버튼에 랜덤으로 뿌려주기
     */
    private void choiceMatching() {
        try {
            matchList = new ArrayList<>();
            matchList.add(choice01);
            matchList.add(choice02);
            matchList.add(choice03);
            matchList.add(choice04);
            matchList.add(choice05);
            matchList.add(choice06);
            matchList.add(choice07);
            matchList.add(choice08);
            matchList.add(choice09);
            matchList.add(choice10);
            matchList.add(choice11);
            matchList.add(choice12);
            matchList.add(choice13);
            matchList.add(choice14);
            matchList.add(choice15);
            matchList.add(choice16);
            matchList.add(choice17);
            matchList.add(choice18);
            matchList.add(choice19);
            matchList.add(choice20);

            // The answer goes in first, so it is always among the twenty words whatever the title
            // list holds.
            List<String> randomList = new ArrayList<>();
            randomList.add(gameSettingData.getTitle());
            // i only advances when a word is added: a word equal to the title is removed and i--
            // keeps the same index, which now holds the next word. So exactly nineteen words are
            // added, read from index 1 onward. For example, if index 3 equals the title, it is
            // dropped and the former index 4 word is read as index 3.
            for (int i = 1; i < 20; i++) {
                if (gameSettingData.getTitle().equals(gameSettingData.getTitleList().get(i))) {
                    gameSettingData.getTitleList().remove(i);
                    i--;
                } else {
                    randomList.add(gameSettingData.getTitleList().get(i));
                }
            }


            // Shuffling after the answer was placed first puts the answer on a random button.
            Collections.shuffle(randomList);

            // If the title list runs out before nineteen words are added, get throws in the loop
            // above. The catch then logs it and no button text is set.
            for (int i = 0; i < matchList.size(); i++) {
                matchList.get(i).setText(randomList.get(i));
            }


        } catch (Exception e) {
            Log.e(TAG, "erroe", e);
        }
    }

    /*
     * 메서드명 : advertiseSetting
     *     광고 맨처음 로딩 및 리스너 정의
     */
    private void advertiseSetting() {
        try {
            // Any exception while creating or loading the ad is only logged, so the word screen
            // still opens.
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getText(R.string.admob_post_id).toString());
            mInterstitialAd.loadAd(new AdRequest.Builder().build());

            mInterstitialAd.setAdListener(new AdListener() {

                // Code to be executedwhen an ad finishes loading.
                public void onAdLoaded() {
                    Log.d(TAG, "AD onAdLoaded");
                }

                // Code to be executedwhen an ad request fails.
                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "AD onAdFailedToLoad " + errorCode);
                }

                // Code to be executedwhen an ad opens an overlay that
                // covers the screen.
                @Override
                public void onAdOpened() {
                    Log.d(TAG, "AD onAdOpened");
                }

                // Code to be executedwhen the user has left the app.
                @Override
                public void onAdLeftApplication() {
                    Log.d(TAG, "AD onAdLeftApplication");
                }

                @Override
                public void onAdClicked() {
                    Log.d(TAG, "AD onAdClicked");
                }
                // Code to be executedwhen when the interstitial ad is closed.
                @Override
                public void onAdClosed() {
                    Log.d(TAG, "AD onAdClosed");
                    // Requests a new ad after each close so a later exitGame call has one to show.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "advertiseSetting error", e);
        }
    }


    @Override
    public void onClick(View v) {
        // Maps each choice button id to its number 1 to 20 for showResult, and the game start
        // button to restartGame; any other id does nothing.
        switch (v.getId()) {
            case R.id.choice_01:
                showResult(1);
                break;
            case R.id.choice_02:
                showResult(2);
                break;
            case R.id.choice_03:
                showResult(3);
                break;
            case R.id.choice_04:
                showResult(4);
                break;
            case R.id.choice_05:
                showResult(5);
                break;
            case R.id.choice_06:
                showResult(6);
                break;
            case R.id.choice_07:
                showResult(7);
                break;
            case R.id.choice_08:
                showResult(8);
                break;
            case R.id.choice_09:
                showResult(9);
                break;
            case R.id.choice_10:
                showResult(10);
                break;
            case R.id.choice_11:
                showResult(11);
                break;
            case R.id.choice_12:
                showResult(12);
                break;
            case R.id.choice_13:
                showResult(13);
                break;
            case R.id.choice_14:
                showResult(14);
                break;
            case R.id.choice_15:
                showResult(15);
                break;
            case R.id.choice_16:
                showResult(16);
                break;
            case R.id.choice_17:
                showResult(17);
                break;

            case R.id.choice_18:
                showResult(18);
                break;

            case R.id.choice_19:
                showResult(19);
                break;

            case R.id.choice_20:
                showResult(20);
                break;

            case R.id.choice_game_start:
                restartGame();
                break;

        }
    }



    /**
     * btnNumber is 1-based: choice_07 passes 7 and reads matchList index 6. The layouts switch
     * before the check, so the result layout appears even if the comparison throws and is logged.
     */
    private void showResult(int btnNumber) {
        try{

            layout01.setVisibility(View.GONE);
            layout02.setVisibility(View.VISIBLE);

            // Compares the answer title with the text choiceMatching wrote on that button.
            if(gameSettingData.getTitle().equals(matchList.get(btnNumber - 1).getText())){
                resultTxt.setText("That's the answer!\nPlease identify yourself.");
            } else{
                resultTxt.setText("Incorrect.\nYou are a liar");
            }
        } catch (Exception e){
            Log.e(TAG, "showResult error", e);
        }
    }

    /**
     * Replaces the default back action, so back never closes this screen directly and opens the
     * confirm dialog instead.
     */
    @Override public void onBackPressed() {
        backPressed();
    }

    /*
     * 메서드명 : backPressed
     *     백버튼 클릭 시 종료 여부 확인 하는 팝업을 낸다.
     */
    private void backPressed() {
        try{
            AlertDialog.Builder builder = new AlertDialog.Builder(this);

            builder.setTitle("End of Game")
                    .setMessage("Are you sure you want to end the game?")
                    .setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            // A confirmed exit passes false, so the interstitial is shown if it
                            // has loaded; No only closes the dialog.
                            exitGame(false);
                        }
                    })
                    .setNegativeButton(getText(R.string.no).toString(), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                        }
                    });
            builder.show();
        } catch (Exception e){
            Log.e(TAG, "backPressed error", e);
        }
    }
    /**
     * Both branches lead to exitGame, either directly here or from either button of the rating
     * dialog.
     */
    public void restartGame(){
        try{
            // The flag is read before it is set to "Y", so only the first call on this install
            // sees "N" and asks for a rating. commit() writes synchronously, so the flag is stored
            // before any dialog or screen change.
            SharedPreferences pref = getSharedPreferences("APP_EVOLUTION_CHECK",MODE_PRIVATE);
            SharedPreferences.Editor editor = pref.edit();
            String result = pref.getString("APP_EVOLUTION_CHECK","N");
            editor.putString("APP_EVOLUTION_CHECK","Y");
            editor.commit();

            Log.d(TAG, "APP_EVOLUTION_CHECK : "+result);

            if("N".equals(result)){
                // Only the rating dialog is shown here; its answers leave the screen through exitGame.
                appEvaluationRequest();
            }else{
                exitGame(false);
            }
        } catch (Exception e)  {
            Log.e(TAG, "restartGame error", e);
        }
    }
    /**
     * Returns to MainActivity with TYPE set to CLOSE_GAME. The three flags start it in a fresh
     * task and drop this screen and everything beneath it from the back stack.
     */
    private void exitGame(boolean isAppEvaluate) {
        try{
            Intent rt = new Intent(this, MainActivity.class);
            rt.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            rt.putExtra("TYPE","CLOSE_GAME");
            startActivity(rt);
            //google ad
            if(!isAppEvaluate){
                if (mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Log.d("TAG", "The interstitial wasn't loaded yet.");
                }
            }
        }  catch (Exception e) {
            Log.e(TAG, "exitGame error", e);
        }
    }
    /**
     * Both answers return to MainActivity. No shows the interstitial; Yes skips it and opens the
     * store page.
     */
    private void appEvaluationRequest(){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);

        builder.setTitle("App Evaluation Request")
                .setMessage("Why don't you do an app evaluation?\nYour evaluation can help many people.")
                .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        //go google play
                        exitGame(true);
                        // exitGame runs first, so MainActivity is started before the store page
                        // opens on top of it.
                        goEvaluation();
                    }
                })
                .setNegativeButton("No", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        exitGame(false);
                    }
                });
        builder.show();
    }
    /**
     * Opens the store listing for this app's own package through the market scheme. If starting
     * that intent throws, for instance when no app handles the scheme, the same listing opens as a
     * web page instead.
     */
    private void goEvaluation(){
        String packageNm = getPackageName();
        try{
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageNm));
            startActivity(intent);
        }catch(Exception e){
            Log.e(TAG, "goEvaluation() ERROR" , e);
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageNm));
            startActivity(intent);
        }
    }

}
