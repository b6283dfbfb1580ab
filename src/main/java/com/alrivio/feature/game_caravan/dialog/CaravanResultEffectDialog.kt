/*
 * Plays a full-width animation for a caravan result in a dialog that back press and outside
 * touches cannot dismiss. initView starts effectView and registers a listener. When the animation
 * ends while AppState.isInBackground is true, the action given to setOnFinish runs and then the
 * dialog closes. onDestroy clears that action so the fragment no longer holds the caller's lambda.
 */
package com.alrivio.feature.game_caravan.dialog

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.common2.AppState
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.game_caravan.bean.CaravanEventBean
import com.velneto.feature.game_caravan.databinding.DialogCaravanResultEffectBinding

class CaravanResultEffectDialog : BaseDialogFragment() {
    private var binding: DialogCaravanResultEffectBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        if (binding == null) {
            binding = DialogCaravanResultEffectBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: the window spans the full width and
            // wraps its content's height.
            window?.setLayout(-1, -2)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Dropping the lambda here releases anything the caller captured in it once the fragment
        // is destroyed.
        onFinishAction = null
    }

    private var mData: CaravanEventBean? = null

    private fun initView() {
        binding?.let { binding ->
            binding.effectView.playAnimation()
            binding.effectView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // Only the background case is acted on; when the app is in the foreground, the
                    // end of the animation neither calls the finish action nor dismisses.
                    if (AppState.isInBackground) {
                        onFinishAction?.invoke()
                        dismissAllowingStateLoss()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })

        }

    }

    /**
     * Set through setOnFinish; a second call replaces the earlier action, and the action is
     * invoked before the dismiss.
     */
    private var onFinishAction: (() -> Unit)? = null
    fun setOnFinish(action: () -> Unit) {
        onFinishAction = action
    }

}
