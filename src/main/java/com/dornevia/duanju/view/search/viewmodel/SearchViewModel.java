/*
 * Backs the search screen. init loads saved history, four recommendation lists and shaded words.
 * searchVideos and searchTheaters page results into one shared list. History is kept as a
 * comma-joined string in MMKV. The recommendation and shaded-word callbacks share failCount, and
 * the fourth failure among them sets status 2 and hasError. Both search methods share page,
 * noMore, loading and results, so only one search runs at a time and a refresh of either clears
 * the other's results.
 */
package com.dornevia.duanju.view.search.viewmodel;

import app.common.MmkvStore;
import app.common.ObjectUtils;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.dornevia.base.http.response.Callback;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.http.api.OnTimeSearchApi;
import com.dornevia.duanju.http.api.SearchApi;
import com.dornevia.duanju.http.api.SearchRecommendApi;
import com.dornevia.duanju.http.api.ShadedWordApi;
import com.dornevia.duanju.view.search.model.SearchModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

public class SearchViewModel extends BaseViewModel<SearchModel> {
    /**
     * Search page number; set to 1 on refresh and advanced by one for each non-empty page.
     */
    public int page;
    public boolean noMore;
    public boolean loading;

    public List shadedWords = new ArrayList<>();
    public MutableLiveData shadedLiveData = new MutableLiveData<>();

    public List results = new ArrayList<>();
    public MutableLiveData searchLiveData = new MutableLiveData<>();

    public MutableLiveData recommendLiveData1 = new MutableLiveData<>();
    public MutableLiveData recommendLiveData2 = new MutableLiveData<>();
    public MutableLiveData recommendLiveData3 = new MutableLiveData<>();
    public MutableLiveData recommendLiveData4 = new MutableLiveData<>();

    public MutableLiveData loadStateLiveData = new MutableLiveData<>();
    public MutableLiveData suspectLiveData = new MutableLiveData<>();

    public boolean hasError;
    /**
     * Counts failures across the five startup requests (four recommendations plus shaded words).
     * It resets to 0 when it reaches 4 or when init runs.
     */
    public int failCount = 0;
    public final MutableLiveData historyLiveData = new MutableLiveData<>();

    public SearchViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public SearchModel createModel() {
        return new SearchModel();
    }

    public void loadSuspect() {
        model.getSuspectLike(new Callback<SearchApi.Bean>() {
            @Override
            public void onSuccess(SearchApi.Bean data) {
                // Only success is handled here; observers receive the records list directly.
                suspectLiveData.setValue(data.getRecords());
            }
        });
    }

    public LiveData getHistory() {
        return historyLiveData;
    }

    public void loadRecommends() {
        model.getRecommend(4, new Callback<List<SearchRecommendApi.Bean>>() {
            @Override
            public void onSuccess(List<SearchRecommendApi.Bean> data) {
                recommendLiveData4.setValue(data);
                // Any single success sets status 4, so the page shows as loaded once one list
                // arrives.
                setStatusType(4);
            }

            @Override
            public void onFailure(int code, String msg) {
                // The same threshold appears in all five callbacks: out of five requests, the
                // fourth failure sets status 2, and a success arriving after it sets status 4
                // again.
                if (++failCount == 4) {
                    setStatusType(2);
                    failCount = 0;
                    hasError = true;
                }
            }
        });
        model.getRecommend(1, new Callback<List<SearchRecommendApi.Bean>>() {
            @Override
            public void onSuccess(List<SearchRecommendApi.Bean> data) {
                recommendLiveData1.setValue(data);
                setStatusType(4);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (++failCount == 4) {
                    setStatusType(2);
                    failCount = 0;
                    hasError = true;
                }
            }
        });
        model.getRecommend(2, new Callback<List<SearchRecommendApi.Bean>>() {
            @Override
            public void onSuccess(List<SearchRecommendApi.Bean> data) {
                recommendLiveData2.setValue(data);
                setStatusType(4);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (++failCount == 4) {
                    setStatusType(2);
                    failCount = 0;
                    hasError = true;
                }
            }
        });
        model.getRecommend(3, new Callback<List<SearchRecommendApi.Bean>>() {
            @Override
            public void onSuccess(List<SearchRecommendApi.Bean> data) {
                recommendLiveData3.setValue(data);
                setStatusType(4);
            }

            @Override
            public void onFailure(int code, String msg) {
                if (++failCount == 4) {
                    setStatusType(2);
                    failCount = 0;
                    hasError = true;
                }
            }
        });
    }

    public void loadShadedWords() {
        model.getShadedWords(new Callback<List<ShadedWordApi.Bean>>() {
            @Override
            public void onSuccess(List<ShadedWordApi.Bean> data) {
                // Results are appended without clearing, so calling init again adds the words a
                // second time. findVideoId takes the first match, so lookups give the same result.
                shadedWords.addAll(data);
                shadedLiveData.setValue(true);
                setStatusType(4);
            }

            @Override
            public void onFailure(int code, String msg) {
                shadedLiveData.setValue(false);
                if (++failCount == 4) {
                    setStatusType(2);
                    failCount = 0;
                    hasError = true;
                }
            }
        });
    }

