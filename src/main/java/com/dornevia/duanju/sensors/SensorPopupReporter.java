/*
 * Sends popup exposure events under the single event name "SysPushExp". Each method builds a fresh
 * JSONObject holding a fixed e_popup_name and, except for the teen-mode popup, an e_title_content.
 * The permission popups use fixed title strings, while the agreement and personal-info guide
 * popups take the title from the caller.
 */
package com.dornevia.duanju.sensors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 系统弹窗曝光上报（SysPushExp）
 */
public class SensorPopupReporter {

    /**
     * 推送通知允许
     */
    public static void reportPermissionPopup() {
        try {
            JSONObject attr = new JSONObject();
            attr.put("e_popup_name", "推送通知允许");
            // The title is a fixed literal, so changing the popup text elsewhere does not change
            // what is reported.
            attr.put("e_title_content", "是否允许示例App发送通知");
            SensorTracker.track("SysPushExp",attr);
        } catch (JSONException e) {
            // On failure the exception is only printed, and no event is tracked.
            e.printStackTrace();
        }
    }

    /**
     * 访问相册
     */
    public static void reportAlbumPermission() {
        try {
            JSONObject attr = new JSONObject();
            attr.put("e_popup_name", "访问相册");
            attr.put("e_title_content", "是否允许示例App访问招聘和视频");
            SensorTracker.track("SysPushExp",attr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 青少年模式弹窗
     * e_popup_name: 青少年模式弹窗
     * e_title_content: 不上报
     */
    public static void reportTeenModePopup() {
        try {
            JSONObject attr = new JSONObject();
            // No e_title_content key is written at all for this popup.
            attr.put("e_popup_name", "青少年模式弹窗");
            SensorTracker.track("SysPushExp",attr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 用户协议和隐私条款
     * e_popup_name: 用户协议和隐私条款
     * e_title_content: 传入的标题
     */
    public static void reportUserAgreement(String title) {
        try {
            JSONObject attr = new JSONObject();
            attr.put("e_popup_name", "用户协议和隐私条款");
            // A null title makes put remove the key, so the event then carries only e_popup_name.
            attr.put("e_title_content", title);
            SensorTracker.track("SysPushExp",attr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 个人信息保护引导
     * e_popup_name: 个人信息保护引导
     * e_title_content: 传入的标题
     */
    public static void reportPersonalInfoGuide(String title) {
        try {
            JSONObject attr = new JSONObject();
            attr.put("e_popup_name", "个人信息保护引导");
            attr.put("e_title_content", title);
            SensorTracker.track("SysPushExp",attr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
