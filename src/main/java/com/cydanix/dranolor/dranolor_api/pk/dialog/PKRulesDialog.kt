/*
 * Shows a rules dialog with a title, body text and a close button over a loaded background image.
 * The title is a localized string until bindData replaces it, and a null title clears it. bindData
 * must run before the view is first created, since onCreateView builds the binding once and
 * initView copies the text only then.
 */
package com.cydanix.dranolor.dranolor_api.pk.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogPkRulesBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

import app.image2.ImageLoader
import app.locale2.LocaleManager

/**
 * Description: PK 规则
 */
class PKRulesDialog: BaseDialogFragment() {

    private var mBinding: DialogPkRulesBinding? = null
    private var mTitle: String? = LocaleManager.getString2(StringRes2.pk_rules_title)
    private var mContent: String? = null

    private fun initView() {
        mBinding?.let {
            // The background is requested for the root view at 310 by 422 dp, converted to pixels.
            ImageLoader.loadBackgroundWithDefaults(it.root, DrawableIds.bg_pk_rules, ViewUtils.dp2px(310), ViewUtils.dp2px(422))
            it.btnClose?.setOnClickListener {
                dismissAllowingStateLoss()
            }
            it.tvTitle?.text = mTitle
            it.tvContent?.text = mContent
        }
    }

    fun bindData(title: String?, content: String?) {
        this.mTitle = title
        this.mContent = content
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?)
            : View? {
        if (mBinding == null) {
            mBinding = DialogPkRulesBinding.inflate(inflater, container, false)
            initView()
        }

        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the window fills the screen width and
        // its height follows the content.
        dialog?.window?.setLayout(-1, -2)
    }

}
