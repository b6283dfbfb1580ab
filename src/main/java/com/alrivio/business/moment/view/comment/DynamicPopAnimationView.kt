/*
 * Shows one comment bubble that rises and fades: setConfig fills the avatar, optional emoji, name
 * and HTML content, and popUpAnim builds a translationY animator plus fade-in and fade-out alpha
 * animators. The translation's start shows the root and starts the fade-in. At 0.75 of its
 * progress the fade-out starts, and when the fade-out ends it cancels the translation, marks
 * COMPLETE and calls onPopEnd. popPause and popResume act on all three animators and decide
 * whether popUpAnim starts.
 */
package com.alrivio.business.moment.view.comment

import android.animation.Animator
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Build
import android.text.Html
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import app.gift3.DensityUtil
import app.log2.LogFacade
import com.cydanix.AnimationUtils2
import com.cydanix.ViewUtils
import com.cydanix.glide.GlideUtils
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView

class DynamicPopAnimationView : ConstraintLayout {
    private var mAnimationCallBack: PopAnimationCallback? = null
    constructor(context: Context): super(context){
        init()
    }
    constructor(context: Context, attrs: AttributeSet?): super(context,attrs){
        init()
    }

    private var mView : View?  = null

    private var mAvatarImageView : ImageView? = null
    private var mEmojinImageView : ImageView? = null
    private var mNiceNameTv : TextView? = null
    private var mCommentContentTv : UiKitEmojiconTextView? = null
    private var mRootView : View? = null


    // 位移距离
    private var mTranslateY = 0

    private var standard_height = 935

    // 标准偏移
    private var standard_offY = -600f
    /**
     * While true, popUpAnim rebuilds the animators but leaves them unstarted.
     */
    var mIsPause = false
    // 启动动画
    private var startAlpha : ObjectAnimator? = null
    // 中间动画
    private var translateAnimator: ObjectAnimator? = null
    // 结尾动画
    private var endAlpha : ObjectAnimator? = null

    // 是否通知
    private var mIsNotify = false

    /**
     * PLAYING when the translation starts or repeats, IDLE when it is cancelled, COMPLETE when the
     * fade-out ends.
     */
    var mIsPlayStatus = PlayStatus.IDLE

    private var mViewElementClickCallBack : CommentClickListener?  = null
    private var mConfig : CommentConfig? = null

    private fun init(){
        mView = View.inflate(context, LayoutRes2.dynamic_pop_animation,this)
        initView()
        bindData()
    }

    private fun initView() {
        mView?.let {
            mRootView =  it.findViewById(ResourceIdsGroup2.pop_root)
            mAvatarImageView = it.findViewById(ResourceIdsGroup2.pop_avatar)
            mEmojinImageView = it.findViewById(ResourceIdsGroup2.pop_emoji)
            mNiceNameTv = it.findViewById(ResourceIdsGroup2.pop_nickname)
            mCommentContentTv = it.findViewById(ResourceIdsGroup2.pop_content)
        }
    }

    private  fun bindData(){
        mRootView?.setOnClickListener {
            // mConfig is read at click time, so this listener follows later setConfig calls; like
            // pops report goToEmoJin as true.
            mViewElementClickCallBack?.onCommentClick(mConfig?.meta == "like",mConfig?.id)
        }
    }


    /**
     * The offset is height * -600 / 935: 935 gives -600f, 187 gives -120f and 0 gives no movement.
     * Negative values move the view up.
     */
    private fun transformOffsetTime(valueHeight : Int ): Float {
        val ret = valueHeight * standard_offY / standard_height

        return ret
    }

    /**
     * 清除动画
     */
    fun clear() {
        // Cancelling the translation sets IDLE through its listener. Cancelling a running fade-out
        // that still has its listener also runs onAnimationEnd, and so onPopEnd.
        if (translateAnimator != null) {
            translateAnimator!!.cancel()
        }
        if (endAlpha != null) {
            endAlpha!!.cancel()
        }
        if (startAlpha != null) {
            startAlpha!!.cancel()
        }
        this.clearAnimation()
    }

    fun popPause(){
        LogFacade.debug("TAG", "emitCommentPop pause ..")
        translateAnimator?.pause()
        endAlpha?.pause()
        startAlpha?.pause()
        mIsPause = true
    }

