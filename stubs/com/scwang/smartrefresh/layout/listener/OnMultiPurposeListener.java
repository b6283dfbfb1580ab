// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the multi-purpose listener
// with the one callback the project overrides, told when the header has finished its refresh.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public interface OnMultiPurposeListener {
    void onHeaderFinish(RefreshHeader header, boolean success);
}
