package com.qualalin.liereng.model;

import android.app.Application;
import android.util.Log;

import java.util.HashMap;

public class PublicData extends Application {
    public static final String TAG = "ApplicationData";

    /**
     * Static, so every activity reads the same current game. It starts as null.
     */
    public static GameSettingData gameSettingData;   // 현재 진행 중인 게임 정보

    @Override
    public void onCreate() {
        super.onCreate();
    }

    /**
     * 원격 설정 값을 가져옵니다.
     * 현재는 기본값 맵만 만들고 null을 반환합니다.
     */
    public static String remoteConfigGet(String key) {
        // Returns null for every key. "FALSE" is returned only if building the map throws.
        try {
            HashMap<String, Object> firebaseDefaultMap = new HashMap<>();        // 해쉬멥 생성
            firebaseDefaultMap.put("default", "1.0");
            return null;
        } catch (Exception e) {
            Log.e(TAG, "remoteConfigGet error", e);
            return "FALSE";
        }
    }
}
