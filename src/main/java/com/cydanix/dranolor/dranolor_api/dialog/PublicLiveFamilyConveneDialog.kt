/*
 * Shows a centered dialog where the user edits a short convene message and sends it as an invite
 * message for the room in DranoLorState.currentRoom. The view binding is inflated once, and
 * initView wires it up: a text watcher trims the text and updates the counter, the submit button
 * calls convene, a default message is filled in, and a popup exposure event is reported. convene
 * checks the text and the current room, records a click event, then enqueues the DranoLorApi
 * request. On success it shows a toast and dismisses; on failure the error is shown through
 * ApiErrorHandler.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.common2.AppState
import app.common2.ToastUtils
import app.errorhandling.ApiErrorHandler
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.router2.Router
import analytics.AnalyticsApi
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogFamilyConveneBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import statistics.BaseEvent

class PublicLiveFamilyConveneDialog : BaseDialogFragment() {
    private val TAG = "PublicLiveTeamConveneDialog"

    companion object {
        /**
         * Limit applied by the watcher in initView; longer input is cut back to exactly this many
         * characters.
         */
        const val MAX_LENGTH_CONTENT = 50

        fun newInstance(): PublicLiveFamilyConveneDialog {
            return PublicLiveFamilyConveneDialog()
        }

        const val BUNDLE_KEY_NEED_CHOICE_LEVEL = "need_choice_level"
    }

    /**
     * Kept across onCreateView calls, so the layout is inflated and wired only once per dialog
     * instance and a recreated view reuses it.
     */
    private var binding: PublicLiveDialogFamilyConveneBinding? = null

    /**
     * Dismisses only while a fragment manager is attached, so a network callback that arrives
     * after the dialog is gone does not reach the base dismiss.
     */
    override fun dismissAllowingStateLoss() {
        if (fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode moves the window so the focused input stays above the soft keyboard; it is
        // applied to the hosting activity's window.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (binding == null) {
            binding = PublicLiveDialogFamilyConveneBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        binding?.run {
            inputText?.addTextChangedListener(object : android.text.TextWatcher {
                override fun beforeTextChanged(
                    text: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    text: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    // Over the limit, the text is replaced by its first MAX_LENGTH_CONTENT
                    // characters. That setText fires this watcher again, and the second pass takes
                    // the else branch to update the counter. For example, pasting 53 characters
                    // leaves 50 and shows 50/50.
                    if ((s?.length ?: 0) > MAX_LENGTH_CONTENT) {
                        val des = s?.toString()?.substring(0, MAX_LENGTH_CONTENT) ?: ""
                        inputText?.setText(des)
                    } else {
                        titleText?.text = "${s?.length ?: 0}/50"
                    }
                }
            })

            // Starts at zero; the default text set at the end of this block triggers the watcher,
            // which replaces it with the real length.
            titleText?.text = "${0}/50"
            submitButton?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    convene()
                }
            })

            inputText?.setText(LocaleManager.getString(StringRes.convene_default_content))
        }
        sensorsCommonPopupExpose()
    }

    private fun convene() {
        // The click is recorded before validation, so taps with empty text or no room are still
        // counted.
        sensorsCommonPopupClick()
        val content = binding?.inputText?.text.toString()

        // also returns from convene right after the toast, so an empty message never reaches the
        // network call.
        if (content.isEmpty()) ToastUtils.showTextToast(LocaleManager.getString(StringRes.convene_content_empty)).also { return }

        // Without a current room, convene ends here and sends no request.
        val room = DranoLorState.currentRoom
            ?: return ToastUtils.showTextToast(LocaleManager.getString(StringRes.room_not_found))

        val title = LocaleManager.getString(StringRes.convene_title)
        val roomId = room.id

        NetworkManager.createService(DranoLorApi::class.java).getInviteRoomMessage(
            roomId = roomId,
            title = title,
            subTitle = content,
            scope = 0
        ).enqueueApi {
            onSuccess { _, _ ->
                ToastUtils.showTextToast(LocaleManager.getString(StringRes.convene_success))
                dismissAllowingStateLoss()
            }

            onError { _, _ ->

            }

            onFailure { _, error ->
                ApiErrorHandler.showException(AppState.context, error)
            }
        }
    }

    /**
     * Window attributes are set before super.onStart, which shows the dialog: centered, full
     * width, content height, no background drawable and no decor padding, so the layout alone
     * defines the dialog's look.
     */
    override fun onStart() {
        val win = dialog?.window
        val params = win?.attributes
        params?.gravity = Gravity.CENTER
        win?.setBackgroundDrawable(null)
        params?.width = ViewGroup.LayoutParams.MATCH_PARENT
        params?.height = ViewGroup.LayoutParams.WRAP_CONTENT
        win?.decorView?.setPadding(0, 0, 0, 0)

        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    private fun sensorsCommonPopupExpose() {
        // When there is no current room, the room type falls back to an empty string and the id to
        // null.
        val event = BaseEvent("common_popup_expose")
            .put("popup_type", 1)
            .put("\$title", DranoLorState.currentRoom?.getSensorRoomType() ?: "")
            .put("attachment_id", DranoLorState.currentRoom?.id)
        AnalyticsSdk.getPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }

    private fun sensorsCommonPopupClick() {
        val event = BaseEvent("common_popup_click")
            .put("popup_type", 1)
            .put("popup_button_content", "send")
            .put("\$title", DranoLorState.currentRoom?.getSensorRoomType() ?: "")
            .put("attachment_id", DranoLorState.currentRoom?.id)
        AnalyticsSdk.getPlugin(AnalyticsApi::class.java)?.handleEvent(event)
    }
}
