/*
 * Plain holder for one tracking event: its timestamp, event name and JSON properties.
 */
package com.dornevia.duanju.sensors.bean;

import org.json.JSONObject;

public class TrackEvent {
    public long dateTime;
    public String eventName;
    public JSONObject properties;
}
