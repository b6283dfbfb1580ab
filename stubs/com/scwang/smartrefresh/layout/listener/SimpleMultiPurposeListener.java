// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout): the empty base of
// OnMultiPurposeListener that callers extend, overriding only what they need.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

public class SimpleMultiPurposeListener implements OnMultiPurposeListener {
    @Override
    public void onHeaderFinish(RefreshHeader header, boolean success) {
    }
}
