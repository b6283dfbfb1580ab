/*
 * Shows a dialog where the user types a room title of up to 15 characters and, on confirm, sends
 * an edit-room request and then opens the live creation screen. onCreateView inflates the binding
 * once and calls initView, which wires the title watcher, the character counter and the create,
 * clear and close buttons. The create button calls createRoom, which checks the title, builds the
 * request body with a fixed category and enqueues it. Routing and dismissal happen only inside the
 * success callback. onStart sizes and places the dialog window.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import app.client.NetworkManager
import app.common2.ToastUtils
import app.dranolor.api.DranoLorApi
import app.locale2.LocaleManager
import app.router2.Router
import app.text.isNullish
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogCreateRoomBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.PublicLiveCategoryBean

class PublicLiveCreateRoomDialog : BaseDialogFragment() {

    private val TAG = "PublicLiveCreateRoomDialog"

    companion object {
        /**
         * Used both to cut the title in the watcher and as the denominator of the counter text.
         */
        const val MAX_LENGTH_CONTENT: Int = 15
    }

    /**
     * Inflated only while null, so a later onCreateView reuses this view and does not run initView
     * again.
     */
    private var mBinding: PublicLiveDialogCreateRoomBinding? = null

    private fun createRoom() {
        // Trimmed before both the empty check and the request, so leading and trailing spaces
        // never reach the server.
        val content = mBinding?.etTitle?.text.toString().trim()
        if (content.isNullish()) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.create_room_title_empty))
        } else {
            // The category is filled with fixed values rather than a user choice and is sent as
            // the body's card_info.
            val category = PublicLiveCategoryBean()
            category.mode =24
            category.rank = 4
            category.selected = true
            category.tag_id = 557
            category.tag_name = "cpdd"
            category.tag_type_id = -1

            val service = NetworkManager.createService(DranoLorApi::class.java)
            val editBody = PublicLiveEditBody()
            editBody.title_theme = content
            editBody.card_info = category

            // The call is asynchronous, and only a success handler is registered here. The
            // response data is ignored; success alone triggers navigation.
            service.editRoom(editBody).enqueueApi {
                this.onSuccess { _, data ->
                    val liveParams = LiveParamsBean()
                    liveParams.n_type = 1
                    liveParams.room_type = 20001
                    liveParams.mode = 24
                    liveParams.enter_type = "self_create_dialog" // 就是表示从创建房间来的
                    // The bean travels to the target route under the key "live_params", and the
                    // dialog closes after routing.
                    Router.route("/live/create").addParameter("live_params", liveParams).build()
                    dismissAllowingStateLoss()
                }
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        mBinding?.etTitle?.addTextChangedListener(object:TextWatcher{
            override fun beforeTextChanged(
                text: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Calling setText inside this watcher runs it again with the shorter text, and
                // that pass takes the else branch to refresh the counter. For example, 16 typed
                // characters become substring(0, 15), 15 characters, and the counter shows
                // "15/15".
                if ((s?.length ?: 0) > MAX_LENGTH_CONTENT) {
                    val newStr = s?.toString()?.substring(0, MAX_LENGTH_CONTENT) ?: ""
                    mBinding?.etTitle?.setText(newStr)
                    mBinding?.etTitle?.setSelection(newStr.length)
                } else {
                    mBinding?.tvCount?.setText((s?.length ?: 0).toString() + "/" + MAX_LENGTH_CONTENT)
                }
            }

        })
        // Sets the starting counter, since the watcher only updates it after the text changes.
        mBinding?.tvCount?.setText("0/$MAX_LENGTH_CONTENT")

        mBinding?.btnCreate?.setOnClickListener(object: NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Validation happens inside createRoom, so an empty title shows a toast and sends
                // nothing.
                createRoom()
            }

        })

        mBinding?.btnClear?.setOnClickListener(object : NoDoubleClickListener(){
            override fun onNoDoubleClick(v: View?) {
                // Clearing the text fires the watcher, which resets the counter to "0/15".
                mBinding?.etTitle?.setText("")
            }

        })

        mBinding?.btnClose?.setOnClickListener {
            // Closes without any request; the typed title is discarded.
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied to the host activity's window so the soft keyboard pans the content instead of
        // resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        if (mBinding == null) {
            mBinding = PublicLiveDialogCreateRoomBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    override fun onStart() {
        // The window attributes are set before super.onStart, giving a centered, full-width,
        // content-height dialog with no background or padding that the back key or an outside
        // touch can dismiss.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCancelable(true)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }
}
