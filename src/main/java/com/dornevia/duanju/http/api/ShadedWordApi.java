/*
 * Requests the shaded-word list with no parameters and defines the shape of each returned entry.
 * Each Bean carries its own id plus a separate videoId, along with cover, name, intro, episode
 * total and update status. Every field is readable through a getter and writable through a setter.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class ShadedWordApi implements IRequestApi {
    @NonNull
    @Override
    public String getApi() {
        return "/base/appBase/shadedWordList";
    }



    public static final class Bean {

        private String cover;
        /**
         * id and videoId are separate fields, and no code here ties one to the other.
         */
        private String id;
        private String name;
        private String shotIntroduce;
        /**
         * totalEpisode and updateStatus are ints and read as 0 when never set.
         */
        private int totalEpisode;
        private int updateStatus;
        private String videoId;

        public String getCover() {
            return cover;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getShotIntroduce() {
            return shotIntroduce;
        }

        public int getTotalEpisode() {
            return totalEpisode;
        }

        public int getUpdateStatus() {
            return updateStatus;
        }

        public String getVideoId() {
            return videoId;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setShotIntroduce(String shotIntroduce) {
            this.shotIntroduce = shotIntroduce;
        }

        public void setTotalEpisode(int totalEpisode) {
            this.totalEpisode = totalEpisode;
        }

        public void setUpdateStatus(int updateStatus) {
            this.updateStatus = updateStatus;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }
    }
}
