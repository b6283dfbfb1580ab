/*
 * Host contract that exposes nullable effect containers and a fragment for gift effects, plus
 * listener setup and a show entry point.
 */
package app.welvalio

import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import app.mic.MicSeatLayout
import com.alrivio.core.common.data.gift.GiftSend

interface WelvaLioHost {
    val effectContainer: FrameLayout?
    val roseEffectContainer: FrameLayout?
    val fragment: Fragment?
    fun setListener(listener: MicSeatLayout)
    fun <T : GiftSend?> show(data: T?)
}
