/*
 * Initializes SensorTracker with an empty second argument, hooks the Sensors SDK's track-event
 * callback, and checks that EventTracker.trackClick produces an ElementClick event with the
 * element name, object type name and position. The callback may run off the test thread, so a
 * latch and a one-element array hand its properties back to the test.
 */
package com.dornevia.duanju.sensors;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornevia.duanju.sensors.bean.ColumnType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class EventTrackerTest {

    @Test
    public void aClickReachesTheSensorsSdkWithItsProperties() throws Exception {
        SensorTracker.init(RuntimeEnvironment.getApplication(), "");
        CountDownLatch seen = new CountDownLatch(1);
        JSONObject[] got = new JSONObject[1];
        SensorsDataAPI.sharedInstance().setTrackEventCallBack((event, properties) -> {
            // Only ElementClick events are captured; any other event the SDK reports is let
            // through unrecorded.
            if ("ElementClick".equals(event)) {
                got[0] = properties;
                seen.countDown();
            }
            return true;
        });

        EventTracker.trackClick("设置", "设置", null, ColumnType.WatchHistoryCard, ColumnType.Setting, 1);

        // The latch waits up to 10 s. got[0] is read only after the click has been seen, so a
        // timeout fails here rather than with a null pointer.
        assertTrue(seen.await(10, TimeUnit.SECONDS));
        assertEquals("设置", got[0].getString("e_ele_name"));
        // The expected object type name is the text for ColumnType.WatchHistoryCard, the fourth
        // argument, not for the fifth.
        assertEquals("观看历史卡片", got[0].getString("e_otype_name"));
        assertEquals(1, got[0].getInt("e_otype_pos"));
    }
}
