/*
 * Shows a non-focusable popup that wraps its content and drops down from an anchor shifted 60dp to
 * the left, then dismisses itself on the main thread ten seconds after each show.
 */
package com.cydanix.dranolor.dranolor_api.popup

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import app.util5.dpToPx
import app.queue.ThreadUtils
import com.cydanix.dranolor.dranolor_api.ColorIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.ViewIds2

class MicAttentionPopUpWindow(context: Context) : PopupWindow(context) {

    var view: View

    var ivTip: ImageView? = null

    init {
        view = LayoutInflater.from(context).inflate(LiveResourceIds.popupMicAttention, null)
        contentView = view
        width = ViewGroup.LayoutParams.WRAP_CONTENT
        height = ViewGroup.LayoutParams.WRAP_CONTENT
        // Neither outside touches nor focus are taken, so the popup stays up under the anchor's
        // screen until it is dismissed in code or by the timer.
        isOutsideTouchable = false
        isFocusable = false
        setBackgroundDrawable(ContextCompat.getDrawable(context, ColorIds.firstColor))
        // Looked up from the inflated layout; stays null if that layout has no view with this id.
        ivTip = contentView.findViewById(ViewIds2.ivTip)
    }

    override fun showAsDropDown(anchor: View?) {
        // Negative x offset moves the popup left of the anchor's left edge; the anchor is passed
        // through unchecked.
        super.showAsDropDown(anchor, dpToPx(-60), 0)
        // Auto-dismiss after 10 seconds
        ThreadUtils.runOnMainDelayed(10000L) {
            dismiss()
        }
    }
}
