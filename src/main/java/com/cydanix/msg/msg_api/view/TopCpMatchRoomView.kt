/*
 * Shows an invitation card for a CP match room, built on CardView. The constructor sizes the card
 * from the screen width and loads a fixed image. Each attach calls showUIBySex, which picks an
 * SVGA effect by the current member's sex, loads that member's avatar and wires the taps. Taps on
 * the description or the card call join, with the card first routing a close-pop request, and the
 * close icon calls close. Both callbacks come from setListener.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.auth5.AuthManager
import app.common2.AppState
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image2.ImageLoader
import app.image2.ScaleType
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.router2.Router
import com.cydanix.msg.msg_api.databinding.TopCpMatchLiveRoomBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener

class TopCpMatchRoomView : CardView {

    private var binding: TopCpMatchLiveRoomBinding? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = TopCpMatchLiveRoomBinding.bind(View.inflate(context, LayoutIds2.top_cp_match_live_room, this))
        // Fill the screen width minus margins and keep a 348:205 aspect ratio
        binding?.root?.layoutParams?.apply {
            // With a 1080px screen and dpToPx(12) at 36, w is 1044 and the height is 1044 * 205 /
            // 348 = 615, using integer division.
            DensityUtil.screenWidth(AppState.context).minus(dpToPx(12)).also { w ->
                width = w
                height = w * 205 / 348
            }
        }
        setBackgroundColor(Color.TRANSPARENT)
        ImageLoader.loadResourceWithDefaults(binding?.topCpMatchIcon2, AppResIds.top_cp_match_image)
    }

    private var close: (() -> Unit)? = null
    private var join: (() -> Unit)? = null

    /**
     * Reading the member on attach rather than at construction means each re-attach uses the
     * current member's sex and avatar.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        showUIBySex()
    }

    fun setListener(close: () -> Unit, join: () -> Unit) {
        this.close = close
        this.join = join
    }
    /**
     * Male members get the female-avatar effect and all other members get the male one, with the
     * same loop setting in both branches. The listeners are rebuilt on every call.
     */
    fun showUIBySex() {
        AuthManager.getMemberManager().currentMember.run {
            if (isMale) {
                binding?.svg?.setmLoops(-1)
                binding?.svg?.showEffect("top_view_match_avatars_female.svga")
            } else {
                binding?.svg?.setmLoops(-1)
                binding?.svg?.showEffect("top_view_match_avatars_male.svga")
            }
            ImageLoader.loadUrlWithDefaults(binding?.topCpMatchIcon1, avatar, scaleType = ScaleType.CENTER_CROP)

            binding?.topCpMatchDesc?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    join?.invoke()
                }
            })
            binding?.root?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // A tap on the card routes the close-pop request with meta_type 3 before
                    // calling join, while a tap on the description calls only join.
                    Router.route("/request/close/pop").addParameter("meta_type", 3).call()
                    join?.invoke()
                }
            })
            binding?.topCpMatchIcon3?.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    close?.invoke()
                }
            })
        }
    }
}
