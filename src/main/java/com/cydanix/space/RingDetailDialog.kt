/*
 * Shows a full-width dialog for one ring passed in as a serializable Gift argument. create stores
 * the ring in the arguments bundle under KEY_EXTRA_DATA, and onCreate reads it back. initView
 * builds one RingDetailDialogItemFragment per created_timestamp entry, each given the ring and its
 * index, and pages through them in a view pager. Dismissal is guarded, so it does nothing once the
 * dialog is detached.
 */
package com.cydanix.space

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.alrivio.core.common.adapter.SimplePagerAdapter
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.zalvonor.DrawableIds
import com.alrivio.zalvonor.databinding.DialogRingDetailBinding
import app.image2.ImageLoader

open class RingDetailDialog : BaseDialogFragment() {
    // 当前戒指数据
    var ringData: Gift? = null

    //当前数据绑定对象
    private var mBinding: DialogRingDetailBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        // as? yields null when the argument is missing or not a Gift, and the pager then gets no
        // pages.
        ringData = bundle?.getSerializable(KEY_EXTRA_DATA) as? Gift
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding =
                DialogRingDetailBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set once the view exists so the window is available: full width, height wrapping the
        // content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        initView()
    }

    /**
     * 初始化UI
     */
    @SuppressLint("SetTextI18n")
    private fun initView() {
        if (!isAdded) {
            return
        }

        val mBinding = this.mBinding ?: return
        //图片
        ImageLoader.loadResourceWithDefaults(mBinding.ivRingBg, DrawableIds.ringDetailImage)

        val fragments = arrayListOf<Fragment>()
        // Only the index is used: three timestamps give three pages with indices 0, 1 and 2.
        ringData?.created_timestamp?.forEachIndexed { index, _ ->
            val fragment =
                RingDetailDialogItemFragment.newInstance(ringData, index)
            fragments += fragment
        }
        mBinding.viewPager.adapter = SimplePagerAdapter(childFragmentManager, fragments)

        //关闭弹框
        mBinding.ivClose.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(view: View?) {
                dismissAllowingStateLoss()
            }
        })

    }

    override fun dismissAllowingStateLoss() {
        // Lets RingBoxFragment.onDestroy or the close button call this after detachment without
        // reaching a missing fragment manager.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    companion object {

        const val KEY_EXTRA_DATA = "key_extra_data"

        fun create(
            ring: Gift
        ): RingDetailDialog {
            return RingDetailDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(KEY_EXTRA_DATA, ring)
                }
            }
        }
    }
}