    fun popResume(){
        translateAnimator?.resume()
        endAlpha?.resume()
        startAlpha?.resume()
        mIsPause = false
    }


    fun popUpAnim() : Boolean{
        // The old listener is detached first so the cancels in clear() cannot mark COMPLETE or
        // call onPopEnd for the run being replaced.
        endAlpha?.removeAllListeners()
        clear()
        // The end offset comes from mTranslateY, so setConfig has to run before this.
        translateAnimator = AnimationUtils2.createObjectAnimator(this, "translationY", 0, null, 10000, null, 0f, transformOffsetTime(mTranslateY))

        startAlpha = AnimationUtils2.createObjectAnimator(this, "alpha", 0, null, 500, null, 0f, 1f)

        endAlpha = AnimationUtils2.createObjectAnimator(this, "alpha", 0, null, 500, null, 1f, 0f)
        endAlpha?.addListener(object :Animator.AnimatorListener{
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                mIsNotify = false
                // This cancel sets IDLE through the translation's listener, so COMPLETE is
                // assigned after it to be the final status.
                translateAnimator?.cancel()

                mIsPlayStatus = PlayStatus.COMPLETE
                mAnimationCallBack?.onPopEnd(this@DynamicPopAnimationView)
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        translateAnimator?.addUpdateListener {
            if (it.animatedFraction >= 0.75 && !mIsNotify) {
                mIsNotify = true
                endAlpha?.start()
            }
        }
        translateAnimator?.addListener(object : Animator.AnimatorListener{
            override fun onAnimationRepeat(animation: Animator) {
                mIsPlayStatus = PlayStatus.PLAYING
            }

            override fun onAnimationEnd(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
                mIsPlayStatus = PlayStatus.IDLE
            }

            override fun onAnimationStart(animation: Animator) {
                // The root is shown only once movement begins.
                mRootView?.let { ViewUtils.show(it) }
                mIsPlayStatus = PlayStatus.PLAYING
                startAlpha?.start()
            }
        })

        // Returns false when paused or when no animator exists; the new animators then stay
        // unstarted.
        if(translateAnimator != null && !mIsPause) {
            translateAnimator?.start()
            return true
        }else{
            return false
        }
    }

    fun setConfig(config: CommentConfig?){
        mConfig = config
        config?.let {
            GlideUtils.loadImageIntoView(context,it.path,mAvatarImageView)
            mTranslateY = it.height
            // A null or empty path hides the emoji image instead of loading it.
            if(it.emojiPath.isNullOrEmpty()) {
                mEmojinImageView?.let { it ->
                    ViewUtils.hide(it)
                }
            }
            else{
                GlideUtils.loadResizedImage(context, it.emojiPath ,mEmojinImageView)
                mEmojinImageView?.let { it ->
                    ViewUtils.show(it)
                }
            }
            // Like pops hide the name and content and use color 0, which is fully transparent.
            if(it.meta == "like"){
                mCommentContentTv?.let {
                    ViewUtils.hide(it)
                }
                mNiceNameTv?.let {
                    ViewUtils.hide(it)
                }

                mRootView?.setBackgroundColor(0)

            }else{
                mCommentContentTv?.let {
                    it.setEmojiconSize(DensityUtil.dpToPx(18f))
                    it.setGravity(Gravity.START)
                    it.text = fromHtml(config.content)
                    ViewUtils.show(it)
                }
                mNiceNameTv?.let {
                    ViewUtils.show(it)
                }
                mNiceNameTv?.text = it.name
                mRootView?.background = context.resources.getDrawable(DrawableRes2.comment_pop_bg)
            }
            // Both callbacks are replaced on each non-null config, even by null; a null config
            // only clears mConfig.
            mAnimationCallBack = it.callback
            mViewElementClickCallBack = it.clickCallback
        }
    }


    private fun fromHtml(content: String?): CharSequence{
        if(TextUtils.isEmpty(content)) return ""
        // API 24 and later use the compact-mode overload; older versions use the deprecated one.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(content,
                    Html.FROM_HTML_MODE_COMPACT)
        } else {
            @Suppress("DEPRECATION")
            Html.fromHtml(content)
        }
    }
}
