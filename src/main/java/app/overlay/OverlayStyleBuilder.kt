/*
 * Holds mutable overlay style settings with defaults and offers chained setters for resource,
 * color, size and text, each returning the same builder so calls can be strung together.
 */
package app.overlay

import android.graphics.Bitmap
import android.graphics.Color
import androidx.annotation.ColorInt
import app.locale2.LocaleManager
import app.uikit.StringResources

class OverlayStyleBuilder {
    @ColorInt
    var color = Color.BLACK
    var size = 10f as Float?
    var text = LocaleManager.getString2(StringResources.overlay_default_text)
    var icon: Bitmap? = null
    var visible = false
    var resource = "android.resource://android/17301547"
    var priority = 0
    var channel: String? = "main"
    var subtitle: String? = ""
    var scale = 1f as Float?
    var hint: String? = ""

    fun withResource(res: String): OverlayStyleBuilder {
        this.resource = res
        return this
    }
    
    fun withColor(@ColorInt color: Int): OverlayStyleBuilder {
        this.color = color
        return this
    }
    
    fun withSize(size: Float?): OverlayStyleBuilder {
        this.size = size
        return this
    }
    
    fun withText(text: String): OverlayStyleBuilder {
        this.text = text
        return this
    }
}
