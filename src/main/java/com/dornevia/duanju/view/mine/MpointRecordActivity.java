/*
 * Shows a paged list of point records in a RecyclerView, in one of two modes picked by the
 * launching intent. initData reads the mode, sets the title and asks for the first page, then
 * wires pull-to-refresh and load-more to the same fetchRecords call. Each successful response
 * either replaces or extends the shared records list, depending on whether the offset field is 0,
 * and stores the server's next offset for the following load-more. The adapter made in initView
 * must exist before any response arrives, because the callback writes to it.
 */
package com.dornevia.duanju.view.mine;

import app.common.ObjectUtils;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.hjq.http.EasyHttp;
import com.hjq.http.listener.HttpCallbackProxy;
import com.dornevia.base.http.mode.HttpData;
import com.dornevia.base.mvvm.base.BaseVMActivity;
import com.dornevia.base.mvvm.base.BaseViewModel;
import com.dornevia.duanju.R;
import com.dornevia.duanju.databinding.ActivityMpointRecordBinding;
import com.dornevia.duanju.http.api.MpointRecordApi;
import com.dornevia.duanju.view.mine.adapter.MpointRecordAdapter;

import java.util.ArrayList;
import java.util.List;

public class MpointRecordActivity extends BaseVMActivity<ActivityMpointRecordBinding, BaseViewModel>  {
    /**
     * Next offset to request: starts at 0, is reset to 0 by refresh, and is otherwise replaced by
     * the server's maxOffset after each successful page.
     */
    public int offset=0;
    public int pageSize=5;
    public boolean noMoreData = false;
    public boolean mineMode = false;
    /**
     * Holds every page since the last reset; the adapter is handed this same list after each
     * response.
     */
    public List<MpointRecordApi.Bean.DataListBean> records = new ArrayList<>();
    public MpointRecordAdapter adapter;
    // 空状态布局
    private void addEmptyView() {
        View emptyView = LayoutInflater.from(this).inflate(com.dornevia.base.R.layout.layoutStatusEmpty, null);
        TextView emptyText = emptyView.findViewById(R.id.idEmptyText);
        emptyText.setText("暂无相关内容");
        ImageView emptyIcon = emptyView.findViewById(com.dornevia.base.R.id.idEmptyIcon);
        emptyIcon.setBackgroundResource(com.dornevia.base.R.mipmap.mipmapLogo);
        adapter.setEmptyView(emptyView);
    }

    // 关闭刷新组件
    public final void finishRefreshLoad(){
        binding.refreshLayout.finishRefresh();
        binding.refreshLayout.finishLoadMore();
    }

    // 初始化刷新组件
    public final void initRefreshLayout(){
        binding.refreshLayout.setEnableFooterFollowWhenNoMoreData(true);
        binding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting before the call makes the success callback clear records instead of
                // appending to them.
                offset=0;
                fetchRecords(pageSize, offset, mineMode);
            }
        });
        binding.refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore( RefreshLayout refreshLayout) {
                fetchRecords(pageSize, offset, mineMode);
            }
        });

    }

    /**
     * The offset parameter only goes into the request; the callback reads and writes the field, so
     * whether the list is cleared depends on the field, not on this argument.
     */
    public final void fetchRecords(int limit, int offset, boolean mineMode){
        EasyHttp.post(this)
                .api(new MpointRecordApi(limit,offset,mineMode))
                .request(new HttpCallbackProxy<HttpData<MpointRecordApi.Bean>>(null) {
                    @Override
                    public void onHttpSuccess(HttpData<MpointRecordApi.Bean> result) {
                        // One callback serves both refresh and load-more, so both indicators are
                        // stopped on every success, whatever the code.
                        finishRefreshLoad();
                        if(200 == result.getCode()){
                            if(MpointRecordActivity.this.offset==0){
                                records.clear();
                            }
                            List<MpointRecordApi.Bean.DataListBean> apiData = result.getData().getDataList();
                            if(ObjectUtils.isNotEmpty(apiData)) {
                                records.addAll(apiData);
                                adapter.setList(records);
                                // A short page ends the list: with limit 5, a page of 3 sets
                                // noMoreData, while a full page of 5 leaves load-more on.
                                noMoreData = apiData.size() < limit;
                            }else{
                                //取回的实际条数为0
                                adapter.setList(records);
                                noMoreData = true;
                            }
                            // Taken from the response rather than counted locally, so the server
                            // decides where the next page starts.
                            MpointRecordActivity.this.offset=result.getData().getMaxOffset();
                            binding.refreshLayout.setNoMoreData(noMoreData);
                            // The empty layout appears only when nothing has been loaded at all,
                            // such as a first page of zero rows.
                            if(adapter.getData().isEmpty()){
                                addEmptyView();
                            }
                        }
                    }

                    @Override
                    public void onHttpFail(Exception e) {
                        super.onHttpFail(e);
                        // On failure records, offset and noMoreData keep their values, so the next
                        // refresh or load-more repeats the same request.
                        finishRefreshLoad();
                    }
                });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mpoint_record;
    }

    @Override
    public void initData() {
        // A null extra keeps the layout's title and uses the non-"mine" mode; any non-null value
        // other than "mine" gets the second title.
        String mode = getIntent().getStringExtra("MpointRecordRoutin");
        if(mode !=null){
            //仅对不为空对标识进行判断，否则使用默认值false
            if("mine".equals(mode)){
                mineMode = true;
                binding.titleBar.setTitle("消费记录");
                fetchRecords(pageSize, offset, true);
            }else {
                mineMode = false;
                binding.titleBar.setTitle("看点记录");
                fetchRecords(pageSize, offset, false);
            }

        }else{
            mineMode = false;
            fetchRecords(pageSize, offset, false);
        }

        initRefreshLayout();
    }

    @Override
    public void initView() {
        adapter = new MpointRecordAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        binding.recyclerView.setAdapter(adapter);
    }
}