    /**
     * failCount is reset before the requests are issued, and status 1 is set after them.
     */
    public void init() {
        failCount = 0;
        loadHistory();
        loadRecommends();
        loadShadedWords();
        setStatusType(1);
        hasError = false;
    }

    public void loadHistory() {
        Collection<String> collection = Arrays.asList(MmkvStore.getString("SEARCH_HISTORY", "").split(","));
        // Empty entries, such as those from a missing value or from adjacent commas, are dropped.
        // The result is a new mutable list, which saveHistory later edits in place. postValue
        // delivers later on the main thread, so getValue right after this call may still return
        // the old value.
        historyLiveData.postValue((List) collection.stream().filter(b -> !b.isEmpty()).collect(Collectors.toList()));
    }

    public void saveHistory(String name) {
        // An existing name moves to the front. For example, saving b into [a, b, c] gives [b, a,
        // c]. The loaded list is changed in place; a list started here is posted.
        List list = (List) getHistory().getValue();
        if (ObjectUtils.isNotEmpty(list)) {
            list.remove(name);
            list.add(0, name);
        } else {
            // With no loaded history, a new list is started and posted, so the next save adds to it.
            list = new ArrayList<>();
            list.add(name);
            historyLiveData.postValue(list);
        }
        // The whole list is written back in order, front first. There is no cap on entries, and a
        // name containing a comma reads back as separate entries.
        MmkvStore.putString("SEARCH_HISTORY", String.join(",", list));
    }

    public void clearHistory() {
        MmkvStore.remove("SEARCH_HISTORY");
        // The empty list posted here is immutable, but saveHistory treats an empty list as no
        // history and starts a new one, so this list is never edited.
        historyLiveData.postValue(Collections.emptyList());
    }


    /**
     * Unlike the ranking view models, the loading guard here also drops a refresh while any search
     * is in flight. A refresh clears results before the request, so the list is empty while it
     * loads.
     */
    public void searchVideos(boolean refresh, String searchName) {
        if (loading) return;
        loading = true;
        if (refresh) {
            page = 1;
            noMore = false;
            results.clear();
            setStatusType(1);
        }
        model.getOnTimeSearch(page, searchName, findVideoId(searchName), new Callback<OnTimeSearchApi.Bean>() {
            @Override
            public void onSuccess(OnTimeSearchApi.Bean data) {
                if (ObjectUtils.isNotEmpty(data.getRecords())) {
                    // Type 101 marks video results in the shared results list; searchTheaters tags
                    // its records 102.
                    data.getRecords().forEach(b -> b.setItemType(101));
                    results.addAll(data.getRecords());
                    page++;
                }
                // page advances only when records arrive; noMore follows isEmpty on the same
                // records.
                noMore = ObjectUtils.isEmpty(data.getRecords());
                loadStateLiveData.setValue(true);
                loading = false;
                if (refresh) setStatusType(4);
            }

            @Override
            public void onFailure(int code, String msg) {
                loadStateLiveData.setValue(false);
                loading = false;
                // Failure sets status 4 even for a load-more, whereas searchTheaters does so only
                // on refresh.
                setStatusType(4);
            }
        });
    }

    public void searchTheaters(boolean refresh, String searchName) {
        if (loading) return;
        loading = true;
        if (refresh) {
            page = 1;
            noMore = false;
            results.clear();
            setStatusType(1);
        }
        Log.i("http", "数据来了：searchName" + searchName + "isRefresh:" + refresh);
        model.getSearch(page, searchName, findVideoId(searchName), new Callback<SearchApi.Bean>() {
            @Override
            public void onSuccess(SearchApi.Bean data) {
                // Records must be non-null here, since they are used without the emptiness check
                // that searchVideos applies.
                data.getRecords().forEach(b -> b.setItemType(102));
                results.addAll(data.getRecords());
                // Example: starting from page 1, two non-empty responses leave page at 3; an empty
                // response leaves it there and sets noMore.
                if (!data.getRecords().isEmpty()) page++;
                noMore = data.getRecords().isEmpty();
                searchLiveData.setValue(true);
                loading = false;
                if (refresh) setStatusType(4);
            }

            @Override
            public void onFailure(int code, String msg) {
                searchLiveData.setValue(false);
                loading = false;
                if (refresh) setStatusType(4);

            }
        });
    }

    /**
     * Linear scan for the first shaded word whose name equals searchName exactly, case included.
     * Returns null for a null name or when no name matches.
     */
    public final String findVideoId(String searchName) {
        if (searchName != null && shadedWords != null) {
            for (ShadedWordApi.Bean bean : (List<ShadedWordApi.Bean>) shadedWords) {
                if (searchName.equals(bean.getName()))
                    return bean.getVideoId();
            }
        }
        return null;
    }
}
