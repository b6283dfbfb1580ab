/*
 * Shows a centred, fixed-size result dialog with a close button and a reward message built from a
 * player count, coin amount and rank. newInstance writes these into the arguments Bundle, and
 * onCreate reads them back. onCreateView builds the view once and picks either a coin-only message
 * or a rank-and-coin message.
 */
package com.cydanix.dranolor.dranolor_api.game.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.DialogGameWinBinding
import app.locale2.LocaleManager
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment

class GameWinDialog : BaseDialogFragment() {
    private var peopleCount = 4
    private var coin = 0L
    private var rank = 0

    private var mBinding: DialogGameWinBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fallback 4 applies only when there are no arguments at all, because a missing key
        // reads as 0; so newInstance with a null count yields 0 and the coin-only message.
        peopleCount = arguments?.getInt(KEY_PEOPLE_COUNT) ?: 4
        coin = arguments?.getLong(KEY_COIN) ?: 0L
        rank = arguments?.getInt(KEY_RANK) ?: 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated and wired only once, so a later onCreateView call returns the
        // same root view.
        if (mBinding == null) {
            mBinding = DialogGameWinBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        // Window gravity, zero padding and a 286x260 dp size are set before super.onStart shows
        // the dialog.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.window?.setLayout(ViewUtils.dpToPx(286), ViewUtils.dpToPx(260))
        super.onStart()
    }

    private fun initView() {
        mBinding?.run {
            closeButton.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }

            })
            // Games with three players or fewer show only the coin amount; larger games also show
            // the rank.
            if (peopleCount <= 3) {
                messageText.text = LocaleManager.getFormattedString(StringRes2.game_win_reward_text, coin)
            } else {
                messageText.text = LocaleManager.getFormattedString(StringRes2.game_win_rank_reward_text, rank, coin)
            }
        }
    }

    companion object {
        const val KEY_PEOPLE_COUNT = "key_people_count"
        const val KEY_COIN = "key_coin"
        const val KEY_RANK = "key_rank"

        fun newInstance(peopleCount: Int?, coin: Long, rank: Int): GameWinDialog {
            val dialog = GameWinDialog()
            val bundle = Bundle()
            peopleCount?.let { bundle.putInt(KEY_PEOPLE_COUNT, it) }
            bundle.putLong(KEY_COIN, coin)
            bundle.putInt(KEY_RANK, rank)
            dialog.arguments = bundle
            return dialog
        }
    }
}
