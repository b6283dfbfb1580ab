/*
 * Shows a full-screen invitation that pairs two members and shows their match score, built from a
 * ChatToMicData passed in the fragment arguments. newInstance stores the data and sets the style,
 * onCreate reads the data back, and onCreateView inflates the layout, fills the avatars and score,
 * and wires the buttons. Tapping join dismisses the dialog, picks the member who is not the
 * signed-in user, and asks ChatRepository whether that member is in a room. If a room id comes
 * back, it routes to the live screen for that room. The close view only dismisses.
 */
package com.cydanix.msg.msg_api.conversation.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.auth5.AuthManager
import app.msgapi.AppAnim
import app.msgapi.AppResIds
import app.msgapi.StringResIds
import app.locale2.LocaleManager
import app.image2.ImageLoader
import app.router2.Router
import api.callbacks.ChatRepository
import com.cydanix.msg.msg_api.databinding.MsgDialogAccompanyYouBinding
import com.cydanix.msg.msg_common.msg.bean.ChatToMicData
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class InviteTogetherPlayDialog : BaseDialogFragment() {
    companion object {
        const val BUNDLE_KEY_DATA = "chat_to_mic_data"

        /**
         * The data travels in the arguments bundle, which the framework keeps when it recreates
         * the fragment; null data is allowed, and the score then falls back to 0.
         */
        fun newInstance(data: ChatToMicData?): InviteTogetherPlayDialog {
            return InviteTogetherPlayDialog().apply {
                setStyle(DialogFragment.STYLE_NORMAL, AppAnim.dialog_style)
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_DATA, data)
                }
            }
        }
    }

    private var mBinding: MsgDialogAccompanyYouBinding? = null
    private var mData: ChatToMicData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing value or one of another type leaves mData null.
        mData = arguments?.getSerializable(BUNDLE_KEY_DATA) as? ChatToMicData
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated and wired only while mBinding is null, and this class never
        // resets it, so later calls return the first root.
        if (mBinding == null) {
            mBinding = MsgDialogAccompanyYouBinding.inflate(inflater, container, false)
            initView()
            initListener()
            mBinding?.root?.fitsSystemWindows = false
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        // Runs after super.onStart, once the dialog's window is set up, stretching it to fill the
        // screen with no decor padding.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView() {
        ImageLoader.loadResourceWithDefaults(mBinding?.ivBg, AppResIds.accompany_you_bg)
        ImageLoader.loadUrlWithDefaults(mBinding?.ivLeftAvatar, mData?.left_member?.avatar_url)
        ImageLoader.loadUrlWithDefaults(mBinding?.ivRightAvatar, mData?.right_member?.avatar_url)
        // Example: with match_score 85 the text is the localized prefix followed by "85%！"; a null
        // score shows 0.
        mBinding?.tvMatchScore?.text = LocaleManager.getString2(StringResIds.accompany_match_score) + (mData?.match_score ?: 0) + "%！"
    }

    private fun initListener() {
        mBinding?.tvJoin?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The dialog closes before the lookup, so the routing below runs from the callback
                // after the dialog is gone.
                dismissAllowingStateLoss()
                // If the left member is the current user, the right one is the target; in every
                // other case, including when neither id matches, the left member is chosen.
                val targetId: String? = if (mData?.left_member?.id == AuthManager.getUserId()) {
                    // 对方
                    mData?.right_member?.id
                } else {
                    // 对方
                    mData?.left_member?.id
                }
                // Navigation happens only when the result carries a room id; otherwise the tap
                // just closes the dialog.
                ChatRepository().getInRoomState(targetId) {
                    if (it?.room_id != null) {
                        Router.route("/friend/live")
                            .addParameter("live_params", LiveParamsBean().apply {
                                room_id = it.room_id
                                n_type = 1
                                target_id = targetId
                                room_type = 20001
                                come_from = "chat_to_mic"
                            })
                            .build()
                    }
                }
            }

        })

        mBinding?.viewClose?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }

        })
    }
}
