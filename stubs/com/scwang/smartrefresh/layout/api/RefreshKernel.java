// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the types the project names,
// with a plain pull-down-to-refresh / pull-up-to-load layout behind them.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.constant.RefreshState;

/** What a header or footer may ask of the layout that holds it. */
public interface RefreshKernel {
    RefreshLayout getRefreshLayout();

    RefreshKernel setState(RefreshState state);
}
