/*
 * Renders the header of a state-style moment card: avatar, nickname, date, and a state bubble
 * showing a category icon, name, color and text, with a tap handler on the text. bindData stores
 * the moment and the isMe flag, then runs the set* helpers in order, each reading those fields.
 * setInfoLayoutLocation rebuilds the layout params so that isMe puts the avatar on the end side
 * with the info block before it. Clicks reach the caller only through the OnHeaderClickListener
 * given to setOnClickViewListener. That listener is read when the delayed check runs, so it can be
 * set before or after binding.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.annotation.AttrRes
import app.floatanim.MomentLiveHelper
import app.ids.group2.DrawableRes2
import app.ids.group2.ResourceIdsGroup2
import app.ids.group2.StringRes2
import app.common.logger
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.util5.dpToPx
import com.alrivio.business.moment.databinding.MomentStateCardHeaderBinding
import com.alrivio.business.moment.utils.MomentUtils
import com.alrivio.feature.moment.common.bean.Moment
import kotlin.math.abs

class MomentStateCardHeaderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val TAG = MomentStateCardHeaderView::class.java.name

    private var moment: Moment? = null
    private var model: MomentCardView.PageModel? = null
    private var pageStat: String? = null
    private var listener: OnHeaderClickListener? = null
    /**
     * Nullable, but every read compares it with true, so null behaves like false.
     */
    private var isMe: Boolean? = false

    /**
     * Raw screen Y of the latest touch event on tvContent, shared between the touch listener and
     * the check it posts.
     */
    var mLastY = 0f

    var mBinding: MomentStateCardHeaderBinding? = null

    var img_avatar: ImageView? = null

    init {
        mBinding =
            MomentStateCardHeaderBinding.inflate(LayoutInflater.from(context), this, true)
        // Holds the same ImageView the binding exposes as imgAvatar.
        img_avatar = mBinding?.imgAvatar
    }

    private fun setAvatarAndName() {
        // With no moment or no member this returns before touching any view, so a reused header
        // keeps the avatar and nickname it showed before.
        val member = moment?.member ?: return
        ImageLoader.loadUrlWithDefaults(
            mBinding?.imgAvatar,
            member.avatar_url,
            DrawableRes2.default_avatar,
            true
        )
        mBinding?.tvNickname?.text =
            if (isMe == true) LocaleManager.getString2(StringRes2.me) else member.nickname
    }

    /**
     * Each bind builds new RelativeLayout params for the avatar and info block, replacing any
     * rules or margins from the layout file, so each branch must add every rule it needs.
     */
    private fun setInfoLayoutLocation() {
        if (isMe == true) {
            //自己的 moment：头像靠右，状态气泡靠右对齐
            val layoutParams = RelativeLayout.LayoutParams(
                dpToPx(52),
                dpToPx(52)
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_END)
            mBinding?.avatarLayout?.layoutParams = layoutParams

            val layoutParams1 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams1.addRule(RelativeLayout.START_OF, ResourceIdsGroup2.avatar_layout)
            mBinding?.infoLayout?.layoutParams = layoutParams1

            // Gravity is applied only when stateLayout's params are LinearLayout params; otherwise
            // the cast yields null and the bubble keeps its current alignment. Reassigning the
            // params is what makes the view pick up the changed gravity.
            val layoutParams2 = mBinding?.stateLayout?.layoutParams as? LinearLayout.LayoutParams
            layoutParams2?.gravity = Gravity.END
            if (layoutParams2 != null) {
                mBinding?.stateLayout?.layoutParams = layoutParams2
            }
            // Eight radii, two values per corner: this branch gives the second pair 3dp and the
            // rest 22dp, mirroring the other branch, which gives the first pair 3dp instead.
            mBinding?.stateLayout?.setRadius(floatArrayOf(
                dpToPx(22).toFloat(), dpToPx(22).toFloat(),
                dpToPx(3).toFloat(), dpToPx(3).toFloat(),
                dpToPx(22).toFloat(), dpToPx(22).toFloat(),
                dpToPx(22).toFloat(), dpToPx(22).toFloat()
            ))
        } else {
            val layoutParams = RelativeLayout.LayoutParams(
                dpToPx(52),
                dpToPx(52)
            )
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_START)
            mBinding?.avatarLayout?.layoutParams = layoutParams

            val layoutParams1 = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL)
            layoutParams1.addRule(RelativeLayout.END_OF, ResourceIdsGroup2.avatar_layout)
            mBinding?.infoLayout?.layoutParams = layoutParams1

            val layoutParams2 = mBinding?.stateLayout?.layoutParams as? LinearLayout.LayoutParams
            layoutParams2?.gravity = Gravity.START
            if (layoutParams2 != null) {
                mBinding?.stateLayout?.layoutParams = layoutParams2
            }
            mBinding?.stateLayout?.setRadius(floatArrayOf(
                dpToPx(3).toFloat(), dpToPx(3).toFloat(),
                dpToPx(22).toFloat(), dpToPx(22).toFloat(),
                dpToPx(22).toFloat(), dpToPx(22).toFloat(),
                dpToPx(22).toFloat(), dpToPx(22).toFloat()
            ))
        }
    }
    private fun setLiveStatus() {
        // Always hides the live animation; no moment field is consulted here.
        MomentLiveHelper.hideSvgaView(mBinding?.svgaLiveStatus)
    }

    private fun setMomentDate() {
        // A null moment or a null description both show an empty string.
        mBinding?.tvDate?.text =moment?.formatTimeDesc() ?: ""
    }

    private fun setMomentState() {
        mBinding?.tvContent?.text=moment?.content
        var icon=moment?.state_category?.icon
        ImageLoader.loadUrlWithDefaults(mBinding?.imgStateIcon,icon,DrawableRes2.default_state_icon)
        mBinding?.tvStateName?.text=moment?.state_category?.name

        var content=moment?.content
        // Null or empty content hides both the text and its spacer, so the bubble shows only the
        // icon and name.
        if (content.isNullOrEmpty()){
            mBinding?.tvContent?.visibility=View.GONE
            mBinding?.contentSpacer?.visibility=View.GONE
        }else{
            mBinding?.tvContent?.visibility=View.VISIBLE
            mBinding?.contentSpacer?.visibility=View.VISIBLE
        }
        // Falls back to the fixed color whenever the category color fails
        // MomentUtils.isValidHexColor, so parseColor only receives strings that passed that check.
        mBinding?.stateLayout?.setNormalBackgroundColor(
            if (MomentUtils.isValidHexColor(moment?.state_category?.color)) android.graphics.Color.parseColor(
                moment?.state_category?.color
            ) else android.graphics.Color.parseColor("#B241FF")
        )

        //300ms 后纵向位移小于 touchSlop 视为点击
        mBinding?.tvContent?.setOnTouchListener { v, event ->
            logger.i(TAG, "setOnTouchListener:: ${event.action}")
            // Every event overwrites mLastY, so the check posted on the down event compares the
            // down Y with the last one recorded 300ms later; returning false leaves the event unconsumed.
            val y = event.rawY
            mLastY = y
            if (event.actionMasked == MotionEvent.ACTION_DOWN) {
                // Each setMomentState call replaces the touch listener. The posted block reads
                // moment and listener when it runs, so a rebind within the 300ms would report the
                // new moment.
                this@MomentStateCardHeaderView.postDelayed(
                    {
                        // Example: a down event at rawY 500 and a last event at 505, with a touch
                        // slop of 8px, gives 5 < 8, which counts as a click; a move to 520 gives
                        // 20, so no click.
                        if (abs(y - mLastY) < ViewConfiguration.get(context).scaledTouchSlop) {
                            listener?.onClick(moment)
                        }
                    },
                    300
                )
            }
            false
        }
    }

    /**
     * isMe must be stored before the helpers run, because setAvatarAndName and
     * setInfoLayoutLocation read it; the call order below ensures that.
     */
    fun bindData(
        data: Moment?, pageStat: String?, model: MomentCardView.PageModel?, isMe: Boolean? = false
    ) {
        moment = data
        this.pageStat = pageStat
        this.model = model
        this.isMe = isMe
        setAvatarAndName()
        setLiveStatus()
        setMomentDate()
        setInfoLayoutLocation()
        setMomentState()
    }

    /**
     * Passing null stops click callbacks; a check that is already pending then finds no listener.
     */
    fun setOnClickViewListener(listener: OnHeaderClickListener?) {
        this.listener = listener
    }

    public interface OnHeaderClickListener {
        fun onClick(moment: Moment?)
    }
}
