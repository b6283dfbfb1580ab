/*
 * Shows a recommended-room popup card. The three-argument constructor inflates the layout, sizes
 * it from the screen width and loads the background. bindData fills the gender icon, avatar,
 * nickname, age and up to three tags from a RecomRoomPopInfo, and wires the close and join
 * buttons. setListener stores the callbacks those buttons invoke. The click handlers read close
 * and join only when a click happens, so setListener may be called before or after bindData.
 */
package com.cydanix.msg.msg_api.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import androidx.cardview.widget.CardView
import app.common2.AppState
import com.cydanix.msg.msg_api.databinding.TopRecomCpLiveRoomBinding
import com.cydanix.msg.msg_common.bean.RecomRoomPopInfo
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.gift3.DensityUtil
import app.util5.dpToPx
import app.image2.ImageLoader
import app.msgapi.AppResIds
import app.msgapi.LayoutIds2
import app.router2.Router

class TopRecomCpRoomView : CardView {

    /**
     * Set in the three-argument constructor, which both other constructors reach; every later
     * access goes through ?. so a null binding skips the update.
     */
    private var binding: TopRecomCpLiveRoomBinding? = null
    private var close: (() -> Unit)? = null
    private var join: ((RecomRoomPopInfo) -> Unit)? = null

    constructor(context: Context) : this(context, null)

    /**
     * A null popInfo only hides the card and leaves its previous contents as they were; otherwise
     * the card is shown and every field below is rewritten.
     */
    fun bindData(popInfo: RecomRoomPopInfo?){
        if (popInfo == null) {
            visibility = View.GONE
            return
        }
        visibility = View.VISIBLE
        // Anything but isMale == true, including a null member, gets the female icon.
        if (popInfo?.member?.isMale == true) {
            binding?.genderIcon?.setImageResource(AppResIds.genderMale)
        } else {
            binding?.genderIcon?.setImageResource(AppResIds.genderFemale)
        }

        // Uses avatar and falls back to avatar_url only when avatar is null; an empty avatar
        // string is still passed to the loader.
        val icon =
            if (popInfo.member?.avatar == null) popInfo.member?.avatar_url else popInfo.member?.avatar
        ImageLoader.loadUrlWithDefaults(binding?.avatarView, icon, isCircle = true)

        binding?.nickname?.text = popInfo?.member?.nickname ?: ""

        // A zero, negative or missing age shows empty text instead of a number.
        binding?.age?.text = if ((popInfo?.member?.age ?: 0) > 0) popInfo?.member?.age?.toString()
        else ""

        // Hide all three tags first so tags from an earlier bind don't linger when the new list is
        // shorter; e.g. two tag names show tag1 and tag2 and leave tag3 hidden.
        binding?.tag1?.visibility = View.GONE
        binding?.tag2?.visibility = View.GONE
        binding?.tag3?.visibility = View.GONE

        popInfo?.member?.tag_names?.take(3)?.forEachIndexed { i, s ->
            if (i == 0) {
                binding?.apply {
                    tag1?.visibility = View.VISIBLE
                    tag1?.text = s
                }
            }
            if (i == 1) {
                binding?.apply {
                    tag2?.visibility = View.VISIBLE
                    tag2?.text = s
                }
            }
            if (i == 2) {
                binding?.apply {
                    tag3?.visibility = View.VISIBLE
                    tag3?.text = s
                }
            }
        }
        binding?.closeButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The close route is built with meta_type 2 before the close callback runs.
                Router.route("/request/close/pop").addParameter("meta_type", 2).build()
                close?.invoke()
            }
        })
        binding?.joinButton?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Captures this bind's popInfo; each bindData call replaces the listener, so a
                // click always passes the most recently bound info.
                join?.invoke(popInfo)
            }
        })


    }

    fun setListener(close: () -> Unit, join: (info: RecomRoomPopInfo) -> Unit){
        this.close = close
        this.join = join
    }

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0){

    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        binding = TopRecomCpLiveRoomBinding.bind(View.inflate(context, LayoutIds2.TOP_RECOM_CP_LIVE_ROOM, this))
        // Card spans the screen width minus 12dp and keeps a 348:205 aspect ratio
        binding?.root?.layoutParams?.apply {
            // Example: a 1080px-wide screen where 12dp is 36px gives width 1044 and height 1044 *
            // 205 / 348 = 615, using integer division.
            width = (DensityUtil.screenWidth(AppState.context) - dpToPx(12))
            height = width * 205 / 348
        }
        setBackgroundColor(Color.TRANSPARENT)
        ImageLoader.loadResourceWithDefaults(binding?.background, AppResIds.cardBackground)
    }
}
