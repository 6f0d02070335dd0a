/*
 * Relays game-side account, mission and custom-event calls to the TalkingData analytics SDK,
 * logging most of them through KLog. Account setters update the TDGAAccount obtained for the
 * application, and setAccount also records the user id in ApplicationHelper. Mission calls pass
 * ids straight to TDGAMission. Event methods build a String-to-Object map that
 * TalkingDataGA.onEvent sends under an event name.
 */
package org.cocos2dx.javascript.utils;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TDGAMission;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.cocos2dx.javascript.ApplicationHelper;
import org.cocos2dx.javascript.utils.klog.KLog;
import org.json.JSONObject;

/**
 * cocos js接口转java接口
 */

public class TalkingDataJsBridge {

    /**
     * Log tag shared by every KLog call in this class.
     */
    private static final String TAG = "TalkingDataJsBridge";

    /**
     * 设置个人玩家账户ID
     *
     * @param userId
     */
    public static void setAccount(String userId) {
        // Stores the id on the ApplicationHelper instance as well as registering it with
        // TDGAAccount.
        ApplicationHelper.instance(ApplicationHelper.getApplication()).setUserUuid(userId);
        TDGAAccount.setAccount(userId);
        KLog.e(TAG, "userId=" + userId);
    }

    /**
     * 设置玩家账户昵称
     *
     * @param accountName
     */
    public static void setAccountName(String accountName) {
        KLog.e(TAG, "accountName = " + accountName);
        TDGAAccount.getTDGAccount(ApplicationHelper.getApplication()).setAccountName(accountName);
    }

    /**
     * 设置玩家等级
     *
     * @param level
     */
    public static void setLevel(int level) {
        KLog.e(TAG, "level = " + level);
        TDGAAccount.getTDGAccount(ApplicationHelper.getApplication()).setLevel(level);
    }

    /**
     * 设置玩家性别
     *
     * @param gender
     */
    public static void setGender(boolean gender) {
        // true maps to MALE and false to FEMALE; no other gender value can be sent.
        TDGAAccount.getTDGAccount(ApplicationHelper.getApplication()).setGender(gender ? TDGAAccount.Gender.MALE :
                TDGAAccount.Gender.FEMALE);
    }

    /**
     * 设置玩家年龄
     *
     * @param age
     */
    public static void setAge(int age) {
        TDGAAccount.getTDGAccount(ApplicationHelper.getApplication()).setAge(age);
    }

    /**
     * 设置玩家游戏区服
     *
     * @param gameServer
     */
    public static void setGameServer(String gameServer) {
        KLog.e(TAG, "gameServer =" + gameServer);
        TDGAAccount.getTDGAccount(ApplicationHelper.getApplication()).setGameServer(gameServer);
    }

    /**
     * 开始一个任务或关卡。
     *
     * @param missionId
     */
    public static void onBegin(String missionId) {
        KLog.e(TAG, "onBegin:missionId = " + missionId);
        TDGAMission.onBegin(missionId);

    }

    /**
     * 到达一个任务或关卡。
     *
     * @param missionId
     */
    public static void onCompleted(String missionId) {
        KLog.e(TAG, "onComplete:missionID=" + missionId);
        TDGAMission.onCompleted(missionId);

    }

    /**
     * 任务或关卡失败。
     *
     * @param missionId
     * @param cause
     */
    public static void onFailed(String missionId, String cause) {
        KLog.e(TAG, "onFailed:missuibId =" + missionId + "cause=" + cause);
        TDGAMission.onFailed(missionId, cause);
    }

    /**
     * 看激励视频
     */
    public static void onRewardAdStart() {
        KLog.e(TAG, "onRewardAdStart");
        // An empty map is passed, so the event carries a name and no parameters.
        TalkingDataGA.onEvent("rewardAdStart",new HashMap<String,Object>());
    }

    /**
     * 激励视频完成事件
     */
    public static void onRewardAdFinish() {
        KLog.e(TAG, "rewardAdFinish");
        TalkingDataGA.onEvent("rewardAdFinish",new HashMap<String,Object>());
    }

    /**
     * 上报角色自定义属性（创建天数与等级）
     *
     * @param createDay
     * @param level
     */
    public static void setStageInfo(String createDay, String level) {
        Map<String, Object> map = new HashMap<>();
        // Both values go in as strings; for example, createDay "3" and level "12" send event
        // "role" with {createDay=3, level=12}.
        map.put("createDay", createDay);
        map.put("level", level);
        TalkingDataGA.onEvent("role", map);
        KLog.e(TAG, "createDay:" + createDay + "level:" + level);
    }

    /**
     * 上报自定义事件，json 的各字段作为事件参数
     *
     * @param key
     * @param json
     */
    public static void onEvent(String key, String json) {
        try {
            Map<String, Object> map = new HashMap<>();
            // Malformed JSON throws here and is caught below, so nothing is sent.
            JSONObject o = new JSONObject(json);


            // Copies each top-level key into the map; nested objects and arrays stay as JSONObject
            // or JSONArray values, e.g. {"a":1,"b":{"c":2}} gives a=1 and b as a JSONObject.
            Iterator<String> iterator = o.keys();
            while (iterator.hasNext()) {
                String k = iterator.next();
                // opt cannot miss here, because k comes from the object's own keys.
                Object v = o.opt(k);
                map.put(k, v);
            }

            KLog.e(TAG, map.toString());
            TalkingDataGA.onEvent(key, map);

        } catch (Exception e) {
            // Any failure only prints the stack trace; the caller gets no error and the event is
            // dropped.
            e.printStackTrace();
        }

    }

}
