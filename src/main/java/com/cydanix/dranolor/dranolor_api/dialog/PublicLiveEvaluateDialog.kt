/*
 * Shows a bottom-sheet dialog where the user picks one or more rating options for a target id and
 * submits them to the server. `create` puts the target id into the fragment arguments, which
 * `onCreate` reads back, and keeps the callback only in a field. `onCreateView` builds the view
 * once, and `initView` fills a horizontal list with three options and wires up the submit button.
 * On submit, the dialog closes, runs the callback and then sends the selected option ids.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.adapter.EvaluateListAdapter
import com.cydanix.dranolor.dranolor_api.bean.EvaluateBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogEvaluateBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment

class PublicLiveEvaluateDialog : BaseBottomDialogFragment() {

    companion object {
        /**
         * A null `targetId` is accepted and stored as-is, so `mTargetId` and the request's target
         * can be null.
         */
        fun create(targetId: String?, callback: (() -> Unit)?): PublicLiveEvaluateDialog {
            val dialog = PublicLiveEvaluateDialog()
            val args = Bundle()
            args.putString("target_id", targetId)
            dialog.arguments = args
            dialog.setEvaluateCallback(callback)
            return dialog
        }
    }

    private var mBinding: PublicLiveDialogEvaluateBinding? = null
    private var mTargetId: String? = null
    private var mEvaluateAdapter: EvaluateListAdapter? = null
    private var mEvaluateCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This stays null if the dialog was built without arguments.
        mTargetId = arguments?.getString("target_id")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Keeping the binding means later `onCreateView` calls reuse the same root view, and
        // `initView` runs only once.
        if (mBinding == null) {
            mBinding = PublicLiveDialogEvaluateBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    private fun initView() {
        // These ids, not the displayed text, are what `giveMatchMark` receives, and the list order
        // below is the display order.
        val evaluate2 = EvaluateBean().apply {
            id = 2
            evaluate = LocaleManager.getString(StringRes2.evaluate_option_2)
        }

        val evaluate3 = EvaluateBean().apply {
            id = 3
            evaluate = LocaleManager.getString(StringRes2.evaluate_option_3)
        }

        val evaluate4 = EvaluateBean().apply {
            id = 4
            evaluate = LocaleManager.getString(StringRes2.evaluate_option_4)
        }
        val evaluates = listOf(evaluate2, evaluate3, evaluate4)

        // Without a context the adapter stays null, so the list shows nothing and the selection
        // count reads as 0.
        mEvaluateAdapter = context?.let { EvaluateListAdapter(it, evaluates) }
        mBinding?.recyclerView?.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding?.recyclerView?.adapter = mEvaluateAdapter

        // Highlights the confirm button once at least one evaluation is selected
        mEvaluateAdapter?.selectionCallback = {
            mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#8000BF8F"))
            mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#8000BF8F"))

            if ((mEvaluateAdapter?.getSelectedEvaluates()?.size ?: 0) <= 0) {
                mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#8000BF8F"))
                mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#8000BF8F"))
            } else {
                // Any non-empty selection switches both button states to this colour, for example
                // as soon as one option is picked.
                mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#B241FF"))
                mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#B241FF"))
            }
        }
        mBinding?.submitButton?.setOnClickListener {
            // With nothing selected, a tap does nothing and the dialog stays open.
            if ((mEvaluateAdapter?.getSelectedEvaluates()?.size ?: 0) <= 0) return@setOnClickListener

            // The request starts after dismissal and reads the selection from `mEvaluateAdapter`,
            // which the dismissal does not clear.
            dismissAllowingStateLoss()
            mEvaluateCallback?.invoke()
            evaluateMember()
        }

        // This colour matches the empty-selection colour in `selectionCallback`.
        mBinding?.submitButton?.setNormalBackgroundColor(Color.parseColor("#8000BF8F"))
        mBinding?.submitButton?.setPressedBackgroundColor(Color.parseColor("#8000BF8F"))

    }

    private fun evaluateMember() {
        // This sends the selected beans' ids, for example options 2 and 4 become [2, 4], and sends
        // null if there is no adapter.
        NetworkManager.createService(DranoLorApi::class.java).giveMatchMark(
            mEvaluateAdapter?.getSelectedEvaluates()?.map { it.id }, mTargetId
        ).enqueueApi {
            // The response is ignored
            onSuccess { _, _ ->

            }
        }
    }

    /**
     * Calling this with no argument clears the callback.
     */
    fun setEvaluateCallback(callback: (() -> Unit)? = null) {
        mEvaluateCallback = callback
    }
}
