/*
 * Event carrying an SVGA URL and ImageView scale type, both nullable.
 */
package events

import android.widget.ImageView
import app.event.EventBase

class SvgaImageEvent(var svgaUrl: String?, var scaleType: ImageView.ScaleType?) : EventBase()
