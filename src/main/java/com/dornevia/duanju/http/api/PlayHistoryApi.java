/*
 * Paged request for the user's play history, built from a limit and an offset, plus the reply
 * model it is read into. DataBean holds a completion flag, a max offset, a total and a list of
 * entries. DataListBean exposes most fields publicly and has accessors only for animeType,
 * cornerInfoStatus and cornerLabel. PlaybackHistoryRApi targets the same path with a getter-based
 * reply model whose field types differ.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

import java.util.ArrayList;
import java.util.List;

public class PlayHistoryApi implements IRequestApi {
    private int limit;
    private int offset;

    public PlayHistoryApi(int limit, int offset) {
        this.limit = limit;
        this.offset=offset;
    }

    @Override
    @NonNull
    public String getApi() {
        return "/user/play_history";
    }


    public final static class DataBean {

        public boolean completed;
        public int maxOffset;
        public int total;
        /**
         * Starts as an empty ArrayList, so a DataBean made by its no-arg constructor can be
         * iterated before any data arrives. An explicit null assigned later would replace it.
         */
        public List<DataListBean> dataList=new ArrayList<>();

        public static class DataListBean {

            public Long id;
            public String userId;
            public String videoId;
            public String episodeId;
            public String episodeNo;
            public String updateNo;
            /**
             * updateStatus and cornerLabel are boxed Integers and may be null, while isAiDrama,
             * free and cornerInfoStatus are ints that read 0 when unset.
             */
            public Integer updateStatus;
            public String playSecond;
            public String createTime;
            public String updateTime;
            public int isAiDrama;
            public int free;
            public String videoName;
            public String videoCover;
            public String timeFormat;
            public String videoParam;
            public String animeType;
            private int cornerInfoStatus;
            public Integer cornerLabel;
            public String getAnimeType() {
                return animeType;
            }

            public void setAnimeType(String animeType) {
                this.animeType = animeType;
            }

            public int getCornerInfoStatus() {
                return cornerInfoStatus;
            }

            public void setCornerInfoStatus(int cornerInfoStatus) {
                this.cornerInfoStatus = cornerInfoStatus;
            }

            public Integer getCornerLabel() {
                return cornerLabel;
            }

            public void setCornerLabel(Integer cornerLabel) {
                this.cornerLabel = cornerLabel;
            }
        }
    }
}
