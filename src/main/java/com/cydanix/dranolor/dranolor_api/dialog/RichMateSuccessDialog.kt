/*
 * Shows a full-screen, centred pairing-success popup built from a SearchHiPopupData. newInstance
 * stores the data as JSON in the arguments, and onCreate parses it back. initViews then fills in
 * the receiver's side and the guest-or-host side. Tapping the title opens the live room and closes
 * the popup, while the close image only closes it. The popup also subscribes to the event bus from
 * onCreate to onDestroy and closes itself on a ModerationEvent.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.bean.SearchHiPopupData
import com.cydanix.dranolor.dranolor_api.bean.SearchHiUserInfo
import com.cydanix.dranolor.dranolor_api.databinding.DialogRichmateSuccessBinding
import com.alrivio.core.common.data.live.LiveParamsBean
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.event4.ModerationEvent
import app.event.EventBusHelper
import app.image2.ImageLoader
import app.util5.JsonUtils
import app.locale2.LocaleManager
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.router2.Router

/**
 * 搜索 Hi/Richmate 配对成功弹窗
 */
class RichMateSuccessDialog : BaseDialogFragment() {

    companion object {
        private const val ARG_POPUP_DATA = "popup_data"

        /**
         * The data travels as a JSON string in the arguments Bundle, so it is restored with the
         * fragment after recreation rather than held only in a field.
         */
        fun newInstance(popupData: SearchHiPopupData): RichMateSuccessDialog {
            return RichMateSuccessDialog().apply {
                arguments = Bundle().apply {
                    putString(ARG_POPUP_DATA, JsonUtils.toJson(popupData))
                }
            }
        }
    }

    private var mBinding: DialogRichmateSuccessBinding? = null
    private var mPopupData: SearchHiPopupData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration here pairs with the unregister in onDestroy, so the subscription covers the
        // fragment's whole life, not just the view's.
        EventBusHelper.register2(this)
        arguments?.let { args ->
            val json = args.getString(ARG_POPUP_DATA)
            mPopupData = JsonUtils.fromJson(json, SearchHiPopupData::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // onDestroyView clears mBinding, so a recreated view inflates again and reruns initViews.
        // If the binding still exists, it is reused.
        if (mBinding == null) {
            mBinding = DialogRichmateSuccessBinding.inflate(inflater, container, false)
            initViews()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mBinding = null
    }

    override fun onStart() {
        super.onStart()
        // Centres the window, removes its background and padding, and stretches it to the full
        // screen, so the layout itself draws all the visible chrome.
        dialog?.window?.let { window ->
            window.attributes?.gravity = Gravity.CENTER
            window.setBackgroundDrawable(null)
            window.decorView.setPadding(0, 0, 0, 0)
            window.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        dialog?.setCanceledOnTouchOutside(true)
    }

    private fun initViews() {
        val binding = mBinding ?: return
        // Without parsed popup data, the inflated views stay unfilled and no click listeners are
        // attached.
        val data = mPopupData ?: return
        val receiver = data.receiver
        val findFemale = data.findFemale == true
        ImageLoader.loadUrlWithDefaults(binding.firstImage, receiver?.avatarUrl, isCircle = true)
        // Only sex == 1 shows the male icon; any other value, null included, shows the female
        // icon.
        binding.fifthImage.setImageResource(if (receiver?.sex == 1) {
            DrawableIds.maleIcon
        } else {
            DrawableIds.femaleIcon
        })
        binding.secondText.text = receiver?.nickname ?: ""
        // Prefer the guest, fall back to the host
        val user = data.guest ?: data.host
        // A user with an empty avatar URL counts as no user. The placeholder avatar is shown, the
        // icon follows findFemale (true gives female, false or null gives male), and the badge is
        // hidden.
        if (user != null && !user.avatarUrl.isNullOrEmpty()) {
            ImageLoader.loadUrlWithDefaults(binding.secondImage, user.avatarUrl, isCircle = true)
            binding.sixthImage.setImageResource(if (user.sex == 1) {
                DrawableIds.maleIcon
            } else {
                DrawableIds.femaleIcon
            })
            binding.thirdText.text = user.nickname ?: ""
            bindInfoBadge(binding.firstText, user)
        } else {
            binding.secondImage.setImageResource(DrawableIds.defaultAvatar)
            binding.sixthImage.setImageResource(if (findFemale) {
                DrawableIds.femaleIcon
            } else {
                DrawableIds.maleIcon
            })
            binding.thirdText.text = ""
            binding.firstText.visibility = View.GONE
        }
        binding.artisticText.text = LocaleManager.getString2(StringRes2.artisticTextRes)
        binding.titleText.text = LocaleManager.getString2(StringRes2.titleTextRes)
        binding.thirdImage.setOnClickListener {
            this@RichMateSuccessDialog.dismissAllowingStateLoss()
        }
        // Dismissal happens even when enterRoom returns early for a missing room id.
        binding.titleText.setOnClickListener {
            this@RichMateSuccessDialog.enterRoom(data.roomId)
            this@RichMateSuccessDialog.dismissAllowingStateLoss()
        }
    }

    /**
     * For example, age 25 and isoCode "BR" give two entries joined by one space: the age with a
     * fixed symbol after it, then "BR". With age 0 or less and no iso code, the text is empty and
     * the view is hidden.
     */
    private fun bindInfoBadge(textView: TextView, user: SearchHiUserInfo?) {
        val badges = ArrayList<CharSequence>()
        val age = user?.age ?: 0
        if (age > 0) {
            badges.add("$age\uD83C\uDF82")
        }
        val isoCode = user?.isoCode
        if (!isoCode.isNullOrEmpty()) {
            badges.add(isoCode)
        }
        textView.text = badges.joinToString(" ")
        textView.visibility = if (badges.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun enterRoom(roomId: Int?) {
        // A null or zero room id is ignored, so no route is built.
        if (roomId == null || roomId == 0) {
            return
        }
        Router.route("/friend/live")
            .addParameter("live_params", LiveParamsBean().apply {
                room_id = roomId
                n_type = 1
                enter_type = "search_hi_popup"
            })
            .build()
    }

    /**
     * Delivered on the main thread, so dismissing from here touches the UI safely in terms of
     * threading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(event: ModerationEvent) {
        this.dismissAllowingStateLoss()
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal goes ahead only while the fragment is added and has a fragment manager.
        // Otherwise the call does nothing, which covers clicks or events that arrive after the
        // fragment detaches.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
