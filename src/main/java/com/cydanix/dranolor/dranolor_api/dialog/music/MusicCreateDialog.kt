/*
 * Bottom dialog for naming a song list: type 1 creates one and type 2 renames one, according to
 * the existing comments. create() packs the type, current name and category id into the arguments
 * and stores the callback. onCreate reads those arguments back, and onCreateView builds the views
 * and listeners once. Confirm sends the trimmed name, type and id through
 * MusicApi.songMenuOperation; on success it invokes the callback with 1 and closes. Both dismiss
 * paths hide the keyboard first.
 */
package com.cydanix.dranolor.dranolor_api.dialog.music

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import app.client.NetworkManager
import app.common2.ToastUtils
import app.dranolor.api.MusicApi
import app.locale2.LocaleManager
import app.text.isNullish
import app.util5.KeyboardUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.MusicCreateLiveDialogBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import java.util.regex.Pattern

/**
 * 描述:新建或重命名歌单
 *
 */

class MusicCreateDialog : BaseDialogFragment() {



    /**
     * Created once in onCreateView and reused afterwards, so initView and initListener run only on
     * the first inflation.
     */
    private var mBinding: MusicCreateLiveDialogBinding? = null
    /**
     * Read with getInt, so it is 0 when the arguments carry no type; only 2 selects the rename
     * title and only 1 selects the create-failure toast.
     */
    private var mType: Int? = null
    /**
     * Kept only in this field and not in the arguments; success invokes it with 1.
     */
    private var inputCallback: ((Int) -> Unit)? = null

    private var mName: String? = null
    private var mCId: String? = null

    private fun setInputCallback(inputCallback: ((Int) -> Unit)? = null) {
        this.inputCallback = inputCallback
    }

    companion object {
        const val BUNDLE_KEY_TYPE = "type"
        const val BUNDLE_KEY_NAME = "name"
        const val BUNDLE_KEY_ID = "category_id"

        /**
         * @param type 类型 1新建 2重命名
         */
        fun create(
            type: Int, name: String?, categoryId: String?,
            inputCallback: ((Int) -> Unit)?
        ): MusicCreateDialog {
            // Type, name and id go into the arguments so onCreate can read them back; the callback
            // cannot go into a Bundle and is set directly.
            val dlg = MusicCreateDialog()
            val bundle = Bundle()
            bundle.putInt(BUNDLE_KEY_TYPE, type)
            bundle.putString(BUNDLE_KEY_NAME, name)
            bundle.putString(BUNDLE_KEY_ID, categoryId)
            dlg.arguments = bundle
            dlg.setInputCallback(inputCallback)
            return dlg
        }
    }


    private fun hideKeyboard() { // 隐藏Keyboard
        if (context != null && context is Activity) {
            KeyboardUtils.hideKeyboard(context as Activity, mBinding?.etName)
        }
    }

    private fun initListener() {
        mBinding?.tvCancel?.setOnClickListener {
            dismissAllowingStateLoss()
        }
        mBinding?.tvConfirm?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Trims the field and stores it in mPassword, which is the name that
                // songListOperation sends; blank input never reaches the request.
                mPassword = mBinding?.etName?.text?.trim().toString()
                if (!mPassword.isNullish()) {
                    songListOperation()
                }
            }
        })
    }

    private fun initView() {
        setEditTextInputSpeChat(mBinding?.etName)
        mBinding?.etName?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s ?: return
                // Shows the characters left out of 10, e.g. "abc" gives 7.
                mBinding?.tvCount?.text = (10 - s.length).toString()
            }

            override fun afterTextChanged(s: Editable?) {
                if ((s?.length ?: 0) > 0) {
                    mBinding?.tvConfirm?.setTextColor(Color.parseColor("#B241FF"))
                }
                else {
                    mBinding?.tvConfirm?.setTextColor(Color.parseColor("#999999"))
                }
            }
        })

        // In rename mode the field is prefilled with the old name and focused; otherwise only the
        // title changes.
        if (mType == 2) {
            mBinding?.tvTitle?.text = LocaleManager.getString2(R.string.native_public_song_list_rename)
            mName?.let {
                mBinding?.etName?.setText(it)
                mBinding?.etName?.requestFocus()
            }
        }
        else {
            mBinding?.tvTitle?.text = LocaleManager.getString2(R.string.native_public_create_new_song_list)
        }
        // Sets the confirm color for the initial name, because the TextWatcher only runs when the
        // text changes.
        if (!mName.isNullish()) {
            mBinding?.tvConfirm?.setTextColor(Color.parseColor("#B241FF"))
        }
        else {
            mBinding?.tvConfirm?.setTextColor(Color.parseColor("#999999"))
        }
        // The 100 ms delay lets the view attach before focus is requested and the soft keyboard is
        // shown.
        mBinding?.etName?.postDelayed({
            mBinding?.etName?.isFocusable = true
            mBinding?.etName?.isFocusableInTouchMode = true
            mBinding?.etName?.requestFocus()
            val inputManager =
                context?.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            inputManager?.showSoftInput(mBinding?.etName, 0)
        }, 100)

        mBinding?.ivClear?.setOnClickListener {
            mBinding?.etName?.setText("")
        }
    }

    // 过滤特殊字符, 并限制最多输入10个字符
    private fun setEditTextInputSpeChat(editText: EditText?) {
        // If the inserted text contains any character in the bracket class, the whole insertion is
        // dropped by returning ""; null keeps it. Pasting "ab!" therefore adds nothing, not "ab".
        val filter = InputFilter { source, _, _, _, _, _ ->
            val speCh =
                "[`~!@#$%^&*()+=|{}':;',\\[\\].<>/?~！@#￥%……&*（）——+|{}【】‘；：”“’。，、？]"
            val pattern = Pattern.compile(speCh)
            val matcher = pattern.matcher(source.toString())
            if (matcher.find()) "" else null
        }
        // The special-character filter runs before the 10-character length limit.
        editText?.filters = arrayOf(filter, InputFilter.LengthFilter(10))
    }

    private var mPassword: String = ""

    /**
     * On failure a toast matching the type is shown and the dialog stays open so the user can
     * retry; onError does nothing.
     */
    private fun songListOperation() {
        val api =
            NetworkManager.createService(MusicApi::class.java).songMenuOperation(
                mPassword, mType, mCId
            )
        api.enqueueApi {
            onSuccess { _, _ ->
                inputCallback?.invoke(1)
                dismissAllowingStateLoss()
            }
            onFailure { _, _ ->
                ToastUtils.showTextToast(
                    LocaleManager.getString2(
                        if (mType == 1) R.string.native_public_new_song_list_fail
                        else R.string.native_public_song_list_rename_fail
                    )
                )
            }
            onError { _, _ ->

            }
        }
    }

    /**
     * Hides the keyboard while the field still exists, before the base class removes the dialog.
     */
    override fun dismiss() {
        hideKeyboard()
        super.dismiss()
    }

    override fun dismissAllowingStateLoss() {
        hideKeyboard()
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode sets how the host activity's window responds when the keyboard opens.
        activity?.window?.setSoftInputMode(
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
        )
        this.arguments?.apply {
            mType = getInt(MusicCreateDialog.BUNDLE_KEY_TYPE)
            mName = getString(MusicCreateDialog.BUNDLE_KEY_NAME)
            mCId = getString(MusicCreateDialog.BUNDLE_KEY_ID)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = MusicCreateLiveDialogBinding.inflate(inflater, container, false)
            initView()
            initListener()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Places the dialog at the bottom at full width with no background or padding; it is set
        // before super.onStart.
        dialog?.window?.attributes?.gravity = Gravity.BOTTOM
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
