/*
 * Renders a titled row of up to three circular guard avatars from a list of GuardWallBean entries.
 * The layout is inflated and bound once in init, and both public methods reach the children only
 * through the nullable binding. showAvatars uses the list size to decide which of the row and the
 * three image slots get MicContainerViewUtils and which get MicContainerViewHider. It then loads
 * each chosen slot's member avatar through ImageLoader with circle cropping.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.image2.ImageLoader
import com.cydanix.MicContainerViewHider
import com.cydanix.MicContainerViewUtils
import com.cydanix.member.info.databinding.MemberInfoGuardViewBinding
import com.alrivio.core.common.data.guard.GuardWallBean
import member.route.LayoutIds

class MemberInfoGuardView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned once in init; every member of this view reaches its children through safe calls on
     * it.
     */
    var mBinding: MemberInfoGuardViewBinding? = null

    init {
        // Inflates with this view as parent so that bind(this) on the next line can find the
        // children, which means bind must come after the inflate.
        View.inflate(context, LayoutIds.memberInfoGuardView, this)
        mBinding = MemberInfoGuardViewBinding.bind(this)
    }

    fun setTitle(title: String) {
        mBinding?.guardText?.text = title
    }

    /**
     * Only the first three entries are used: a list of 5 fills slots one to three with the avatars
     * of list[0], list[1] and list[2] and ignores the rest. An entry whose member is null passes a
     * null URL to the loader.
     */
    fun showAvatars(list: List<GuardWallBean>) {
        if (list.isEmpty()) {
            mBinding?.guardRow?.MicContainerViewHider()
        } else {
            mBinding?.guardRow?.MicContainerViewUtils()
            // Each branch sets every slot, not only the filled ones. For example, size 2 calls
            // MicContainerViewHider on the third slot, so a third image left from an earlier call
            // with three entries does not stay in its earlier state.
            when (list.size) {
                1 -> {
                    mBinding?.guardImageOne?.MicContainerViewUtils()
                    mBinding?.guardImageTwo?.MicContainerViewHider()
                    mBinding?.guardImageThree?.MicContainerViewHider()
                    ImageLoader.loadUrlWithDefaults(
                        mBinding?.guardImageOne, list[0].member?.avatar, isCircle = true
                    )
                }
                2 -> {
                    mBinding?.guardImageOne?.MicContainerViewUtils()
                    mBinding?.guardImageTwo?.MicContainerViewUtils()
                    mBinding?.guardImageThree?.MicContainerViewHider()
                    ImageLoader.loadUrlWithDefaults(
                        mBinding?.guardImageOne, list[0].member?.avatar, isCircle = true
                    )
                    ImageLoader.loadUrlWithDefaults(
                        mBinding?.guardImageTwo, list[1].member?.avatar, isCircle = true
                    )
                }
                else -> {
                    if (list.size >= 3) {
                        mBinding?.guardImageOne?.MicContainerViewUtils()
                        mBinding?.guardImageTwo?.MicContainerViewUtils()
                        mBinding?.guardImageThree?.MicContainerViewUtils()
                        ImageLoader.loadUrlWithDefaults(
                            mBinding?.guardImageOne, list[0].member?.avatar, isCircle = true
                        )
                        ImageLoader.loadUrlWithDefaults(
                            mBinding?.guardImageTwo, list[1].member?.avatar, isCircle = true
                        )
                        ImageLoader.loadUrlWithDefaults(
                            mBinding?.guardImageThree, list[2].member?.avatar, isCircle = true
                        )
                    }
                }
            }
        }
    }
}
