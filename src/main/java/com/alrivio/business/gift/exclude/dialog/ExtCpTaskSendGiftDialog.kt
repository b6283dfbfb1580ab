/*
 * Shows a full-screen confirmation dialog for sending one gift to a target user, then plays the
 * gift effect and closes itself. The caller sets the public fields before showing it. initView
 * fills in the image, name, count and price and wires the send and close buttons. sendGift
 * validates the fields, fills in scene defaults and enqueues the API call. On success, showEffect
 * hides the dialog controls and hands the result to the effect host hosted in a child fragment.
 * The dialog closes when that host reports playback finished, or ten seconds after the controls
 * were hidden.
 */
package com.alrivio.business.gift.exclude.dialog

import app.client.NetworkManager

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gift.api.GiftApi
import app.gift.effect.WelvaLioManager
import app.welvalio.WelvaLioHost
import app.errorhandling.ApiErrorHandler
import app.image2.ImageLoader
import app.mic.MicSeatLayout
import app.locale2.LocaleManager
import app.core.DrawableRes2
import app.core.GiftPanelFactory
import app.core.IdRes2
import app.core.StringRes2
import app.room.panel.PartyApp
import app.router2.Router
import app.text.isNullish
import app.queue.ThreadUtils
import app.common2.ToastUtils
import com.alrivio.business.gift.api.databinding.DialogExtSendGiftTaskBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import java.util.UUID

class ExtCpTaskSendGiftDialog : BaseDialogFragment() {

    // 参数定义
    var target_id: String? = null  // 接收礼物用户id
    var giftId: Int? = null    // 礼物id

    /**
     * Passed unchanged to the send API; 0 is the default when the caller sets nothing.
     */
    var packageItemId: Int = 0   // 背包id
    var scene_type: String? = null // 场景类型
    var scene_id: String? = null // 场景ID
    var giftName = ""
    var giftIcon = ""

    // 默认赠送一个
    var gift_num = 1

    var giftPrice: Long? = null
    var category: String? = null
    var cost_type: Int? = null

    private var mBinding: DialogExtSendGiftTaskBinding? = null
    /**
     * Tag under which the effect fragment is added to childFragmentManager, so a later lookup can
     * reuse it instead of adding a second one.
     */
    private val GIFT_EFFECT_TAG = "cp_task_effect_conteiner"

    private var mWelvaLio: WelvaLioHost? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DialogExtSendGiftTaskBinding.inflate(inflater, container, false)
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun hiddenDialogView() {
        mBinding?.let {
            it.backgroundImage.visibility = View.INVISIBLE
            it.giftImage.visibility = View.GONE
            it.giftCountText.visibility = View.GONE
            it.sendButton.visibility = View.GONE
            it.closeButton.visibility = View.GONE
        }

        // Fallback close: runs 10 seconds after the controls are hidden, even if the effect never
        // reports completion.
        ThreadUtils.runOnMainDelayed(10000) {
            dismissAllowingStateLoss()
        }
    }

    private fun initWelvaLioPanel() {
        if (!isAdded) return

        // A fragment already registered under the tag, for example one restored by the child
        // manager, is reused as the host.
        val fragment = childFragmentManager.findFragmentByTag(GIFT_EFFECT_TAG)
        if (null == fragment) {
            mWelvaLio = GiftPanelFactory.createEffectFragment()
            val effectFragment = mWelvaLio?.fragment
            effectFragment?.let {
                childFragmentManager.beginTransaction()
                    .add(IdRes2.fragmentContainer, it, GIFT_EFFECT_TAG)
                    .commit()
            }
        } else {
            // Assumes whatever sits under the tag implements WelvaLioHost; any other fragment
            // there would throw a ClassCastException.
            mWelvaLio = fragment as WelvaLioHost
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        val binding = this.mBinding ?: return
        // 设置大小
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        ImageLoader.loadResourceWithDefaults(binding.backgroundImage, DrawableRes2.dialogBackground)
        initWelvaLioPanel()
        ImageLoader.loadUrlWithDefaults(binding.giftImage, giftIcon)
        binding.giftCountText.text = giftName + "x" + gift_num
        // A null or non-positive price leaves the text empty. Otherwise the total is shown: price
        // 50 with gift_num 3 gives "150".
        if ((giftPrice ?: 0L) <= 0L) {
            binding.priceText.text = ""
        } else {
            binding.priceText.text = ((giftPrice ?: 0L) * gift_num).toString()
        }

        binding.sendButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sendGift()
            }
        })

        binding.closeButton.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                dismissAllowingStateLoss()
            }
        })
    }

    private fun sendGift() {
        // Only cost_type 1 maps to "piglet". Null, 0 and every other value send "rose".
        val ct: String = if (cost_type == null) {
            "rose"
        } else if (cost_type == 0) {
            "rose"
        } else if (cost_type == 1) {
            "piglet"
        } else {
            "rose"
        }

        if (isNullish(target_id)) {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.emptyTarget).toString())
            return
        }

        // Returning here when giftId is null is what keeps giftId!! in the call below from
        // throwing.
        giftId ?: run {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.emptyGiftId).toString())
            return
        }

        // The defaults are written back into the fields, so later sends and other readers see
        // "chat" and "cp_task".
        if (isNullish(scene_type)) {
            scene_type = "chat"
        }
        if (isNullish(scene_id)) {
            scene_id = "cp_task"
        }

        // A count of 0 or below is sent as 1, while giftCountText still shows the raw gift_num.
        val giftCount = if (gift_num <= 0) 1 else gift_num

        val api = NetworkManager.createService(GiftApi::class.java)
        // A fresh random uuid is generated on every call, so each accepted tap sends a distinct
        // request id.
        api.sendGift(
            giftId!!,
            packageItemId,
            giftCount,
            PartyApp.CYDANIX.value,
            scene_type,
            scene_id,
            category = category ?: "",
            targetId = target_id,
            sku_type = ct,
            uuid = UUID.randomUUID().toString()
        ).enqueueApi {
            onSuccess { _, data ->
                showEffect(data)
            }
            onError { _, serviceError ->
            }
            // A toast appears only when both a context (the fragment is attached) and a throwable
            // are present.
            onFailure { _, throwable ->
                context?.let { ctx ->
                    throwable?.let {
                        ToastUtils.showTextToast(
                            ApiErrorHandler.buildMessage(ctx, it)
                        )
                    }
                }
            }
        }
    }

    fun showEffect(giftSend: GiftSend?) {
        // Hides the controls and arms the 10-second fallback before the effect starts.
        hiddenDialogView()

        initWelvaLioPanel()
        WelvaLioManager.setupEffect(giftSend)
        mWelvaLio?.show(giftSend)

        // refresh is used as the end-of-playback signal, and the dismiss is posted to the main
        // thread.
        mWelvaLio?.setListener(object : MicSeatLayout {
            override fun refresh() {
                // 已播放完，关闭界面
                ThreadUtils.runOnMain {
                    dismissAllowingStateLoss()
                }
            }
        })
    }

    override fun dismissAllowingStateLoss() {
        mBinding?.effectContainer?.removeAllViews()
        // The effect container is cleared first. The dismiss is skipped when the fragment is
        // detached, so whichever of the fallback timer or the effect listener fires second does
        // nothing.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
