/*
 * A RelativeLayout title bar that inflates its layout and exposes setters for the nickname,
 * background, left and right images, state badge, intimacy tag, sub text, follow button and
 * join-room button. init binds the layout and forwards taps on the left and right images to the
 * ViewClickListener. Most setters return the view itself so calls can be chained. For image
 * setters, a resource id of 0 keeps the current image and changes only visibility. Listeners for
 * the follow and join-room buttons are replaced on every call.
 */
package com.cydanix.msg.msg_api.view

import app.text.isNullish
import app.util6.ColorValidator
import app.locale2.LocaleManager
import app.msgapi.LayoutIds2
import app.msgapi.StringResIds
import app.image2.ImageLoader
import chat.ui.ViewClickListener

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.cydanix.msg.msg_api.databinding.MsgViewTitleBarBinding
import com.alrivio.core.common.data.member.CurrentState
import com.alrivio.core.common.listeners.NoDoubleClickListener

/**
 * @des 公共空间的Title
 */
class TitleBarView : RelativeLayout {

    /**
     * Read at tap time, so it can be assigned directly or through setTitleBarViewListener at any
     * point after construction.
     */
    var listener: ViewClickListener? = null

    /**
     * The binding for the inflated layout, assigned in init. Every setter reaches its child views
     * through it.
     */
    var view: MsgViewTitleBarBinding? = null

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    private fun init() {
        view = MsgViewTitleBarBinding.bind(View.inflate(context, LayoutIds2.msg_view_title_bar, this))

        view?.ivLeft?.setOnClickListener {
            listener?.onViewClick(it)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        view?.ivRight?.setOnClickListener {
            // A tap on the right image is reported through onViewLongClick, not onViewClick, so
            // listeners must handle right-side taps there.
            listener?.onViewLongClick(it)

            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
    }

    /**
     * 开启关闭 显示场景中的 new标志文案
     */
    fun showOrHideNewFlag(show: Boolean){
        view?.ivNewFlag?.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * 隐藏中心文本
     * @return TitleBarView
     */
    fun hideCenterNickname(): TitleBarView {
        view?.tvNickname?.visibility = View.GONE
        return this
    }

    /**
     * 设置中心文本内容
     * @param nickname String?
     * @return TitleBarView
     */
    fun setCenterNickname(nickname: String?): TitleBarView {
        // The nickname is made visible even when it is null, which leaves a visible empty label.
        view?.tvNickname?.visibility = View.VISIBLE
        view?.tvNickname?.text = nickname
        return this
    }

    /**
     * @param listener OnClickListener?
     */
    fun setCenterNicknameClickListener(listener: OnClickListener?) {
        view?.tvNickname?.setOnClickListener(listener)
    }

    /**
     *
     * @param color Int
     * @return TitleBarView
     */
    fun setBarBackgroundColor(color: Int): TitleBarView {
        // The argument is a color resource id resolved through ContextCompat, not an ARGB value.
        // Passing a raw color int would fail the resource lookup.
        view?.titleBarLayout?.setBackgroundColor(ContextCompat.getColor(context, color))
        return this
    }

    /**
     * 设置tittleBar的背景
     * @param resId Int
     * @return TitleBarView
     */
    fun setBarBackgroundRes(@DrawableRes resId: Int): TitleBarView {
        view?.titleBarLayout?.setBackgroundResource(resId)
        return this
    }

    /**
     * 获取左边图片
     *
     * @return ImageView?
     */
    fun getLeftImg(): ImageView? {
        return view?.ivLeft
    }

    /**
     * 获取右边图片
     * @return ImageView?
     */
    fun getRightImg(): ImageView? {
        return view?.ivRight
    }

    /**
     * 左边图片
     * @param resId Int
     * @return TitleBarView
     */
    fun setLeftImg(resId: Int): TitleBarView {
        // With 0 the existing image stays, but the view is still made visible. setLeftImg(0) just
        // reveals the current left image.
        if (resId != 0) {
            view?.ivLeft?.setImageResource(resId)
        }
        view?.ivLeft?.visibility = View.VISIBLE
        return this
    }

    /**
     * 设置左边的visibility
     * @param resId Int
     * @param visibility Int
     * @return TitleBarView
     */
    fun setLeftImgWithVisibility(resId: Int, visibility: Int): TitleBarView {
        if (resId != 0) {
            view?.ivLeft?.setImageResource(resId)
        }
        view?.ivLeft?.visibility = visibility
        return this
    }

    /**
     * 右边图片
     * @param resId Int
     * @return TitleBarView
     */
    fun setRightImg(resId: Int): TitleBarView {
        if (resId != 0) {
            view?.ivRight?.setImageResource(resId)
        }
        view?.ivRight?.visibility = View.VISIBLE
        return this
    }

    fun setCurrentState(current_state: CurrentState?) {
        view?.let {
            // The return leaves setCurrentState entirely, since let is inline, so nothing below
            // runs for a hidden state.
            if (current_state?.name.isNullish()) {
                it.stateLayout?.visibility = View.GONE
                return
            }
            it.stateLayout?.visibility = View.VISIBLE
            ImageLoader.loadUrlWithDefaults(it.stateIcon, current_state?.icon)
            it.tvStateName?.text = current_state?.name
            val bcolor =
                if (ColorValidator.isValidColor(current_state?.color)) current_state?.color else "#FFFFFF"
            it.stateLayout?.setNormalBackgroundColor(Color.parseColor(bcolor))
            it.tvStateName?.setTextColor(Color.WHITE)
        }
    }

    /**
     * 亲密度标签
     * @param resId Int
     * @param type String
     * @param hide Boolean
     */
    fun setIntimacy(@DrawableRes resId: Int, type: String, hide: Boolean = false) {
        // Here the "no change" value is -1, not 0 as in the image setters. With -1 the text and
        // background stay as they were, and only the visibility is applied.
        if (resId != -1) {
            view?.tvIntimacy?.text = type
            view?.tvIntimacy?.setBackgroundResource(resId)
        }
        view?.tvIntimacy?.visibility = if (hide) View.GONE else View.VISIBLE
    }

    /**
     * 右边图片的visibility
     * @param resId Int
     * @param visibility Int
     * @return TitleBarView
     */
    fun setRightImgWithVisibility(resId: Int, visibility: Int): TitleBarView {
        if (resId != 0) {
            view?.ivRight?.setImageResource(resId)
        }
        view?.ivRight?.visibility = visibility
        return this
    }

    /**
     * 设置副文本
     * @param subText String?
     * @param iconResId Int
     */
    fun setSubText(subText: String?, iconResId: Int = 0) {
        // The sub text row and the icon are decided independently, so an icon can be shown while
        // the text row is hidden.
        if (subText.isNullish()) {
            view?.subTextLayout?.visibility = View.GONE
        } else {
            view?.subTextLayout?.visibility = View.VISIBLE
            view?.tvSubText?.text = subText
        }
        // The default of 0 hides the icon, so callers who omit it clear any icon set earlier.
        if (iconResId != 0) {
            view?.ivSubIcon?.visibility = View.VISIBLE
            view?.ivSubIcon?.setImageResource(iconResId)
        } else {
            view?.ivSubIcon?.visibility = View.GONE
        }
    }

    /**
     * 关注按钮
     *
     * @param show Boolean
     * @param clickAction Function0<Unit>
     */
    fun showFollow(show: Boolean, clickAction: () -> Unit) {
        view?.btnFollow?.visibility = if (show) View.VISIBLE else View.GONE
        // Each call installs a new listener and drops the previous click action, even when show is
        // false.
        view?.btnFollow?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAction()
            }
        })
    }

    /**
     * 发出入场邀请的按钮
     * @param show Boolean
     * @param hasInvited Boolean
     * @param clickAction Function0<Unit>
     */
    fun showJoinRoom(show: Boolean, hasInvited: Boolean, clickAction: () -> Unit) {
        view?.tvJoinRoom?.visibility = if (show) View.VISIBLE else View.GONE
        // With hasInvited true, the button shows the invited label at half opacity. Otherwise it
        // shows the invite label at full opacity.
        view?.tvJoinRoom?.text =
            LocaleManager.getString2(if (hasInvited) StringResIds.join_room_invited else StringResIds.join_room_invite)
                .toString()
        view?.tvJoinRoom?.alpha = if (hasInvited) 0.5f else 1.0f
        view?.tvJoinRoom?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                clickAction()
            }
        })
        // This must come after setOnClickListener, because setting a listener makes a view
        // clickable again. In the reverse order, an invited button would still respond to taps.
        view?.tvJoinRoom?.isClickable = !hasInvited
    }

    /**
     * 设置监听器
     * @param listener ViewClickListener
     */
    fun setTitleBarViewListener(listener: ViewClickListener) {
        this.listener = listener
    }
}
