package com.qualalin.liereng;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.qualalin.liereng.view.GameSettingActivity;
import com.qualalin.liereng.view.HowToPlayActivity;
import com.qualalin.liereng.view.LoadingActivity;

/**
 * 라이에어라이 어플 메인화면
 * 메인화면 이미지는 Glide lib 사용
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {
    private static final String TAG = "MainActivity";                   // 로그용 TAG
    private String marketVersion;
    private String checkYn;
    private ImageView mainImg;                                          // 기본화면 이미지화면 객체
    private Button startBtn;                                            // 기본화면 게임시작 버튼
    private Button howToBtn;                                            // 기본화면 게임설명 버튼
    private InterstitialAd mInterstitialAd;                             // 광고 객체

    /**
     * 라이에어라이 액티비티의 시작 포인트입니다
     *
     * @param savedInstanceState 저장된 화면 상태
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        init();
    }

    /**
     * 화면 부분 셋팅
     */
    private void init() {
        // The ad starts loading here, before the views are set up, so one may be ready by the
        // first how-to click.
        advertiseSetting();
        mainImg = findViewById(R.id.main_main_img);
        startBtn = findViewById(R.id.main_start_game);
        howToBtn = findViewById(R.id.main_how_to_game);

        Glide.with(this).load(R.drawable.loading_img).into(mainImg);
        startBtn.setOnClickListener(this);
        howToBtn.setOnClickListener(this);

        try {
            Intent intent = getIntent();
            // Loading is skipped only when TYPE is "CLOSE_GAME". A missing extra gives null, which
            // does not match, so the loading screen still opens.
            if(!"CLOSE_GAME".equals(intent.getStringExtra("TYPE"))) {
                showLoading();
            }
        } catch(Exception e) {
            Log.e(TAG, "init error", e);
            // Any failure while reading the intent still falls back to showing the loading screen.
            showLoading();
        }
    }

    /**
     * 비지니스 로직을 처리하는 로딩 페이지를 호출합니다
     */
    private void showLoading() {
        Intent intent = new Intent(this, LoadingActivity.class);
        // Request code 1000 must match the case in onActivityResult, or the result is ignored.
        startActivityForResult(intent, 1000);
    }

    /**
     * 페이지가 다시 돌아왔을때 수행할 내용들을 셋팅 합니다
     * @param requestCode    요청 코드
     * @param resultCode     결과 코드
     * @param data           결과 값
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed loading results are not handled.
        if(resultCode == RESULT_OK) {
            switch(requestCode) {
                case 1000:
                    if("SUCCESS".equals(data.getStringExtra("RESULT"))) {
                        // 로딩 성공 후 로그인 횟수를 세고, 첫 로그인이면 게임설명 페이지로 이동
                        loginCheck();
                    }
                    break;
            }
        }
    }

    /**
     * 광고 설정
     */
    private void advertiseSetting() {
        try {
            mInterstitialAd = new InterstitialAd(this);
            mInterstitialAd.setAdUnitId(getText(R.string.admob_post_id).toString());    // 광고 ID
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);

            /** 광고 이벤트 리스너 등록 */
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    Log.d(TAG, "AD onAdLoaded");
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    Log.d(TAG, "AD onAdFailedToLoad " + errorCode);
                }

                @Override
                public void onAdOpened() {
                    Log.d(TAG, "AD onAdOpened");
                }

                @Override
                public void onAdClicked() {
                    Log.d(TAG, "AD onAdClicked");
                }

                @Override
                public void onAdLeftApplication() {
                    Log.d(TAG, "AD onAdLeftApplication");
                }

                @Override
                public void onAdClosed() {
                    Log.d(TAG, "AD onAdClosed");
                    // An interstitial can be shown only once per load, so a new one is requested
                    // after each close. Without this, isLoaded stays false after the first ad.
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());            // 다음 광고 다시 불러오기
                }
            });
        } catch(Exception e) {
            // If setup fails, mInterstitialAd may stay null. showAds catches the exception that
            // follows, so no ad is shown.
            Log.e(TAG, "advertiseSetting error", e);
        }
    }

    /**
     * 광고 보여주기
     */
    private void showAds() {
        try {
            // The ad is shown only once it has finished loading. Otherwise only a log line is
            // written.
            if(mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            } else {
                Log.d("TAG", "The interstitial wasn't loaded yet.");
            }
        } catch(Exception e) {
            Log.e(TAG, "showAds() error", e);
        }
    }


    /**
     * 로그인 체크
     * 로컬 프리퍼런스에 로그인 횟수를 지정
     * 디폴트 0
     * 로그인했을때 횟수 +1
     * 첫로그인이라면 게임설명 페이지로 인텐트
     */
    private void loginCheck() {
        try {
            SharedPreferences pref = getSharedPreferences("pref", MODE_PRIVATE);
            SharedPreferences.Editor edit = pref.edit();
            // The count is stored as a String, so it must be read with getString. A value that
            // does not parse throws, is logged, and skips both the increment and the redirect.
            String cntPref = pref.getString("loginCnt", "0");
            int cnt = Integer.parseInt(cntPref);

            // Example: the first run reads "0", writes "1" and opens the how-to screen. The second
            // run reads 1 and does not redirect.
            edit.putString("loginCnt", (cnt + 1) + "");
            // commit writes synchronously, so the new count is saved before the next screen
            // starts.
            edit.commit();
            Log.d(TAG, "login : " + cnt);
            if(cnt < 1) {
                Intent intent = new Intent(MainActivity.this, HowToPlayActivity.class);
                // If HowToPlayActivity is already in the task, the activities above it are cleared
                // instead of stacking a second copy.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        } catch(Exception e) {
            Log.e(TAG, "loginCheck ERROR", e);
        }
    }

    /**
     * 버튼 클릭 이벤트를 처리
     * 현재 시작하기, 조작방법 버튼 클릭시 작동하도록 제작
     * @param view  버튼 뷰 객체
     */
    @Override
    public void onClick(View view) {
        switch(view.getId()) {
            case R.id.main_start_game:
                gameStart();
                break;
            case R.id.main_how_to_game:
                goHow();
                // The ad is requested right after the how-to screen is started, so it appears over
                // that screen when it is loaded.
                showAds();
                break;
        }
    }

    /**
     * 게임 세팅 페이지로 이동
     */
    private void gameStart() {
        Intent intent = new Intent(MainActivity.this, GameSettingActivity.class);
        startActivity(intent);
    }

    /**
     * 게임설명 페이지로 이동
     */
    private void goHow() {
        Intent intent = new Intent(MainActivity.this, HowToPlayActivity.class);
        startActivity(intent);
    }
}
