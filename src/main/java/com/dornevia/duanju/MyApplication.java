package com.dornevia.duanju;

import com.dornevia.base.BaseApplication;

/**
 * The application class the manifest names.
 */
public class MyApplication extends BaseApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
