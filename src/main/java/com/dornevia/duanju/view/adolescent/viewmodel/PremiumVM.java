/*
 * Pages the selected-drama list for teenager mode. loadData requests 18 records at a time, keeps
 * every loaded record in dataList, and posts each batch to refreshList or loadMoreList. dataLoaded
 * and noMoreData tell the screen how the load ended. Each request is one page ahead of pageNum,
 * which moves only on success.
 */
package com.dornevia.duanju.view.adolescent.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.HttpResultProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.http.response.Callback;
import com.dornevia.duanju.http.api.PremiumApi;
import com.hjq.http.EasyHttp;

import java.util.ArrayList;
import java.util.List;

/**
 * The teenager-mode list of selected dramas, loaded page by page, plus the teenager config.
 */
public class PremiumVM extends TeenagerPlayVM {

    private static final int PAGE_SIZE = 18;

    public final List<PremiumApi.DataDTO.RecordsDTO> dataList = new ArrayList<>();
    public final MutableLiveData<Boolean> dataLoaded = new MutableLiveData<>();
    public final MutableLiveData<List<PremiumApi.DataDTO.RecordsDTO>> refreshList = new MutableLiveData<>();
    public final MutableLiveData<List<PremiumApi.DataDTO.RecordsDTO>> loadMoreList = new MutableLiveData<>();
    public final MutableLiveData<Boolean> noMoreData = new MutableLiveData<>();
    /**
     * Last page loaded successfully; 1 before any load.
     */
    private int pageNum = 1;

    public PremiumVM(@NonNull Application application) {
        super(application);
    }

    /** Loads the first page when refresh is set, else the next one. */
    public void loadData(boolean refresh) {
        // A refresh always asks for page 1, otherwise pageNum 2 asks for 3. A failure leaves
        // pageNum unchanged, so a retry asks for the same page.
        int page = refresh ? 1 : pageNum + 1;
        EasyHttp.post(getLifecycleOwner()).api(new PremiumApi(PAGE_SIZE, page))
                .request(new HttpResultProxy<HttpData<PremiumApi.DataDTO>, PremiumApi.DataDTO>(new Callback<PremiumApi.DataDTO>() {
                    @Override
                    public void onSuccess(PremiumApi.DataDTO result) {
                        // A missing body or records list counts as an empty page.
                        List<PremiumApi.DataDTO.RecordsDTO> records = result == null || result.getRecords() == null
                                ? new ArrayList<>() : result.getRecords();
                        pageNum = page;
                        if (refresh) {
                            // Cleared only on a successful refresh, so a failed refresh keeps the
                            // old list.
                            dataList.clear();
                        }
                        dataList.addAll(records);
                        (refresh ? refreshList : loadMoreList).setValue(records);
                        // Carries which kind of load finished, true for refresh, on success and
                        // failure alike.
                        dataLoaded.setValue(refresh);
                        // With pages 3, loading page 3 sets true, and a null body also ends
                        // paging.
                        noMoreData.setValue(result == null || page >= result.getPages());
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        (refresh ? refreshList : loadMoreList).setValue(new ArrayList<>());
                        dataLoaded.setValue(refresh);
                    }
                }) {
                });
    }
}
