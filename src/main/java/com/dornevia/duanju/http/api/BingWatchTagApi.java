/*
 * Describes a request with no parameters to /video/appTheme/list and the shape of each item it
 * returns. The request object has no fields of its own, so only the path identifies the call, and
 * Bean only holds values through one getter and one setter per field.
 */
package com.dornevia.duanju.http.api;

import androidx.annotation.NonNull;

import com.hjq.http.config.IRequestApi;

/**
 * getApi returns only a relative path, which the request library joins to its configured server
 * address.
 */
public class BingWatchTagApi implements IRequestApi {

    @NonNull
    @Override
    public String getApi() {
        return "/video/appTheme/list";
    }

    public static final class Bean {

        /**
         * createTime, remark, status and updateTime are typed Object, so they accept any JSON
         * value shape; callers must check the runtime type before casting.
         */
        private Object createTime;

        private String id;

        private String name;

        private Object remark;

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
