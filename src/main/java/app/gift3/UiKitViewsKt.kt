/*
 * Extensions that skip SVGA and Lottie animations on devices MemoryOptimizer reports as low-memory
 * and show a static drawable instead. On such a device, if no drawable id is passed, the view is
 * left untouched; otherwise the animation path runs.
 */
package app.gift3

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.memory.MemoryOptimizer
import com.airbnb.lottie.LottieAnimationView
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView

fun UiKitSVGARecycledImageView.showSvgaOrFallback(
    assetsName: String,
    @DrawableRes drawableId: Int? = null
) {
    if (MemoryOptimizer.isLowMemoryDevice()) {
        drawableId?.let { setImageResource(it) }
    } else {
        // startAnimation is handed to init as its trailing lambda rather than being called
        // immediately.
        init(assetsName) { startAnimation() }
    }
}

fun UiKitSVGAImageView.showSvgaEffectOrFallback(
    assetsName: String,
    @DrawableRes drawableId: Int? = null,
    callback: UiKitSVGAImageView.Callback2? = null
) {
    if (MemoryOptimizer.isLowMemoryDevice()) {
        drawableId?.let { setImageResource(it) }
    } else {
        showEffect(assetsName, callback)
    }
}

fun LottieAnimationView.setLottieOrFallback(@DrawableRes drawableId: Int?) {
    if (MemoryOptimizer.isLowMemoryDevice()) {
        drawableId?.let { setImageResource(it) }
    } else {
        // This plays whatever animation the view already holds; no animation is set here.
        playAnimation()
    }
}

fun LottieAnimationView.setLottieAnimOrFallback(@RawRes animResId: Int, @DrawableRes drawableId: Int?) {
    if (MemoryOptimizer.isLowMemoryDevice()) {
        drawableId?.let { setImageResource(it) }
    } else {
        // This only sets the animation; playback is not started here.
        setAnimation(animResId)
    }
}
