/*
 * Shows a full-screen dialog for opening a red packet. The item and sender passed to newInstance
 * travel through the fragment arguments into companion fields in onCreate, and onCreateView builds
 * the closed-packet view from them. Tapping the open effect or the open label starts
 * grabRedPacket, which plays the opening animation while it calls snatchFrp, and holds the result
 * back until at least 550 ms have passed. A success swaps the layout to the reward view, and an
 * error swaps it to the empty view with a message. A successful call, or a server error with code
 * 50015, records the packet in per-user storage and posts an event.
 */
package com.velneto.playways.send.rp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.coroutineScope

import app.frp.api.FrpApi
import app.auth5.AuthManager
import app.client.NetworkManager
import com.cydanix.MoneyUtil
import com.cydanix.hide
import com.cydanix.invisible
import com.cydanix.show
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.playways.send.rp.bean.FRPGrabResultBean
import com.velneto.playways.send.rp.bean.FRPItemBean
import com.velneto.playways.send.rp.databinding.FrpDialogRedPacketGrabBinding
import com.velneto.playways.send.rp.event.EventFrpGrabFinish
import app.common2.AppState
import app.event.EventBusHelper
import image.loadBackgroundWithDefaults
import image.loadUrlWithDefaults
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import app.locale2.LocaleManager
import network.error.ServerErrorException
import redpacket.FragmentContainer
import redpacket.RedPacketRes
import app.router2.Router
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.NumberFormatter
import app.util5.dpToPx

class FRPGrabRedPacketDialog : BaseDialogFragment() {

    companion object {
        const val TAG = "SRPGrabRedPacketDialog"

        private const val KEY_RED_PACKET_DATA = "key_red_packet_data"
        private const val KEY_SEND_PACKET_MEMBER_DATA = "key_send_packet_member_data"

        /**
         * These fields are shared by every instance of the dialog. onCreate overwrites them with
         * the current arguments, and initView and the result views read them instead of
         * per-instance fields, so a dialog shows whatever the most recent onCreate stored.
         */
        private var frpItemBean: FRPItemBean? = null
        var sendMember: Member? = null

        /**
         * Both values go into the arguments bundle as Serializable, so the framework restores them
         * when the fragment is recreated. Either may be null: a null item closes the dialog on the
         * first open tap, and a null sender leaves the avatar and nickname empty.
         */
        fun newInstance(item: FRPItemBean?, sendMember: Member?): FRPGrabRedPacketDialog {
            val dialog = FRPGrabRedPacketDialog()
            val bundle = Bundle()
            bundle.putSerializable(KEY_RED_PACKET_DATA, item)
            bundle.putSerializable(KEY_SEND_PACKET_MEMBER_DATA, sendMember)
            dialog.arguments = bundle
            return dialog
        }

    }

    /**
     * Gates the empty tip that the animation coroutine can show after 550 ms: the tip appears only
     * if this is false at that moment. Both outcomes of the network call set it to true before
     * they show their own view.
     */
    var hasShowResult = true

    private var mBinding: FrpDialogRedPacketGrabBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // The safe casts yield null when an argument is missing or has another type.
        frpItemBean = arguments?.getSerializable(KEY_RED_PACKET_DATA) as? FRPItemBean
        sendMember = arguments?.getSerializable(KEY_SEND_PACKET_MEMBER_DATA) as? Member
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflating only when no binding exists keeps the same view tree and listeners if the view
        // is requested again, so initView runs once per binding.
        if (mBinding == null) {
            mBinding = FrpDialogRedPacketGrabBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        // -1 is MATCH_PARENT for both width and height, so the dialog window fills the screen.
        // This is done in onStart, when the dialog's window exists.
        window?.setLayout(-1, -1)
    }

    private fun initView() {
        // Without a context, the view is left unpopulated and has no close listener.
        if (context == null) return
        showGrabRedPacketView(FRPGrabRedPacketDialog.frpItemBean, FRPGrabRedPacketDialog.sendMember)

        mBinding?.ivClose?.setOnNoDoubleClickListener {
            dismissAllowingStateLoss()
        }
    }


