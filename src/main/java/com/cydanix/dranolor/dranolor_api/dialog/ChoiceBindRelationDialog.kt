/*
 * Shows a centered dialog with four relationship-binding choices for one target user, each
 * labelled with the price of the gift that binding costs. `newInstance` puts the target id and
 * optional prefetched gifts into the arguments and keeps the result callback on the instance.
 * `onCreate` reads the arguments back, and `initView` resolves both gifts, either from those
 * fields or from the network, to fill the price labels. A click resolves the matching gift again,
 * routes to a gift-sending screen with the binding type, and dismisses the dialog. The route's
 * boolean result goes to the caller's callback and is reported as a click event.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.config2.ConfigManager
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogChoiceBindRelationBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveEventReporter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import app.util5.dpToPx
import image.loadUrlWithDefaults
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.client.NetworkManager
import app.callback.CallbackSlot
import app.router2.Router

class ChoiceBindRelationDialog : BaseDialogFragment() {

    private var mBinding: DialogChoiceBindRelationBinding? = null
    private var mTargetId: String? = null
    private var mBindRelationCallback: ((Boolean) -> Unit)? = null
    /**
     * Cached gifts, filled from the arguments or after a successful fetch, so later lookups skip
     * the network.
     */
    var mCpGift: Gift? = null
    var mOtherGift: Gift? = null

    companion object {
        //Bundle参数key
        const val BUNDLE_KEY_TARGET_ID = "target_id"
        const val BUNDLE_KEY_CP_GIFT = "cp_gift"
        const val BUNDLE_KEY_OTHER_GIFT = "other_gift"

        fun newInstance(
            targetId: String?,
            cpGift: Gift?,
            otherGift: Gift?,
            bindRelationCallback: ((Boolean) -> Unit)?
        ): ChoiceBindRelationDialog {
            val fragment = ChoiceBindRelationDialog()
            val bundle = Bundle()
            bundle.putString(BUNDLE_KEY_TARGET_ID, targetId)
            bundle.putSerializable(BUNDLE_KEY_CP_GIFT, cpGift)
            bundle.putSerializable(BUNDLE_KEY_OTHER_GIFT, otherGift)
            fragment.arguments = bundle
            //回调本地调用方法
            fragment.mBindRelationCallback = bindRelationCallback

            return fragment
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            mTargetId = it.getString(BUNDLE_KEY_TARGET_ID)
            mCpGift = it.getSerializable(BUNDLE_KEY_CP_GIFT) as? Gift
            mOtherGift = it.getSerializable(BUNDLE_KEY_OTHER_GIFT) as? Gift
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Router.inject(this)
        // Inflation and listener wiring run only on the first call; later calls return the same
        // root view.
        if (mBinding == null){
            mBinding = DialogChoiceBindRelationBinding.inflate(inflater, container, false)
            initView()
            initListeners()
        }
        return mBinding?.root
    }


    //获取礼物回执信息
    private fun getOtherGiftInfo(onResult : (Gift?)-> Unit){
        // A cached gift answers synchronously. Otherwise the gift id comes from the module config,
        // or 1017 when the config or its field is missing, and is requested through `DranoLorApi`.
        mOtherGift?.let { onResult(it) }?:NetworkManager.createService(DranoLorApi::class.java)
            .run {
                val config2 = ConfigManager.getModuleConfig().get() as AppConfiguration?
                val giftId = config2?.audio_tryst_triadic_config?.request_other_gift_id ?: 1017
                // Success caches a non-null gift, while error and failure both report null, so
                // `onResult` is called once per request.
                enqueueApi(getGiftInfo(giftId)) {
                    onSuccess {
                        _, giftInfo->
                        giftInfo?.let { mOtherGift = it }
                        onResult(giftInfo)
                    }
                    onError {
                        _, _ ->
                        onResult(null)
                    }
                    onFailure {
                        _, _ ->
                        onResult(null)
                    }
                }
            }
    }
    //获取cp礼物回执信息
    private fun getCpGiftInfo(onResult : (Gift?)-> Unit){
        // Same flow as `getOtherGiftInfo`, but for the CP gift, with 921 as the id when config
        // gives none.
        mCpGift?.let { onResult(it) }?: NetworkManager.createService(DranoLorApi::class.java)
            .run {
                val config2 = ConfigManager.getModuleConfig().get() as AppConfiguration?
                val giftId = config2?.audio_tryst_triadic_config?.request_cp_gift_id ?: 921
                enqueueApi(getGiftInfo(giftId)) {
                    onSuccess {
                        _, giftInfo->
                        giftInfo?.let { mCpGift = it }
                        onResult(giftInfo)
                    }
                    onError {
                        _, _ ->
                        onResult(null)
                    }
                    onFailure {
                        _, _ ->
                        onResult(null)
                    }
                }
            }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Both lookups run independently, and each fills its labels whenever it returns. A null
        // gift shows the default price, so a failed CP request with no cached gift formats 520.
        getCpGiftInfo {
            mBinding?.apply {
                tagCoupleIcon.loadUrlWithDefaults(it?.icon_url)
                tagCoupleTv.text = LocaleManager.getFormattedString(StringRes2.gift_price_format , it?.price ?: 520)
            }
        }

        // One "other" gift prices the three non-CP choices, each falling back to 99.
        getOtherGiftInfo {
            mBinding?.apply {
                tagDsFriendIcon.loadUrlWithDefaults(it?.icon_url)
                tagDsFriendTv.text =  LocaleManager.getFormattedString(StringRes2.gift_price_format , it?.price ?: 99)
                tagMixFriendIcon.loadUrlWithDefaults(it?.icon_url)
                tagMixFriendTv.text =  LocaleManager.getFormattedString(StringRes2.gift_price_format , it?.price ?: 99)
                tagNiTongShiIcon.loadUrlWithDefaults(it?.icon_url)
                tagNiTongShiTv.text =  LocaleManager.getFormattedString(StringRes2.gift_price_format , it?.price ?: 99)
            }
        }
    }


    override fun onStart() {
        // The window is shaped before `super.onStart()`: centered, 288×225 dp, no background, no
        // decor padding, and cancelable by touching outside.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = 288.dpToPx()
        dialog?.window?.attributes?.height = 225.dpToPx()
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        super.onStart()
    }

    //发送礼物绑定关系
    private fun sendGiftBindRelation(type : Int) {
        // Type 1 uses the CP gift and types 2–4 use the other gift. If the gift resolves to null,
        // nothing is routed and the caller's callback is never invoked.
        if (type == 1) {
            //发送CP礼物绑定关系
            getCpGiftInfo {
                if (it != null) {
                    bindRelation(type, it)
                }
            }
        } else {
            //发送闺蜜、贴贴、知己礼物绑定关系
            getOtherGiftInfo {
                if (it != null) {
                    bindRelation(type, it)
                }
            }
        }

    }

    /**
     * The click dismisses the dialog right after calling `sendGiftBindRelation`, so this can run
     * after dismissal when a fetch is pending. It reads only fields and `DranoLorState`.
     */
    private fun bindRelation(type : Int, gift : Gift) {
        (Router.route("/send/zalvonor/gift")
            .addParameter("target_id", mTargetId)
            .addParameter("zalvonor_gift", gift)//礼物信息
            .addParameter("type", type)//绑定类型
            .addParameter("scene_type", "AudioTrystTriadic")//场景类型
            .addParameter("room_id", DranoLorState.currentRoom?.id)
            .build() as CallbackSlot<Boolean>).callback = {
            //回调到调用方法
            mBindRelationCallback?.invoke(it)
            val elementContent = getElementConent(type)
            val targetId = mTargetId ?: ""
            val roomId = DranoLorState.currentRoom?.id?.toIntOrNull()
            LiveEventReporter.reportMutualClick("AudioTrystTriadic", elementContent, targetId, roomId, it)

        }
    }

    /**
     * Maps a binding type to the reported element name, for example 3 → "add_cydanix". Any type
     * outside 1–4 gives an empty string.
     */
    private fun getElementConent(type : Int) : String {
        return when(type) {
            1 -> "add_cp"
            2 -> "add_guimi"
            3 -> "add_cydanix"
            4 -> "add_zhiji"
            else -> ""
        }
    }

    /**
     * The type each button sends must match both `getElementConent` and the route's "type"
     * parameter: tagCouple 1, tagDsFriend 2, tagMixFriend 3, tagNiTongShi 4.
     */
    private fun initListeners() {
        mBinding?.apply {
            tagCouple.setOnClickListener(object : NoDoubleClickListener(){
                override fun onNoDoubleClick(v: View?) {
                    sendGiftBindRelation(1)
                    dismissAllowingStateLoss()
                }
            })
            tagNiTongShi.setOnClickListener(object : NoDoubleClickListener() {

                override fun onNoDoubleClick(p0: View?) {
                    sendGiftBindRelation(4)
                    dismissAllowingStateLoss()
                }
            })
            tagDsFriend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(p0: View?) {
                    sendGiftBindRelation(2)
                    dismissAllowingStateLoss()
                }
            })
            tagMixFriend.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(p0: View?) {
                    sendGiftBindRelation(3)
                    dismissAllowingStateLoss()
                }
            })
        }
    }

}
