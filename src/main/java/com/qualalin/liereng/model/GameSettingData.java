package com.qualalin.liereng.model;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * Holds the settings for one round and the result of makeGame. The subject, spyYn and playerCnt
 * fields must be set before makeGame is called.
 */
public class GameSettingData {
    private static final String TAG = "GameSettingData";            // 로그용 TAG
    private String data;
    private String subject;             // 게임 플레이에 사용될 주제
    private Boolean spyYn;              // 스파이 모드 여부
    private int playerCnt;              // 게임 참가하는 플레이어 수
    private String title;               // 제목
    private List<String> titleList;      // 제목 저장
    private List<String> personList;     // 인물 저장

    /**
     * 게임설정한 것들을 기반으로 게임 제작합니다
     */
    public void makeGame() {
        try {
            //GameItemData를 호출 해서 주제에 따른 리스트 타이틀에 값 삽입
            GameItemData gameItemData = new GameItemData();
            // A null subject makes the String switch throw, and the catch below logs it. A subject
            // that matches no case leaves titleList as it was, which is null on a first call, so
            // the shuffle throws and is logged the same way. In both cases title and personList
            // keep their previous values.
            switch(subject){
                case "Occupation":         // 직업 인경우
                    titleList = gameItemData.getJobList();
                    break;
                case "Food":        // 음식 인경우
                    titleList = gameItemData.getFoodList();
                    break;
                case "Place":        // 장소 인경우
                    titleList =gameItemData.getPlaceList();
                    break;
                case "Weapon":        // 무기 인경우
                    titleList = gameItemData.getWeaponList();
                    break;
                case "Vehicle":        // 교통수단 인경우
                    titleList = gameItemData.getVehicleList();
                    break;
                case "Animals/Plants":        // 동식물 인경우
                    titleList = gameItemData.getAnimalList();
                    break;
            }

            // 타이틀 전체를 리뉴얼 랜덤값을 줍니다
            Collections.shuffle(titleList);

            // 랜덤값 중 타이틀 선택 (정상 타이틀)
            int idx = new Random().nextInt(titleList.size());
            // The index is drawn after the shuffle, and either step alone picks uniformly. The
            // list belongs to a new GameItemData, so the shuffle does not carry into the next
            // round.
            title = titleList.get(idx);

            // 인물 타이틀 삽입 (서로 다른 모드인 플레이어)
            personList = new ArrayList<>() ;
            personList.add("Liar");             // 고정적으로 라이어는 무조건 삽입

            int cnt = 1;
            // spyYn is a Boolean, so a null value throws here when unboxed. personList then holds
            // only "Liar".
            if(spyYn) {
                personList.add("Spy");          // 스파이 옵션이 켜져 있을때 스파이 포함
                cnt = 2;
            }
            // Citizens fill the rest up to playerCnt. For example, 5 players with a spy gives
            // Liar, Spy and 3 Citizens. If playerCnt is below cnt, no citizens are added, so the
            // list can be longer than playerCnt.
            for(int i=cnt; i<playerCnt; i++) {              // 스파이가 없으면 1 스파이가 있으면 2부터 시작으로 시민 넣기
                personList.add("Citizen");          // 시민 카운팅만큼 넣고
            }
            // Shuffles so that the Liar's position in the list is random.
            Collections.shuffle(personList);    // 전체 인물 리스트를 리뉴얼 랜덤값을 줍니다
        } catch (Exception e) {
            Log.e(TAG, "makegame error", e);
        }
    }


    public List<String> getTitleList() {
        return titleList;
    }

    public void setTitleList(List<String> titleList) {
        this.titleList = titleList;
    }

    public List<String> getPersonList() {
        return personList;
    }

    public void setPersonList(List<String> personList) {
        this.personList = personList;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getPlayerCnt() {
        return playerCnt;
    }

    public void setPlayerCnt(int playerCnt) {
        this.playerCnt = playerCnt;
    }

    public Boolean getSpyYn() {
        return spyYn;
    }

    public void setSpyYn(Boolean spyYn) {
        this.spyYn = spyYn;
    }

    public String getSubject() {
        return subject;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
