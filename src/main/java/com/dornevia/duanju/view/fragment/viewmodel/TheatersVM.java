/*
 * Backs the theater tab: it fetches label and channel data, a list of shaded words, and a market
 * web dialog, and forwards the label and channel commands as single-shot events. The shaded-word
 * list is cached in theaterList and fetched again on each resume until it is non-empty.
 * loadingLabels keeps overlapping label requests from being sent, and the market dialog is not
 * requested again while one is showing.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import app.web.WebDialog;

import command.Action;
import command.BindingCommand;

import android.app.Application;
import android.content.Context;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.api.ShadedWordApi;
import com.dornevia.duanju.http.bean.LabelBean;
import com.dornevia.duanju.view.fragment.mode.TheatersModel;

import java.util.List;

public class TheatersVM extends BaseViewModel<TheatersModel> {
    public SingleLiveEvent<LabelBean> labelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<ShadedWordApi.Bean>> theaterEvent = new SingleLiveEvent<>();
    public BindingCommand openLabelCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            openLabelEvent.sendEvent();
        }
    });
    public BindingCommand openChannelCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            openChannelEvent.sendEvent();
        }
    });
    public SingleLiveEvent<Void> openLabelEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Void> openChannelEvent = new SingleLiveEvent<>();
    /**
     * Raw list holding the last shaded-word result; null or empty makes onResume fetch again.
     */
    public List theaterList;
    public boolean loadingLabels;
    public WebDialog marketDialog;

    public TheatersVM(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onResume() {
        super.onResume();
        // A failed or empty load is retried on every later resume rather than once.
        if(theaterList==null||theaterList.isEmpty()){
            loadTheaters();
        }
    }

    @Override
    public TheatersModel createModel() {
        return new TheatersModel();
    }

    public void loadMarketDialog(final Context context){
        // Only a dialog that is currently showing blocks the request; a hidden or dismissed one
        // does not.
        if(marketDialog!=null&&marketDialog.isShowing()){
            return;
        }
        model.getMarketActivity("theater_market",new Callback<String>(){
            @Override
            public void onSuccess(String result) {
                // A null content URL or context means no dialog is created.
                if(result!=null&&context!=null){
                    createMarketDialog(context,result);
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
            }
        });
    }

    public final void createMarketDialog(Context context,String contentUrl){
        // Each successful fetch builds a new dialog and replaces the stored reference, which the
        // isShowing check in loadMarketDialog relies on.
        marketDialog = new WebDialog(context,true,getLifecycleOwner(),contentUrl);
        marketDialog.setOrigin("theater_market");
        marketDialog.show();
    }

    public void loadLabels() {
        // Calls made while a request is pending are ignored until its success or failure callback
        // clears the flag.
        if(loadingLabels){
            return;
        }
        loadingLabels = true;
        model.getTheaterInfo(new Callback<LabelBean>() {
            @Override
            public void onSuccess(LabelBean labelBean) {
                loadingLabels = false;
                // Status 4 and labelEvent are sent only when channelList is non-null and
                // non-empty; otherwise the status becomes 2 and no event is sent.
                if (labelBean.channelList != null&&!labelBean.channelList.isEmpty()) {
                    setStatusType(4);
                    labelEvent.setValue(labelBean);
                }else {
                    setStatusType(2);

                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                loadingLabels = false;
                setStatusType(2);
            }
        });
    }
    public void loadTheaters() {
        model.getShadedWords(new Callback<List<ShadedWordApi.Bean>>() {
            @Override
            public void onSuccess(List<ShadedWordApi.Bean> result) {
                // Stored before the event is sent, so a later onResume finds a cached list and
                // skips reloading.
                theaterList = result;
                theaterEvent.setValue(result);
            }
        });
    }
}
