/*
 * Shows a result dialog in one of two layouts, chosen by PKResultData.result: a single avatar and
 * name, with or without a title image, or a left-and-right pair. bindData stores the data, and it
 * must be set before the view is first created, because onCreateView inflates only once and
 * initView reads the data only then. A later bindData call does not refresh a view that is already
 * built.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkResultBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

import app.image2.ImageLoader

/**
 * Description: PK 结果弹窗
 */
class PKResultDialog : BaseDialogFragment() {

    private var mBinding: DialogPkResultBinding? = null
    private var mData: PKResultData? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        if (mBinding == null) {
            mBinding = DialogPkResultBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(-1, -2)
    }

    private fun initView() {
        mBinding?.let {
            it.btnClose?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            // Here 1 shows the single layout with the title image and the titled background. The
            // value -1 shows the same layout without the title and with the plain single
            // background. The value 0 switches to the double layout. Null data, a null result or
            // any other number matches no branch, so neither layout is set and both keep the
            // visibility from the layout file.
            when (mData?.result) {
                1 -> {
                    it.layoutSingle.visibility = View.VISIBLE
                    it.layoutDouble.visibility = View.GONE
                    it.ivTitle?.visibility = View.VISIBLE
                    it.layoutSingle.setBackgroundResource(DrawableIds.bg_pk_result_single_title)
                    ImageLoader.loadUrlWithDefaults(it.ivAvatar, mData?.imageUrl, isCircle = true)
                    it.tvName?.text = mData?.primaryText
                }
                -1 -> {
                    it.layoutSingle.visibility = View.VISIBLE
                    it.layoutDouble.visibility = View.GONE
                    it.ivTitle?.visibility = View.GONE
                    it.layoutSingle.setBackgroundResource(DrawableIds.bg_pk_result_single)
                    ImageLoader.loadUrlWithDefaults(it.ivAvatar, mData?.imageUrl, isCircle = true)
                    it.tvName?.text = mData?.primaryText
                }
                0 -> {
                    it.layoutSingle.visibility = View.GONE
                    it.layoutDouble.visibility = View.VISIBLE
                    it.layoutDouble.setBackgroundResource(DrawableIds.bg_pk_result_double)
                    // In the double layout the left name comes from secondaryText and the right
                    // name from message. The fields imageUrl and primaryText are used only by the
                    // single layouts.
                    ImageLoader.loadUrlWithDefaults(it.ivLeftAvatar, mData?.leftImage, isCircle = true)
                    it.tvLeftName?.text = mData?.secondaryText
                    ImageLoader.loadUrlWithDefaults(it.ivRightAvatar, mData?.rightImage, isCircle = true)
                    it.tvRightName?.text = mData?.message
                }
            }


        }
    }

    fun bindData(data: PKResultData?) {
        this.mData = data
    }

    /**
     * This is a plain mutable holder. Because result defaults to 0, a new instance selects the
     * left-and-right layout unless the caller changes it.
     */
    class PKResultData {
        var imageUrl: String? = null

        /*** 1 有底色，有标题  -1 有底色 无标题 0 左右样式 ***/
        var result: Int? = 0
        var leftImage: String? = null
        var rightImage: String? = null
        var primaryText: String? = null
        var secondaryText: String? = null
        var message: String? = null
    }

}