    private fun grabRedPacket(redPacketBean: FRPItemBean?) {
        // A null item has no id to snatch, so the dialog just closes.
        redPacketBean ?: run {
            dismissAllowingStateLoss()
            return
        }

        // Two child coroutines run side by side in the lifecycle scope: one plays the animation
        // and the other makes the request. Both are cancelled together with the lifecycle.
        lifecycle.coroutineScope.launchSafe {
            launchSafe(Dispatchers.Main) {
                showOpenRedPacketEffect()
                delay(550L)
                if (!hasShowResult) {
                    showGrabResultEmptyView(LocaleManager.getString2(FragmentContainer.EMPTY_RESULT_TIP))
                }
            }

            // This coroutine inherits the lifecycle scope's dispatcher, so the view updates below
            // run on the main thread.
            launchSafe {
                try {
                    val startTime = System.currentTimeMillis()
                    val res = NetworkManager.createService(FrpApi::class.java).snatchFrp(redPacketBean.frpId)
                    val currentTimeMillis = System.currentTimeMillis()
                    // For example, a 200 ms response gives a loadCost of 200 and a further 350 ms
                    // delay, so the result appears about 550 ms after the tap, in step with the
                    // animation. A response of 550 ms or more is shown at once.
                    val loadCost = currentTimeMillis-startTime
                    // let the opening animation run for at least 550 ms
                    if (loadCost < 550) {
                        CoroutineDelayHolder.run { }
                        delay(550-loadCost)
                    }

                    // The flag is set before the view switch so that the animation coroutine's 550
                    // ms check does not also show the empty tip.
                    hasShowResult = true
                    showGrabResultPacketView(res, sendMember)
                    markHasGrab(redPacketBean)
                } catch (ex: Throwable) {
                    // Cancellation is rethrown so that a destroyed lifecycle ends the coroutine
                    // instead of showing a failure view.
                    if (ex is CancellationException) throw ex
                    hasShowResult = true
                    if (ex is ServerErrorException) {
                        ex.errorBean?.let {
                            // server code 50015 also marks the packet as grabbed
                            if(it.code == 50015) {
                                markHasGrab(redPacketBean)
                            }
                        }
                        // Shows the server's own error text, which may be null and then leaves the
                        // tip blank.
                        showGrabResultEmptyView(ex.errorBean?.error)
                    } else {
                        // Any other failure goes through the shared error handler and shows a
                        // generic localized tip.
                        ex.handleError(true)
                        showGrabResultEmptyView(LocaleManager.getString2(FragmentContainer.GRAB_FAILED_TIP))
                    }
                }
            }
        }
    }

    /**
     * Stores true under the key "frp_" followed by the id in the current user's storage (id 42
     * gives "frp_42"), then posts EventFrpGrabFinish with the same id so that listeners can
     * update.
     */
    fun markHasGrab(item: FRPItemBean) {
        StorageManager.getStorage(AuthManager.getUserId()).put("frp_" + item.frpId, true)
        EventBusHelper.post2(EventFrpGrabFinish(item.frpId))
    }

    /**
     * Plays the background effect on endless loop (-1) only when AppState.isInBackground is true.
     * Otherwise the effect view keeps whatever visibility the caller gave it.
     */
    private fun showBgEffect() {
        if (!AppState.isInBackground) return

        mBinding?.let {
            it.svgaEffectBg.visibility = View.VISIBLE
            it.svgaEffectBg.setmLoops(-1)
            it.svgaEffectBg.showEffect("frp_background_effect.svga", null)
        }
    }

    private fun showOpenBtnSvga() {
        if(!AppState.isInBackground) return

        mBinding?.let{
            it.svgaEffectOpen.visibility = View.VISIBLE
            it.svgaEffectOpen.setmLoops(-1)
            it.svgaEffectOpen.showEffect("frp_open_btn_effect.svga", null)
        }
    }

    /**
     * Lays out the closed packet: the sender's avatar (avatar, or avatar_url when avatar is
     * nullish), the nickname, the amount formatted as currency (0 when there is no item) and the
     * open controls, with every result view hidden. The open effect and the open label both call
     * grabRedPacket with the same item.
     */
    private fun showGrabRedPacketView(item: FRPItemBean?, sendMember: Member?) {
        mBinding?.let {
            loadUrlWithDefaults(it.ivAvatar, if (sendMember?.avatar.isNullish()) sendMember?.avatar_url else sendMember?.avatar, isSmall = true)
            it.tvNickname.text = sendMember?.nickname ?: ""

            loadBackgroundWithDefaults(it.ivRpBg, RedPacketRes.BG_PLACEHOLDER, 230.dpToPx(), 286.dpToPx())
            it.tvRpPrice.text = MoneyUtil.formatWithCurrency(item?.size ?: 0L)

            showOpenBtnSvga()

            it.ivAvatar.show()
            it.tvNickname.show()
            it.tvSendRp.show()

            it.ivRpBg.show()
            it.tvRpPrice.show()

            it.svgaEffectOpen.show()
            it.tvOpen.show()

            it.ivClose.show()
            it.svgaEffectBg.hide()

            it.tvResultNickname.hide()

            it.tvResultGet.hide()
            it.ivResultRp.hide()

            it.tvResultMoney.hide()
            it.ivResultMining.hide()

            it.tvResultMining.hide()

            it.tvResultEmpty.hide()
            it.tvBtnResultOk.hide()

            it.svgaEffectOpen.setOnNoDoubleClickListener {
                grabRedPacket(item)
            }

            it.tvOpen.setOnNoDoubleClickListener {
                grabRedPacket(item)
            }
        }
    }

