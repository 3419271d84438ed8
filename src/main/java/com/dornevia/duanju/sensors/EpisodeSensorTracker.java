/*
 * Builds analytics events for episode cover exposure, episode playback and coin-based unlocks, and
 * sends each one through SensorTracker.track. The playback paths fetch a UserProfile
 * asynchronously through SensorSingle.fetchSensorData and build the event in the callback. For the
 * home list and the player page the event is filled by the shared fillEpisodePlayData, and for
 * unlocks by fillCoinConsumeData. A static map keyed by video id holds one mutable PlayRecord per
 * video, and reportPlayEnd resets parts of that record after each report so the next report starts
 * from a clean state.
 */
package com.dornevia.duanju.sensors;

import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.ActivityUtils;
import com.dornevia.duanju.http.api.DetailsApi;
import com.dornevia.duanju.http.api.PageuerySkitsApi;
import com.dornevia.duanju.http.bean.WatchEpisodeBean;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PlayRecord;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.sensors.bean.StopReason;
import com.dornevia.duanju.sensors.bean.UserProfile;
import com.dornevia.duanju.utils.NumberUtils;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.play.viewmodel.PlayVM;

import java.util.HashMap;

import app.reward.PlayUnlockType;
import org.json.JSONException;
import org.json.JSONObject;
import app.common.JsonUtils;

public class EpisodeSensorTracker {
    /**
     * Raw map from video id to PlayRecord, shared by every caller through the static field;
     * entries stay until clearBeanCache runs, and no synchronization is applied here.
     */
    public static HashMap beanCache = new HashMap();

    /**
     * Home-list exposure variant that always reports the cover as not inserted.
     */
    public static void trackEpisodeShow(PlaySourceInfo playSourceInfor, String book_id, String book_name, int is_vip) {
        trackItemExposure(playSourceInfor, book_id, book_name, is_vip,  false);
    }

