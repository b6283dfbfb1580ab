/*
 * Shows a centered dialog that recommends one member: their avatar and frame, nickname, up to
 * three recent game logos and invite text. The viewer can invite the member to a room, close the
 * dialog, or ignore the recommendation. newInstance puts the member data and room id into the
 * fragment arguments, and onCreate reads them back. onCreateView inflates the layout and wires the
 * clicks, and onViewCreated binds the data and sends an expose event. An invite request reports
 * its outcome as a click event, and ignoring stores the current time per logged-in member.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import account.AccountManager
import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import com.cydanix.dranolor.dranolor_api.bean.InviteToRoomParamBean
import com.cydanix.dranolor.dranolor_api.databinding.DialogRecommendUserToRoomBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.live.AiRecommendMemberBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import app.util5.dpToPx
import gamematch.DrawableRes2
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.client.NetworkManager
import statistics.BaseEvent
import app.storage.mmkv.StorageManager
import app.text.isNullish

class AiRecommendToRoomDialog : BaseDialogFragment() {
    /**
     * The binding is inflated only while this field is null, so later onCreateView calls reuse the
     * same view tree.
     */
    private var mBinding: DialogRecommendUserToRoomBinding? = null
    private var dataBean: AiRecommendMemberBean? = null
    private var roomId: String? = null

    /**
     * Returns early when no context is available. A non-null frame name becomes an SVGA path
     * through GiftResourceUtil, while a null frame gives a null frame path. The default avatar
     * resource is set before showAvatarWithPath is called.
     */
    private fun bindAvatar(avatarView: UiKitAvatarView, avatar:String?, frame:String?) {
        val context = context ?: return
        avatarView.setPadding(dpToPx(1), dpToPx(0))
        avatarView.setMargin(dpToPx(6), dpToPx(0))
        avatarView.setStaticAvatarBorder()
        val framePath = if (frame != null) {
            GiftResourceUtil.getSvgaPath(context, frame)
        } else {
            null
        }
        avatarView.setDefaultRes(DrawableRes2.default_avatar)
        avatarView.showAvatarWithPath(avatar, framePath)
    }
    private fun bindData() {
        val data = dataBean ?: return
        val binding = mBinding ?: return

        bindAvatar(binding.avatarView, data.fromMember?.avatar?: data.fromMember?.avatar, data.fromMember?.avatarFrame)
        // A missing member or nickname shows an empty string.
        binding.sixthText.text = data.fromMember?.nickname ?: ""
        // All three game icons are hidden first so only as many show as there are games. With two
        // games, secondIcon and thirdIcon become visible and fourthIcon stays gone. A null list
        // leaves all three hidden.
        binding.secondIcon.visibility = View.GONE
        binding.thirdIcon.visibility = View.GONE
        binding.fourthIcon.visibility = View.GONE

        data.recentPlayGames?.take(3)?.forEachIndexed { index, game ->
            when(index){
                0 -> {
                    binding.secondIcon.visibility = View.VISIBLE
                    ImageLoader.load(binding.secondIcon, game.logo)
                }
                1 -> {
                    binding.thirdIcon.visibility = View.VISIBLE
                    ImageLoader.load(binding.thirdIcon, game.logo)
                }
                2 -> {
                    binding.fourthIcon.visibility = View.VISIBLE
                    ImageLoader.load(binding.fourthIcon, game.logo)
                }
            }
        }

        // firstText is replaced only when the invite text is not nullish; otherwise the text
        // already in firstText stays.
        if (data.inviteText.isNullish.not()) {
            binding.firstText.text = data.inviteText

        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = mBinding ?: return

        // The info area acts as accept. It sends the invite and dismisses at once without waiting
        // for the response; the result is reported only through the request callbacks.
        binding.infoLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                inviteMemberToRoom()
                dismissAllowingStateLoss()
            }
        })

        binding.firstIcon.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })


        binding.thirdText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Remembers, per member, when these recommendations were ignored
                val memberId = AccountManager.getInstance().currentMember().member_id
                // The key is the member id followed by KEY_IGNORE_DATE. For example, member id
                // "42" gives "42AiRecommendToRoomDialog_key_ignore_date", and the stored value is
                // epoch milliseconds.
                StorageManager.getFallbackStorage().putLong(memberId + KEY_IGNORE_DATE, System.currentTimeMillis())
                dismissAllowingStateLoss()
            }
        })
    }

    @Suppress("SameParameterValue")
    private fun inviteMemberToRoom() {
        val data = dataBean
        // The room id from the arguments takes priority; DranoLorState's current room is used only
        // when that id is null.
        val index = roomId ?: DranoLorState.currentRoom?.id
        val httpApi = NetworkManager.createService(DranoLorApi::class.java)
        val param = InviteToRoomParamBean().apply {
            id = data?.fromMember?.id
            // toIntOrNull turns "1005" into 1005, but a non-numeric id or a null id becomes a null
            // roomId.
            roomId = index?.toIntOrNull()
        }
        // Success logs true, while both error and failure log false, so the click event records
        // only whether the request succeeded.
        httpApi.popInviteToRoom(param).request {
            setOnSuccess { _, _ ->
                sensorClick(true)
            }
            setOnError { _, _ ->
                sensorClick(false)
            }
            setOnFailure { _, _ ->
                sensorClick(false)
            }
        }
    }


    /**
     * The attachment id is the member's memberId or an empty string. The event is dropped when no
     * AnalyticsApi plugin is found.
     */
    private fun sensorClick(isSuccess:Boolean) {
        val data = BaseEvent("alrivio_popup_click").apply {
            put("title", "anchor_invite_member")
            put("popup_type", "anchor")
            put("button_content", "accept")
            put("mutual_click_is_success", isSuccess)
            put("attachment_id", "${dataBean?.fromMember?.memberId ?: ""}")
        }
        val analyticsApi:AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(data)
    }


    /**
     * Carries the same title, popup type and attachment id as the click event, without the button
     * or success fields.
     */
    private fun sensorExpose() {
        val data = BaseEvent("alrivio_popup_expose").apply {
            put("title", "anchor_invite_member")
            put("popup_type", "anchor")
            put("attachment_id", "${dataBean?.fromMember?.memberId ?: ""}")
        }

        val analyticsApi: AnalyticsApi? = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        analyticsApi?.handleEvent(data)
    }

    override fun dismissAllowingStateLoss() {
        // Skips the super call when the fragment is not added or has no fragment manager. This
        // matters because the dismiss can arrive from listeners after the fragment is gone.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast yields null for a missing or differently typed value, and bindData then
        // returns without binding.
        dataBean = arguments?.getSerializable(KEY_DATA_BEAN) as? AiRecommendMemberBean
        roomId = arguments?.getString(KEY_ROOM_ID)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogRecommendUserToRoomBinding.inflate(inflater,container,false)
        }
        // Runs on every onCreateView, so the listeners are set again even when the binding is
        // reused.
        initView()
        return mBinding?.root
    }

    override fun onStart() {
        // The window attributes are set before super.onStart. They give a centered, 280dp-wide,
        // wrap-height window with no background drawable or decor padding that cancels on an
        // outside touch.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = dpToPx(280)
        dialog?.window?.attributes?.height = android.view.ViewGroup.LayoutParams.WRAP_CONTENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)

        super.onStart()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Data is bound only after the view exists, and one expose event is sent per view
        // creation.
        bindData()
        sensorExpose()
    }

    companion object {
        const val TAG = "AiRecommendToRoomDialog"
        private const val KEY_DATA_BEAN = "data_bean"
        private const val KEY_ROOM_ID = "room_id"
        const val KEY_IGNORE_DATE = "AiRecommendToRoomDialog_key_ignore_date"

        /**
         * Passing the data through arguments lets onCreate recover it, including when the
         * framework recreates the fragment.
         */
        fun newInstance(data: AiRecommendMemberBean?, roomID:String?): AiRecommendToRoomDialog {
            val dialog = AiRecommendToRoomDialog()
            dialog.arguments = Bundle().apply {
                putSerializable(KEY_DATA_BEAN, data)
                putString(KEY_ROOM_ID, roomID)
            }
            return dialog
        }
    }
}
