/*
 * Shows a moment's like state as an emoji icon and plays an SVGA animation when a like is made.
 * setView must run first: it stores the moment, the callbacks, the default icon and the source
 * type that the click handler, doPraise and the network request all read. A click on an unliked
 * button only asks the click listener to show its pop; a click on a liked button resets the icon
 * at once, then sends a cancel request. doPraise plays the animation, then shows the emoji and
 * sends a like request. On a failed request, the state and icon cached before the last action are
 * put back.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import api.MomentApi
import api.RequestCallback
import app.moment.callback.PopVisibilityListener
import app.client.NetworkManager
import com.opensource.svgaplayer.SVGAImageView
import com.cydanix.hide
import com.cydanix.show
import com.cydanix.svga.SVGAMapBean
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.feature.config.bean.AppConfiguration
import com.alrivio.feature.config.bean.MomentLikeEmojiBean
import com.alrivio.feature.moment.common.bean.Moment
import com.alrivio.feature.moment.friend.ui.view.AvatarCircleView
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.queue.ThreadUtils
import res.R
import svga.animation.SvgaAnimator
import svga.animation.SvgaEventListener
import app.text.isNullish

/**
 * 自定义表情点赞按钮
 *
 */
class MomentEmojiLaudButton : LinearLayout {
    val TAG = MomentEmojiLaudButton::class.java.simpleName

    private var mMoment: Moment? = null
    private var mSensorMoment: Moment? = null
    private var mContext: Context? = null
    private var mSvgaView: SVGAImageView? = null
    private var mImageView: ImageView? = null
    private var view: View? = null
    private var mCircleView: AvatarCircleView? = null

    /**
     * Drawable shown when the moment is not liked; it stays 0 until setView sets it.
     */
    private var mDefaultIcon: Int = 0

    /**
     * Like state from before the latest click or doPraise, kept so handleFailStatus can roll back
     * to it.
     */
    private var mCachePraise: Boolean = false
    private var mIsDoPraise: Boolean = false   // 点的是赞还是取消赞

    private var mApiRequestCallBack: RequestCallback<Moment>? = null
    private var mLaudButtonClickChangeListener: PopVisibilityListener? = null // 点赞按钮点击后回调

    /**
     * Emoji to show again if a cancel request fails.
     */
    private var mCacheEmojiData: MomentLikeEmojiBean? = null
    private var mStatpage: String? = null
    private var mIsShowCircleView: Boolean? = false