    /**
     * Reads channel data straight from playSourceInfor, so a null source, origin or channelInfo
     * throws; the broad catch then only logs, and the event is not sent.
     */
    public static void trackItemExposure(PlaySourceInfo playSourceInfor, String book_id, String book_name, int is_vip, boolean isInsertVedio) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("e_book_id", book_id);
            jsonObject.put("e_book_name", book_name);
            jsonObject.put("e_origin", playSourceInfor.e_origin.getOriginName());
            jsonObject.put("e_channel_id", playSourceInfor.channelInfo.channelId);
            jsonObject.put("e_channel_name", playSourceInfor.channelInfo.channelName);
            jsonObject.put("e_channel_pos", playSourceInfor.channelInfo.channelPos);
            jsonObject.put("e_column_id", playSourceInfor.channelInfo.columnId);
            jsonObject.put("e_column_name", playSourceInfor.channelInfo.columnName);
            jsonObject.put("e_column_pos", playSourceInfor.channelInfo.columnPos);
            jsonObject.put("e_tag_id", playSourceInfor.channelInfo.tagId);
            jsonObject.put("e_tag_name", playSourceInfor.channelInfo.tagName);
            jsonObject.put("e_tag_pos", playSourceInfor.channelInfo.tagPos);
            jsonObject.put("e_content_pos", playSourceInfor.channelInfo.contentPos);
            // True exactly when is_vip is 0, so 0 is sent as true and 1 as false.
            jsonObject.put("e_is_vip_book", is_vip == 0);
            jsonObject.put("e_is_insert", isInsertVedio);
            logPlayerDebug("====剧封曝光数据："+jsonObject);
            SensorTracker.track("EpisodeShow", jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(SensorSingle.getInstance().tagError,e.getMessage());
        }
    }


    /**
     * After this, getCachedBean hands out a fresh PlayRecord for every id, so accumulated totals
     * and play types are lost.
     */
    public static void clearBeanCache() {
        beanCache.clear();
    }

    /**
     * Lazily creates and stores a record on first lookup, so it never returns null and repeated
     * calls with the same id return the same instance. Changes made by one caller are therefore
     * seen by the next report for that video.
     */
    public static PlayRecord getCachedBean(String vedioId) {
        PlayRecord cachedBean = null;
        if (beanCache.containsKey(vedioId)) {
            cachedBean = (PlayRecord) beanCache.get(vedioId);
        } else {

            cachedBean = new PlayRecord();
            beanCache.put(vedioId, cachedBean);
        }

        return cachedBean;
    }

    /**
     * Only four stop reasons have their own label; null and every other value, including
     * StopChangeBackground, fall through to the background label, which reportPlayEnd relies on.
     */
    public static String getStopReasonLabel(StopReason stopReason) {
        if (stopReason != null) {
            switch (stopReason) {
                case StopChangeJi:
                    return "切集";
                case StopChangeJu:
                    return "切剧";
                case StopChangeException:
                    return "异常结束";
                case StopChangeSource:
                    return "切播放源";

            }
        }
        return "后台";
    }

    /**
     * Clears the pay-point flag before the profile fetch, so the event built in the callback
     * always reports e_is_pay_point as false for home-list plays.
     */
    public static void trackHomeEpisode(PageuerySkitsApi.Bean.RecordsBean bookBean, PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episodeBean, PlayRecord playRecord, PlaySourceInfo playSourceInfor) {

        playRecord.e_is_pay_point = false;
        SensorSingle.getInstance().fetchSensorData((UserProfile userProfile) -> {
            reportHomeEpisodePlay(bookBean,episodeBean,playRecord,playSourceInfor,userProfile);
        });
    }

    /**首页的点击剧集播放点*/
    public static void reportHomeEpisodePlay(PageuerySkitsApi.Bean.RecordsBean bookBean, PageuerySkitsApi.Bean.RecordsBean.FreeEpisodeListBean episodeBean,  PlayRecord playRecord, PlaySourceInfo playSourceInfor, UserProfile userProfile) {
        // The origin is the fixed campaign label when the profile's e_book_id matches this book,
        // otherwise the Home origin name. A JSONException here is only printed, and building
        // continues without an origin.
        JSONObject jsonObject = new JSONObject();
        try{
            if(TextUtils.equals(userProfile.e_book_id,bookBean.getId())){
                jsonObject.put("e_origin", "投放剧集");
            }else {
                jsonObject.put("e_origin", EntryOrigin.Home.getOriginName());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        try {

            SensorSingle.getInstance().putVipProperties(jsonObject, userProfile);

            // Copies the home list item into a minimal DetailsApi.Bean and WatchEpisodeBean
            // record, so the same fill method as the player page can be used.
            DetailsApi.Bean detailBean = new DetailsApi.Bean();
            detailBean.setId(bookBean.getId());
            detailBean.setName(bookBean.getName());
            detailBean.setPayEpisode(bookBean.getPayEpisode());

            WatchEpisodeBean.RecordsBean watchEpisode = new WatchEpisodeBean.RecordsBean();
            watchEpisode.setId(""+episodeBean.getId());
            watchEpisode.setEpisodeNo(episodeBean.getEpisodeNo());
            watchEpisode.setName(null);
            // The duration string is parsed as a double and truncated to whole units before
            // becoming a long, so "12.9" becomes 12.
            watchEpisode.setDuration(Long.parseLong(""+(int)NumberUtils.parseDoubleSafe(episodeBean.getDuration())));
            watchEpisode.setIsChase(bookBean.getIsChase());
            watchEpisode.setEpisodeNo(episodeBean.getEpisodeNo());
            watchEpisode.setLockFlag(false);

            // Passing isHomeRecommend true forces e_sum_chapter to 1 and sets the home play scene.
            // With fromVideoRecommend false and position 0, e_content_pos comes from channelInfo.
            fillEpisodePlayData(jsonObject, detailBean, watchEpisode, playRecord, userProfile, true, playSourceInfor,false,0);

            // Written after the fill call, and only on this path and the non-coin player path; the
            // exposure event sets the same key from its own is_vip argument.
            jsonObject.put("e_is_vip_book", bookBean.getFree() == 0);
            jsonObject.put("e_first_play_source_new",bookBean.getFirstPlaySource());
            jsonObject.put("e_trigger_time",bookBean.getFirstPlayTime());

            logPlayerDebug("===结束Home统计视频信息:"+bookBean.getName()+","+ JsonUtils.toJson(jsonObject));

            SensorTracker.track("EpisodePlay", jsonObject);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(SensorSingle.getInstance().tagError,e.getMessage());
        }

    }


    /**
     * The adsCnt argument is passed on as the coin or point amount (consume_m_coin) of
     * reportPlayEnd.
     */
    public static void trackEpisodePlay(DetailsApi.Bean bookBean, WatchEpisodeBean.RecordsBean episodeBean, PlayRecord playRecord, boolean coinConsume, PlayUnlockType e_consume_type, int adsCnt, final PlaySourceInfo playSourceInfo, String firstSource, PlayVM playVM, boolean fromVideoRecommend, int position) {
        SensorSingle.getInstance().fetchSensorData((UserProfile userProfile) -> {
            reportPlayEnd(playVM, bookBean,  playRecord, fromVideoRecommend,  playSourceInfo,firstSource, coinConsume, e_consume_type, adsCnt,episodeBean, position, userProfile);
        });
    }


    public static void reportPlayEnd(PlayVM playVM, DetailsApi.Bean bookBean,  PlayRecord playRecord, boolean fromVideoRecommend, final PlaySourceInfo playSourceInfo,String firstSource, boolean coinConsume, PlayUnlockType e_play_type, int consume_m_coin, WatchEpisodeBean.RecordsBean episodeBean, int position, UserProfile userProfile) {
        // If the player has moved on to another drama, the stop reason is overwritten before the
        // payload is built, so e_quit_method shows a drama switch.
        if(!TextUtils.equals(playVM.getCurrentVideoId(),bookBean.getId())){
            //当前播放的不是本剧时，结束原因记为切剧
            playRecord.stopReasonType=StopReason.StopChangeJu;
        }
        try {

            JSONObject jsonObject = new JSONObject();
            // The origin is chosen in priority order: campaign book match, then video-end
            // recommendation, then the current page name when there is no source, then the
            // source's own origin.
            if(TextUtils.equals(userProfile.e_book_id,bookBean.getId())){
                jsonObject.put("e_origin", "投放剧集");
            }else {
                if(fromVideoRecommend) {
                    jsonObject.put("e_origin", EntryOrigin.VideoEndRecommend.getOriginName());
                }else if(playSourceInfo==null){
                    jsonObject.put("e_origin", SensorSingle.getInstance().getPageName());
                }else {
                    jsonObject.put("e_origin", playSourceInfo.e_origin.getOriginName());
                }
            }

            // For entries from MinePage that are not recommendations, null is put for both keys.
            // Android's JSONObject.put with a null value removes the key, so these fields are left
            // out.
            if(!fromVideoRecommend&&playSourceInfo!=null&&EntryOrigin.MinePage ==playSourceInfo.e_origin){
                jsonObject.put("e_first_play_source_new", null);
                jsonObject.put("e_trigger_time", null);
            }else {
                jsonObject.put("e_first_play_source_new", firstSource);
                jsonObject.put("e_trigger_time", bookBean.getFirstPlayTime());
            }

            SensorSingle.getInstance().putVipProperties(jsonObject, userProfile);

            // On the coin path the unlock type is stored on the record, and the amount goes into
            // the coin or the point field with the other one zeroed. For any other unlock type
            // both amounts stay as they were, and a CoinConsume event is sent instead of
            // EpisodePlay.
            if (coinConsume) {
                playRecord.e_play_type = e_play_type;
                if (e_play_type == PlayUnlockType.PlayMCoin) {
                    playRecord.consume_m_coin = consume_m_coin;
                    playRecord.consume_m_point = 0;
                } else if(e_play_type == PlayUnlockType.PlayMPoint){
                    playRecord.consume_m_point = consume_m_coin;
                    playRecord.consume_m_coin = 0;
                }

                // This log runs before fillCoinConsumeData, so it shows only the origin,
                // first-play and VIP fields.
                logPlayerDebug(episodeBean.getEpisodeNo()+"***消费看点m点事件**"+JsonUtils.toJson(jsonObject));
                fillCoinConsumeData(jsonObject, bookBean, episodeBean, playRecord, userProfile, playSourceInfo,fromVideoRecommend, position);

                SensorTracker.track("CoinConsume", jsonObject);
            } else {
                // The quit method written here comes from the record's stop reason. It is replaced
                // just below when the player is no longer the top activity.
                fillEpisodePlayData(jsonObject, bookBean, episodeBean, playRecord, userProfile, false,  playSourceInfo,fromVideoRecommend, position);

                // Leaving the player for another screen is reported as backgrounding. Because
                // StopChangeBackground has no case of its own, the default label is used.
                if(!(ActivityUtils.getTopActivity() instanceof PlayActivity)){
                    jsonObject.put("e_quit_method", getStopReasonLabel(StopReason.StopChangeBackground));
                }

                logPlayerDebug("\n"+episodeBean.getEpisodeNo()+"====看剧事件===,剧末推荐:"+fromVideoRecommend+"===离开看剧，观看数据："+JsonUtils.toJson(jsonObject));

                // Added after the debug log, so the logged JSON lacks e_is_vip_book.
                jsonObject.put("e_is_vip_book", bookBean.getFree() == 0);
                SensorTracker.track("EpisodePlay", jsonObject);


                //上报完后，如果时当前播放的，意味着需要清空
                if(playRecord.e_play_type==PlayUnlockType.PlayMPoint&&episodeBean.getEpisodeNo()==playRecord.currentPlayNo){
                    playRecord.e_play_type=PlayUnlockType.PlayUnlock;
                    playRecord.consume_m_coin=0;
                    playRecord.consume_m_point=0;
                }

                //上报完后，如果时当前播放的，意味着需要清空
                if(playRecord.e_play_type==PlayUnlockType.PlayMCoin&&episodeBean.getEpisodeNo()==playRecord.currentPlayNo){
                    playRecord.e_play_type=PlayUnlockType.PlayUnlock;
                    playRecord.consume_m_coin=0;
                    playRecord.consume_m_point=0;
                }

                //上报完后，广告解锁的播放类型需要重置
                if(playRecord.e_play_type==PlayUnlockType.PlayAdvertising){
                    playRecord.e_play_type=PlayUnlockType.PlayUnlock;
                }

            }

            //上报完后，要把观看时长设置为0
            playRecord.e_watch_time = 0;
        } catch (JSONException e) {
            e.printStackTrace();
            Log.e(SensorSingle.getInstance().tagError,e.getMessage());
        }
    }


    /**
     * Info-level log under the player tag, used by every report method here to show the assembled
     * payload.
     */
    public static void logPlayerDebug(String msg){
        Log.i("-播放器",msg);
    }

    public static void trackError(String msg){
        Log.e("-播放器",msg);
    }

    /**
     * Fills the CoinConsume payload. Accumulated duration and watch time are divided by 1000
     * before sending, e_consume_type is always the unlock label, and e_amount and e_award come
     * from the coin and point fields set by reportPlayEnd.
     */
    public static void fillCoinConsumeData(JSONObject jsonObject, DetailsApi.Bean bookBean, WatchEpisodeBean.RecordsBean episodeBean, PlayRecord playRecord, UserProfile userProfile, PlaySourceInfo playSourceInfor, boolean fromVideoRecommend, int position) throws JSONException {
        jsonObject.put("e_book_id", bookBean.getId());
        jsonObject.put("e_book_name", bookBean.getName());
        jsonObject.put("e_chapter_id", episodeBean.getId());
        jsonObject.put("e_chapter_index", episodeBean.getEpisodeNo());
        jsonObject.put("e_chapter_name", episodeBean.getName());
        jsonObject.put("e_start_chapter_index", playRecord.sum_start_chapter_index);
        jsonObject.put("e_end_chapter_index", playRecord.sum_end_chapter_index);

        jsonObject.put("e_sum_chapter", playRecord.sum_chapter);

        jsonObject.put("e_sum_duration", playRecord.sum_duration / 1000);
        jsonObject.put("e_video_duration", episodeBean.getDuration());

        jsonObject.put("e_watch_time", playRecord.e_watch_time / 1000);

        jsonObject.put("e_is_pay_point", playRecord.e_is_pay_point);
        jsonObject.put("e_amount", playRecord.consume_m_coin);
        jsonObject.put("e_award", playRecord.consume_m_point);

        jsonObject.put("e_consume_type", "解锁剧集");

        // All channel fields depend on a non-null source. The channel name follows the same
        // priority as the origin: campaign book, then recommendation, then channelInfo.
        if (playSourceInfor != null) {

            if(TextUtils.equals(userProfile.e_book_id,bookBean.getId())){
                jsonObject.put("e_channel_name", "投放剧集");
            }else if(fromVideoRecommend) {
                jsonObject.put("e_channel_name", EntryOrigin.VideoEndRecommend.getOriginName());
            }else if (playSourceInfor.channelInfo != null) {
                jsonObject.put("e_channel_name", playSourceInfor.channelInfo.channelName);
            }

            // Channel, column and tag ids are sent only for non-recommendation plays that carry
            // channelInfo.
            if(!fromVideoRecommend && playSourceInfor.channelInfo != null) {
                jsonObject.put("e_channel_id", playSourceInfor.channelInfo.channelId);
                jsonObject.put("e_channel_pos", playSourceInfor.channelInfo.channelPos);
                jsonObject.put("e_column_id", playSourceInfor.channelInfo.columnId);
                jsonObject.put("e_column_name", playSourceInfor.channelInfo.columnName);
                jsonObject.put("e_column_pos", playSourceInfor.channelInfo.columnPos);
                jsonObject.put("e_tag_id", playSourceInfor.channelInfo.tagId);
                jsonObject.put("e_tag_name", playSourceInfor.channelInfo.tagName);
                jsonObject.put("e_tag_pos", playSourceInfor.channelInfo.tagPos);
            }
            // Here the content type is written only when a source exists, whereas
            // fillEpisodePlayData writes it in every case.
            jsonObject.put("e_content_type", "剧");
            // Campaign books get no content position. Recommendations use the caller's position,
            // and other plays use channelInfo.contentPos when channelInfo is present.
            if(!TextUtils.equals(userProfile.e_book_id,bookBean.getId())) {
                if (!fromVideoRecommend) {
                    if (playSourceInfor.channelInfo != null) {
                        jsonObject.put("e_content_pos", playSourceInfor.channelInfo.contentPos);
                    }
                } else {
                    jsonObject.put("e_content_pos", position);
                }
            }
        }

    }

    /**
     * Fills the shared EpisodePlay fields from the book, the episode and the accumulated
     * PlayRecord, and appends the source's channel fields the same way fillCoinConsumeData does.
     * It throws JSONException to the caller rather than catching it.
     */
    public static void fillEpisodePlayData(JSONObject jsonObject, DetailsApi.Bean bookBean, WatchEpisodeBean.RecordsBean episodeBean, PlayRecord data, UserProfile userProfile, boolean isHomeRecommend, PlaySourceInfo playSourceInfor, boolean fromVideoRecommend, int position) throws JSONException {
        jsonObject.put("e_book_id", bookBean.getId());
        jsonObject.put("e_book_name", bookBean.getName());
        jsonObject.put("e_chapter_id", episodeBean.getId());
        jsonObject.put("e_chapter_index", episodeBean.getEpisodeNo());
        jsonObject.put("e_chapter_name", episodeBean.getName());

        jsonObject.put("e_play_scene",  isHomeRecommend?"首页推荐":"剧集播放页");

        jsonObject.put("e_start_chapter_index", data.sum_start_chapter_index);
        jsonObject.put("e_end_chapter_index", data.sum_end_chapter_index);

        // Home-list plays always count as a single episode. Player-page plays use the record's
        // accumulated count.
        jsonObject.put("e_sum_chapter", isHomeRecommend?1: data.sum_chapter);

        jsonObject.put("e_sum_duration", data.sum_duration / 1000);
        jsonObject.put("e_video_duration", episodeBean.getDuration());

        jsonObject.put("e_watch_time", data.e_watch_time / 1000);

        jsonObject.put("e_is_end_play", data.e_is_end_play);

        jsonObject.put("e_is_followed", TextUtils.equals("1", episodeBean.getIsChase()));
        // Reads the unlock type left on the record, which reportPlayEnd may reset right after
        // sending; a null type would throw here.
        jsonObject.put("e_play_type", data.e_play_type.getText());
        jsonObject.put("e_resolution", data.e_resolution);
        jsonObject.put("e_speed", data.e_speed);
        // Marks the episode as paid when its number is at least the book's first paid episode;
        // with payEpisode 10, episode 10 gives true and episode 9 gives false.
        jsonObject.put("e_is_vip_episode", episodeBean.getEpisodeNo() >= bookBean.getPayEpisode());

        jsonObject.put("e_is_pay_point", data.e_is_pay_point);
        jsonObject.put("e_chapter_coins", episodeBean.getGold());
        // Callers may overwrite this value afterwards, as reportPlayEnd does when the player is no
        // longer on top.
        jsonObject.put("e_quit_method", getStopReasonLabel(data.stopReasonType));

        if (playSourceInfor != null) {
            if (playSourceInfor.channelInfo != null) {
                // A channel source value of 1 marks an inserted item. Any other value gives false,
                // and the key is missing when channelInfo is null.
                jsonObject.put("e_is_insert",  playSourceInfor.channelInfo.source==1);
            }

            if(TextUtils.equals(userProfile.e_book_id,bookBean.getId())){
                jsonObject.put("e_channel_name", "投放剧集");
            }else if(fromVideoRecommend) {
                jsonObject.put("e_channel_name", EntryOrigin.VideoEndRecommend.getOriginName());
            }else if (playSourceInfor.channelInfo != null) {
                jsonObject.put("e_channel_name", playSourceInfor.channelInfo.channelName);
            }

            if(!fromVideoRecommend && playSourceInfor.channelInfo != null) {
                jsonObject.put("e_channel_id", playSourceInfor.channelInfo.channelId);
                jsonObject.put("e_channel_pos", playSourceInfor.channelInfo.channelPos);
                jsonObject.put("e_column_id", playSourceInfor.channelInfo.columnId);
                jsonObject.put("e_column_name", playSourceInfor.channelInfo.columnName);
                jsonObject.put("e_column_pos", playSourceInfor.channelInfo.columnPos);
                jsonObject.put("e_tag_id", playSourceInfor.channelInfo.tagId);
                jsonObject.put("e_tag_name", playSourceInfor.channelInfo.tagName);
                jsonObject.put("e_tag_pos", playSourceInfor.channelInfo.tagPos);
            }
            // Same rule as the coin payload: no content position for campaign books, the caller's
            // position for recommendations, and channelInfo.contentPos otherwise.
            if(!TextUtils.equals(userProfile.e_book_id,bookBean.getId())) {
                if (!fromVideoRecommend) {
                    if (playSourceInfor.channelInfo != null) {
                        jsonObject.put("e_content_pos", playSourceInfor.channelInfo.contentPos);
                    }
                } else {
                    jsonObject.put("e_content_pos", position);
                }
            }
        }
        jsonObject.put("e_content_type", "剧");
    }

}
