package com.alrivio.business.moment.ui.fragment

/**
 * 更新动态头部信息
 */
class UpdateMomentHeadAction(private val fragment: MomentCommentFragment) : () -> Unit {
    override fun invoke() {
        // Does nothing while mMomentHeadType is null; mMoment is passed as it is.
        fragment.mMomentHeadType?.setData(fragment.mMoment)
    }
}
