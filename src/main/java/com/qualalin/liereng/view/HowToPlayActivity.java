/*
 * Shows the static how-to-play layout; onCreate only inflates it, and the screen holds no other
 * logic or state.
 */
package com.qualalin.liereng.view;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.qualalin.liereng.R;

public class HowToPlayActivity extends AppCompatActivity{
    private static final String TAG = "HowToPlayActivity";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_how_to_play);
    }
}
