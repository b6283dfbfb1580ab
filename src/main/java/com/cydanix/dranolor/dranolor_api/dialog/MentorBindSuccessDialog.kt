/*
 * Shows a full-screen confirmation dialog that pairs two users, a mentor on the left and a trainee
 * on the right, built from MentorBindCardData. newInstance stores the data as JSON in the
 * arguments, and onCreate parses it back and registers with the event bus. onCreateView inflates
 * the binding once and fills it through initViews, which calls bindAvatar for each side. The
 * dialog closes on the close button, a tap on its root, or when a ModerationEvent arrives;
 * onDestroy undoes the bus registration.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.MentorBindCardData
import com.cydanix.dranolor.dranolor_api.bean.MentorUserInfo
import com.cydanix.dranolor.dranolor_api.databinding.DialogMentorBindSuccessBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.JsonUtils
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MentorBindSuccessDialog : BaseDialogFragment() {

    private var mBinding: DialogMentorBindSuccessBinding? = null
    private var mData: MentorBindCardData? = null

    /**
     * A null user still renders, with the default avatar, the female icon (sex is not 1) and an
     * empty name.
     */
    private fun bindAvatar(avatarView: ImageView, genderView: ImageView, nameView: TextView, user: MentorUserInfo?) {
        val avatar = user?.avatar
        if (!avatar.isNullOrEmpty()) {
            ImageLoader.loadUrlWithDefaults(avatarView, user?.avatar, isCircle = true)
        } else {
            avatarView.setImageResource(DrawableIds.defaultAvatar)
        }
        val genderRes = if (user?.sex == 1) DrawableIds.genderMale else DrawableIds.genderFemale
        genderView.setImageResource(genderRes)
        val name = user?.nickname ?: ""
        nameView.text = name
    }

    private fun initViews() {
        // Both guards return silently, so with missing data the layout shows without text, avatars
        // or click handlers.
        val binding = mBinding ?: return
        val data = mData ?: return
        binding.tvTitle.text = LocaleManager.getString2(StringRes2.mentorBindTitle)
        binding.tvContent.text = LocaleManager.getString2(StringRes2.mentorBindContent)
        bindAvatar(binding.ivAvatarLeft, binding.ivGenderLeft, binding.tvNameLeft, data.mentor)
        bindAvatar(binding.ivAvatarRight, binding.ivGenderRight, binding.tvNameRight, data.trainee)

        binding.btnClose.setOnClickListener {
            dismissAllowingStateLoss()
        }
        binding.root.setOnClickListener {
            dismissAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
        val json = arguments?.getString(ARG_DATA)
        // Null when the argument is absent; initViews then leaves the views unfilled.
        mData = if (json != null) JsonUtils.fromJson(json, MentorBindCardData::class.java) else null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating only while the binding is null stops initViews running twice for one view.
        // onDestroyView clears the binding, so a recreated view is filled again.
        if (mBinding == null) {
            mBinding = DialogMentorBindSuccessBinding.inflate(inflater, container, false)
            initViews()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // Skips the dismiss when the fragment is not attached, for example when an event arrives
        // after removal.
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // A transparent, padding-free, match-parent window lets the root cover the screen, so a
        // tap on the root acts as an outside tap.
        dialog?.window?.let { window ->
            window.attributes?.gravity = Gravity.CENTER
            window.setBackgroundDrawable(null)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    companion object {
        private const val ARG_DATA = "arg_data"

        /**
         * The JSON string in the arguments Bundle is restored by the framework when the fragment
         * is recreated.
         */
        fun newInstance(data: MentorBindCardData): MentorBindSuccessDialog {
            return MentorBindSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_DATA, JsonUtils.toJson(data))
                }
            }
        }
    }
}
