// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the types the project names,
// with a plain pull-down-to-refresh / pull-up-to-load layout behind them.
package com.scwang.smartrefresh.layout.constant;

public enum RefreshState {
    None, PullDownToRefresh, PullUpToLoad, ReleaseToRefresh, ReleaseToLoad, Refreshing, Loading, RefreshFinish, LoadFinish;

    public boolean isFinishing() {
        return this == RefreshFinish || this == LoadFinish;
    }
}
