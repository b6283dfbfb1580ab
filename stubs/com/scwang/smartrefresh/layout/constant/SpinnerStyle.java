// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the types the project names,
// with a plain pull-down-to-refresh / pull-up-to-load layout behind them.
package com.scwang.smartrefresh.layout.constant;

/** How a header or footer moves: Translate slides it in with the content. */
public enum SpinnerStyle { Translate }
