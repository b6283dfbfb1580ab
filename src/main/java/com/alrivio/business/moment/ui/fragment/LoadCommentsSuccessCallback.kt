/*
 * Delivers a loaded comment list to MomentCommentFragment.sortTwoLevelToList, together with the
 * parent comment and list position captured at construction, after hiding the loading view.
 */
package com.alrivio.business.moment.ui.fragment

import network.ApiCall
import app.util5.isContextAlive
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.MomentComment

/**
 * 加载评论列表
 */
class LoadCommentsSuccessCallback(private val fragment: MomentCommentFragment, val comment: MomentComment, val position: Int) : (ApiCall<ResponseBaseBean<MutableList<MomentComment>?>>, MutableList<MomentComment>?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<MutableList<MomentComment>?>>, comments: MutableList<MomentComment>?): Unit {
        fragment.mView?.loadingView?.hide()
        // Sorting is skipped when mContext is null or isContextAlive returns false.
        if (fragment.mContext?.let { isContextAlive(it) } == true) {
            // comments may be null and is passed on unchanged.
            fragment.sortTwoLevelToList(comments, comment, position)
        }
    }
}
