/*
 * Wraps the extra-info bundle an ad SDK passes with a granted reward and reads the reward name,
 * amount, percentage and error fields from it by fixed keys. The getters never return null for the
 * two texts and fall back to zero for the numbers.
 */
package util;

import android.os.Bundle;

/**
 * The reward details an ad SDK hands over with a granted reward (its extra-info bundle).
 */
public class RewardInfo {

    public static final String KEY_REWARD_NAME = "reward_name";
    public static final String KEY_REWARD_AMOUNT = "reward_amount";
    public static final String KEY_REWARD_PERCENT = "reward_propose";
    public static final String KEY_ERROR_CODE = "error_code";
    public static final String KEY_ERROR_MSG = "error_msg";

    private final Bundle extraInfo;

    public RewardInfo(Bundle extraInfo) {
        // A null bundle is swapped for an empty one, so every getter below answers its default
        // instead of failing.
        this.extraInfo = extraInfo == null ? new Bundle() : extraInfo;
    }

    public String getRewardName() {
        return extraInfo.getString(KEY_REWARD_NAME, "");
    }

    public int getRewardAmount() {
        // A missing amount reads as 0, Bundle's default for getInt; the error code and percent
        // behave the same way.
        return extraInfo.getInt(KEY_REWARD_AMOUNT);
    }

    public float getRewardPercent() {
        return extraInfo.getFloat(KEY_REWARD_PERCENT);
    }

    public int getErrorCode() {
        return extraInfo.getInt(KEY_ERROR_CODE);
    }

    public String getErrorMsg() {
        return extraInfo.getString(KEY_ERROR_MSG, "");
    }
}
