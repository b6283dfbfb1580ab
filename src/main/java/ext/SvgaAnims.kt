package ext

import androidx.annotation.DrawableRes
import app.gift3.showSvgaEffectOrFallback
import com.alrivio.core.uikit.view.UiKitSVGAImageView

/** Plays the svga asset [assetsName]; on low-memory devices shows [drawableId] instead. */
fun UiKitSVGAImageView.setSvgaAnim(
    assetsName: String,
    @DrawableRes drawableId: Int?,
    callback: UiKitSVGAImageView.Callback2? = null,
) {
    showSvgaEffectOrFallback(assetsName, drawableId, callback)
}

/** As [setSvgaAnim], with no callback. */
fun UiKitSVGAImageView.setLottieAnimOrFallback(assetsName: String, @DrawableRes drawableId: Int?) {
    showSvgaEffectOrFallback(assetsName, drawableId)
}
