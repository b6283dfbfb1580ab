/*
 * Shows a reward dialog with a fixed center image, a remote icon and a description text. In
 * onCreate, Router.inject fills mIcon and mDesc from route variables through
 * VipRewardDialogInjection. onCreateView then inflates the binding and builds the views once,
 * sizing them in proportion to the screen width.
 */
package com.cydanix.member.info.frament

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.member.info.databinding.VipRewardDialogBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.cydanix.ViewUtils as DimenUtils
import screen.ScreenUtils
import app.image2.ImageLoader
import member.route.DrawableIds
import app.router2.Router

class VipRewardDialog  : BaseDialogFragment() {
    private var mBinding: VipRewardDialogBinding? = null

    var mIcon: String? = null
    var mDesc: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must finish before onCreateView, because initView reads mIcon and mDesc only
        // once.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (null == mBinding) {
            mBinding = VipRewardDialogBinding.inflate(inflater, container, false)
            // initView runs only on the first inflate, so later changes to mIcon or mDesc are not
            // shown.
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {

        mBinding?.centerIcon?.apply {
            val realW = ScreenUtils.getScreenWidth(context)
            layoutParams?.width = realW
            // The height keeps a 354:360 ratio to the screen width; for a width of 1080px it comes
            // to about 1062px.
            layoutParams?.height = (realW * DimenUtils.dp2px(354) * 1f / DimenUtils.dp2px(360)).toInt()
        }

        // Each side gets padding of 77/360 of the screen width, which is 231px on a 1080px screen.
        val padding = DimenUtils.dp2px(77) * ScreenUtils.getScreenWidth(context) / DimenUtils.dp2px(360)
        mBinding?.rewardText?.setPaddingRelative(padding, 0, padding, 0)

        ImageLoader.loadResourceWithDefaults(mBinding?.centerIcon, DrawableIds.vipRewardCenter)
        ImageLoader.loadUrlWithDefaults(mBinding?.rightIcon, mIcon)
        mBinding?.rewardText?.text = mDesc
        // The left icon is the close control.
        mBinding?.leftIcon?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })
    }

}
