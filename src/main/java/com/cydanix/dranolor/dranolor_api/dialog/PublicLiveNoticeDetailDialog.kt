/*
 * Shows the current room's bulletin board in a centered dialog and lets room owners, managers, or
 * holders of family permission 13 on the room or its family room edit it. The first time the view
 * is created, initView reads DranoLorState.currentRoom and picks one of two layouts: a read-only
 * bulletin inside a scroll area, or an editor pre-filled with the existing text. Saving trims the
 * input, rejects empty text with a toast, and sends the room id and text through the editSlogan
 * API.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import app.auth5.AuthManager
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveEditTopicBody
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogNoticeDetailBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.util5.dpToPx
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.client.NetworkManager
import family.scene.FamilyBadgeHelper
import app.router2.Router
import app.text.isNullish
import app.common2.ToastUtils

class PublicLiveNoticeDetailDialog : BaseDialogFragment() {
    private val TAG = "PublicLiveNoticeDetailDialog"
    /**
     * Created once in onCreateView and reused after that, so every view access goes through it
     * with safe calls.
     */
    private var mBinding: PublicLiveDialogNoticeDetailBinding? = null
    companion object {
        fun newInstance(): PublicLiveNoticeDetailDialog {
            return PublicLiveNoticeDetailDialog()
        }
    }

    private fun initView() {
        val currentRoom = DranoLorState.currentRoom
        val currentUser =
            currentRoom?.getMemberById(AuthManager.userId)

        // A null room, a user not found in the room, or a member who is neither owner nor manager
        // reaches the permission check. Passing either family permission check sends them on to
        // the editor path below.
        if (currentRoom == null
            || currentUser == null
            || !currentUser.isRoomOwnerOrManager()) {
            //普通用户
            if (!FamilyBadgeHelper.hasPermission(
                    13,
                    currentRoom?.id
                ) && !FamilyBadgeHelper.hasPermission(
                    13,
                    currentRoom?.family_room_id
                )
            ) {
                // Read-only path: with no bulletin, the placeholder contentText is shown.
                // Otherwise the scroll area, capped at 288dp, shows the bulletin text.
                if (isNullish(currentRoom?.bulletin_board)) {
                    mBinding?.scrollView?.visibility = View.GONE
                    mBinding?.contentText?.visibility = View.VISIBLE
                } else {
                    mBinding?.scrollView?.setMaxHeight(288.dpToPx())
                    mBinding?.scrollView?.visibility = View.VISIBLE
                    //有公告
                    mBinding?.contentText?.visibility = View.GONE
                    //填公告内容
                    mBinding?.timeText?.text = currentRoom?.bulletin_board
                }

                //没有编辑权限
                mBinding?.titleText?.visibility = View.GONE
                mBinding?.contentLayout?.visibility = View.GONE
                mBinding?.closeImage?.setOnClickListener {
                    dismissAllowingStateLoss()
                }
                // Returning here skips every editor listener, so only the close icon responds.
                return
            }
        }
        if (!isNullish(currentRoom?.bulletin_board)) {
            mBinding?.titleText?.visibility = View.GONE
            mBinding?.contentLayout?.visibility = View.VISIBLE
            mBinding?.contentText?.visibility = View.GONE

            //公告有内容
            mBinding?.titleText?.visibility = View.GONE
            //对输入框填入之前的公告
            mBinding?.inputEditText?.setText(currentRoom?.bulletin_board)
            // The cursor goes to the end of the text but never past position 200. For example, a
            // 350-character bulletin puts it at 200, and a 50-character one puts it at 50.
            val size = currentRoom?.bulletin_board?.length ?: 0
            mBinding?.inputEditText?.setSelection(
                if (size > 200) {
                    200
                } else {
                    size
                })
        } else {
            mBinding?.titleText?.visibility = View.VISIBLE
            mBinding?.contentLayout?.visibility = View.GONE
            mBinding?.contentText?.visibility = View.VISIBLE
            //公告无内容
            mBinding?.titleText?.setOnClickListener {
                mBinding?.titleText?.visibility = View.GONE
                mBinding?.contentText?.visibility = View.GONE
                mBinding?.contentLayout?.visibility = View.VISIBLE
            }
        }

        // The editor path never shows the read-only scroll area.
        mBinding?.scrollView?.visibility = View.GONE

        // This button neither saves nor closes the dialog.
        mBinding?.confirmButton?.setOnClickListener {
            //清空输入
            //数据 光标滚到最前
            mBinding?.inputEditText?.setText("")
            mBinding?.inputEditText?.setSelection(0)
        }

        // Saving and closing happen on the same tap. Dismissal follows as soon as saveNotice
        // returns, so an empty-text toast or a pending request does not keep the dialog open.
        mBinding?.cancelButton?.setOnClickListener(object: NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                saveNotice()
                dismissAllowingStateLoss()
            }

        })
        mBinding?.closeImage?.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    private fun saveNotice() {
        val content = mBinding?.inputEditText?.getText().toString().trim()
        if (isNullish(content)) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.public_live_notice_empty))
            return
        }

        // The room id is converted with toIntOrNull, so a missing or non-numeric id is sent as
        // null. Only success is handled: it shows a saved toast and dismisses. A failed request
        // shows nothing here.
        NetworkManager.createService(DranoLorApi::class.java)
            .editSlogan(
                PublicLiveEditTopicBody().also { body ->
                    body.room_id = DranoLorState.currentRoom?.id?.toIntOrNull()
                    body.bulletin_board = content
                }).enqueueApi {
            onSuccess { _, _ ->
                //提交成功
                ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.public_live_notice_saved))
                dismissAllowingStateLoss()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pan mode is set on the host activity's window, so the keyboard shifts the content rather
        // than resizing it.
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Because inflation and initView run only once, the layout reflects the room as it was
        // when the dialog was first built.
        if (mBinding == null) {
            mBinding = PublicLiveDialogNoticeDetailBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // These window settings are applied before super.onStart, so the dialog appears centered
        // and 288dp wide, with no background or padding of its own.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 288.dpToPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        super.onStart()
    }
}
