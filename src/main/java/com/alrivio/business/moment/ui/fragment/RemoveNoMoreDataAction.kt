/*
 * Drops a trailing NoMoreDataBean footer from the fragment's mUiPage data list, and leaves the
 * list as it is when it is null, empty or ends with any other item.
 */
package com.alrivio.business.moment.ui.fragment

import com.alrivio.business.moment.bean.NoMoreDataBean

/**
 * 列表末尾为“没有更多数据”项时将其移除
 */
class RemoveNoMoreDataAction(private val fragment: MomentCommentFragment) : () -> Unit {
    override fun invoke() {
        if (fragment.mUiPage?.dataList.isNullOrEmpty().not()) {
            val last = fragment.mUiPage?.dataList?.lastOrNull()
            if (last is NoMoreDataBean) {
                fragment.mUiPage?.dataList?.remove(last)
            }
        }
    }
}
