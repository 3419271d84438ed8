/*
 * Describes a request with no parameters to /video/appChase/themeList. Each returned Bean carries
 * a string id, a name and four loosely typed metadata fields.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

public class BingWatchThemeApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/video/appChase/themeList";
    }

    /**
     * Bean has the same fields as BingWatchTagApi.Bean but is a separate type, so an item from one
     * endpoint cannot be passed where the other Bean is expected without copying its values.
     */
    public static final class Bean {

        private Object createTime;

        private String id;

        private String name;

        private Object remark;

        /**
         * status is an Object, not a number, so code comparing it must first check the type of the
         * parsed value.
         */
        private Object status;

        private Object updateTime;

        public Object getCreateTime() {
            return createTime;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public Object getRemark() {
            return remark;
        }

        public Object getStatus() {
            return status;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setRemark(Object remark) {
            this.remark = remark;
        }

        public void setStatus(Object status) {
            this.status = status;
        }

        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }
    }
}
