package com.dornevia.duanju.utils;

import android.app.Application;

import com.dornevia.base.BaseApplication;

public class ResourceUtils {

    /**
     * 获取尺寸值的工具方法
     *
     * @param resId 尺寸资源 ID
     * @return 尺寸值（像素）
     */
    public static int getDimenPixels(int resId) {
        // Resolves against application resources, not an activity's configuration. An unknown id
        // throws Resources.NotFoundException.
        Application application = BaseApplication.getInstance();
        return application.getResources().getDimensionPixelSize(resId);
    }

    /**
     * 获取字符串值
     *
     * @param resId 字符串资源 ID
     * @return 字符串值
     */
    public static String getStringRes(int resId) {
        Application application = BaseApplication.getInstance();
        return application.getResources().getString(resId);
    }

}
