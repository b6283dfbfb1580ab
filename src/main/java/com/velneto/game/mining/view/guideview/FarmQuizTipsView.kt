/*
 * Shows a localized farm-quiz tip that includes the event's bonus value, and bounces it every two
 * seconds while the current fragment is at least STARTED. show records the event and callback,
 * then starts a run unless one is already active. dismiss cancels the animation job and the
 * current animator, hides the view and calls the callback. The job field is the shared state:
 * isShowing, the re-entry guard and dismissal all read it.
 */
package com.velneto.game.mining.view.guideview

import android.animation.AnimatorSet
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.gift3.setMirroredBackground
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.utils.sound.HintAnimations
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewFarmQuizTipsBinding
import com.velneto.game.quiz.bean.LorraNorInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class FarmQuizTipsView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr, defStyleRes) {
    val binding = ViewFarmQuizTipsBinding.inflate(LayoutInflater.from(context),this)
    private var tipsAnimator: AnimatorSet? = null
    private var tipsAnimJob : Job? = null
    private var onDismiss:(()->Unit)? = null
    var info:LorraNorInfo? = null
    init {
        // setMirroredBackground is only called on API 23 and above, so older devices keep the
        // layout's own background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            binding.onMIcTips.setMirroredBackground(MiningDrawables.tipsBackground)
        }
    }
    private fun dismissWeakGuide() {
        tipsAnimJob?.cancel()
        tipsAnimator?.cancel()
        ViewUtils.hideMicContainer(this)
    }


    private fun showWeakGuide(scope: CoroutineScope): Boolean {
        // This early return stops a second call from launching a parallel bounce loop while the
        // first job is still active.
        if (tipsAnimJob?.isActive == true) return true
        ViewUtils.showMicContainer(this)
        // A missing info or bonus is formatted as an empty string.
        binding.onMIcTips.text = LocaleManager.getFormattedString(
            MiningStrings.farmQuizTips,
            info?.divBonus?:"",
        )

        tipsAnimJob = scope.launchSafe {
            // repeatOnLifecycle restarts the loop each time the fragment returns to STARTED and
            // suspends until the fragment is destroyed. With no current fragment, the job ends at
            // once.
            NavigationManager.getCurrentFragment()?.repeatOnLifecycle(Lifecycle.State.STARTED) {
                while (isActive) {
                    tipsAnimator = HintAnimations.bounceDown(this@FarmQuizTipsView).apply {
                        start()
                    }

                    delay(2000)
                }

            }
        }
        return true
    }
    fun dismiss() {
        dismissWeakGuide()
        onDismiss?.invoke()
    }

    val isShowing: Boolean
        get() = tipsAnimJob?.isCompleted == false
    fun show(event:LorraNorInfo, onDismiss:(()->Unit)? =null){
        this.onDismiss = onDismiss
        this.info = event
        // The callback and info are replaced even when the tip is already showing, but the text is
        // only written when a new run starts.
        if (isShowing) return
        showWeakGuide(MainScope())
    }

}
