/*
 * Shows a full-window reward detail dialog: bindData stores a preview URL and three texts and sets
 * the style, then onCreateView inflates the layout once and fills it from them. Tapping the root
 * dismisses it.
 */
package com.velneto.discover.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.com.velneto.discover.databinding.DialogPublishMomentRewardGuideBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import res.Drawables
import res.FragmentContainer
import app.router2.Router
import app.image2.ImageLoader

class PublishMomentRewardDetailDialog : BaseDialogFragment() {
    /**
     * Set only by bindData and read once, when the layout is first inflated.
     */
    private var mPreviewUrl: String? = null
    private var mRewardName:String? = null
    private var mRewardDesc:String? = null
    private var mRewardTime:String? = null
    private var mBinding: DialogPublishMomentRewardGuideBinding? = null
    /**
     * The preview URL loads into closeImage while iconImage gets the placeholder; name, time and
     * description fill contentText, confirmText and titleText.
     */
    private fun initView() {
        ImageLoader.run {
            loadResourceWithDefaults(mBinding?.iconImage, Drawables.placeholder)
            loadUrlWithDefaults(mBinding?.closeImage,mPreviewUrl)
        }
        mBinding?.contentText?.text = mRewardName
        mBinding?.confirmText?.text = mRewardTime
        mBinding?.titleText?.text = mRewardDesc
        // NoDoubleClickListener gets 1000L, so rapid repeat taps are filtered before dismissing.
        mBinding?.root?.setOnClickListener(object : NoDoubleClickListener(1000L){
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }
    /**
     * Call before showing: values set after the first onCreateView never reach the views.
     */
    fun bindData(previewUrl:String?,rewardName:String?,rewardTime:String?,rewardDesc:String?){
        mPreviewUrl = previewUrl
        mRewardName = rewardName
        mRewardTime = rewardTime
        mRewardDesc = rewardDesc
        setStyle(0, FragmentContainer.styleDialog)
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        Router.attach(this)
        // Reusing the cached binding skips inflating and initView on later view creation.
        if (mBinding == null){
            mBinding = DialogPublishMomentRewardGuideBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Applied before super.onStart: centred, full width and height, no background or decor
        // padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
