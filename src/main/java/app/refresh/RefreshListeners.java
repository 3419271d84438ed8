/*
 * Connects a SmartRefreshLayout's pull-to-refresh and load-more gestures to BindingCommand
 * objects. Load-more is enabled only when a load-more command is supplied, and either command may
 * be null.
 */
package app.refresh;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import command.BindingCommand;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListeners {
    public static void bindListeners(SmartRefreshLayout refreshLayout,
                                     BindingCommand refreshCommand,
                                     BindingCommand loadMoreCommand) {
        // 绑定下拉刷新监听
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                // With a null refreshCommand the gesture stays bound but runs nothing.
                if (refreshCommand != null) {
                    refreshCommand.execute();
                }
            }
        });

        // 绑定上拉加载监听（如果有）
        refreshLayout.setEnableLoadMore(loadMoreCommand != null);
        // Installed even for a null command; disabling load-more just above keeps that gesture
        // off, and the check inside covers it anyway.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(com.scwang.smart.refresh.layout.api.RefreshLayout refreshlayout) {
                if (loadMoreCommand != null) {
                    loadMoreCommand.execute();
                }
            }
        });

    }
}
