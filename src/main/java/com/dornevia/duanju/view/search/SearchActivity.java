/*
 * Runs the search screen: a default view with search history, four ranking lists and a rotating
 * hint word, a debounced live search while the user types, a full search on submit, and a paged
 * result list. Observers registered in initData turn view-model LiveData results into view
 * switches between the default view and the result list. Typing, history clicks, submit and
 * load-more all go through startSearch (live, searchMode 0) or searchFromInput (full, searchMode
 * 1), which share the isSearching flag, keyword and searchByUser. The result observers clear
 * isSearching, so only one search is in flight at a time. Each search may send a one-time
 * task-completion report, and most actions send analytics events tagged with pageName.
 */
package com.dornevia.duanju.view.search;

import util.StringUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.dornevia.base.custom.StatusLayout;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivitySearchNewBinding;
import com.dornevia.duanju.event.WelfaresTaskEvent;
import com.dornevia.duanju.http.api.OnTimeSearchApi;
import com.dornevia.duanju.http.api.SearchApi;
import com.dornevia.duanju.http.api.SearchRecommendApi;
import com.dornevia.duanju.http.api.ShadedWordApi;
import com.dornevia.duanju.http.api.TaskFinishApi;
import com.dornevia.duanju.sensors.EventTracker;
import com.dornevia.duanju.sensors.SensorSingle;
import com.dornevia.duanju.sensors.bean.EntryOrigin;
import com.dornevia.duanju.sensors.bean.PlaySource;
import com.dornevia.duanju.sensors.bean.PlaySourceInfo;
import com.dornevia.duanju.utils.ClickThrottle;
import com.dornevia.duanju.view.play.PlayActivity;
import com.dornevia.duanju.view.search.adapter.GuessLikeAdapter;
import com.dornevia.duanju.view.search.adapter.HistoryAdapter;
import com.dornevia.duanju.view.search.adapter.RankingAdapter;
import com.dornevia.duanju.view.search.adapter.SearchAdapter;
import com.dornevia.duanju.view.search.util.FlexboxLayoutManagerCustom;
import com.dornevia.duanju.view.search.viewmodel.SearchViewModel;

import app.common.JsonUtils;
import app.common.ObjectUtils;

import java.util.List;
import java.util.Random;



import ui.toast.ToastUtils2;

import com.blankj.utilcode.util.KeyboardUtils;

/**
 * @desc ：搜索页
 */
public class SearchActivity extends BaseVMActivity<ActivitySearchNewBinding, SearchViewModel> implements View.OnClickListener , OnLoadMoreListener {

    /**
     * True when the launching intent carried a non-empty "newTheaterText"; it blocks the random
     * hint and makes trackPageView report "剧场" instead of "首页".
     */
    public boolean isTheaterSearch;
    public String theaterId;
    /**
     * Analytics page label; the observers and showNoResult overwrite it, handleBack resets it to
     * null, onResume falls back to "搜索页面", and it is saved across instance-state restores.
     */
    public String pageName = null;//页面名称
    /**
     * Which search kind the retry button and load-more repeat: 0 repeats startSearch with keyword,
     * 1 repeats searchFromInput; while it is still -1 both do nothing.
     */
    public int searchMode = -1;//搜索模式，0实时搜索，1搜索结果
    public HistoryAdapter historyAdapter;
    /**
     * Last searched term, reused by live-search paging and retry.
     */
    public String keyword;
    public SearchAdapter searchAdapter;
    /**
     * Source label that the searchLiveData observer passes to trackSearch; null makes trackSearch
     * derive it from whether the input is empty.
     */
    public String searchSource = "底纹词";//搜索来源，底纹词/历史/搜索
    /**
     * Set when a search starts and cleared only by the loadState or search observers, so any
     * search request made before a result arrives is dropped.
     */
    public boolean isSearching;//是否在搜索中
    /**
     * Pending debounced live search; replaced on each non-empty edit and cancelled on every text
     * change.
     */
    public Runnable searchRunnable;
    /**
     * Runs the debounced searches; onDestroy clears its queue and sets it to null.
     */
    public Handler handler = new Handler();
    /**
     * While true, edits to the input do not schedule a live search; the searchLiveData observer
     * clears it.
     */
    public boolean suppressTextWatch;
    /**
     * True for a first-page search and false for load-more, so a failed page load adds the empty
     * header only for a fresh search.
     */
    public boolean searchByUser;//是否为首次搜索（非加载更多） true是
    public GuessLikeAdapter guessLikeAdapter;
    /**
     * Read from the "searchTaskActive" extra in onCreate; reportSearchTask clears it, so the task
     * report is attempted at most once per activity instance.
     */
    public boolean taskActive;
    /**
     * Created on first use and kept for reuse by the clear-history button.
     */
    public ClearHistoryDialog confirmDialog;

