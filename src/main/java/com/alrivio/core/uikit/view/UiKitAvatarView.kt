/*
 * Avatar widget that inflates one binding holding a static image, an animated guard frame, a
 * corner icon, an online dot, a text tag, a live-state animation and a wave view. For each call it
 * chooses between showing the static image and playing the guard animation. The three showAvatar
 * entry points share one rule: the static image is loaded when the source is null or empty, or
 * when the memory check reports a low-memory device and no forced play is requested. Otherwise the
 * static image is hidden and the animation plays with the avatar URL bound under the "avatar" key.
 * Config is shared state that only the path-based variant reads, so set it before calling
 * showAvatarWithPath.
 */
package com.alrivio.core.uikit.view

import app.gift3.showSvgaEffectOrFallback
import app.image2.ImageLoader
import app.memory.MemoryOptimizer
import app.uikit.AvatarResources
import app.uikit.ViewIds
import com.bumptech.glide.Priority
import com.alrivio.core.common.bean.JsonBean
import com.alrivio.core.uikit.databinding.UikitViewAvatarBinding
import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import java.net.URL

/**
 * 封装好的播放皮肤的的avatar的view
 *
 */

open class UiKitAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
)  : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Options read only by showAvatarWithPath. showStaticAvatarAsDefault loads the static image
     * beneath the animation. When useStepTo is true, the loaded animation jumps to
     * stepToFramePercent, and stepToAutoPlay is passed along with it.
     */
    class Config : JsonBean() {
        var showStaticAvatarAsDefault = false

        var useStepTo = false
        var stepToFramePercent = 0.0
        var stepToAutoPlay = false
    }

    /**
     * Key under which the avatar URL is bound in every showEffect call; it is matched by index
     * with the one-element URL array.
     */
    private val dynamicImageKey = "avatar"

    /**
     * Mutated in place by config and showStaticAvatarAsDefault and never reassigned in this class,
     * so settings persist across later showAvatarWithPath calls.
     */
    private var _config = Config()
    /**
     * Inflated into this layout at construction. Every view accessor goes through it with safe
     * calls, so each accessor yields null if binding is null.
     */
    private var binding:UikitViewAvatarBinding? = UikitViewAvatarBinding.inflate(LayoutInflater.from(context), this)

    /*** 静态 Avatar */
    val staticAvatarView get() = binding?.staticAvatar
    /*** 动态 Avatar avga*/
    val svgaAvatarView get() = binding?.svgaAvatar

    /*** 右上角 Avatar icon */
    val rightTopTag get() = binding?.rightTopTag
    /*** 状态*/
    val onlineStateView get() = binding?.onlineState

    val tagView get() = binding?.tagText

    /*** 音效波纹*/
    val waveView get() = binding?.waveView


    /**
     * Runs after binding is inflated, because Kotlin executes property initializers and init
     * blocks in declaration order.
     */
    init {
        initWaveView()
    }

    ///初始化波浪动画
    private fun initWaveView()
    {
        // The wave starts hidden and idle; only startWave shows and starts it.
        binding?.waveView?.setAutoPlay(false)
        binding?.waveView?.setSpeed(800)
        binding?.waveView?.setVisibility(GONE)
        binding?.waveView?.setAlphaDiffValue(25)
    }


    /**
     * Stops the guard animation when the view leaves the window.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        svgaAvatarView?.stopEffect()
    }

    /*** 使用默认头像，需要在 showAvatar 前设置*/
    fun setDefaultRes(resId: Int) {
        staticAvatarView?.setImageResource(resId)
    }

    /*** 给 static avatar 和 guard avatar 设置外边距*/
    fun setMargin(staticMargin: Int, guardMargin: Int) {
        // Both casts expect margin-capable params, and all four sides receive the same value.
        val layoutParams = (staticAvatarView?.layoutParams as MarginLayoutParams)
        layoutParams.topMargin = staticMargin
        layoutParams.bottomMargin = staticMargin
        layoutParams.leftMargin = staticMargin
        layoutParams.rightMargin = staticMargin

        val layoutParams2 = (svgaAvatarView?.layoutParams as MarginLayoutParams)
        layoutParams2.topMargin = guardMargin
        layoutParams2.bottomMargin = guardMargin
        layoutParams2.leftMargin = guardMargin
        layoutParams2.rightMargin = guardMargin
    }

    /*** 给 static avatar 和 guard avatar 设置内边距*/
    fun setPadding(staticPadding: Int, guardPadding: Int) {
        staticAvatarView?.setPadding(staticPadding, staticPadding, staticPadding, staticPadding)
        svgaAvatarView?.setPadding(guardPadding, guardPadding, guardPadding, guardPadding)
    }

    /*** 给静态图片设置边框*/
    fun setStaticAvatarBorder() {
        staticAvatarView?.setBackgroundResource(AvatarResources.avatarBorder)
    }

    /**
     * 显示调整一些参数
     */
    fun config(init: Function1<Config, Unit>)
    {
        // The lambda receives the shared Config instance itself, so edits made across several
        // calls accumulate.
        _config.let {
            init(it)
        }
    }

    /**
     * A null or 0 value hides the corner icon, and any other value is set as a drawable resource.
     * Calling with the default argument therefore hides the icon.
     */
    fun showRightTopIcon(icon: Int? = 0) {
        if (icon == null || icon == 0) {
            rightTopTag?.isVisible = false
        } else {
            rightTopTag?.isVisible = true
            rightTopTag?.setImageResource(icon)
        }
    }

    /*** 如果是高内存机，显示守护头像，否则显示 @param avatar*/
    fun showAvatar(avatar: String?, guardSvgUrl: String?, priority : Priority = Priority.NORMAL, isForcePlayAmin : Boolean = false) {
        // Example: with isForcePlayAmin false on a low-memory device, a non-empty URL still shows
        // the static image, while isForcePlayAmin true plays the animation on the same device. An
        // empty guardSvgUrl always shows the static image.
        if ((!isForcePlayAmin && MemoryOptimizer.isLowMemoryDeviceForAvatar()) ||
            guardSvgUrl.isNullOrEmpty()
        ) {
            showStaticAvatar(avatar, priority)
        } else {
            // A null avatar becomes an empty string because showGuardAvatar takes a non-null
            // String.
            showGuardAvatar(avatar ?: "", guardSvgUrl)
        }
    }


    /*** 如果是高内存机，显示守护头像，否则显示 @param avatar*/
    fun showAvatarWithAssert(avatar: String?, assertSvg: String?, priority : Priority = Priority.NORMAL, isForcePlayAmin : Boolean = false) {
        // Same rule as showAvatar, but the source is a name passed unchanged to showEffectTo
        // rather than wrapped in a URL.
        if ((!isForcePlayAmin && MemoryOptimizer.isLowMemoryDeviceForAvatar()) ||
            assertSvg.isNullOrEmpty()
        ) {
            showStaticAvatar(avatar, priority)
        } else {
            showGuardAvatarWithAssert(avatar ?: "", assertSvg)
        }
    }

    /*** 如果是高内存机，显示守护头像，否则显示 @param avatar*/
    fun showAvatarWithPath(avatar: String?, svgPath: String?, priority : Priority = Priority.NORMAL, isForcePlayAmin : Boolean = false) {
        // Besides choosing the view, this re-anchors the tag's bottom to whichever avatar view is
        // shown.
        if ((!isForcePlayAmin && MemoryOptimizer.isLowMemoryDeviceForAvatar()) ||
            svgPath.isNullOrEmpty()
        ) {
            showStaticAvatar(avatar, priority)
            setBottomAlignView(ViewIds.staticAvatar)
        } else {
            showGuardAvatarWithPath(avatar ?: "", svgPath, priority)
            setBottomAlignView(ViewIds.svgaAvatar)
        }
    }
    /*** show状态*/
    fun showOnline(
        isOnline: Boolean,
        gravity: Int? = Gravity.BOTTOM,
        svagMargin: Int? = 0,
        staticMargin: Int? = 0
    ) {
        onlineStateView?.isVisible = isOnline
        // The margin comes from svagMargin when the animated view is visible and from staticMargin
        // otherwise; a null pick becomes 0.
        val right = if (svgaAvatarView != null && svgaAvatarView!!.isVisible) {
            svagMargin
        } else {
            staticMargin
        }
        // BOTTOM pins the dot to the static avatar's bottom-right and unsets the top constraint
        // with -1, and TOP mirrors this. Any other gravity, or null, changes only visibility.
        if (gravity != null && gravity == Gravity.BOTTOM) {
            val layoutParams1 = (onlineStateView?.layoutParams as? LayoutParams)
            layoutParams1?.rightToRight = ViewIds.staticAvatar
            layoutParams1?.bottomToBottom = ViewIds.staticAvatar
            layoutParams1?.topToTop = -1
            layoutParams1?.rightMargin = right ?: 0
            layoutParams1?.bottomMargin = right ?: 0
            // Reassigning the params makes the view request a layout with the new constraints.
            onlineStateView?.layoutParams = layoutParams1
        }
        if (gravity != null && gravity == Gravity.TOP) {
            val layoutParams = (onlineStateView?.layoutParams as? LayoutParams)
            layoutParams?.rightToRight = ViewIds.staticAvatar
            layoutParams?.topToTop = ViewIds.staticAvatar
            layoutParams?.rightMargin = right ?: 0
            layoutParams?.topMargin = right ?: 0
            layoutParams?.bottomToBottom = -1
            onlineStateView?.layoutParams = layoutParams
        }
    }

    fun showTag(tag: String?) {
        // Hidden for null or empty text; the text is assigned either way.
        tagView?.isVisible = !tag.isNullOrEmpty()
        tagView?.text = tag
    }


    /*** 设置动态控件和tag的相对位置*/
    private fun setBottomAlignView(resId: Int){
        val  tagParms =  (tagView?.layoutParams as? LayoutParams)
        tagParms?.bottomToBottom = resId
    }

    /**
     * Shows the static view, hides the animated one as GONE, and loads the URL as a circle with
     * the default avatar as placeholder.
     */
    private fun showStaticAvatar(url: String?, priority: Priority) {
        staticAvatarView?.isVisible = true
        svgaAvatarView?.isVisible = false
        ImageLoader.loadUrlWithDefaults(
            staticAvatarView,
            url,
            AvatarResources.defaultAvatar,
            true,
            priority = priority
        )
    }

    /**
     * Hides the static image as INVISIBLE, so it keeps its space, and stops any running effect
     * before the new one starts. The string is wrapped in java.net.URL, whose constructor throws
     * on a malformed value.
     */
    private fun showGuardAvatar(url: String, guardSvgUrl: String) {
        staticAvatarView?.isInvisible = true
        svgaAvatarView?.isVisible = true
        svgaAvatarView?.stopEffect()
        svgaAvatarView?.mLoops = -1
        svgaAvatarView?.showEffectTo(
            URL(guardSvgUrl),
            arrayOf(dynamicImageKey),
            arrayOf(url),
            intArrayOf(UiKitSVGAImageView.defaultLoopValue()),
            true,
            null
        )
    }

    /**
     * Same steps as showGuardAvatar, but the source string is passed unchanged and the playback is
     * tagged "Guard".
     */
    private fun showGuardAvatarWithAssert(url: String, guardAssert: String){
        staticAvatarView?.isInvisible = true
        svgaAvatarView?.isVisible = true
        svgaAvatarView?.stopEffect()
        svgaAvatarView?.mLoops = -1
        svgaAvatarView?.showEffectTo(
            guardAssert,
            arrayOf(dynamicImageKey),
            arrayOf(url),
            userCircleImage = true,
            setupTypes = intArrayOf(UiKitSVGAImageView.defaultLoopValue()),
            callback = null,
            tag = "Guard"
        )
    }

    private fun showGuardAvatarWithPath(url: String, guardLocalPath: String, priority: Priority) {
        // When showStaticAvatarAsDefault is set, the static image is loaded as a visible backdrop
        // under the animation; otherwise it is hidden but keeps its space.
        if (_config.showStaticAvatarAsDefault) {
            staticAvatarView?.isInvisible = false
            ImageLoader.loadUrlWithDefaults(
                view = staticAvatarView,
                url = url,
                placeHolder = AvatarResources.defaultAvatar,
                isCircle = true,
                priority = priority
            )
        } else {
             staticAvatarView?.isInvisible = true
        }
        svgaAvatarView?.isVisible = true
        svgaAvatarView?.stopEffect()
        svgaAvatarView?.mLoops = -1
        //头像网络请求压缩
        val width = layoutParams.width
        // Appends a width-resize query only for http or https URLs, and only when this view's own
        // layout width is positive. Example: width 120 on a URL without '?' appends
        // ?x-oss-process=image/resize,w_120, and a URL that already has '?' gets '&' instead.
        // MATCH_PARENT and WRAP_CONTENT are negative, so they leave the URL unchanged.
        val avatar = if ((url.startsWith("https://") || url.startsWith("http://"))) {
             if (width > 0) {
                 if ( url.contains("?")) {
                     "$url&x-oss-process=image/resize,w_${width}"
                 } else {
                     "$url?x-oss-process=image/resize,w_${width}"
                 }
            } else {
                  url
             }
        } else { url}

        svgaAvatarView?.showEffectWithPathTo(guardLocalPath, arrayOf(dynamicImageKey), arrayOf(avatar), intArrayOf(UiKitSVGAImageView.defaultLoopValue()),true,
            object : UiKitSVGAImageView.Callback2 {
                override fun onLoaded(view: UiKitSVGAImageView) {
                    // Only with useStepTo does the loaded animation jump to stepToFramePercent,
                    // with stepToAutoPlay passed through.
                    if (_config.useStepTo) {
                        view.stepToPercentage(_config.stepToFramePercent, _config.stepToAutoPlay)
                    }
                }
                override fun onError() {
                    // On error, falls back to the static image using the resized URL, without the
                    // caller's priority.
                    staticAvatarView?.isInvisible = false
                    ImageLoader.loadUrlWithDefaults(
                        view = staticAvatarView,
                        url = avatar,
                        placeHolder = AvatarResources.defaultAvatar,
                        isCircle = true
                    )
                }
            }
        )
    }

    /**
     * 停止播放动态头框
     */
    fun stopAvatarEffect() {
        svgaAvatarView?.stopEffect()
    }


    /**
     * 显示直播中
     */
    fun showLivingState() {
        // Shows the live-state layout and plays the bundled asset, passing a placeholder drawable
        // to the fallback helper.
        binding?.let { binding ->
            binding.liveStateLayout.isVisible = true
            binding.svgaAvatarLiveState.mLoops = -1
            binding.svgaAvatarLiveState.showSvgaEffectOrFallback(
                assetsName = "live_status_white.svga",
                drawableId = AvatarResources.liveStatePlaceholder,
                callback = null
            )
        }
    }

    /**
     * 不显示直播中
     */
    fun stopLivingState() {
        // Reverses showLivingState by hiding the layout and stopping its animation.
        binding?.let { binding ->
            binding.liveStateLayout.isVisible = false
            binding.svgaAvatarLiveState.stopEffect()
        }
    }

    /** 设置静态头像为默认头像  */
    fun showStaticAvatarAsDefault(showStatic: Boolean) {
        // Writes the same field that config can set; it is read only when showAvatarWithPath next
        // runs.
        _config.showStaticAvatarAsDefault = showStatic
    }

    /**
     * 显示播放中
     */
    fun startWave(){
        // Shows the view and then starts it; stopWave does the reverse, stopping first and then
        // hiding.
        binding?.waveView?.isVisible = true
        binding?.waveView?.start()
    }

    /**
     * 停止播放波浪动画
     */
    fun stopWave() {
        binding?.waveView?.stop()
        binding?.waveView?.isVisible = false
    }

}
