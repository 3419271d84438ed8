/*
 * Requests a general share link for a video id and episode id and defines the shape of the share
 * content returned. The constructor stores both ids. The Bean carries image, title, title tips,
 * page link and description. It also carries boxed Integer category and AI-drama flags, which stay
 * null when absent.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ShareApi implements IRequestApi {

    /**
     * Both ids are boxed Long, so the constructor accepts null for either one.
     */
    private Long videoId;
    private Long videoEpisodeId;

    public ShareApi(Long videoId, Long videoEpisodeId) {
        this.videoId = videoId;
        this.videoEpisodeId = videoEpisodeId;
    }

    @NonNull
    @Override
    public String getApi() {
        return "/user/general_share_link";
    }


    public static final class Bean {

        private String imgUrl;
        private String title;
        private String titleTips;
        private String webPageUrl;
        private String description;
        /**
         * Boxed Integers let callers tell a missing value (null) from 0; unboxing either one into
         * an int without a null check throws NullPointerException.
         */
        private Integer dramaCategory;
        private Integer isAiDrama;

        public String getDescription() {
            return description;
        }

        public Integer getDramaCategory() {
            return dramaCategory;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public Integer getIsAiDrama() {
            return isAiDrama;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleTips() {
            return titleTips;
        }

        public String getWebPageUrl() {
            return webPageUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDramaCategory(Integer dramaCategory) {
            this.dramaCategory = dramaCategory;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public void setIsAiDrama(Integer isAiDrama) {
            this.isAiDrama = isAiDrama;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setTitleTips(String titleTips) {
            this.titleTips = titleTips;
        }

        public void setWebPageUrl(String webPageUrl) {
            this.webPageUrl = webPageUrl;
        }
    }
}
