/*
 * Drives a ranking screen in two steps. loadLabel fetches theater info, keeps its theaterId and
 * flattens the qualifying channels into channels. loadRanking then pages ranking data for that
 * theater, splitting a refresh's videos into topVideos and videos. labelLiveData and listLiveData
 * report each step's success as a Boolean. loadLabel must succeed first, because the ranking
 * request sends theaterId, which is null until then.
 */
package com.dornevia.duanju.view.search.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.bean.LabelBean;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.view.search.model.RankingModel;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

public class RankingViewModel extends BaseViewModel<RankingModel> {
    public String theaterId;
    public List<LabelBean.Children> channels = new ArrayList<>();
    public MutableLiveData<Boolean> labelLiveData = new MutableLiveData<>();

    public int page;
    public List videos = new ArrayList<>();
    public List topVideos = new ArrayList<>();
    public MutableLiveData listLiveData = new MutableLiveData<>();
    public boolean loading = false;
    public boolean noMore = false;
    public boolean refresh = false;

    public RankingViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public RankingModel createModel() {
        return new RankingModel();
    }

    public void loadLabel() {
        model.getTheaterInfo(new Callback<LabelBean>() {
            @Override
            public void onSuccess(LabelBean data) {
                theaterId = data.theaterId;
                applyLabel(data);
                labelLiveData.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                labelLiveData.setValue(false);
            }
        });
    }

    public final void applyLabel(LabelBean data) {
        channels.clear();
        // Keeps only channels of type 2 or 4 and concatenates their children. Collecting to a list
        // keeps encounter order even from a parallel stream, so children stay in channel order.
        channels.addAll(data.channelList.parallelStream().filter(e -> e.channelType == 2 || e.channelType == 4).flatMap(e -> e.children.stream()).collect(Collectors.toList()));
    }

    /**
     * A refresh ignores the loading guard, and a load-more is dropped while a request runs. A
     * failure leaves page and noMore untouched, so the same page can be requested again.
     */
    public void loadRanking(boolean refresh, String filterType) {
        if (refresh) {
            page = 0;
            noMore = false;
        }else {
            if (loading) return;
        }
        loading = true;
        model.getRanking(page, theaterId, filterType, new Callback<List<TheaterBean>>() {
            @Override
            public void onSuccess(List<TheaterBean> data) {
                loading = false;
                if (refresh) videos.clear();
                // Stored in the field because applyVideos reads the field, not the parameter. It is
                // set here, so a load-more dropped while this request runs cannot change it.
                RankingViewModel.this.refresh = refresh;
                applyVideos(data);
                noMore = data.isEmpty();
                // page becomes the offset of the last TheaterBean; an empty response sets noMore
                // and keeps page.
                if (!data.isEmpty()) page = data.get(data.size() - 1).offset;
                listLiveData.setValue(true);
            }

            @Override
            public void onFailure(int code, String msg) {
                listLiveData.setValue(false);
                loading = false;
            }
        });
    }

    public final void applyVideos(List<TheaterBean> data) {
        // An empty response changes nothing here, so after an empty refresh topVideos keeps its
        // old entries while videos was already cleared in onSuccess.
        if (data.isEmpty()) return;
        // Videos are taken from every module of every returned bean, in order.
        List temp = data.stream().flatMap(e -> e.moduleList.stream()).flatMap(e -> e.videoList.stream()).collect(Collectors.toList());
        // on refresh the first three videos go to the top list, the rest to the normal list
        if (refresh) {
            topVideos.clear();
            // Example: a refresh yielding 5 videos puts 3 in topVideos and 2 in videos; with 2
            // videos, topVideos gets both and videos stays empty.
            topVideos.addAll(temp.subList(0, Math.min(3, temp.size())));
            videos.clear();
            if (temp.size() > 3) videos.addAll(temp.subList(3, temp.size()));
        }else {
            videos.addAll(temp);
        }
    }
}
