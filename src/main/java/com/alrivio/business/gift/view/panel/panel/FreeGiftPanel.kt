/*
 * Shows a fragment panel that lists free gifts from the server and sends a chosen one to a member.
 * memberProvider and scene must be set before the view is created, because initView reads them
 * when it wires clicks, lays out the list and starts the load. Sending takes the adapter's
 * selected gift and a recipient and posts the request. On a response it notifies the listener,
 * removes the fragment and emits a countdown event. The loaded GiftResponse is kept so the send
 * step can read its send interval.
 */
package com.alrivio.business.gift.view.panel.panel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.auth5.AuthManager
import app.client.NetworkManager
import app.common2.showTextToast
import app.event.FlowEventBus
import app.gift.api.GiftApi
import locale.getString2
import app.res.GiftAnimIds
import app.res.GiftStringIds
import app.room.panel.GiftMode
import app.room.panel.RoomScene
import app.room.report.SendFreeGiftFinishEvent as FreeGiftFinishEvent
import app.text.isNullish
import app.date.TimeUtils
import app.util5.ScreenUtils2
import app.util5.dpToPx
import com.cydanix.hide
import com.cydanix.show
import com.alrivio.business.gift.view.panel.bean.GiftResponse
import com.alrivio.business.gift.view.panel.databinding.GiftPanelFreeGiftBinding
import com.alrivio.business.gift.view.panel.decoration.HorizontalSpacingItemDecoration
import com.alrivio.business.gift.view.panel.subpanel.adapter.GiftFreeAdapter
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.gift.GiftSend
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import gift.panel.GiftMemberProvider

class FreeGiftPanel : Fragment() {
    companion object {
    }

    /**
     * Kept across view recreation, so onCreateView inflates and initializes only once and later
     * returns the same root.
     */
    private var mBinding: GiftPanelFreeGiftBinding? = null

    private var targetId: String? = null
    private var memberProvider: GiftMemberProvider? = null
    private var giftSendListener: ((GiftSend) -> Unit)? = null

    private var mGiftAdapter: GiftFreeAdapter? = null

    private var sceneId: String? = null
    private var scene: RoomScene? = null
    /**
     * Filled by loadFreeGiftList; sendFreeGift reads freeSendInterval from it and falls back to a
     * default while it is still null.
     */
    private var giftListInfo: GiftResponse? = null

    fun hidden() {
        // Removing is skipped when the fragment is not attached, so calling hidden twice is
        // harmless.
        if (isAdded) {
            fragmentManager?.beginTransaction()
                ?.setCustomAnimations(GiftAnimIds.enter, GiftAnimIds.exit)
                ?.remove(this)
                ?.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = GiftPanelFreeGiftBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }


    private fun initView() {
        val context = context ?: return
        val binding = mBinding ?: return
        binding.b.setOnNoDoubleClickListener {
            hidden()
        }
        binding.f.setOnNoDoubleClickListener { }

        // With a provider, f gets the taller 360:266 ratio and d is set up and shown; without one,
        // f uses 360:246 and d is hidden.
        val provider = memberProvider
        if (provider == null) {
            (binding.f.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.dimensionRatio = "360:246"
                binding.f.layoutParams = it
            }
            binding.d.hide()
        } else {
            (binding.f.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                it.dimensionRatio = "360:266"
                binding.f.layoutParams = it
            }
            binding.d.setMemberListProvider(provider)
            // Seeds d with the current member from AuthManager and limits it to a single
            // selection, matching the single recipient used by sendFreeGift.
            binding.d.setData(AuthManager.memberManager.member)
            binding.d.setMultiMode(false)
            binding.d.setListener(MemberSelectListener())
            binding.d.show()
        }
        binding.c.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // 两侧各39dp、三项各85dp，剩余宽度均分为四段间距
        val space = (ScreenUtils2.screenWidth - dpToPx(39) * 2 - dpToPx(85) * 3) / 4
        // On a screen 1080 px wide at density 3, 1080 − 234 − 765 = 81, so space is roughly 20 px;
        // a screen too narrow for this gives a non-positive value, and 17dp is used instead.
        val offset = if (space <= 0) 17.dpToPx() else space
        binding.c.addItemDecoration(HorizontalSpacingItemDecoration(offset - 2.dpToPx()))
        val adapter = GiftFreeAdapter()
        mGiftAdapter = adapter
        binding.c.adapter = adapter
        binding.e.setOnNoDoubleClickListener {
            sendFreeGift()
        }

        // The load starts only after the adapter exists, so setGifts has a target when the
        // response arrives.
        loadFreeGiftList()
    }

    private fun loadFreeGiftList() {
        // The scene is read when the load starts, so setSceneInfo has to be called before the view
        // is created.
        lifecycleScope.launchHttp {
            giftListInfo = NetworkManager.createService(GiftApi::class.java)
                .fetchGiftList(GiftMode.FREE_GIFT.value, "", scene?.value ?: "")

            mGiftAdapter?.setGifts(giftListInfo?.gift)
        }
    }

    private fun sendFreeGift() {
        val gift: Gift? = mGiftAdapter?.getSelectedGift()
        if (gift == null) {
            showTextToast(getString2(GiftStringIds.please_select_gift))
            return
        }
        val binding = mBinding
        // 选中人优先，没有选中人使用targetId
        var id: String? = binding?.d?.getSelectMembers()?.firstOrNull()?.id
        id = id ?: targetId
        // Stops when neither a selected member on d nor targetId gives a usable id.
        if (id.isNullish()) {
            showTextToast(getString2(GiftStringIds.select_member_before_operation))
            return
        }
        lifecycleScope.launchHttp {
            try {
                NetworkManager.createService(GiftApi::class.java)
                    .sendFreeGift(id, gift.id, 1, scene?.value ?: "", sceneId, "")
                    ?.also {
                        giftSendListener?.invoke(it)
                        hidden()
                        // 发送免费礼物成功，开启倒计时
                        val nextTimestamp = TimeUtils.currentTimeMillis() / 1000
                        val freeGiftCountdown: Long = giftListInfo?.freeSendInterval ?: (60 * 7L)
                        FlowEventBus.tryEmit(FreeGiftFinishEvent(nextTimestamp + freeGiftCountdown, freeGiftCountdown))
                    }
            } catch (e: Throwable) {
                // Any throwable from the request or from the success block goes to handleError.
                e.handleError(true)
            }
        }
    }

    /**
     * Read only when sending, so it can be changed while the panel is open.
     */
    fun setMember(id: String?) {
        this.targetId = id
    }

    /**
     * Read only in initView, so it has an effect only when set before the view is created.
     */
    fun setMemberProvider(provider: GiftMemberProvider) {
        this.memberProvider = provider
    }

    fun setOnGiftSendResultListener(listener: (GiftSend) -> Unit) {
        this.giftSendListener = listener
    }

    fun setSceneInfo(sceneId: String?, scene: RoomScene) {
        this.sceneId = sceneId
        this.scene = scene
    }

}
