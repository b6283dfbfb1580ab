// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the types the project names,
// with a plain pull-down-to-refresh / pull-up-to-load layout behind them.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
