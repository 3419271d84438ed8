package com.dornevia.duanju.sensors;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.SAConfigOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;

/**
 * The one way events reach the Sensors analytics SDK. Until init has run the SDK drops every event.
 */
public class SensorTracker {

    /** Starts the SDK; an empty serverUrl keeps the events on the device (nothing is uploaded). */
    public static void init(Context context, String serverUrl) {
        SensorsDataAPI.startWithConfigOptions(context, new SAConfigOptions(serverUrl));
    }

    public static void track(String event, JSONObject properties) {
        SensorsDataAPI.sharedInstance().track(event, properties);
    }

    /** The user profile changed: send what is queued, so the events before it go out under the old profile. */
    public static void refresh() {
        SensorsDataAPI.sharedInstance().flush();
    }
}
