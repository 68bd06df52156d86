/*
 * Lets each player, one at a time, tap a hidden button to privately see their word or role for the
 * current topic, and starts the round once everyone has looked. The settings come from the shared
 * PublicData.gameSettingData. The first playerCnt of the twenty buttons are made visible in order,
 * and button n maps to index n-1 of personList. Each tap disables its button and increments
 * openCnt. The start button only proceeds once openCnt reaches playerCnt. Starting the round or
 * quitting replaces the whole task with PlayGameActivity or MainActivity.
 */
package com.qualalin.liereng.view;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.qualalin.liereng.MainActivity;
import com.qualalin.liereng.R;
import com.qualalin.liereng.model.GameSettingData;
import com.qualalin.liereng.model.PublicData;

import java.util.ArrayList;
import java.util.List;

public class SelectJobActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Twenty fixed layout buttons, one per possible player; because personMatching indexes them by
     * playerCnt, playerCnt must be at most 20.
     */
    private Button person01;
    private Button person02;
    private Button person03;
    private Button person04;
    private Button person05;
    private Button person06;
    private Button person07;
    private Button person08;
    private Button person09;
    private Button person10;
    private Button person11;
    private Button person12;
    private Button person13;
    private Button person14;
    private Button person15;
    private Button person16;
    private Button person17;
    private Button person18;
    private Button person19;
    private Button person20;
    private Button gameStartBtn;
    /**
     * Refers to the object held in PublicData.gameSettingData rather than a copy, so it reflects
     * whatever settings were stored there before this screen opened.
     */
    private GameSettingData gameSettingData;
    /**
     * Number of buttons opened so far; it is reset to 0 in personMatching and compared against
     * playerCnt in gameStart.
     */
    private int openCnt;
    private TextView subjectTxt;
    /**
     * Holds person01 through person20 in order, so list index i belongs to player i+1; it is
     * filled in personMatching and used by showPersonJob.
     */
    List<Button> matchList;
    /**
     * Message for the reveal dialog; if a personList entry matches none of Citizen, Spy or Liar,
     * the previous message is shown again (null before the first reveal).
     */
    String msg;
    private static final String TAG = "SelectJobActivity";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_job);
        init();
    }

    /*초기화 함수*/
    private void init() {
        // Read first because the title text and the number of visible buttons below both depend on
        // it.
        gameSettingData = PublicData.gameSettingData;
        person01 = findViewById(R.id.select__job_person_01);
        person02 = findViewById(R.id.select__job_person_02);
        person03 = findViewById(R.id.select__job_person_03);
        person04 = findViewById(R.id.select__job_person_04);
        person05 = findViewById(R.id.select__job_person_05);
        person06 = findViewById(R.id.select__job_person_06);
        person07 = findViewById(R.id.select__job_person_07);
        person08 = findViewById(R.id.select__job_person_08);
        person09 = findViewById(R.id.select__job_person_09);
        person10 = findViewById(R.id.select__job_person_10);
        person11 = findViewById(R.id.select__job_person_11);
        person12 = findViewById(R.id.select__job_person_12);
        person13 = findViewById(R.id.select__job_person_13);
        person14 = findViewById(R.id.select__job_person_14);
        person15 = findViewById(R.id.select__job_person_15);
        person16 = findViewById(R.id.select__job_person_16);
        person17 = findViewById(R.id.select__job_person_17);
        person18 = findViewById(R.id.select__job_person_18);
        person19 = findViewById(R.id.select__job_person_19);
        person20 = findViewById(R.id.select__job_person_20);
        gameStartBtn = findViewById(R.id.select_job_game_start);

        person01.setOnClickListener(this);
        person02.setOnClickListener(this);
        person03.setOnClickListener(this);
        person04.setOnClickListener(this);
        person05.setOnClickListener(this);
        person06.setOnClickListener(this);
        person07.setOnClickListener(this);
        person08.setOnClickListener(this);
        person09.setOnClickListener(this);
        person10.setOnClickListener(this);
        person11.setOnClickListener(this);
        person12.setOnClickListener(this);
        person13.setOnClickListener(this);
        person14.setOnClickListener(this);
        person15.setOnClickListener(this);
        person16.setOnClickListener(this);
        person17.setOnClickListener(this);
        person18.setOnClickListener(this);
        person19.setOnClickListener(this);
        person20.setOnClickListener(this);

        gameStartBtn.setOnClickListener(this);

        // All buttons start hidden and personMatching then reveals only the needed ones; INVISIBLE
        // keeps each button's layout space, so the visible buttons do not move.
        person01.setVisibility(View.INVISIBLE);
        person02.setVisibility(View.INVISIBLE);
        person03.setVisibility(View.INVISIBLE);
        person04.setVisibility(View.INVISIBLE);
        person05.setVisibility(View.INVISIBLE);
        person06.setVisibility(View.INVISIBLE);
        person07.setVisibility(View.INVISIBLE);
        person08.setVisibility(View.INVISIBLE);
        person09.setVisibility(View.INVISIBLE);
        person10.setVisibility(View.INVISIBLE);
        person11.setVisibility(View.INVISIBLE);
        person12.setVisibility(View.INVISIBLE);
        person13.setVisibility(View.INVISIBLE);
        person14.setVisibility(View.INVISIBLE);
        person15.setVisibility(View.INVISIBLE);
        person16.setVisibility(View.INVISIBLE);
        person17.setVisibility(View.INVISIBLE);
        person18.setVisibility(View.INVISIBLE);
        person19.setVisibility(View.INVISIBLE);
        person20.setVisibility(View.INVISIBLE);

        subjectTxt = findViewById(R.id.select_job_title);
        // For a subject of "Food" the title reads "Topic : Food".
        subjectTxt.setText("Topic : " + gameSettingData.getSubject());
        personMatching();
    }

    /*게임 설정시 정해진 인원수에 따라
     * 화면에 미리 만들어놨던 단어선택 버튼 중 일부만 노출*/
    private void personMatching() {
        // Starts the reveal count fresh each time the buttons are matched.
        openCnt = 0;

        matchList = new ArrayList<>();
        matchList.add(person01);
        matchList.add(person02);
        matchList.add(person03);
        matchList.add(person04);
        matchList.add(person05);
        matchList.add(person06);
        matchList.add(person07);
        matchList.add(person08);
        matchList.add(person09);
        matchList.add(person10);
        matchList.add(person11);
        matchList.add(person12);
        matchList.add(person13);
        matchList.add(person14);
        matchList.add(person15);
        matchList.add(person16);
        matchList.add(person17);
        matchList.add(person18);
        matchList.add(person19);
        matchList.add(person20);

        // With playerCnt 5, buttons 1 to 5 become visible and 6 to 20 stay invisible, so they
        // receive no clicks.
        for (int i=0; i<gameSettingData.getPlayerCnt(); i++) {
            matchList.get(i).setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Each player button passes its 1-based number, which showPersonJob converts back to a
        // list index by subtracting one.
        switch (view.getId()) {
            case R.id.select__job_person_01 :
                showPersonJob(1);
                break;
            case R.id.select__job_person_02 :
                showPersonJob(2);
                break;
            case R.id.select__job_person_03 :
                showPersonJob(3);
                break;
            case R.id.select__job_person_04 :
                showPersonJob(4);
                break;
            case R.id.select__job_person_05 :
                showPersonJob(5);
                break;
            case R.id.select__job_person_06 :
                showPersonJob(6);
                break;
            case R.id.select__job_person_07 :
                showPersonJob(7);
                break;
            case R.id.select__job_person_08 :
                showPersonJob(8);
                break;
            case R.id.select__job_person_09 :
                showPersonJob(9);
                break;
            case R.id.select__job_person_10 :
                showPersonJob(10);
                break;
            case R.id.select__job_person_11 :
                showPersonJob(11);
                break;
            case R.id.select__job_person_12 :
                showPersonJob(12);
                break;
            case R.id.select__job_person_13 :
                showPersonJob(13);
                break;
            case R.id.select__job_person_14 :
                showPersonJob(14);
                break;
            case R.id.select__job_person_15 :
                showPersonJob(15);
                break;
            case R.id.select__job_person_16 :
                showPersonJob(16);
                break;
            case R.id.select__job_person_17 :
                showPersonJob(17);
                break;
            case R.id.select__job_person_18 :
                showPersonJob(18);
                break;
            case R.id.select__job_person_19 :
                showPersonJob(19);
                break;
            case R.id.select__job_person_20 :
                showPersonJob(20);
                break;
            case R.id.select_job_game_start :
                gameStart();
                break;
        }
    }

    /*단어 선택 버튼을 눌렀을때
     * 해당 단어 선택 버튼은 클릭불가로 변경됨
     * 단어를 확인할 수 있는 다이얼로그 발생*/
    private void showPersonJob(int personNo) {
            try {
                // The counter and button state change before the message is built, so an exception
                // later in this block still counts this player as having looked.
                openCnt ++;
                // Disabling the button means each player can be counted only once; the background
                // swap shows it has been opened.
                matchList.get(personNo-1).setEnabled(false);
                matchList.get(personNo-1).setBackgroundResource(R.drawable.ic_select_job_after);
                // Calling equals on the constant means a null personList entry matches nothing
                // instead of throwing.
                if ("Citizen".equals(gameSettingData.getPersonList().get(personNo-1))) {
                    msg = "The given word is "+gameSettingData.getTitle();
                } else if ("Spy".equals(gameSettingData.getPersonList().get(personNo-1))) {
                    // A spy gets the same word as a citizen, plus instructions to help the liar.
                    msg = "The given word is "+gameSettingData.getTitle()+".\nYou're a spy. Give a hint so that the liar can guess the answer.";
                } else if ("Liar".equals(gameSettingData.getPersonList().get(personNo-1))) {
                    // The liar is told only the role and never sees the word.
                    msg = "You are a Liar";
                }
                AlertDialog.Builder builder = new AlertDialog.Builder(this);

                builder.setTitle("Choose")
                        .setMessage(msg)
                        .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                // The OK handler is empty; the dialog just dismisses so the device can pass to the
                // next player.
                builder.show();
            } catch (Exception e) {
                Log.e(TAG, "showPersonJob error", e);
            }
    }

    /*모든 인원이 단어를 확인하기 전에
     * 게임을 시작하려 할 경우 실행 불가*/
    private boolean gameStart() {
        // With playerCnt 4, a tap after three reveals shows the toast and returns false; after the
        // fourth reveal, the round starts.
        if (openCnt < gameSettingData.getPlayerCnt()) {
            Toast.makeText(this, "After all players make a selection, they can start the game.", Toast.LENGTH_LONG).show();
            return false;
        }
        Intent intent = new Intent(this, PlayGameActivity.class);
        // Clearing the task drops this screen, so Back from the play screen cannot reopen the role
        // reveals.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        return true;
    }

    @Override
    public void onBackPressed() {
        // Back only opens the quit confirmation; it never leaves this screen directly.
        backPressed();
    }

    /*뒤로가기 버튼을 누를 경우 정말로 게임을 종료할 것인지 물어보는 다이얼로그*/
    private void backPressed() {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("End of Game").setMessage("Are you sure you want to end the game?")
                    .setPositiveButton(getText(R.string.yes).toString(), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            exitGame();
                        }
                    })
                    .setNegativeButton(getText(R.string.no).toString(), new DialogInterface.OnClickListener() {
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
            // The same TYPE CLOSE_GAME extra used by the play screen's exit, so MainActivity
            // receives an identical quit signal from either screen.
            intent.putExtra("TYPE", "CLOSE_GAME");
            startActivity(intent);
        } catch (Exception e) {
            Log.e(TAG, "exitGame error", e);
        }
    }
}
