/*
 * Loads a paged list of theater entries for one filter (genre and sort type) and accumulates them
 * in items. Each page's cursor (offset, passbackParam, columnId) is copied from the last entry
 * returned and sent with the next request. A refresh resets the cursor and bumps a generation
 * counter, so callbacks from superseded requests are dropped. Results reach the view through
 * single-shot events and setStatusType.
 */
package com.dornevia.duanju.view.fragment.viewmodel;

import command.Action;
import command.BindingCommand;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.bean.TheaterBean;
import com.dornevia.duanju.utils.ErrorHandler;
import com.dornevia.duanju.view.fragment.mode.TheaterSubLevelModel;

import java.util.ArrayList;
import java.util.List;

public class TheaterSubLevelVM extends BaseViewModel<TheaterSubLevelModel> {

    public List<TheaterBean> items = new ArrayList<>();
    public String genre;
    public String sortType;
    public int sortIndex;
    /**
     * Together with passbackParam and columnId this forms the cursor passed to getTheaters; it is
     * reset to 0 and "" on refresh or page 1.
     */
    public int offset;

    public String passbackParam;
    public String columnId;
    public boolean loading = false;
    public boolean noMore = false;
    /**
     * Incremented on each refresh; every request captures the current value, and its callbacks
     * return early if it has changed since.
     */
    private int requestGeneration;
    public TheaterSubLevelVM(@NonNull Application application) {
        super(application);
    }

    public BindingCommand refreshCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // A refresh resets the cursor and starts a new generation, even while an earlier
            // request is still in flight.
            loadData(true, true);
        }
    });
    public BindingCommand loadMoreCommand = new BindingCommand(new Action() {
        @Override
        public void call() {
            // A load-more keeps the cursor and is ignored while another request is loading.
            loadData(false, false);
        }
    });
    public SingleLiveEvent dismissLoadingEvent = new SingleLiveEvent();
    public SingleLiveEvent hasDataEvent = new SingleLiveEvent();
    public SingleLiveEvent refreshEvent = new SingleLiveEvent();
    public SingleLiveEvent loadMoreEvent = new SingleLiveEvent();
    public SingleLiveEvent emptyEvent = new SingleLiveEvent();

    /** Page 1 starts the cursor over. */
    public void setPage(int page) {
        // Only page 1 or below resets the cursor; unlike loadData, this does not touch
        // requestGeneration or noMore.
        if (page <= 1) {
            offset = 0;
            passbackParam = "";
            columnId = "";
        }
    }

    @Override
    public TheaterSubLevelModel createModel() {
        return new TheaterSubLevelModel();
    }


    public void loadData(boolean refresh,boolean isAutoRefresh) {
        // Refresh skips the loading guard: the new generation makes the in-flight request's result
        // be discarded instead.
        if (refresh) {
            requestGeneration++;
            offset = 0;
            passbackParam = "";
            columnId = "";
            noMore = false;
        } else if (loading) {
            return;
        }

        loading = true;
        // Captured so the callbacks can tell whether a newer refresh has superseded this request.
        final int generation = requestGeneration;

        model.getTheaters(offset, passbackParam, columnId, genre, sortType,new Callback<List<TheaterBean>>() {
            @Override
            public void onSuccess(List<TheaterBean> theaterList) {
                handleResult(theaterList);
            }

            private void handleResult(List<TheaterBean> theaterList) {
                if (generation != requestGeneration) {
                    return;
                }
                loading = false;
                dismissLoadingEvent.setValue(null);
                // Clearing before the append leaves items holding only the fresh first page.
                if (refresh) {
                    items.clear();
                    refreshEvent.setValue(theaterList);
                } else {
                    loadMoreEvent.setValue(theaterList);
                }
                items.addAll(theaterList);
                // An empty page sets noMore, sends hasDataEvent false and leaves the cursor
                // unchanged, so a later load-more asks for the same position again.
                noMore = theaterList.isEmpty();
                hasDataEvent.setValue(!theaterList.isEmpty());
                // Status 3 when the merged list is empty, otherwise 4.
                setStatusType(items.isEmpty()?3:4);
                if (!theaterList.isEmpty()) {
                    // The next request continues from the last entry of this page.
                    offset = theaterList.get(theaterList.size() - 1).offset;
                    passbackParam = theaterList.get(theaterList.size()-1).passbackParam;
                    columnId = theaterList.get(theaterList.size()-1).columnId;
                }
            }

            @Override
            public void onFailure(int errorCode, String errorMessage) {
                if (generation != requestGeneration) {
                    return;
                }
                loading = false;
                dismissLoadingEvent.setValue(null);
                hasDataEvent.setValue(false);
                // With nothing shown, or on a refresh, the status becomes 2; otherwise the
                // existing list stays and only an error message is shown.
                if(items.isEmpty()||refresh){
                    setStatusType(2);
                }else {
                  ErrorHandler.showErrorByCode(errorCode);
                }
            }
        });
    }



    /**
     * Only stores the filter; getTheaters reads genre and sortType at the next loadData call.
     */
    public void setFilter(String genre, String sortType, int sortIndex) {
        this.genre = genre;
        this.sortType = sortType;
        this.sortIndex = sortIndex;
    }
}
