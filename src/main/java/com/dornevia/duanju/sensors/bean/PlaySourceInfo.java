/*
 * Serializable bundle describing where playback came from: the entry origin, a source string built
 * from a PlaySource name plus an optional suffix, and, with the four-argument constructor, channel
 * placement details parsed from JSON. Both constructors apply the same source-string rule; the
 * three-argument one leaves channelInfo null.
 */
package com.dornevia.duanju.sensors.bean;

import android.text.TextUtils;

import java.io.Serializable;

import app.common.JsonUtils;

public class PlaySourceInfo implements Serializable {

    /**
     * Example: source Search with suffix "abc" gives "" + "abc" = "abc"; a null or empty suffix
     * appends nothing, and a null source leaves playFromSourceStr null whatever the suffix.
     */
    public PlaySourceInfo(EntryOrigin e_origin, PlaySource playFromSource, String playFromSourceName) {
        this.playFromSourceStr = null;
        if(playFromSource != null) {
            this.playFromSourceStr = playFromSource.getSourceName() + (TextUtils.isEmpty(playFromSourceName) ? "" : playFromSourceName);
        }
        this.e_origin = e_origin;
    }

    public PlaySourceInfo(EntryOrigin e_origin, String channelInfo, PlaySource playFromSource, String playFromSourceName) {
        this.e_origin = e_origin;
        this.playFromSourceStr = null;
        if(playFromSource != null) {
            this.playFromSourceStr = playFromSource.getSourceName() + (TextUtils.isEmpty(playFromSourceName) ? "" : playFromSourceName);
        }

        // A ChannelInfo is created even when the JSON is null or malformed; in that case its
        // fields stay at their defaults, null for objects and 0 for source.
        this.channelInfo = new ChannelInfo(channelInfo);
    }

    public static class ChannelInfo implements Serializable {
        /**
         * Parses the JSON into a temporary ChannelInfo and copies each field across, since a
         * constructor cannot replace this; any exception during parsing is caught and its message
         * discarded, leaving the fields unset.
         */
        public ChannelInfo(String channelInfoJson) {
            try {
                ChannelInfo channelInfo = (ChannelInfo) JsonUtils.parseObject(channelInfoJson, ChannelInfo.class);
                if (channelInfo != null) {
                    this.channelId = channelInfo.channelId;
                    this.channelName = channelInfo.channelName;
                    this.channelPos = channelInfo.channelPos;
                    this.columnId = channelInfo.columnId;
                    this.columnName = channelInfo.columnName;
                    this.columnPos = channelInfo.columnPos;
                    this.tagId = channelInfo.tagId;
                    this.tagName = channelInfo.tagName;
                    this.tagPos = channelInfo.tagPos;
                    this.contentPos = channelInfo.contentPos;
                    this.source = channelInfo.source;
                }
            } catch (Exception e) {
                e.getMessage();
            }
        }

        // 频道id
        public String channelId;
        // 频道名称
        public String channelName;
        public Integer channelPos;
        // 分类id
        public String columnId;
        // 分类名称
        public String columnName;
        public Integer columnPos;
        // 标签id
        public String tagId;
        // 标签名称
        public String tagName;
        public Integer tagPos;
        // 内容位置
        public Integer contentPos;
        /**
         * source is a primitive int, so it reads 0 when absent from the JSON, while the position
         * fields are Integer and stay null.
         */
        public int source;
    }

    /**
     * Stays null when no PlaySource was given.
     */
    public String playFromSourceStr = null;

    public EntryOrigin e_origin;

    public ChannelInfo channelInfo;
}
