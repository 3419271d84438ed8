/*
 * Search suggestions: sends page and the typed name to /video/appVideo/searchTip and reads back a
 * list of RecordsBean. Each record implements MultiItemEntity, so a multi-type list adapter can
 * pick a layout from getItemType.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hjq.http.config.IRequestApi;

import java.util.List;

public class OnTimeSearchApi implements IRequestApi {

    private int page;
    private String name;

    public OnTimeSearchApi(int page, String name) {
        this.page = page;
        this.name = name;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/video/appVideo/searchTip";
    }

    public static class Bean {
        /**
         * null if the reply leaves it out, so guard before iterating.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean implements MultiItemEntity {
            /**
             * itemType has a setter so the app can assign the view type after parsing; it stays 0
             * unless the reply or setItemType sets it.
             */
            private int itemType;
            private String alias;
            private int animeType;
            private String cornerLabel;
            private String cover;
            private String id;
            /**
             * Integer rather than int, so it is null when the reply omits it. Unboxing that null
             * into an int throws NullPointerException, so check for null first.
             */
            private Integer isAiDrama;
            private String name;
            private String protagonist;
            private String themeNames;
            private String videoParam;

            public int getItemType() {
                return itemType;
            }

            public void setItemType(int itemType) {
                this.itemType = itemType;
            }

            public String getAlias() {
                return alias;
            }

            public int getAnimeType() {
                return animeType;
            }

            public String getCornerLabel() {
                return cornerLabel;
            }

            public String getCover() {
                return cover;
            }

            public String getId() {
                return id;
            }

            public Integer getIsAiDrama() {
                return isAiDrama;
            }

            public String getName() {
                return name;
            }

            public String getProtagonist() {
                return protagonist;
            }

            public String getThemeNames() {
                return themeNames;
            }

            public String getVideoParam() {
                return videoParam;
            }

        }
    }
}
