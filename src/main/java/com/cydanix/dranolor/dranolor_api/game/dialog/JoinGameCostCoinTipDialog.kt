/*
 * Shows a centered, fixed-size prompt with the per-game coin cost and the win reward taken from
 * the active config, and on Join asks the server to charge for the current room's game. The
 * network result becomes a boolean that goes to the listener set through
 * setOnCheckCoinEnoughListener, and only then does the dialog close. The dialog is registered on
 * the event bus from onCreate until onDestroy, so a ModerationEvent closes it at any point in
 * between.
 */
package com.cydanix.dranolor.dranolor_api.game.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.ToastUtils
import app.client.NetworkManager
import app.config2.ConfigManager
import app.event.EventBusHelper
import app.event4.ModerationEvent
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.locale2.LocaleManager
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogJoinGameCostCoinTipBinding
import com.alrivio.core.common.api.request
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class JoinGameCostCoinTipDialog : BaseDialogFragment() {

    companion object

    private var mBinding: DialogJoinGameCostCoinTipBinding? = null

    internal var checkCoinEnoughListener: ((Boolean) -> Unit)? = null

    /**
     * Reports true only on success; an error and a transport failure both report false, so the
     * caller always gets an answer. The room id may be null, and a missing game id is sent as 0.
     */
    private fun checkCoinEnough(cb: (Boolean) -> Unit) {
        NetworkManager
            .createService(DranoLorApi::class.java)
            .payGameOperation(
                0,
                DranoLorState.currentRoom?.id,
                DranoLorState.currentRoom?.ext?.sud_info?.sud_game_id ?: 0L
            )
            .request {
                onSuccess { _, _ -> cb(true) }
                // Only result code 50101 adds a toast; every other error code reports false
                // without one.
                onError { _, result ->
                    if (result?.code == 50101) {
                        ToastUtils.show(LocaleManager.getString2(StringRes2.coin_not_enough))
                    }
                    cb(false)
                }
                onFailure { _, _ ->
                    cb(false)
                }
            }
    }

    private fun initView() {
        mBinding?.apply {
            // Missing config falls back to 0 for both amounts, so the tip text still formats.
            val costCoinPerGame = ConfigManager.activeConfigPref.get()?.pay_play_games?.cost_coin_per_game ?: 0L
            val rewardAll = ConfigManager.activeConfigPref.get()?.pay_play_games?.game_win_reward_coin_intro ?: 0L
            tvContent.text = LocaleManager.getFormattedString(
                StringRes2.join_game_cost_coin_tip,
                costCoinPerGame,
                rewardAll,
                )
            btnJoin.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The listener runs inside the request callback and before dismissal, so it
                    // fires when the reply arrives, not at the click.
                    checkCoinEnough { coinEnough ->
                        checkCoinEnoughListener?.invoke(coinEnough)
                        dismissAllowingStateLoss()
                    }
                }
            })
            btnCancel.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
        }
    }

    override fun dismissAllowingStateLoss() {
        // Dismissals that arrive after the fragment is detached, such as a late network reply or a
        // bus event, become no-ops here.
        if (!isAdded || fragmentManager == null) return
        super.dismissAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBusHelper.register2(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding is kept across view recreation, so initView and its click listeners are set
        // up only the first time.
        if (mBinding == null) {
            mBinding = DialogJoinGameCostCoinTipBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBusHelper.unregister2(this)
    }

    /**
     * Runs on the main thread; any ModerationEvent closes the dialog, whatever its content.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogoutEvent(ev: ModerationEvent) {
        dismissAllowingStateLoss()
    }

    override fun onStart() {
        // Set before super.onStart, which shows the dialog: the window is 286 by 311 dp, centered,
        // with no decor padding.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(286.dpToPx(), 311.dpToPx())
        super.onStart()
    }

    /**
     * Replaces any earlier listener. The field is read when the network reply arrives, so a
     * listener set after the click is still used.
     */
    fun setOnCheckCoinEnoughListener(listener: (Boolean) -> Unit) {
        checkCoinEnoughListener = listener
    }
}
