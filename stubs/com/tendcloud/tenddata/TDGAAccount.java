// Stand-in for the TalkingData analytics SDK: the player's account; each call is logged.
package com.tendcloud.tenddata;

import android.content.Context;
import android.util.Log;

public class TDGAAccount {
    private static final TDGAAccount account = new TDGAAccount();

    public enum AccountType {
        REGISTERED
    }

    public enum Gender {
        MALE, FEMALE
    }

    public static TDGAAccount getTDGAccount(Context context) {
        return account;
    }

    public static TDGAAccount setAccount(String accountId) {
        Log.i(TalkingDataGA.TAG, "setAccount " + accountId);
        return account;
    }

    public void setAccountType(AccountType type) {
        Log.i(TalkingDataGA.TAG, "setAccountType " + type);
    }

    public void setAccountName(String accountName) {
        Log.i(TalkingDataGA.TAG, "setAccountName " + accountName);
    }

    public void setLevel(int level) {
        Log.i(TalkingDataGA.TAG, "setLevel " + level);
    }

    public void setGender(Gender gender) {
        Log.i(TalkingDataGA.TAG, "setGender " + gender);
    }

    public void setAge(int age) {
        Log.i(TalkingDataGA.TAG, "setAge " + age);
    }

    public void setGameServer(String gameServer) {
        Log.i(TalkingDataGA.TAG, "setGameServer " + gameServer);
    }
}
