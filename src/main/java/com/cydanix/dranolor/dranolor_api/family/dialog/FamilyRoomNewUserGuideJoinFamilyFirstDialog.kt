/*
 * A full-screen dialog that asks a new user to join the family of the current room and shows a
 * fixed reward amount. The view is inflated once in onCreateView, and onViewCreated then wires the
 * clicks in initView. The action button sends an apply request. A success records isApplySuccess
 * and reports the returned state, and every outcome of the request closes the dialog. onDismiss
 * then passes the success flag to the dismiss listener, so callers should set both listeners
 * before the dialog is shown.
 */
package com.cydanix.dranolor.dranolor_api.family.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogFamilyGuideNewUserGuideToFamilyFirstBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import family.api.FamilyApi
import app.image2.ImageLoader
import app.log2.LogFacade
import app.client.NetworkManager
import app.dranolor.state.DranoLorState
import app.common2.ToastUtils

/**
 * 家族房新用户引导第一个弹窗
 */
class FamilyRoomNewUserGuideJoinFamilyFirstDialog : BaseDialogFragment() {
    private var timer: CountDownTimer? = null
    /**
     * Invoked from onDismiss for every way the dialog closes: success, failure, error, the close
     * icon or the back key.
     */
    private var dismissListener: ((isSuccess: Boolean) -> Unit)? = null
    /**
     * Set only in the success callback, so any other way of closing reports false.
     */
    private var isApplySuccess = false
    private var mBinding: DialogFamilyGuideNewUserGuideToFamilyFirstBinding? = null

    /**
     * Receives the state from the apply result, or 0 when the result or its state is null.
     */
    private var applyStateListener: ((Int) -> Unit)? = null

    fun setOnApplyStateListener(applyStateListener: (state: Int) -> Unit) {
        this.applyStateListener = applyStateListener
    }

    fun setOnDismissListener(listener: ((isSuccess: Boolean) -> Unit)?) {
        this.dismissListener = listener
    }

    private fun initView() {
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Taps outside are ignored, but the back key still dismisses the dialog.
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(true)
        mBinding?.run {
            ImageLoader.loadResourceSized(headerImage, DrawableIds.familyGuideNewUserBg, ViewUtils.dp2px(360), ViewUtils.dp2px(233))
            // The amount shown is always 5, formatted through MoneyUtil.
            contentText.text = MoneyUtil.formatWithCurrency(5L)
            actionText.setOnNoDoubleClickListener {
                // If there is no current room, the request is sent with a null id.
                NetworkManager.createService(FamilyApi::class.java).applyToFamily(DranoLorState.currentRoom?.id).enqueueApi {
                    onSuccess { _, result ->
                        isApplySuccess = true
                        applyStateListener?.invoke(result?.state ?: 0)
                        dismissAllowingStateLoss()
                    }
                    onFailure { _, _ ->
                        LogFacade.debug("TAG", "onFailure: ")
                        ToastUtils.showResToast(StringRes2.applyFailedToast)
                        dismissAllowingStateLoss()
                    }
                    onError { _, _ ->
                        LogFacade.debug("TAG", "onError: ")
                        ToastUtils.showResToast(StringRes2.applyErrorToast)
                        dismissAllowingStateLoss()
                    }
                }
            }
            iconImage.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    override fun dismissAllowingStateLoss() {
        // Network callbacks may arrive after the fragment is detached, so dismissal only proceeds
        // while it is added and has a fragment manager.
        if (isAdded && fragmentManager != null) super.dismissAllowingStateLoss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses an existing binding, so inflation happens at most once per instance.
        if (mBinding == null) {
            mBinding = DialogFamilyGuideNewUserGuideToFamilyFirstBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        timer?.cancel()
        dismissListener?.invoke(isApplySuccess)
    }

    companion object {

    }

    override fun onStart() {
        super.onStart()
        // Centers the full-screen window and removes the default background and decor padding, so
        // the layout draws edge to edge.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }
}
