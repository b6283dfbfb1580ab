package com.alrivio.business.moment.ui.fragment

/**
 * 更新动态头部信息
 */
class UpdateMomentHeadAction(private val fragment: MomentCommentFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing while the header type is null; mMoment is passed as it is.
        fragment.getHeaderType()?.setData(fragment.mMoment)
    }
}
