package app.refresh;

import O3.e_2;
import O3.f_2;

import command.BindingCommand;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RefreshListeners {
    public static void bindListeners(SmartRefreshLayout refreshLayout,
                                     BindingCommand refreshCommand,
                                     BindingCommand loadMoreCommand) {
        // 绑定下拉刷新监听
        refreshLayout.J(new f_2() {
            @Override
            public void L(M3.f_2 refreshlayout) {
                if (refreshCommand != null) {
                    refreshCommand.execute();
                }
            }
        });

        // 绑定上拉加载监听（如果有）
        refreshLayout.D(loadMoreCommand != null);
        refreshLayout.I(new e_2() {
            @Override
            public void v(M3.f_2 refreshlayout) {
                if (loadMoreCommand != null) {
                    loadMoreCommand.execute();
                }
            }
        });

    }
}
