/*
 * Plays a loading sound, shows an image loaded through Glide, and fades it in and then out with
 * two chained countdown timers. After about seven seconds it sets a RESULT_OK result with RESULT
 * set to SUCCESS and finishes.
 */
package com.qualalin.liereng.view;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.qualalin.liereng.R;

public class LoadingActivity extends AppCompatActivity {
    static final String TAG = "LodingActivity";
    private ImageView backImg;
    private MediaPlayer mediaPlayer;
    ProgressBar progressBar;
    CountDownTimer timer;
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, since Android accepts window features only before the
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_loading);

        // The sound starts before the views are set up; if it fails, the error is logged and the
        // screen goes on.
        mediaplayerStart();



        backImg = findViewById(R.id.loading_main_img);
        Glide.with(this).load(R.drawable.loading_text).into(backImg);
        // With the interval equal to the duration, onTick fires once at start and runs the 3 s
        // fade-in; onFinish follows at 4 s. The running timer is kept in timer so that
        // onDestroy can cancel it.
        timer = new CountDownTimer(4000, 4000) {
            int count = 0;
            public void onTick(long millisUntilFinished) {
                YoYo.with(Techniques.FadeIn)
                        .duration(3000)
                        .repeat(0)
                        .playOn(findViewById(R.id.loading_main_img));
            }

            public void onFinish() {

                // Stored in the same field, so onDestroy cancels whichever of the two timers is
                // running.
                timer = new CountDownTimer(3000, 3000) {
                    int count = 0;

                    public void onTick(long millisUntilFinished) {
                        YoYo.with(Techniques.FadeOut)
                                .duration(3000)
                                .repeat(0)
                                .playOn(findViewById(R.id.loading_main_img));
                    }

                    public void onFinish() {
                        // The result is set before finish so the calling screen receives it when
                        // this one closes.
                        closeActivity("SUCCESS");
                        finish();
                    }
                }.start();
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Back or a rotation destroys this screen; its countdown must not act on it later.
        timer.cancel();
    }

    /**
     * 로딩 화면 효과음 재생
     */
    private void mediaplayerStart() {
        try {
            // Any exception while creating or starting the player is only logged, so loading
            // continues without sound.
            mediaPlayer = MediaPlayer.create(this, R.raw.loading_sound);
            mediaPlayer.start();
        } catch (Exception e) {
            Log.e(TAG, "mediaplayerStart error", e);
        }
    }
    /**
     * Only sets the result and does not finish; the caller reads RESULT from the returned intent.
     */
    private void closeActivity(String message){
        Intent intent = new Intent();
        intent.putExtra("RESULT", message);
        setResult(RESULT_OK, intent);
    }
}
