/*
 * Pages a ranking list for one filter. The refresh and load-more commands call loadData, which
 * requests a page from RankingPageModel, accumulates results in items, and reports through
 * single-shot events and the base status type. Between calls it keeps the next page cursor, an
 * in-flight flag and a noMore flag. setFilter must be called before loading so the request carries
 * the filter.
 */
package com.dornevia.duanju.view.search.viewmodel;

import command.Action;
import command.BindingCommand;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.view.search.model.RankingPageModel;

import java.util.ArrayList;
import java.util.List;

public class RankingPageVM extends BaseViewModel<RankingPageModel> {
    public List items = new ArrayList<>();
    public int page;
    public boolean loading = false;
    public boolean noMore = false;
    public String filterType;
    public String filterValue;

    public RankingPageVM(@NonNull Application application) {
        super(application);
    }

    public BindingCommand refreshCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            loadData(true);
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            loadData(false);
        }
    });

    public SingleLiveEvent finishLoadingEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<Boolean> hasDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List> refreshDataEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List> loadMoreDataEvent = new SingleLiveEvent<>();

    @Override
    public RankingPageModel createModel() {
        return new RankingPageModel();
    }

    /**
     * A refresh skips the loading guard, so it can overlap an in-flight request, while a load-more
     * is dropped while one is running. loadData itself never reads noMore.
     */
    public void loadData(boolean refresh) {
        if (refresh) {
            page = 0;
            noMore = false;
        } else {
            if (loading) return;
        }
        loading = true;
        model.getRankingPage(page, filterType, filterValue, new Callback<List<TheaterBean>>() {
            @Override
            public void onSuccess(List<TheaterBean> data) {
                loading = false;
                finishLoadingEvent.setValue(null);
                if (refresh) {
                    items.clear();
                    refreshDataEvent.setValue(data);
                } else {
                    loadMoreDataEvent.setValue(data);
                }
                items.addAll(data);
                noMore = data.isEmpty();
                hasDataEvent.setValue(!data.isEmpty());
                // Status 3 is set only when nothing has been loaded at all, so an empty load-more
                // page after earlier pages keeps status 4.
                setStatusType(items.isEmpty() ? 3 : 4);
                if (!data.isEmpty()) {
                    // The cursor comes from the server, not a counter: if the last item's offset
                    // is 20, the next load-more requests page 20. An empty page leaves page
                    // unchanged.
                    page = data.get(data.size() - 1).offset;
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                loading = false;
                finishLoadingEvent.setValue(null);
                hasDataEvent.setValue(false);
                // A failed refresh, or any failure with nothing shown yet, switches the status to
                // 2; otherwise the error is only reported by code and the list stays.
                if (items.isEmpty() || refresh) {
                    setStatusType(2);
                }else {
                    ErrorHandler.showErrorByCode(code);
                }
            }
        });
    }

    public void setFilter(String filterType, String filterValue) {
        this.filterType = filterType;
        this.filterValue = filterValue;
    }
}
