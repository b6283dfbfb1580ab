package app.utils.sound

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.gift3.setLottieAnimOrFallback
import app.gift3.setLottieOrFallback
import app.gift3.showSvgaOrFallback
import com.airbnb.lottie.LottieAnimationView
import com.alrivio.core.uikit.view.UiKitSVGARecycledImageView

/**
 * View 扩展工具方法 - 提供 SVGA 和 LottieAnimation 的便捷扩展
 */

/**
 * 为 UiKitSVGARecycledImageView 添加 SVGA 资源显示方法
 *
 * @param assetsName assets 目录下的 svga 文件名
 * @param drawableId 可选的 drawable 资源 ID
 */
fun UiKitSVGARecycledImageView.setSvgAsset(assetsName: String, @DrawableRes drawableId: Int? = null) {
    this.showSvgaOrFallback(assetsName, drawableId)
}

/**
 * Each wrapper passes the receiver as the first argument. drawableId is optional and defaults to
 * null.
 */
fun com.airbnb.lottie.LottieAnimationView.setLottieFallback(@DrawableRes drawableId: Int? = null) {
    this.setLottieOrFallback(drawableId)
}

fun com.airbnb.lottie.LottieAnimationView.setLottieAnimation(@RawRes animResId: Int, @DrawableRes drawableId: Int? = null) {
    setLottieAnimOrFallback(animResId, drawableId)
}
