/*
 * Keeps the current login session as a process-wide singleton, saved through MmkvStore under the
 * key "user". Reads go through getUser, which runs init lazily and substitutes an empty logged-out
 * bean when nothing is loaded, so the accessors never get a null session object. login and
 * updateToken save the bean as fastjson JSON, and outLogin clears both the in-memory copy and the
 * stored entry.
 */
package com.dornevia.base.http.bean;

import app.common.JsonUtils;
import app.common.MmkvStore;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dornevia.base.BaseApplication;

public class UserInfo {
    private final static String key = "user";
    public static UserInfo instances;
    private Application application;
    private TouristLoginBean beanLogin;

    private UserInfo(Application application){
        this.application = application;
    }

    /**
     * Nulling the in-memory bean makes the next getUser return a fresh logged-out bean, and
     * removing the stored entry stops a later init from reloading the old session.
     */
    private static void clearUserCache(){
        try{
            if(instances != null){
                instances.beanLogin  = null;
            }
            MmkvStore.remove(key);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    public static String getAvatar() {
        return "";
    }

    public static TouristLoginBean getBeanUser(){
        return getUser();
    }

    public static String getName() {
        TouristLoginBean bean = getUser();
        return  bean.getLoginUser().getNickname();
    }

    public static String getToken() {
        TouristLoginBean bean = getUser();
        return bean.getToken();
    }

    /**
     * Every accessor goes through here, so a call made before init still works, because it
     * initialises from BaseApplication's instance.
     */
    public static TouristLoginBean getUser(){
        if(instances == null){
            UserInfo.init(BaseApplication.getInstance());
        }
        if(instances.beanLogin == null){
            instances.beanLogin = new TouristLoginBean();
            TouristLoginBean.LoginUserBean bean = new TouristLoginBean.LoginUserBean();
            instances.beanLogin.setLoginUser(bean);//初始化user防止后续获取异常
        }
        return instances.beanLogin;
    }

    public static String getUserId() {
        TouristLoginBean bean = getUser();
        return bean.getLoginUser().getUserId();
    }

    public static String getWithdrawAccountId() {
        TouristLoginBean bean = getUser();
        return bean.getLoginUser().getWithdrawAccountId();
    }

    /**
     * Repeated calls keep the same singleton but re-read the stored JSON each time; an empty
     * stored string leaves the current in-memory bean untouched.
     */
    public static void init(Application application) {
        if (instances == null) {
            instances = new UserInfo(application);
        }
        String user_json = MmkvStore.getString(key,"");
        // 不把含token的用户信息写入日志
        Log.e("userinfo", "获取用户信息");
        if(!TextUtils.isEmpty(user_json))
            instances.beanLogin = JsonUtils.parseObject(user_json,TouristLoginBean.class);
    }

  private static void instUser(TouristLoginBean bean) {
        String user_json = JSON.toJSONString(bean);
        Log.e("userinfo", "保持用户信息");
        MmkvStore.putString(key, user_json);
    }

    public static boolean isLogin() {
        TouristLoginBean bean = getUser();
        return bean.isLogin();
    }

    /**
     * init runs first so that instances is non-null before the assignment; a null bean or token
     * throws inside the try, and the method then returns false without storing anything.
     */
    public static boolean login(TouristLoginBean bean) {//登录
        boolean isLogin = false;
        try {
            init(BaseApplication.getInstance());
            if(!bean.getToken().startsWith("Bearer ")){
                bean.setToken("Bearer "+bean.getToken());
            }
            instances.beanLogin = bean;
            instUser(bean);
            isLogin = true;
        }catch (Exception e){
            e.printStackTrace();
        }
        return isLogin;
    }

    public static void outLogin() {//退出清缓存
        clearUserCache();
    }

    /**
     * Unlike login, this prepends "Bearer " without checking, so callers must pass the bare token;
     * the init call at the end replaces the in-memory bean with the copy parsed back from storage.
     */
    public static void updateToken(String token) {
        TouristLoginBean user = getUser();
        user.setToken("Bearer "+token);
        instUser(user);
        init(BaseApplication.getInstance());
    }


}
