/*
 * Shows a centered invitation dialog for a user's new-star invite, built from a serialized
 * NewStarInvitedBean passed in through the fragment arguments. createInstance stores the bean,
 * onCreate reads it back, and onCreateView inflates the binding once and fills avatar, nickname
 * and description from it. The join button closes the dialog and routes into the live room with
 * the invite's room id. The close button only dismisses.
 */
package com.velneto.relation.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.util5.dpToPx
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import relation.R
import app.router2.Router
import com.cydanix.TimeFormatUtils
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.common.data.new_star.NewStarInvitedBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.core.uikit.view.UiKitAvatarView
import com.velneto.relation.databinding.DialogNewStarInvitedBinding

class NewStarInvitedDialog : BaseDialogFragment() {

    private var mBinding: DialogNewStarInvitedBinding? = null
    private var data: NewStarInvitedBean? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The safe cast leaves data null when the argument is missing or of another type, and
        // initView then fills nothing.
        data = arguments?.getSerializable(KEY_DATA) as? NewStarInvitedBean
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject2(this)
        // The binding is kept across view re-creation, so initView binds data and listeners only
        // once and later calls return the same root.
        if (mBinding == null) {
            mBinding = DialogNewStarInvitedBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // With no data the layout stays unfilled and neither button gets a click listener.
        if (data == null) return
        mBinding?.apply {
            ImageLoader.loadResourceWithDefaults(background, R.drawable.new_star_invited_bg)
            bindAvatar(avatar, data?.avatar, "")
            nickname.text = data?.nickname ?: ""
            // A missing micConnect value is formatted as zero.
            val micConnectTime = TimeFormatUtils.formatCountdown(data?.micConnect ?: 0L)
            // The format arguments go in the order nickname, room name, formatted mic time; a null
            // room name is passed through as is.
            description.text = LocaleManager.getFormattedString(R.string.new_star_invited_content, data?.nickname ?: "", data?.roomName, micConnectTime)

            joinButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The dialog is dismissed first, and then the live route is built.
                    dismissAllowingStateLoss()
                    Router.route("/friend/live")
                        .addParameter("live_params", LiveParamsBean().apply {
                            room_id = data?.room_id
                            n_type = 1
                            enter_type = "new_star_invite"
                        })
                        .build()
                }
            })

            closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    private fun bindAvatar(avatar: UiKitAvatarView, avatarLink: String?, frameLink: String?) {
        // Returns without touching the view when the fragment is not attached to a context.
        val context = this.context ?: return
        avatar.run {
            setPadding(dpToPx(1), dpToPx(0))
            setMargin(dpToPx(14), dpToPx(0))
            setStaticAvatarBorder()
            // svgaPath is null only when frameLink is null; otherwise the link is resolved through
            // GiftResourceUtil.
            val svgaPath = frameLink?.let { GiftResourceUtil.getSvgaPath(context, it) }
            setDefaultRes(R.drawable.default_avatar)
            showAvatarWithPath(avatarLink, svgaPath)
        }
    }

    override fun onStart() {
        // The window is set to full width, content height, centered, with no background and no
        // decor padding. This runs before super.onStart.
        dialog?.window?.let { window ->
            window.attributes?.gravity = Gravity.CENTER
            window.setBackgroundDrawable(null)
            window.attributes?.width = ViewGroup.LayoutParams.MATCH_PARENT
            window.attributes?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.decorView.setPadding(0, 0, 0, 0)
        }
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    companion object {
        private const val KEY_DATA = "KEY_DATA"

        /**
         * Use this factory rather than the constructor, because onCreate expects the bean under
         * KEY_DATA in the arguments.
         */
        fun createInstance(bean: NewStarInvitedBean): NewStarInvitedDialog {
            val fragment = NewStarInvitedDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_DATA, bean)
            fragment.arguments = bundle
            return fragment
        }
    }
}
