/*
 * Models a login result: a logged-in flag, a token, a timeout and a nested user profile, each
 * exposed through plain getters and setters. UserInfo keeps one instance as the current session,
 * prefixes its token with "Bearer " and serializes it to storage with fastjson, which reads these
 * getters, so renaming a getter changes the stored JSON key. A freshly constructed instance
 * reports not logged in, because login defaults to false.
 */
package com.dornevia.base.http.bean;

public class TouristLoginBean {
    /**
     * Defaults to false, so the empty bean that UserInfo.getUser creates when no session exists
     * counts as logged out.
     */
    private boolean login;
    /**
     * Can be null after parsing stored JSON that lacks it, because UserInfo.getUser only fills it
     * in when it creates the whole bean itself.
     */
    private LoginUserBean loginUser;
    private int timeout;
    /**
     * UserInfo.login stores this with a "Bearer " prefix, so "abc" becomes "Bearer abc", while a
     * value that already starts with the prefix is kept unchanged.
     */
    private String token;

    public LoginUserBean getLoginUser() {
        return loginUser;
    }

    public int getTimeout() {
        return timeout;
    }

    public String getToken() {
        return token;
    }

    public boolean isLogin() {
        return login;
    }

    public void setLogin(boolean login) {
        this.login = login;
    }

    public void setLoginUser(LoginUserBean loginUser) {
        this.loginUser = loginUser;
    }

    public void setTimeout(int timeout) {
        this.timeout = timeout;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * User profile carried inside the login result; UserInfo reads nickname, userId and
     * withdrawAccountId from it, and nothing here checks or interprets the other fields.
     */
    public static class LoginUserBean {
        private String appVer;
        private String deviceCode;
        private int identity;
        private Object linkId;
        private String model;
        private String nickname;
        private int os;
        private String osVer;
        private String phone;
        private String tenantId;
        private String userId;
        private String withdrawAccountId;

        public String getAppVer() {
            return appVer;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public int getIdentity() {
            return identity;
        }

        public Object getLinkId() {
            return linkId;
        }

        public String getModel() {
            return model;
        }

        public String getNickname() {
            return nickname;
        }

        public int getOs() {
            return os;
        }

        public String getOsVer() {
            return osVer;
        }

        public String getPhone() {
            return phone;
        }

        public String getTenantId() {
            return tenantId;
        }

        public String getUserId() {
            return userId;
        }

        public String getWithdrawAccountId() {
            return withdrawAccountId;
        }

        public void setAppVer(String appVer) {
            this.appVer = appVer;
        }

        public void setDeviceCode(String deviceCode) {
            this.deviceCode = deviceCode;
        }

        public void setIdentity(int identity) {
            this.identity = identity;
        }

        public void setLinkId(Object linkId) {
            this.linkId = linkId;
        }

        public void setModel(String model) {
            this.model = model;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setOs(int os) {
            this.os = os;
        }

        public void setOsVer(String osVer) {
            this.osVer = osVer;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setTenantId(String tenantId) {
            this.tenantId = tenantId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setWithdrawAccountId(String withdrawAccountId) {
            this.withdrawAccountId = withdrawAccountId;
        }
    }
}