    // constructors
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init()
    }

    // 取消点赞，清空自定义点赞ui和moment 数据
    private fun cancelPraise() {
        // The old state is saved before it is cleared. The moment's emojiData is cached only when
        // present; otherwise the older cache is kept.
        this.mCachePraise = this.mIsDoPraise
        this.mIsDoPraise = false
        this.mCacheEmojiData = mMoment?.emojiData ?: mCacheEmojiData
        // Animations are stopped before the icon is reset, because a like animation's finish
        // action sets the emoji icon.
        SvgaAnimator.stopAllAnimations()
        setEmojiIcon(mDefaultIcon)
        mMoment?.emojiData = null
        mMoment?.emoji_url = null
    }

    /**
     *  点赞失败时恢复图标
     * */
    internal fun handleFailStatus() {
        //点赞失败，恢复图标
        ThreadUtils.runOnMain {
            // Runs on the main thread because it is called from network callbacks. Example: a
            // liked moment is cancelled, so mCachePraise is true; if the request fails,
            // mIsDoPraise becomes true again and the cached emoji url is loaded.
            mIsDoPraise = mCachePraise
            if (mCachePraise) { // 取消本次点赞，并没有取消赞
                setEmojiIcon(mCacheEmojiData?.url)
            } else {
                setEmojiIcon(mDefaultIcon)
            }
        }
    }

    private fun init() {
        view = View.inflate(context, R.layout.layout_moment_emoji_laud_button, this)
        this.mSvgaView = view?.findViewById(R.id.svga_view)
        this.mImageView = view?.findViewById(R.id.image_view)
        this.mCircleView = view?.findViewById(R.id.circle_view)
        this.mCircleView?.setColor(Color.parseColor("#E2E2E2"))?.setWidth(1.5f)?.refresh()

        // On an unliked button, the click only notifies the listener with true; the like itself is
        // sent later through doPraise. On a liked button, the UI is reset before the request goes
        // out, and the listener then gets false.
        this.setOnClickListener {
            //点赞和取消赞时会回调给外界调用方。点击时，如果没有点赞，就当做要去点赞了。
            if (!this.mIsDoPraise) {
                mLaudButtonClickChangeListener?.onPopVisibilityChanged(true)
            }
            if (this.mIsDoPraise) {
                cancelPraise()
                praiseEmoji(false, "", mApiRequestCallBack)
                mLaudButtonClickChangeListener?.onPopVisibilityChanged(false)
            }
        }
    }

    /**
     *   获取特定的点赞icon
     */
    private fun initEmojiData(moment: Moment?) {
        // Fills emojiData only when the moment has none. An empty emoji_url picks the first
        // configured emoji; otherwise a bean holding only that url is used, with no id or svga.
        if (null == moment?.emojiData) { // 尚未设置emojiData，获取emoji_url
            if (moment?.emoji_url.isNullOrEmpty()) {
                moment?.emojiData = (ConfigManager.getAppConfig().get() as AppConfiguration?)?.moment_like_emoji?.get(0)
            } else {
                MomentLikeEmojiBean().let { bean ->
                    bean.url = moment?.emoji_url
                    moment?.emojiData = bean
                }
            }
        }
    }

    /**
     *  点赞和取消接口
     *  @param isLike 是否是点赞
     *  @param emojiId 需要点赞或取消点赞的emoji
     */
    private fun praiseEmoji(isLike: Boolean, emojiId: String, listener: RequestCallback<Moment>?) {
        // The request sends "like" or "cancel"; cancels pass an empty emojiId.
        val bIsLike = if (isLike) "like" else "cancel"

        NetworkManager.createService(MomentApi::class.java)
            .likeMomentWithEmoji(mMoment?.moment_id, emojiId, bIsLike, "")
            .enqueueApi {
                // Only a success reaches the listener. Errors and failures just roll back the icon
                // and state.
                onSuccess { _, data ->
                    listener?.onSuccess(data)
                }
                onError { _, info ->
                    handleFailStatus()
                }
                onFailure { _, throwable ->
                    handleFailStatus()
                }
            }
    }

    /**
     *  设置emoji的icon
     */
    private fun setEmojiIcon(emojiUrl: String?) {
        // Shows the static image over the SVGA view and loads the url into it.
        mImageView?.show()
        mSvgaView?.hide()
        ImageLoader.loadUrl(mImageView, emojiUrl)
    }

    /**
     *  点赞icon取消和设置后，svga播放
     *  @param svgaUrl 点赞后的svga地址
     *  @param isClear 加入队列时，是否清除所有的动画
     * */
    private fun startSVGA(svgaUrl: String?, isClear: Boolean? = true, finishAction: () -> Unit) {
        // The SVGA view is cleared, so frames from an earlier animation are not shown under the
        // new one.
        mImageView?.hide()
        mSvgaView?.show()
        mSvgaView?.clear()
        SvgaAnimator.let { animator ->
            SVGAMapBean().let { bean ->
                bean.imageView = mSvgaView
                bean.urlPath = svgaUrl
                // The source type comes from setView and defaults to 2.
                bean.type = mSrcType
                animator.startAnimation(arrayOf(bean), isClear)
                // The callback is attached to this bean after the animation starts; only
                // onFinished acts, swapping in the static emoji.
                animator.setAnimationCallback(bean, object : SvgaEventListener {
                    override fun onRepeated() {}
                    override fun onPaused(currentFrame: Int) {}
                    override fun onFinished() {
                        finishAction.invoke()
                    }
                })
            }
        }
    }

    /**
     *  点赞操作的方法入口
     */
    fun doPraise(moment: Moment?) {
        // The previous state is cached before the button is marked liked, and the given moment
        // replaces the stored one.
        this.mCachePraise = this.mIsDoPraise
        this.mIsDoPraise = true
        //  更新moment
        this.mMoment = moment

        // 播放svga，结束后显示点赞的emoji图标
        var emojiUrl = ""
        // The animation is chosen in order: svga_url, then big_svga_url, then the first configured
        // emoji. In that last case, the icon shown afterwards comes from the config entry, while
        // the request below still uses the moment's emojiData id.
        if (!isNullish(moment?.emojiData?.svga_url)) {
            emojiUrl = moment?.emojiData?.url ?: ""
            startSVGA(moment?.emojiData?.svga_url, finishAction = { setEmojiIcon(emojiUrl) })
        } else if (!isNullish(moment?.emojiData?.big_svga_url)) {
            emojiUrl = moment?.emojiData?.url ?: ""
            startSVGA(moment?.emojiData?.big_svga_url, finishAction = { setEmojiIcon(emojiUrl) })
        } else {
            val emojiData = (ConfigManager.getAppConfig().get() as AppConfiguration?)?.moment_like_emoji?.get(0)
            emojiUrl = emojiData?.url ?: ""
            startSVGA(emojiData?.svga_url, finishAction = { setEmojiIcon(emojiUrl) })
        }
        // Cached so a later cancel or a failure can restore this emoji.
        this.mCacheEmojiData = mMoment?.emojiData
        praiseEmoji(true, mMoment?.emojiData?.id.toString(), mApiRequestCallBack)
    }

    /**
     * 设置 NewLaudButton大小
     */
    fun setButtonSize(width: Int, height: Int) {
        // Zero or negative sizes are ignored, and both the SVGA and the image views get the same
        // size.
        if (width <= 0 || height <= 0) return
        mSvgaView?.let {
            it.layoutParams.width = width
            it.layoutParams.height = height
        }
        mImageView?.let {
            it.layoutParams.width = width
            it.layoutParams.height = height
        }
    }

    /**
     * 设置 NewLaudButton的圆圈状态
     */
    fun setCircleVisible(isVisible: Boolean) {
        if (isVisible) mCircleView?.show()
        else mCircleView?.hide()
    }

    private var mSrcType = 2

    /**
     * 设置点赞按钮的数据和点回调
     * @param context 页面
     * @param moment moment数据
     * @param statPage 传入相关页面
     * @param type 区分是在哪里展示
     * @param listener 点赞接口成功时触发的回调
     * @param clickListener 点击点赞按钮时触发的回调
     * @param defaultIcon 默认点赞图标
     * @param isShowCircle 是否显示点赞按钮的环形边框
     */
    fun setView(context: Context, moment: Moment?, statPage: String?, type: Int = 2, listener: RequestCallback<Moment>?,
                clickListener: PopVisibilityListener?, defaultIcon: Int = R.drawable.ic_moment_praise_gray, isShowCircle: Boolean? = false) {
        this.mMoment = moment
        this.mContext = context
        this.mSensorMoment = moment
        this.mSrcType = type
        this.mStatpage = statPage
        this.mApiRequestCallBack = listener
        this.mLaudButtonClickChangeListener = clickListener
        this.mDefaultIcon = defaultIcon
        this.mIsShowCircleView = isShowCircle
        // A null moment or a null is_like counts as not liked.
        this.mIsDoPraise = moment?.is_like ?: false

        when (this.mIsShowCircleView) {
            true -> this.mCircleView?.show()
            else -> this.mCircleView?.hide()
        }

        // A liked moment with no emoji_url falls back to the fire drawable; an unliked one shows
        // the default icon.
        if (moment?.is_like == true) { // 设置点火的图标
            if (moment.emoji_url.isNullOrEmpty()) {
                setEmojiIcon(R.drawable.icon_moment_like_fire)
            } else {
                setEmojiIcon(moment.emoji_url)
            }
        } else { // 设置空图标
            setEmojiIcon(defaultIcon)
        }
        // Runs after the icon is set, so a later doPraise finds emojiData filled wherever config
        // or the url allows.
        initEmojiData(moment)
    }

    /**
     * Overload for drawable resources, used for the default and fire icons; it also hides the SVGA
     * view.
     */
    private fun setEmojiIcon(res: Int) {
        mImageView?.setImageResource(res)
        mImageView?.show()
        mSvgaView?.hide()
    }
}
