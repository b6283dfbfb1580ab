/*
 * Loads an image from a URL through app.image2.ImageLoader, sized to the current screen width and
 * height and using the requested scale type.
 */
package app.gift3

import android.widget.ImageView
import app.image2.ScaleType
import app.util5.ScreenUtils2

object ImageLoader {
  fun loadImage(imageView: ImageView?, imageUrl: String, scaleType: ScaleType){
    app.image2.ImageLoader.loadUrlSizedWithDefaults(
      imageView,
      imageUrl,
      ScreenUtils2.screenWidth,
      ScreenUtils2.getScreenHeight(),
      scaleType = scaleType
    )
  }
}