    /**
     * Builds the result layout for a failure or an empty packet. The sender row stays, the reward
     * views are hidden, the one-shot open animation is stopped and hidden, msg goes into the empty
     * tip, and the confirm button closes the dialog.
     */
    fun showGrabResultEmptyView(msg: String?) {
        mBinding?.let {
            loadUrlWithDefaults(it.ivAvatar, if (sendMember?.avatar.isNullish()) sendMember?.avatar_url else sendMember?.avatar, isSmall = true)
            it.tvResultNickname.text = sendMember?.nickname ?: ""
            it.ivAvatar.show()
            it.ivRpBg.setBackgroundResource(RedPacketRes.BG_RESULT)

            it.tvNickname.hide()
            it.tvSendRp.hide()

            it.ivRpBg.show()
            it.tvRpPrice.hide()
            it.svgaEffectOpen.hide()
            it.tvOpen.hide()
            it.ivClose.hide()

            it.svgaEffectBg.hide()
            it.tvResultNickname.show()

            it.tvResultGet.hide()
            it.ivResultRp.hide()

            it.tvResultMoney.hide()
            it.ivResultMining.hide()

            it.tvResultMining.hide()

            it.svgaOpen.stopEffect()
            it.svgaOpen.hide()

            it.tvResultEmpty.show()
            it.tvBtnResultOk.show()
            it.tvBtnResultOk.text = LocaleManager.getString2(FragmentContainer.EMPTY_CONFIRM)
            it.tvResultEmpty.text = msg

            it.tvBtnResultOk.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * First switches from the closed packet to the result layout with the sender row and the
     * background effect. Then it decides which reward row, if any, stays visible.
     */
    fun showGrabResultPacketView(resultItem: FRPGrabResultBean?, sendMember: Member?) {
        mBinding?.let { binding ->
            binding.ivRpBg.show()
            loadUrlWithDefaults(binding.ivAvatar, if (sendMember?.avatar.isNullish()) sendMember?.avatar_url else sendMember?.avatar, isSmall = true)
            binding.tvResultNickname.text = sendMember?.nickname ?: ""
            binding.ivRpBg.setBackgroundResource(RedPacketRes.BG_RESULT)
            binding.ivAvatar.show()

            binding.tvNickname.hide()
            binding.tvSendRp.hide()
            binding.tvRpPrice.hide()
            binding.svgaEffectOpen.hide()

            binding.tvOpen.hide()
            binding.ivClose.hide()

            binding.svgaEffectBg.show()
            binding.tvResultNickname.show()

            binding.tvResultGet.show()
            binding.ivResultRp.show()

            binding.tvResultMoney.show()
            binding.ivResultMining.show()

            binding.tvResultMining.show()

            binding.svgaOpen.stopEffect()
            binding.svgaOpen.hide()

            showBgEffect()

            // The reward views shown above are hidden again here, so that only the branch matching
            // the reward type makes its pair visible.
            binding.tvResultMoney.hide()
            binding.ivResultRp.hide()

            binding.tvResultMining.hide()
            binding.ivResultMining.hide()

            // Only status 0 shows a reward: type 1 is formatted as currency and type 2 as a number
            // with a suffix. A null result, any other status or any other type leaves both reward
            // rows hidden above the confirm button.
            if (resultItem?.status == 0) {
                when(resultItem.frpRewardType) {
                    1 -> {
                        val r = resultItem.num
                        binding.tvResultMoney.text = MoneyUtil.formatWithCurrency(r)
                        binding.tvResultMoney.show()
                        binding.ivResultRp.show()
                    }
                    2 -> {
                        binding.tvResultMining.text = NumberFormatter.formatWithSuffix(resultItem.num)
                        binding.tvResultMining.show()
                        binding.ivResultMining.show()
                    }
                }
            }

            binding.tvResultEmpty.hide()
            binding.tvBtnResultOk.show()
            binding.tvBtnResultOk.text = LocaleManager.getString2(FragmentContainer.RESULT_CONFIRM)

            binding.tvBtnResultOk.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }
        }
    }


    /**
     * Runs only when AppState.isInBackground is true. It makes the packet background and avatar
     * invisible, so they keep their space, hides the rest of the closed-packet content, and plays
     * the open effect once (1 loop). The result views later stop and hide svgaOpen.
     */
    fun showOpenRedPacketEffect() {
        if (!AppState.isInBackground) return

        mBinding?.let { binding ->
            binding.ivRpBg.invisible()
            binding.ivAvatar.invisible()
            binding.ivClose.hide()
            binding.tvNickname.hide()
            binding.tvSendRp.hide()
            binding.tvRpPrice.hide()

            binding.svgaEffectOpen.stopEffect()
            binding.svgaEffectOpen.hide()
            binding.svgaOpen.visibility = View.VISIBLE
            binding.svgaOpen.setmLoops(1)
            binding.svgaOpen.showEffect("frp_open_effect.svga", null)
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismissal is skipped when the fragment is not attached, for example when a late
        // coroutine or click arrives after the dialog has already gone.
        if (isAdded && fragmentManager != null) {
            super.dismissAllowingStateLoss()
        }
    }
}
