/*
 * Shows a prompt that cannot be cancelled when leaving a game, with a title that states the coin
 * cost from GmManager.matchingInfo. The caller registers a callback through
 * setOnAllowExitListener. Tapping contentText runs that callback, while tapping confirmText only
 * closes the dialog. All view setup happens in onViewCreated on the inflated binding.
 */
package com.velneto.game.match.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.gamematch.GmManager
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.dp as px
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.game.match.databinding.DialogGmExitGameTipBinding
import com.velneto.game.match.viewmodel.GameMatchViewModel
import gamematch.DrawableRes2
import gamematch.GameErrorCode

/**
 * 退出游戏提示
 */
class GmGameExitTipDialog : BaseDialogFragment() {


    companion object {
        /**
         * Takes no arguments, so the exit callback has to be set separately through
         * setOnAllowExitListener.
         */
        fun newInstance(): GmGameExitTipDialog {
            return GmGameExitTipDialog()
        }
    }


    private var mBinding: DialogGmExitGameTipBinding? = null
    private var gameMatchViewModel: GameMatchViewModel? = null

    /**
     * Run on contentText taps. If no callback is set, the tap does nothing, and in either case the
     * dialog stays open.
     */
    private var listener: (() -> Unit)? = null

    private fun initView() {
        val mWindow = this.dialog?.window
        // Makes the dialog window full width, with a height that fits its content.
        mWindow?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        mBinding?.let { v ->
            ImageLoader.loadBackgroundWithDefaults(
                v.closeButton,
                DrawableRes2.exit_game_tip_bg,
                300.px,
                197.px
            )
            // When matchingInfo or coinCost is null, the placeholder in the message is filled with
            // an empty string.
            val coinCost = GmManager.matchingInfo?.coinCost
            v.titleText.text =
                LocaleManager.getFormattedString(GameErrorCode.exit_game_cost_tip, coinCost ?: "")

            v.confirmText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    dismissAllowingStateLoss()
                }
            })
            v.contentText.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    listener?.invoke()
                }
            })
        }
    }

    override fun dismissAllowingStateLoss() {
        // Skips dismissal once the dialog is detached from its fragment manager.
        if (this.isAdded && this.fragmentManager != null) super.dismissAllowingStateLoss()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuses the existing binding if the view is created again.
        if (mBinding == null) {
            mBinding = DialogGmExitGameTipBinding.inflate(inflater, container, false)
        }
        return mBinding?.root
    }


    override fun onStart() {
        super.onStart()
        val d = dialog
        if (d != null) {
            // Back presses and outside taps cannot close the dialog, so it closes only through
            // confirmText or a dismiss call from outside.
            d.setCancelable(false)
            d.setCanceledOnTouchOutside(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * 设置允许退出
     * @param listener () -> Unit
     */
    fun setOnAllowExitListener(listener: () -> Unit) {
        this.listener = listener
    }
}
