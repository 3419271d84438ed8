/*
 * Turns positional arguments into Sensors event properties. Each public method names an event and
 * a fixed key array, and send pairs values[i] with keys[i], converts values JSON cannot hold, and
 * hands the result to SensorTracker. A caller's values must follow the order of its key array.
 * setReportStatus instead sets a property the SDK adds to every later event.
 */
package com.dornevia.duanju.sensors;

import android.util.Log;

import com.dornevia.duanju.sensors.bean.ColumnType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Click, popup, channel and search events of the screens. Each call names its values by position (a caller passes
 * as many as it has, null for none) and goes through SensorTracker.
 */
public class EventTracker {

    private static final String TAG = "EventTracker";
    /**
     * Key order is the contract with callers: trackClick("X", null, column) fills e_event_name and
     * e_column_name and leaves e_ele_name out.
     */
    private static final String[] CLICK = {"e_event_name", "e_ele_name", "e_column_name", "e_otype_name", "e_otype_stype",
            "e_otype_pos", "e_content_name", "e_tag_name"};
    private static final String[] BUTTON = {"e_event_name", "e_ele_name", "e_column_name", "e_book_id", "e_book_name",
            "e_chapter_id", "e_content_type"};
    private static final String[] POPUP = {"e_popup_name", "e_popup_title", "e_ele_type", "e_ele_name"};
    private static final String[] VIDEO = {"e_ele_name", "e_book_name", "e_column_name", "e_otype_name", "e_otype_stype",
            "e_otype_pos", "e_book_id"};
    private static final String[] CHANNEL_VIDEO = {"e_has_children", "e_channel_name", "e_book_name", "e_book_id"};
    private static final String[] CHANNEL = {"e_channel_name", "e_channel_id", "e_ele_name", "e_channel_pos"};
    private static final String[] CHANNEL_TAB = {"e_channel_name", "e_tag_name"};
    private static final String[] RANKING = {"e_content_type", "e_channel_id", "e_channel_name", "e_channel_pos",
            "e_book_id", "e_book_name", "e_content_pos"};
    private static final String[] RESULT = {"e_page_name", "e_book_id", "e_key_word", "e_content_pos"};
    private static final String[] SEARCH = {"e_page_name", "e_search_result", "e_key_word", "e_has_result",
            "e_search_source", "e_is_button_word"};

    public static void setReportStatus(String status) {
        try {
            SensorsDataAPI.sharedInstance().registerSuperProperties(new JSONObject().put("p_report_status", status));
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
    }

    public static void logEvent(String message) {
        // Writes to logcat only; nothing is sent to the SDK.
        Log.d(TAG, message);
    }

    public static void trackClick(Object... values) {
        send("ElementClick", CLICK, values);
    }

    /**
     * track, trackButtonClick and trackItemClick all send ElementClick with the same BUTTON keys.
     */
    public static void track(Object... values) {
        send("ElementClick", BUTTON, values);
    }

    public static void trackButtonClick(Object... values) {
        send("ElementClick", BUTTON, values);
    }

    public static void trackItemClick(Object... values) {
        send("ElementClick", BUTTON, values);
    }

    public static void trackVideoClick(Object... values) {
        // A Boolean first value selects the channel layout, where it becomes e_has_children; any
        // other value, or no values at all, uses VIDEO.
        send("ContentClick", values.length > 0 && values[0] instanceof Boolean ? CHANNEL_VIDEO : VIDEO, values);
    }

    public static void trackPopupClick(Object... values) {
        send("PopupClick", POPUP, values);
    }

    public static void trackTabClick(Object... values) {
        // A one-key array, so only the first value is sent.
        send("TabClick", new String[]{"e_tab_name"}, values);
    }

    public static void trackChannelClick(Object... values) {
        send("ChannelClick", CHANNEL, values);
    }

    public static void trackChannelTabClick(Object... values) {
        send("ChannelClick", CHANNEL_TAB, values);
    }

    public static void trackRankingClick(Object... values) {
        send("RankingClick", RANKING, values);
    }

    public static void trackResultClick(Object... values) {
        send("SearchResultClick", RESULT, values);
    }

    public static void trackSearchEvent(Object... values) {
        send("Search", SEARCH, values);
    }

    private static void send(String event, String[] keys, Object... values) {
        JSONObject properties = new JSONObject();
        try {
            // Stops at the shorter array: extra values are dropped and missing ones leave their
            // keys out, so three values against eight CLICK keys fill at most three.
            for (int i = 0; i < keys.length && i < values.length; i++) {
                Object v = values[i];
                // A ColumnType is sent as its column name; any other object that is not text, a
                // number or a Boolean is sent as its String.valueOf text.
                if (v instanceof ColumnType) {
                    v = ((ColumnType) v).getColumnName();
                } else if (v != null && !(v instanceof CharSequence || v instanceof Number || v instanceof Boolean)) {
                    v = String.valueOf(v);
                }
                // A null value, including a null column name, leaves the key out.
                if (v != null) {
                    properties.put(keys[i], v);
                }
            }
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        // Also runs after a JSONException, such as put rejecting NaN, and sends the keys put
        // before it.
        SensorTracker.track(event, properties);
    }
}