    @Override
    public int getLayoutId() {
        return R.layout.activity_search_new;
    }

    /**
     * Wires the view-model outputs to the views, then starts loading with viewModel.init once
     * every observer is in place.
     */
    @Override
    public void initData() {
        Intent intent = getIntent();
        // An empty or missing "newTheaterText" means the non-theater entry: the hint stays
        // unchanged and random hint words may replace it later.
        if (StringUtils.isEmpty(intent.getStringExtra("newTheaterText"))) {
            //从首页搜索进入，不需要设置默认文案
            isTheaterSearch = false;
        } else {
            binding.searchInput.setHint(intent.getStringExtra("newTheaterText"));
            theaterId = intent.getStringExtra("newTheaterId");
            isTheaterSearch = true;
        }
        // Both retry and empty-page taps on the status layout reload everything through
        // viewModel.init.
        viewModel.initStatusLayout(binding.emptyLayout, new StatusLayout.StatusListener() {
            @Override
            public void onRetry() {
                viewModel.init();
            }
            @Override
            public void onEmptyClick() {
                viewModel.init();
            }
        });
        observeRankings();
        viewModel.shadedLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                // A random hint word is applied only when loading succeeded and this is not a
                // theater search, so a theater hint from the intent is never overwritten.
                if (aBoolean) {
                    if (!isTheaterSearch) {
                        setRandomHint(viewModel.shadedWords);
                    }
                }
            }
        });

        viewModel.getHistory().observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // The history block and its list are hidden together when the list is empty or
                // null and shown together otherwise.
                if (ObjectUtils.isEmpty(list)) {
                    binding.suggestLayout.setVisibility(View.GONE);
                    binding.suggestRecycler.setVisibility(View.GONE);
                } else {
                    binding.suggestLayout.setVisibility(View.VISIBLE);
                    binding.suggestRecycler.setVisibility(View.VISIBLE);
                }

                historyAdapter.setList(list);
            }
        });
        // Handles live-search results: it always switches from the default view to the result list
        // and ends any load-more animation before checking whether the request succeeded.
        viewModel.loadStateLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                binding.suggestLayout.setVisibility(View.GONE);
                binding.suggestRecycler.setVisibility(View.GONE);
                binding.tagScrollView.setVisibility(View.GONE);
                binding.tipLayout.setBackgroundColor(getResources().getColor(R.color.search_bg));
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.videoRecycler.setVisibility(View.VISIBLE);
                // On success the adapter list is replaced with viewModel.results and any empty or
                // no-result header is removed; the no-more flag stops further auto load-more.
                if (aBoolean) {
                    searchAdapter.removeAllHeaderView();
                    searchAdapter.setList(viewModel.results);
                    binding.refreshLayout.setNoMoreData(viewModel.noMore);
                    searchAdapter.notifyDataSetChanged();
                    pageName = "实时搜索页";
                    trackPageView();
                } else if (searchByUser) {
                    addEmptyFooter();
                }
                // Releasing the guard here lets the next typed or paged search run.
                isSearching = false;
            }
        });

        // Handles full-search results the same way as live results, but records the search event
        // first, using searchSource and the current input.
        viewModel.searchLiveData.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                trackSearch("搜索", searchSource, false);
                binding.suggestLayout.setVisibility(View.GONE);
                binding.suggestRecycler.setVisibility(View.GONE);
                binding.tagScrollView.setVisibility(View.GONE);
                binding.tipLayout.setBackgroundColor(getResources().getColor(R.color.search_bg));
                binding.refreshLayout.finishLoadMore();
                binding.refreshLayout.setVisibility(View.VISIBLE);
                binding.videoRecycler.setVisibility(View.VISIBLE);
                if (aBoolean) {
                    searchAdapter.setList(viewModel.results);
                    searchAdapter.notifyDataSetChanged();
                    binding.refreshLayout.setNoMoreData(viewModel.noMore);
                    // An empty successful result shows the no-result header with guess-like
                    // suggestions instead of an empty list.
                    if (ObjectUtils.isEmpty(viewModel.results)) {
                        showNoResult();
                    } else {
                        searchAdapter.removeAllHeaderView();
                        pageName = "搜索有结果页";
                    }
                    trackPageView();
                } else if (searchByUser) {
                    addEmptyFooter();
                }
                isSearching = false;
                // Clearing the flag here ends the window after a history click in which edits do
                // not schedule live searches.
                suppressTextWatch = false;
            }
        });
        // Feeds the guess-like list that showNoResult places inside the no-result header.
        viewModel.suspectLiveData.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                guessLikeAdapter.setList(list);
            }
        });
        viewModel.init();
    }

    /**
     * A tap outside the focused EditText clears focus and hides the keyboard; the event is still
     * passed on, so the tapped view handles it as usual.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            // 获取当前获得焦点的View
            View view = getCurrentFocus();
            if (view instanceof EditText){
                // 判断当前点击位置是否在EditText区域内
                Rect outRect = new Rect();
                view.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, matching the global rectangle from
                // getGlobalVisibleRect.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    view.clearFocus();
                    hideKeyboard();
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    /**
     * Builds the adapters and input handlers; the result list only pages downward, because
     * pull-to-refresh is disabled and only load-more is enabled.
     */
    @Override
    public void initView() {
        initHistoryView();
        initSearchView();
        binding.refreshLayout.setOnLoadMoreListener(this);
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setEnableAutoLoadMore(true);
        binding.refreshLayout.setEnableRefresh(false);
        binding.refreshLayout.setRefreshFooter(new ClassicsFooter(this));
        binding.backLayout.setOnClickListener(this);
        binding.clearLayout.setOnClickListener(this);
        binding.historyTitle.setOnClickListener(this);
        binding.hotLayout.setOnClickListener(this);
        binding.hotTitle.setOnClickListener(this);
        binding.resultLayout.setOnClickListener(this);
        binding.clearText.setOnClickListener(this);
        binding.historyLayout.setOnClickListener(this);
        // The guess-like adapter is created here once, so showNoResult can reuse it for every
        // no-result header.
        if (guessLikeAdapter == null) {
            guessLikeAdapter = new GuessLikeAdapter(this);
        }
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke keeps the cursor at the end and cancels a pending search, so a
                // search only fires after one second without edits.
                binding.searchInput.setSelection(s.length());
                handler.removeCallbacks(searchRunnable);
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the text returns to the default view; any non-empty text shows the
                // clear icon even when no search is scheduled.
                if (s.toString().isEmpty()){
                    hideClearButton();
                } else {
                    binding.tagArrow.setVisibility(View.VISIBLE);
                    if (suppressTextWatch) {
                        return; // 跳过搜索触发
                    }
                    // 防抖：1000ms后触发搜索
                    searchRunnable = new Runnable() {
                        @Override
                        public void run() {
                            startSearch(true, s.toString());
                        }
                    };
                    handler.postDelayed(searchRunnable, 1000);
                }
            }
        });

        // 搜索框逻辑
        binding.cancelText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat clicks still send the click event but do not search.
                if (ClickThrottle.isFastClick()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return;
                }
                hideKeyboard();
                // A null source makes trackSearch pick "底纹词" for an empty input (hint search) or
                // "搜索" otherwise.
                searchSource = null;
                searchFromInput(true);
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 清空输入框
        binding.tagArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick("清空", false);
                // Setting empty text goes through the text watcher, which hides this icon and
                // restores the default view.
                binding.searchInput.setText("");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // 返回键
        binding.tagIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                handleBack();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        binding.searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Done IME action submits; returning false for other actions lets the
                // system handle them.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    hideKeyboard();
                    searchSource = null;
                    searchFromInput(true);
                    return true;
                }
                return false;
            }
        });
        // 清空历史
        binding.clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                trackClick("删除",false);
                // The listener is set again on each click; confirming clears stored history, hides
                // the history block and closes the dialog.
                if (confirmDialog == null)
                    confirmDialog = new ClearHistoryDialog(SearchActivity.this, true);
                confirmDialog.setListener(new ClearHistoryDialog.ClearListener() {
                    @Override
                    public void onConfirm() {
                        viewModel.clearHistory();
                        binding.suggestLayout.setVisibility(View.GONE);
                        confirmDialog.dismiss();
                    }
                });
                confirmDialog.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 实时搜索
     */
    private void startSearch(boolean refresh, String text) {
        // Live search: one request at a time; it records the typed text as keyword and switches
        // retry and load-more to live mode.
        if (isSearching) return;
        isSearching = true;
        searchByUser = refresh;
        searchMode = 0;
        keyword = text;
        searchSource = "搜索";
        // refresh true asks for the first page, false for the next page, as onLoadMore passes.
        viewModel.searchVideos(refresh, text);
        reportSearchTask();
    }

    /**
     * 搜索
     */
    public final void searchFromInput(boolean refresh) {
        if (isSearching) return;
        if (StringUtils.isEmpty(binding.searchInput.getText().toString().trim())) {
            keyword = binding.searchInput.getHint().toString().trim();
        } else {
            keyword = binding.searchInput.getText().toString().trim();
        }
        // If both the input and the hint are blank, nothing happens and isSearching stays false.
        if (StringUtils.isNotEmpty(keyword)) {
            isSearching = true;
            // Dropping all queued messages stops a pending debounced live search from overriding
            // this full search.
            if (null != handler) handler.removeCallbacksAndMessages(null);
            searchByUser = refresh;
            searchMode = 1;
            viewModel.searchTheaters(refresh, keyword);
            // Each submitted keyword, including load-more calls, is handed to saveHistory.
            viewModel.saveHistory(keyword);
            //搜索任务上报
            reportSearchTask();
        }
    }
    /**
     * 任务上报 搜索
     * */
    public final void reportSearchTask() {
        // Runs at most once, because taskActive is cleared at the end whether or not the intent
        // carries a task bean.
        if (!taskActive) return;
        WelfaresTaskEvent event = getIntent().getParcelableExtra("searchTaskBean");
        if (ObjectUtils.isNotEmpty(event)) {
            EasyHttp.post(this)
                    .api(new TaskFinishApi(event.getTaskName(), event.getProgress()))
                    .request(new HttpCallbackProxy<HttpData<String>>(null) {
                        @Override
                        public void onHttpSuccess(HttpData<String> result) {
                            // Code 200 shows the returned data as a centered toast; other codes
                            // and failures show the message at the top, and showToast3 skips empty
                            // messages.
                            if (result.getCode() == 200) {
                                ToastUtils2.showCenterToast(SearchActivity.this, result.getData());
                            } else {
                                showToast3(result.getMessage());
                            }
                        }

                        @Override
                        public void onHttpFail(Exception e) {
                            showToast3(e.getMessage());
                        }
                    });
        }
        taskActive = false;
    }

    public final void hideKeyboard() {
        binding.searchInput.clearFocus();
        KeyboardUtils.hideSoftInput(this);
    }

    /**
     * Called when the input becomes empty; the icon is hidden and the default view returns.
     */
    public final void hideClearButton() {
        binding.tagArrow.setVisibility(View.GONE);
        showLoadingView();
    }

    /**
     * 展示默认页（历史与榜单）
     */
    public final void showLoadingView() {
        binding.refreshLayout.setVisibility(View.GONE);
        binding.videoRecycler.setVisibility(View.GONE);
        binding.videoRecycler.post(new Runnable() {
            @Override
            public void run() {
                binding.refreshLayout.setVisibility(View.GONE);
                binding.tagScrollView.setVisibility(View.VISIBLE);
                binding.tipLayout.setBackgroundColor(getResources().getColor(R.color.search_bg));
                if (viewModel.hasError) {
                    viewModel.init();
                } else {
                    viewModel.loadHistory();
                }
            }
        });
        // Focus returns to the input and the keyboard opens so the user can type again.
        focusSearchInput();
    }

    /**
     * Built only once; history items use a flow layout and a tap searches that term.
     */
    public final void initHistoryView() {
        if (historyAdapter == null) {
            historyAdapter = new HistoryAdapter();
            binding.suggestRecycler.setLayoutManager(new FlexboxLayoutManagerCustom(this, 3));//历史记录使用流式布局
            binding.suggestRecycler.setAdapter(historyAdapter);
            historyAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                    // History items are plain strings, so the clicked position maps straight to
                    // the search term.
                    String clickedText = (String) historyAdapter.getData().get(position);
                    binding.searchInput.setText(clickedText);
                    binding.searchInput.setSelection(clickedText.length());
                    // 保存历史记录
                    viewModel.saveHistory(clickedText);
                    // Set after setText, so it affects later edits until the full search result
                    // arrives and clears it.
                    suppressTextWatch = true;  // 设置标志防止触发搜索
                    searchSource = "历史搜索";
                    searchFromInput(true);
                }
            });
        }
    }

    /**
     * Result items open the player; view type 101 marks a live-search record and 102 a full-search
     * record, each cast to its own bean type.
     */
    public final void initSearchView() {
        searchAdapter = new SearchAdapter(this);
        binding.videoRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.videoRecycler.setAdapter(searchAdapter);
        searchAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
                // Empty rows such as cleared data are ignored.
                if (ObjectUtils.isEmpty(searchAdapter.getData().get(position))) return;
                Bundle bundle = new Bundle();
                int type = adapter.getItemViewType(position);
                switch (type) {
                    case 101://实时搜索
                        OnTimeSearchApi.Bean.RecordsBean bean = (OnTimeSearchApi.Bean.RecordsBean) searchAdapter.getData().get(position);
                        if (StringUtils.isNotEmpty(bean.getName())){
                            // Removes highlight tags from the name: "<em>ab</em>c" becomes "abc",
                            // which is tracked with a 1-based position and saved to history.
                            String kw = bean.getName().replace("<em>", "").replace("</em>", "").trim();
                            EventTracker.trackResultClick(pageName, bean.getId(), kw, position + 1);
                            //存储history
                            viewModel.saveHistory(kw);
                        }
                        // A live-search row opens playback even when its name is empty; only
                        // tracking and history are skipped.
                        PlaySourceInfo playSourceInfo = new PlaySourceInfo(EntryOrigin.SearchPage,bean.getVideoParam(),
                                PlaySource.Search,pageName);
                        PlaySourceInfo.ChannelInfo channelInfo = playSourceInfo.channelInfo;
                        if(channelInfo !=null){
                            channelInfo.channelName = pageName;
                        }
                        // The play source info travels to PlayActivity as JSON in the
                        // "sensorVideoSource" extra, along with the video id and param.
                        String jsonstr = JsonUtils.toJson(playSourceInfo);

                        bundle.putString("sensorVideoSource",jsonstr);
                        bundle.putString("videoId", bean.getId());
                        bundle.putString("videoParam", bean.getVideoParam());
                        PlayActivity.openWithBundle(bundle);
                        overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                        break;
                    case 102:
                        SearchApi.Bean.RecordsBean bean2 = (SearchApi.Bean.RecordsBean) searchAdapter.getData().get(position);
                        // Unlike type 101, a full-search row with an empty name is ignored
                        // entirely.
                        if (StringUtils.isEmpty(bean2.getName())) return;
                        String kw2 = bean2.getName().replace("<em>", "").replace("</em>", "").trim();
                        EventTracker.trackResultClick(pageName, bean2.getId(), kw2, position + 1);
                       PlaySourceInfo playSourceInfo1 = new PlaySourceInfo(EntryOrigin.SearchPage,bean2.getVideoParam(),
                                PlaySource.Search,pageName);
                        PlaySourceInfo.ChannelInfo channelInfo1 = playSourceInfo1.channelInfo;
                        if(channelInfo1!=null){
                            channelInfo1.channelName=pageName;
                        }
                        String jsonstr1 = JsonUtils.toJson(playSourceInfo1);
                        bundle.putString("sensorVideoSource",jsonstr1);
                        bundle.putString("videoId", bean2.getId());
                        bundle.putString("videoParam", bean2.getVideoParam());
                        PlayActivity.openWithBundle(bundle);
                        overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                        break;

                }
            }
        });
    }



    public final void focusSearchInput() {
        binding.searchInput.requestFocus();
        KeyboardUtils.showSoftInput(this);
    }


    /**
     * Picks a uniform random index from 0 to size-1, so a list of three words gives index 0, 1 or
     * 2; an empty or null list leaves the hint unchanged.
     */
    public final void setRandomHint(List list) {
        if (ObjectUtils.isNotEmpty(list)) {
            Random random = new Random();
            ShadedWordApi.Bean bean = (ShadedWordApi.Bean) list.get(random.nextInt(list.size()));
            String sw = bean.getName();
            binding.searchInput.setHint(sw);
            // A new hint resets the search source to the hint-word label.
            searchSource = "底纹词";
        }
    }

    /**
     * Each of the four ranking LiveData streams rebuilds its own list with a new adapter on every
     * emission, and a click starts playback from the first episode tagged with that ranking's
     * name.
     */
    public final void observeRankings() {
        viewModel.recommendLiveData4.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                // The container is only ever shown here, never hidden, so an empty update leaves
                // an earlier visible block in place.
                if (null != list && list.size() > 0) {
                    binding.comicRankLayout.setVisibility(View.VISIBLE);
                }
                binding.tagRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                RankingAdapter adapter = new RankingAdapter(SearchActivity.this, list);
                binding.tagRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       // The captured list is the one from this emission, so positions match the
                       // adapter built from it.
                       PlaySourceInfo playSourceInfo = new PlaySourceInfo(EntryOrigin.SearchPage,((SearchRecommendApi.Bean) list.get(position)).getVideoParam(),
                                PlaySource.Search,"漫剧榜");
                        PlaySourceInfo.ChannelInfo channelInfo = playSourceInfo.channelInfo;
                        if(channelInfo !=null){
                            channelInfo.channelName="漫剧榜";
                            // Only the 漫剧榜 and 热搜榜 clicks record a 1-based content position.
                            channelInfo.contentPos=position+1;
                        }
                        PlayActivity.startPlaybackFromStart(((SearchRecommendApi.Bean) list.get(position)).getId(), ((SearchRecommendApi.Bean) list.get(position)).getVideoParam() ,playSourceInfo);
                        overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                    }
                });
            }
        });
        viewModel.recommendLiveData1.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                if (null != list && list.size() > 0) {
                    binding.historyClearLayout.setVisibility(View.VISIBLE);
                }
                binding.hotRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                RankingAdapter adapter = new RankingAdapter(SearchActivity.this, list);
                binding.hotRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        PlaySourceInfo playSourceInfo = new PlaySourceInfo(EntryOrigin.SearchPage,((SearchRecommendApi.Bean) list.get(position)).getVideoParam(),
                                PlaySource.Search,"热搜榜");
                        PlaySourceInfo.ChannelInfo channelInfo = playSourceInfo.channelInfo;
                        if(channelInfo!=null){
                            channelInfo.channelName="热搜榜";
                            channelInfo.contentPos=position+1;
                        }
                        PlayActivity.startPlaybackFromStart(((SearchRecommendApi.Bean) list.get(position)).getId(),((SearchRecommendApi.Bean) list.get(position)).getVideoParam(),playSourceInfo);
                        overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                    }
                });
            }
        });
        viewModel.recommendLiveData2.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                if (null != list && list.size() > 0) {
                    binding.hotRefreshLayout.setVisibility(View.VISIBLE);
                }
                binding.resultRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                RankingAdapter adapter = new RankingAdapter(SearchActivity.this, list);
                binding.resultRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        PlaySourceInfo playSourceInfo = new PlaySourceInfo(EntryOrigin.SearchPage,((SearchRecommendApi.Bean) list.get(position)).getVideoParam(),
                                PlaySource.Search,"新剧榜");
                        PlaySourceInfo.ChannelInfo channelInfo = playSourceInfo.channelInfo;
                        if(channelInfo!=null){
                            channelInfo.channelName = "新剧榜";
                        }
                        PlayActivity.startPlaybackFromStart(((SearchRecommendApi.Bean) list.get(position)).getId(), ((SearchRecommendApi.Bean) list.get(position)).getVideoParam(),playSourceInfo);
                        overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                    }
                });
            }
        });
        viewModel.recommendLiveData3.observe(this, new Observer<List>() {
            @Override
            public void onChanged(List list) {
                if (null != list && list.size() > 0) {
                    binding.searchLayout.setVisibility(View.VISIBLE);
                }
                binding.historyRecycler.setLayoutManager(new LinearLayoutManager(SearchActivity.this));
                RankingAdapter adapter = new RankingAdapter(SearchActivity.this, list);
                binding.historyRecycler.setAdapter(adapter);
                adapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                       PlaySourceInfo playSourceInfo = new PlaySourceInfo(EntryOrigin.SearchPage,((SearchRecommendApi.Bean) list.get(position)).getVideoParam(),
                                PlaySource.Search,"热播榜");
                        PlaySourceInfo.ChannelInfo channelInfo = playSourceInfo.channelInfo;
                        if(channelInfo!=null){
                            channelInfo.channelName="热播榜";
                        }
                        PlayActivity.startPlaybackFromStart(((SearchRecommendApi.Bean) list.get(position)).getId(), ((SearchRecommendApi.Bean) list.get(position)).getVideoParam(),playSourceInfo);
                        overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                    }
                });
            }
        });
    }


    //结果空展示小组件
    public final void addEmptyFooter() {
        View empty = LayoutInflater.from(this).inflate(R.layout.layout_search_empty, null);
        ImageView imageView = empty.findViewById(R.id.iv_retry);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry repeats the last search kind from its first page; with searchMode still -1
                // the tap only sends the click event.
                if (searchMode == 0) {
                    startSearch(true, keyword);
                } else if (searchMode == 1) {
                    searchFromInput(true);
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Any existing header is removed first, so repeated failures never stack several retry
        // views.
        if (searchAdapter.hasHeaderLayout()) {
            searchAdapter.removeAllHeaderView();
        }
        searchAdapter.setHeaderView(empty);
        searchAdapter.setNewInstance(null);
    }

    // 排行榜点击逻辑
    @Override
    @SensorsDataInstrumented
    public void onClick(View component) {
        if (component.getId() == R.id.comic_rank_all_bottom) {
            trackClick("查看全部（底部）", false);
            RankingPageActivity.launch(this, "漫剧榜");
        } else if (component.getId() == R.id.comic_rank_all_top) {
            trackClick("查看全部（顶部）", false);
            RankingPageActivity.launch(this, "漫剧榜");
        } else if (component.getId() == R.id.hot_search_all_bottom) {
            trackClick("查看全部（底部）", false);
            RankingPageActivity.launch(this, "热搜榜");
        } else if (component.getId() == R.id.hot_search_all_top) {
            trackClick("查看全部（顶部）", false);
            RankingPageActivity.launch(this, "热搜榜");
        } else if(component.getId() == R.id.new_drama_all_bottom){
            trackClick("查看全部（底部）", false);
            RankingPageActivity.launch(this, "新剧榜");
        } else if(component.getId() == R.id.new_drama_all_top){
            trackClick("查看全部（顶部）", false);
            RankingPageActivity.launch(this, "新剧榜");
        }
        else if(component.getId() == R.id.hot_play_all_bottom){
            trackClick("查看全部（底部）", false);
            RankingPageActivity.launch(this, "热播榜");
        }
        else if(component.getId() == R.id.hot_play_all_top){
            trackClick("查看全部（顶部）", false);
            RankingPageActivity.launch(this, "热播榜");
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(component);
    }

    /**
     * Restores pageName after recreation and reads the task flag before any search can call
     * reportSearchTask.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            pageName = savedInstanceState.getString("pageName");
        }
        taskActive = getIntent().getBooleanExtra("searchTaskActive", false);
    }

    /**
     * Pending debounced searches are dropped so none runs after the screen is gone.
     */
    @Override
    public void onDestroy() {
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }
        if (KeyboardUtils.isSoftInputVisible(this)) {
            hideKeyboard();
        }
        super.onDestroy();

    }

    /**
     * 返回：结果页时清空输入框，否则关闭页面
     */
    private void handleBack() {
        trackClick("返回", false);
        pageName = null;
        // Result-list visibility marks the result state, so back first leaves the results and a
        // second back closes the screen.
        if (binding.refreshLayout.getVisibility() == View.VISIBLE) {
            binding.searchInput.setText("");
        } else {
            finish();
        }
    }

    /**
     * The back key is always consumed and routed through handleBack, so it never closes the screen
     * directly from the result state.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Focusing is posted so it runs after the view is ready to take focus and show the
        // keyboard.
        binding.searchInput.post(() -> focusSearchInputOnResume());

        // 添加页面埋点
        if(ObjectUtils.isEmpty(pageName)) pageName = "搜索页面";
        trackPageView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("pageName", pageName);
    }


    /**
     * Clears the result rows, requests guess-like suggestions, and adds a no-result header that
     * holds them; the suggestions fill guessLikeAdapter when suspectLiveData emits.
     */
    public final void showNoResult() {
        pageName = "搜索无结果页";
        searchAdapter.setNewInstance(null);
        viewModel.loadSuspect();
        if (searchAdapter != null) {
            View empty = LayoutInflater.from(this).inflate(R.layout.layout_search_no_result, null);
            RecyclerView recyclerView = (RecyclerView) empty.findViewById(R.id.rv_guess_like);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.setAdapter(guessLikeAdapter);
            guessLikeAdapter.setOnItemClickListener(new com.chad.library.adapter.base.listener.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Suggestion rows are full-search beans; the click is tracked with a 1-based
                    // position before playback starts from the first episode.
                    EventTracker.trackResultClick("搜索无结果页", ((SearchApi.Bean.RecordsBean) guessLikeAdapter.getData().get(position)).getId(), ((SearchApi.Bean.RecordsBean) guessLikeAdapter.getData().get(position)).getName(), position + 1);
                    PlaySourceInfo playSourceInfo = new PlaySourceInfo(EntryOrigin.SearchPage,((SearchApi.Bean.RecordsBean) guessLikeAdapter.getData().get(position)).getVideoParam(),
                            PlaySource.Search,"搜索无结果页");
                    PlaySourceInfo.ChannelInfo channelInfo = playSourceInfo.channelInfo;
                    if(channelInfo!=null){
                        channelInfo.channelName="搜索无结果页";
                    }
                    PlayActivity.startPlaybackFromStart(((SearchApi.Bean.RecordsBean) guessLikeAdapter.getData().get(position)).getId(), ((SearchApi.Bean.RecordsBean) guessLikeAdapter.getData().get(position)).getVideoParam(),playSourceInfo);
                    overridePendingTransition(R.anim.page_enter, R.anim.page_exit);
                }
            });
            searchAdapter.setHeaderView(empty);
        }
    }

    //吐司
    public final void showToast3(String msg) {
        if (ObjectUtils.isNotEmpty(msg))
            ToastUtils2.showTopMessage(this, msg);
    }

    //输入框获得焦点，弹出键盘
    public final void focusSearchInputOnResume() {
        focusSearchInput();
    }

    // 上拉加载更多
    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (searchMode == 0) {
            startSearch(false, keyword);
        } else if (searchMode == 1) {
            searchFromInput(false);
        }
    }


    /**
     * 通用搜索埋点
     *
     * @param resultStr    结果名称
     * @param source       来源，为空时按输入框内容取底纹词或搜索
     */
    public final void trackSearch(String resultStr, String source, boolean isButtonWord) {
        if (StringUtils.isEmpty(source)) {
            source = StringUtils.isEmpty(binding.searchInput.getText().toString().trim()) ?
                    "底纹词" : "搜索";
        }
        // This local keyword shadows the field and uses the same hint fallback as searchFromInput.
        String keyword = StringUtils.isEmpty(binding.searchInput.getText().toString().trim()) ?
                binding.searchInput.getHint().toString().trim() : binding.searchInput.getText().toString().trim();
        EventTracker.trackSearchEvent(pageName, resultStr, keyword, !viewModel.results.isEmpty(), source, isButtonWord);
    }

    /**
     * A click event carries only the page name, the action label and the button-word flag;
     * keyword, result and source are null.
     */
    public final void trackClick(String resultStr, boolean isButtonWord) {
        EventTracker.trackSearchEvent(pageName, resultStr, null, null, null, isButtonWord);
    }

    /**
     * The page view event is tagged "剧场" for theater searches and "首页" otherwise, plus the current
     * pageName.
     */
    public final void trackPageView() {
        SensorSingle.getInstance().trackGlobalPageView(isTheaterSearch ? "剧场" : "首页", pageName);
    }
}
