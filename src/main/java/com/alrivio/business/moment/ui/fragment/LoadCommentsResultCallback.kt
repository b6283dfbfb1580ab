/*
 * Handles a comment-list request that ended with an ApiResult instead of data: it hides the
 * loading view and, while the context is alive, calls sortTwoLevelToList with a null list plus the
 * parent comment and position it was built with.
 */
package com.alrivio.business.moment.ui.fragment

import network.ApiCall
import app.util5.isContextAlive
import com.alrivio.core.common.api.ApiResult
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.MomentComment

/**
 * 加载评论列表
 */
class LoadCommentsResultCallback(private val fragment: MomentCommentFragment, val comment: MomentComment, val position: Int) : (ApiCall<ResponseBaseBean<MutableList<MomentComment>?>>, ApiResult?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<MutableList<MomentComment>?>>, result: ApiResult?) {
        fragment.mView?.loadingView?.hide()
        // A null mContext yields null, which fails the == true test, so nothing is sorted.
        if (fragment.mContext?.let { isContextAlive(it) } == true) {
            fragment.sortTwoLevelToList(null, comment, position)
        }
    }
}
