/*
 * Shows a tip dialog whose only interaction is a confirm button that dismisses it. onCreateView
 * keeps the base class's view when one is returned and otherwise inflates the tip layout.
 * onViewCreated then looks up the two texts and the button from that stored view, so initView
 * depends on onCreateView having run first.
 */
package com.alrivio.business.moment.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alrivio.business.moment.view.BaseDialogFragment
import com.alrivio.core.uikit.emoji.utils.NoDoubleClickListener
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2

class RecommendFriendTipDialog: BaseDialogFragment() {


    private var mTipText1: TextView? = null
    private var mTipText2: TextView? = null
    private var mConfirmBtn: View? = null

    private var mView: View? = null



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        mView = super.onCreateView(inflater, container, savedInstanceState)
        if (mView == null) {
            mView = inflater.inflate(LayoutRes2.dialog_recommend_friend_tip, container, false)
        }

        return mView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        mView?.let {
            mTipText1 = it.findViewById(ResourceIdsGroup2.tip_text_1)
            mTipText2 = it.findViewById(ResourceIdsGroup2.tip_text_2)
            mConfirmBtn = it.findViewById(ResourceIdsGroup2.btn_confirm)
            // The click callback does nothing but dismiss; the two tip texts are looked up and
            // never changed here.
            mConfirmBtn?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismiss()
                }

            })
        }
    }


}
