package anim

import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import app.utils.sound.setLottieAnimation as setLottieAnimationOn
import com.airbnb.lottie.LottieAnimationView

/**
 * Sets the lottie animation [animResId] on [view]; on low-memory devices the view shows
 * [drawableId] instead (see app.utils.sound.setLottieAnimation).
 */
fun setLottieAnimation(view: LottieAnimationView, @RawRes animResId: Int, @DrawableRes drawableId: Int? = null) {
    view.setLottieAnimationOn(animResId, drawableId)
}

@JvmName("setLottieAnimationOn")
fun LottieAnimationView.setLottieAnimation(@RawRes animResId: Int, @DrawableRes drawableId: Int? = null) {
    setLottieAnimationOn(animResId, drawableId)
}
