/*
 * Loads the user's whole watch history in one request and splits it into today, yesterday and
 * earlier sections, using the label the server puts in each entry's timeFormat. For each section
 * it sets a visibility flag, then notifies the three adapters. The view must assign those adapters
 * before a refresh succeeds or editing is toggled, because both use them directly. A tap on an
 * entry sends its id through itemIdEvent while editing, or starts playback otherwise. Exposure
 * callbacks report show events for the today and yesterday sections, and deleteHistory posts the
 * chosen ids, or a clean-all flag, with the same result mapping as the load.
 */
package com.dornevia.duanju.view.mine.history.viewmodel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.hjq.http.request.PostRequest;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.NetworkResult;
import com.dornevia.duanju.http.api.DeletePlayBackHistoryApi;
import com.dornevia.duanju.http.api.PlayHistoryApi;
import com.dornevia.duanju.http.api.PlayHistoryApi.DataBean;
import com.dornevia.duanju.http.api.PlayHistoryApi.DataBean.DataListBean;
import com.dornevia.duanju.sensors.EpisodeSensorTracker;
import com.dornevia.duanju.sensors.ScrollExposureTracker;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.view.play.PlayActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class PlayHistoryVM extends BaseViewModel {
    public List<DataListBean> todayList = new ArrayList<>();
    public List<DataListBean> yesterdayList = new ArrayList<>();
    public List<DataListBean> earlierList = new ArrayList<>();
    /**
     * Every entry in server order. The section lists are subsets of it, and playFromHistory uses
     * its index as the 1-based content position.
     */
    public List<DataListBean> historyList = new ArrayList<>();
    /**
     * Carries the id of an entry tapped in editing mode, for the observing view to toggle its
     * selection.
     */
    public SingleLiveEvent<Long> itemIdEvent = new SingleLiveEvent<>();
    public ObservableInt todayVisible = new ObservableInt(View.GONE);
    public ObservableInt yesterdayVisible = new ObservableInt(View.GONE);
    public ObservableInt earlierVisible = new ObservableInt(View.GONE);
    public ObservableInt contentVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt footerVisibility = new ObservableInt(View.GONE);
    /**
     * Assigned from outside; they must be non-null before setEditing, refreshAdapters or a
     * successful refresh runs.
     */
    public com.dornevia.duanju.view.mine.history.adapter.PlayBackHistoryAdapter todayAdapter;
    public com.dornevia.duanju.view.mine.history.adapter.PlayBackHistoryAdapter yesterdayAdapter;
    public com.dornevia.duanju.view.mine.history.adapter.PlayBackHistoryAdapter earlierAdapter;
    public boolean editing = false;
    /**
     * Exposure callbacks, not click handlers, despite the names. Each reports a show event for the
     * entry at the exposed position, and there is none for the earlier section.
     */
    public ScrollExposureTracker.OnItemExposedListener todayClickListener = position -> emitTodayItem(position);
    public ScrollExposureTracker.OnItemExposedListener yesterdayClickListener = position -> emitYesterdayItem(position);
    public PlayHistoryVM(@NonNull Application application) {
        super(application);
    }

    /**
     * The caller's waiting state ends either way: onSuccess after a reply, onFail on failure. On
     * failure the previous lists stay as they were.
     */
    public void refreshHistory(NetworkResult result){
        footerVisibility.set(View.GONE);
        Callback listener = new Callback() {
            @Override
            public void onFailure(int code, String msg) {
                setStatusType(2);
                result.onFail(msg);
                ToastUtils.showShort(msg);
            }

            @Override
            public void onSuccess(Object o) {
                handleData((DataBean) o);
            }

            void handleData(DataBean o){
                // Called before the null check, so the caller's waiting state ends even when the
                // data is null. In that case the lists, adapters and click handlers are left as
                // they were.
                result.onSuccess(null);
                if (o == null){
                    return;
                }
                clearLists();
                // An empty list still reaches refreshAdapters below after clearLists, so all three
                // sections show no rows.
                if (o.dataList.isEmpty()){
                    setEmptyContentText("暂无观看历史~");
                    setEmptyButtonText("去看剧");
                    setStatusType(3);
                    contentVisibility.set(View.GONE);
                    footerVisibility.set(View.GONE);
                }else {
                    setStatusType(4);
                    contentVisibility.set(View.VISIBLE);
                    todayList.clear();
                    yesterdayList.clear();
                    earlierList.clear();
                    historyList.addAll(o.dataList);
                    // Each entry is tested against all three label sets. Example: labels [今天, 前天,
                    // 昨天] put one entry in each section, since "前天" counts as earlier. An entry
                    // with any other label stays only in historyList.
                    List<DataListBean> tempList1 = o.dataList.stream().filter(data -> isToday(data)).collect(Collectors.toList());
                    List<DataListBean> tempList2 = o.dataList.stream().filter(data -> isYesterday(data)).collect(Collectors.toList());
                    List<DataListBean> tempList3 = o.dataList.stream().filter(data -> isEarlier(data)).collect(Collectors.toList());
                    if (!tempList1.isEmpty()){
                        todayList.addAll(tempList1);
                        todayVisible.set(View.VISIBLE);
                    }else {
                        todayVisible.set(View.GONE);
                    }
                    if (!tempList2.isEmpty()){
                        yesterdayList.addAll(tempList2);
                        yesterdayVisible.set(View.VISIBLE);
                    }else {
                        yesterdayVisible.set(View.GONE);
                    }
                    if (!tempList3.isEmpty()){
                        earlierList.addAll(tempList3);
                        earlierVisible.set(View.VISIBLE);
                    }else {
                        earlierVisible.set(View.GONE);
                    }
                }
                refreshAdapters();
                // 刷新后设置各列表的点击事件
                todayAdapter.setOnItemClickListener((adapter, view, position) -> onTodayItemClick(adapter, view, position));
                yesterdayAdapter.setOnItemClickListener((adapter, view, position) -> onYesterdayItemClick(adapter, view, position));
                earlierAdapter.setOnItemClickListener((adapter, view, position) -> onEarlierItemClick(adapter, view, position));
            }

            private void onTodayItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isEditing()) {
                    // The position indexes todayList directly. The adapter is notified so the row
                    // rebinds and reads the new selection state from the activity.
                    itemIdEvent.setValue(((DataListBean) todayList.get(position)).id);
                    todayAdapter.notifyItemChanged(position);
                } else {
                    playFromHistory((DataListBean) todayList.get(position));
                }
            }

            private void onYesterdayItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isEditing()) {
                    itemIdEvent.setValue(((DataListBean) yesterdayList.get(position)).id);
                    yesterdayAdapter.notifyItemChanged(position);
                } else {
                    playFromHistory((DataListBean) yesterdayList.get(position));
                }
            }

            private void onEarlierItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (isEditing()) {
                    itemIdEvent.setValue(((DataListBean) earlierList.get(position)).id);
                    earlierAdapter.notifyItemChanged(position);
                } else {
                    playFromHistory((DataListBean) earlierList.get(position));
                }
            }

            boolean isToday(DataListBean data){
                return "今天".equals(data.timeFormat);
            }

            boolean isYesterday(DataListBean data){
                return "昨天".equals(data.timeFormat);
            }

            boolean isEarlier(DataListBean data){
                // "前天" is grouped with "更早" because the page has no separate day-before-yesterday
                // section.
                return "更早".equals(data.timeFormat) || "前天".equals(data.timeFormat);
            }
        };
        // Both outcomes come back through the Callback built above.
        requestHistory(listener);
    }

    public final void playFromHistory(DataListBean bean) {
        PlaySourceInfo info = new PlaySourceInfo(
                EntryOrigin.MinePage,
                bean.videoParam,
                null,
                null
        );
        // channelInfo may be null, and then no channel name or position is set. contentPos is the
        // entry's 1-based index in the full history: indexOf gives -1 for an entry not in
        // historyList, which becomes 0.
        if (info.channelInfo != null) {
            info.channelInfo.channelName = "观看历史列表";
            info.channelInfo.contentPos = historyList.indexOf(bean) + 1;
        }
        PlayActivity.startPlaybackFromStart(bean.videoId, bean.videoParam, info);
    }

    public boolean isEditing() {
        return editing;
    }

    public void setEditing(boolean editing) {
        this.editing = editing;
        // The adapters only store the flag, so call refreshAdapters afterwards to rebind the rows.
        todayAdapter.setEditing(editing);
        yesterdayAdapter.setEditing(editing);
        earlierAdapter.setEditing(editing);
    }

    public void refreshAdapters(){
        earlierAdapter.notifyDataSetChanged();
        yesterdayAdapter.notifyDataSetChanged();
        todayAdapter.notifyDataSetChanged();
    }

    public void clearLists() {
        historyList.clear();
        todayList.clear();
        yesterdayList.clear();
        earlierList.clear();
    }

    /**
     * Code 200 passes the data to onSuccess; any other code passes the server's code and message
     * to onFailure. A null result gives -1 with a null message, and a transport failure gives -1
     * with the exception's message.
     */
    public void requestHistory(Callback listener){
        PostRequest request = EasyHttp.post(getLifecycleOwner())
                .api(new PlayHistoryApi(999,0));
        request.request(new HttpCallbackProxy<HttpData<DataBean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1,e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<DataBean> result) {
                super.onHttpSuccess(result);
                if (result != null) {
                    if (200 == result.getCode()) {
                        DataBean data = result.getData();
                        listener.onSuccess(data);
                    }else listener.onFailure(result.getCode(),result.getMessage());
                } else listener.onFailure(-1,null);
            }
        });
    }

    /**
     * When clean is set, the request carries that flag as well as the ids. The result goes to the
     * Callback with the same code mapping as requestHistory.
     */
    public void deleteHistory(List ids,Callback listener,boolean clean){
        DeletePlayBackHistoryApi api = new DeletePlayBackHistoryApi();
        api.setClean(clean);
        api.setVideoIds(ids);
        PostRequest request = EasyHttp.post(getLifecycleOwner())
                .api(api);
        request.request(new HttpCallbackProxy<HttpData<DeletePlayBackHistoryApi.Bean>>(null) {
            @Override
            public void onHttpFail(Exception e) {
                super.onHttpFail(e);
                listener.onFailure(-1,e.getMessage());
            }

            @Override
            public void onHttpSuccess(HttpData<DeletePlayBackHistoryApi.Bean> result) {
                super.onHttpSuccess(result);
                if (result != null) {
                    if (200 == result.getCode()) {
                        DeletePlayBackHistoryApi.Bean data = result.getData();
                        listener.onSuccess(data);
                    }else listener.onFailure(result.getCode(),result.getMessage());
                } else listener.onFailure(-1,null);
            }
        });
    }

    /**
     * Returns early on an empty list. A position outside todayList throws from get, since only
     * emptiness is checked.
     */
    public final void emitTodayItem(Integer position) {
        if (todayList == null || todayList.isEmpty()) return;
        DataListBean item = (DataListBean) todayList.get(position);
        if (item == null) return;
        EpisodeSensorTracker.trackEpisodeShow(
                new PlaySourceInfo(EntryOrigin.MinePage, item.videoParam, null, null),
                item.videoId, item.videoName, item.free
        );
    }

    public final void emitYesterdayItem(Integer position) {
        if (yesterdayList == null || yesterdayList.isEmpty()) return;
        // Same as emitTodayItem, but indexes yesterdayList.
        DataListBean item = (DataListBean) yesterdayList.get(position);
        if (item == null) return;
        EpisodeSensorTracker.trackEpisodeShow(
                new PlaySourceInfo(EntryOrigin.MinePage, item.videoParam, null, null),
                item.videoId, item.videoName, item.free
        );
    }
}
