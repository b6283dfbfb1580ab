/*
 * Handles a failed comment-list request for MomentCommentFragment by hiding its loading view;
 * unlike the result and success callbacks, it never calls sortTwoLevelToList.
 */
package com.alrivio.business.moment.ui.fragment

import network.ApiCall
import app.util5.isContextAlive
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.MomentComment

/**
 * 加载评论列表
 */
class LoadCommentsErrorCallback(private val fragment: MomentCommentFragment) : (ApiCall<ResponseBaseBean<MutableList<MomentComment>?>>, Throwable?) -> Unit {
    override fun invoke(call: ApiCall<ResponseBaseBean<MutableList<MomentComment>?>>, error: Throwable?) {
        // The ?. chain skips the hide when mView or loadingView is null.
        fragment.mView?.loadingView?.hide()
        fragment.mContext?.let { isContextAlive(it) }
    }
}
