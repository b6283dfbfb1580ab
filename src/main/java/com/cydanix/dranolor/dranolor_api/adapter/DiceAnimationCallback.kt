/*
 * SVGA callback for a dice row in which only finishing does anything: it hides the animation view
 * and shows a static dice image. The image resource comes from the adapter's viewTypeFor for the
 * bean, and the holder must be a DiceHolder.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.opensource.svgaplayer.SVGACallback
import com.cydanix.dranolor.dranolor_api.bean.PublicLiveChatMsgBean

internal class DiceAnimationCallback(
    private val holder: RecyclerView.ViewHolder,
    private val adapter: ChatListAdapter,
    private val bean: PublicLiveChatMsgBean
) : SVGACallback {

    override fun onPause() {
    }

    override fun onFinished() {
        (holder as ChatListAdapter.DiceHolder).svgView.visibility = View.GONE
        (holder as ChatListAdapter.DiceHolder).diceImage.setImageResource(adapter.viewTypeFor(bean))
    }

    override fun onRepeat() {
    }

    override fun onStep(frame: Int, percentage: Double) {
    }

}
