package com.alrivio.business.moment.view.comment

/**
 * goToEmoJin is true only when the config's meta equals "like".
 */
interface CommentClickListener {
    /**
     * 点击评论事件
     * @param goToEmoJin 是否需要去emojin
     */
    fun onCommentClick(goToEmoJin: Boolean,click_id: String?)

}
