/*
 * Shows a fixed-width dialog that lists the party-room creation conditions carried by a
 * CreateRoomConditionBean, numbering the lines when more than one condition has failed. The bean
 * can be set directly or passed as a serialized argument, which onCreate picks up before
 * onViewCreated runs initView and then bindData. The dialog can't be cancelled by back press or
 * outside touch, so the button is the way out. The button shows the first failed condition that
 * has a jump URL as a toast before closing.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.ToastUtils
import app.router2.Router
import app.locale2.LocaleManager
import app.text.isNullish
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.CreateRoomConditionBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyCreateTipBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

/**
 * 创建家族房间条件提示框
 */
class FamilyCreateRoomTipDialog : BaseDialogFragment() {
    private var mBinding: DialogFamilyCreateTipBinding? = null
    var conditionBean: CreateRoomConditionBean? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The binding is inflated once and reused if onCreateView runs again.
        if (mBinding == null) {
            mBinding = DialogFamilyCreateTipBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        bindData()
    }

    private fun initView() {
        dialog?.window?.setLayout(ViewUtils.dp2px(300), ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.apply {
            tvNotice.text = LocaleManager.getString(StringRes2.family_create_room_tip_note)
            // Every path through this click closes the dialog; a toast appears only for the first
            // condition that failed and has a jump URL.
            tvRewriteRoomType.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    conditionBean?.partyRoom?.condition?.forEach {
                        if (!it.pass && !it.jumpUrl.isNullish()) {
                            ToastUtils.show(it.desc)
                            dismissAllowingStateLoss()
                            return
                        }
                    }
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    /**
     * Does nothing when the fragment isn't attached, so a late click or callback can't dismiss a
     * detached dialog.
     */
    override fun dismissAllowingStateLoss() {
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }

    private fun bindData() {
        val condition = conditionBean
        val binding = mBinding
        if (binding != null) {
            // 0 means plain lines and 1 means numbered lines; numbering starts at two failed
            // conditions, so a null bean or a single failure gives plain lines.
            val size = if (condition == null) 0 else {
                val validSize =
                    condition.partyRoom?.condition?.filter { !it.pass }?.size ?: 0
                if (validSize <= 1) 0 else 1
            }

            val buff = buildString {
                append("")
                // Every condition is listed, passed ones included, and the number comes from its
                // position in the full list. With three conditions of which two failed, the text
                // is "1.a\n2.b\n3.c\n".
                condition?.partyRoom?.condition?.forEachIndexed { index, t ->
                    append(
                        when {
                            size == 0 -> "${t.desc}\n"
                            else -> "${index + 1}.${t.desc}\n"
                        }
                    )
                }
            }
            binding.tvTips1Sub.text = buff
        }
    }


    override fun onStart() {
        super.onStart()
        dialog?.run {
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // This replaces any conditionBean set earlier only when the argument is present and of
        // the right type.
        conditionBean = (arguments?.getSerializable(KEY_INVITE_INFO) as? CreateRoomConditionBean) ?: conditionBean
    }

    companion object {
        const val TAG = "FamilyCreateRoomTipDialog"

        /**
         * Bundle key under which onCreate looks for the serialized bean.
         */
        private const val KEY_INVITE_INFO = "key_data_info"
    }

}
