/*
 * Pages account records of one type for a list screen. loadPage asks the model for pageSize
 * records from offset, then moves offset to the server's max offset and sends the page on either
 * the refresh event or the load-more event. It keeps a running copy in records and reports through
 * hasMoreEvent and noMoreEvent whether a further page may exist. recordType must be set before the
 * first load.
 */
package com.dornevia.duanju.view.withdrawal.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.base.mvvm.base.event.SingleLiveEvent;
import com.dornevia.duanju.http.api.AccountRecordApi;
import com.dornevia.duanju.view.withdrawal.model.GoldDetailsModel;

import java.util.ArrayList;
import java.util.List;

public class GoldDetailsVM extends BaseViewModel<GoldDetailsModel> {

    public String recordType;

    /**
     * Also the threshold for detecting the last page: a shorter page means no more data.
     */
    public int pageSize = 15;
    public int offset = 0;

    public List records = new ArrayList();

    public SingleLiveEvent<Boolean> hasMoreEvent = new SingleLiveEvent<>();

    public SingleLiveEvent noMoreEvent = new SingleLiveEvent();

    public SingleLiveEvent<List> refreshDataEvent = new SingleLiveEvent<>();

    public SingleLiveEvent<List> loadMoreDataEvent = new SingleLiveEvent<>();

    public GoldDetailsVM(@NonNull Application application) {
        super(application);
    }

    /**
     * A refresh restarts from offset 0, while a load-more keeps the offset left by the last
     * success.
     */
    public void loadPage(boolean refresh) {
        if (refresh) {
            offset = 0;
        }

        model.loadRecords(offset, pageSize, recordType, new Callback<AccountRecordApi.Bean>() {
            public void handleRecords(AccountRecordApi.Bean response) {
                // The next offset comes from the server, not offset plus pageSize.
                offset = response.getMaxOffset();

                if (refresh) {
                    // The old list is cleared before the new page is added, so after a refresh
                    // records holds only that page.
                    records.clear();
                    refreshDataEvent.setValue(response.getDataList());
                } else {
                    loadMoreDataEvent.setValue(response.getDataList());
                }
                records.addAll(response.getDataList());

                // With pageSize 15, a page of 12 ends paging. A full page of 15 reports more even
                // when it was the last one, so the next call returning 0 records ends it.
                if (response.getDataList().size() < pageSize) {
                    noMoreEvent.sendEvent();
                    hasMoreEvent.setValue(false);
                } else {
                    hasMoreEvent.setValue(true);
                }
            }

            @Override
            public void onFailure(int code, String error) {
                // Offset stays unchanged on failure, so the next load-more asks for the same page
                // again.
                hasMoreEvent.setValue(false);
            }

            @Override
            public void onSuccess(AccountRecordApi.Bean response) {
                handleRecords(response);
            }
        });
    }

    @Override
    public GoldDetailsModel createModel() {
        return new GoldDetailsModel();
    }
}
