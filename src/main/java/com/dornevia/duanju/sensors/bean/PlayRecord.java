/*
 * Mutable statistics for one viewing session: the constructor seeds sentinel defaults, callers
 * update the public fields as playback goes on, and clone() yields a shallow field copy.
 */
package com.dornevia.duanju.sensors.bean;

import app.reward.PlayUnlockType;

/**
 * @description: 观看记录详情
 */
public class PlayRecord implements Cloneable {

    /**
     * -1 marks "not yet set" for the current number, chapter indices, chapter count, duration and
     * watch time; speed 1.0 is normal rate and free unlock is the default play type.
     * isHomeUploaded and stopReasonType are not set here, so they start as false and null.
     */
    public PlayRecord() {
        currentPlayNo = -1;

        sum_start_chapter_index = -1;
        sum_end_chapter_index = -1;

        sum_chapter = -1;
        sum_duration = -1;
        e_watch_time = -1;
        e_speed =    1f;
        e_is_end_play = false;

        e_play_type = PlayUnlockType.PlayFree;
        e_resolution = null;
        consume_m_point = 0;
        consume_m_coin = 0;
        e_is_pay_point = false;
    }

    /**
     * Object.clone cannot throw here because the class implements Cloneable, so the null return is
     * not reached in practice; the copy is shallow, but the only reference fields hold enums and
     * Strings, which are immutable.
     */
    @Override
    public PlayRecord clone(){
        try {
            return (PlayRecord) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }
        return null;
    }

    public int currentPlayNo;
    // 开始播放的剧集编号
    public int sum_start_chapter_index;
    // 退出播放的剧集编号
    public int sum_end_chapter_index;
    // 观看集数
    public int sum_chapter;
    // 播放时长
    public int sum_duration;
    // 观看时长
    public int e_watch_time;
    // 倍速
    public float e_speed;
    // 是否看到结尾了
    public boolean e_is_end_play;

    // 解锁方式
    public PlayUnlockType e_play_type;
    // 播放清晰度
    public String e_resolution;
    // 播放消耗积分
    public int consume_m_point;
    // 播放消耗金币
    public int consume_m_coin;

    public boolean isHomeUploaded;

    // 退出原因
    public StopReason stopReasonType;

    public boolean e_is_pay_point;
}
