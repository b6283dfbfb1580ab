/*
 * Shows one mic-seat avatar as either a static image loaded by URL or an SVGA animation with the
 * avatar injected under the "avatar" key, and adds a speaking wave ring and a looping
 * transparent-video buff overlay. Each public show call picks static or animated display. The
 * private helpers compare the incoming pair with the last pair stored for that source and restart
 * the SVGA only when it has stopped or the pair changed. Every display mode except the path one
 * clears pathData, so onAttachedToWindow replays only a path animation that was the last thing
 * shown. The buff video view is created on demand by showBuff and torn down by hiddenBuff or
 * releaseGtv, and detaching calls releaseGtv.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.common2.AppState
import app.fly.FlyAnimator
import app.image2.ImageLoader
import app.log2.LogFacade
import app.memory.MemoryOptimizer
import app.mining.anim.playStealAnimation
import app.mining.anim.flyRewardAnimType
import app.text.isNullish
import app.util5.dpToPx
import com.bumptech.glide.Priority
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveMicAvatarBinding
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.skill.SkillBuffBean
import com.alrivio.core.common.data.skill.SkillReward
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.view.UiKitSVGAImageView
import com.alrivio.core.uikit.view.gtv.GiftTransparentVideoViewV2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import skill.log.SkillDebugLog
import skill2.SkillResources
import java.net.MalformedURLException
import java.net.URL

class PublicLiveMicAvatarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private var isDetached: Boolean = false

    private var binding: PublicLiveMicAvatarBinding? = PublicLiveMicAvatarBinding.inflate(
        LayoutInflater.from(context), this, true
    )

    /**
     * Applied to the wave only when startSpeakSound first configures it (while the wave has no
     * "set_color" tag), so later changes do not reach a wave that is already configured.
     */
    private var waveRadius: Int = 21.dpToPx()


    /**
     * 动画data
     */
    private val dynamicImageKey = "avatar"
    /**
     * Last (avatar, source) pair shown through an asset name; the empty pair means nothing is
     * recorded, so the first real request always counts as changed.
     */
    private var assertData = Pair("", "")
    /**
     * Last (avatar, path) pair shown through a path, read again by onAttachedToWindow to replay
     * the animation.
     */
    private var pathData = Pair("", "")
    /**
     * Last (avatar, SVGA URL) pair shown through showGuardAvatar.
     */
    private var urlData = Pair("", "")

    /**
     * Bound to the main looper so hideRunnable touches the wave view on the UI thread.
     */
    private var mHandler = Handler(Looper.getMainLooper())
    internal var flyAnim = FlyAnimator()
    /**
     * Posted by startSpeakSound with a 2500 ms delay and removed on each new start, so the ring
     * hides only after speech stops arriving.
     */
    private var hideRunnable = Runnable {
        binding?.waveView?.stop()
        binding?.waveView?.visibility = View.INVISIBLE
    }

    // buff 效果相关
    private var mGtvBuffView: GiftTransparentVideoViewV2? = null
    /**
     * The buff whose effect is playing. showBuff skips requests with the same effect_id, and
     * hiddenBuff and releaseGtv clear it.
     */
    internal var playingBuff: SkillBuffBean? = null
    /**
     * Its id is the log target for buff logs and the filter for reward animations.
     */
    internal var mDranoLorMember: DranoLorMember? = null

    /**
     * True when either string differs. For example, old ("a", "x") with a = "a" and b = "y" gives
     * true.
     */
    private fun checkDataChanged(a: String, b: String, old: Pair<String, String>): Boolean {
        val flag = old.first != a || old.second != b
        return flag
    }

    /**
     * Uses the context's lifecycleScope when the context is a LifecycleOwner. Otherwise it builds
     * a new main-thread scope with a SupervisorJob on every call.
     */
    private fun getViewScope(): CoroutineScope {
        val owner = context as? LifecycleOwner
        return owner?.lifecycleScope ?: CoroutineScope(Dispatchers.Main + SupervisorJob())
    }

    /**
     * The URL constructor throws MalformedURLException for a bad guardSvgaUrl, and the exception
     * reaches callers of showAvatarWithUrl.
     */
    @Throws(MalformedURLException::class)
    private fun showGuardAvatar(avatarUrl: String, guardSvgaUrl: String) {
        pathData = Pair("", "")
        binding?.avatarImage?.isVisible = false
        binding?.guardSvga?.isVisible = true
        // Restarts when the SVGA is idle even if the pair is unchanged, so a stopped animation
        // comes back on the next call.
        if (binding?.guardSvga?.isAnimating == false || checkDataChanged(avatarUrl, guardSvgaUrl, urlData)) {
            urlData = Pair(avatarUrl, guardSvgaUrl)
            binding?.guardSvga?.setmLoops(-1)
            binding?.guardSvga?.showEffectTo(
                URL(guardSvgaUrl),
                arrayOf(dynamicImageKey),
                arrayOf(avatarUrl),
                intArrayOf(UiKitSVGAImageView.defaultLoopValue()),
                true,
                null
            )
        }
    }

    /**
     * Same flow as showGuardAvatar, but the SVGA comes from a named asset and the pair is tracked
     * in assertData.
     */
    private fun showGuardAvatarWithAssert(avatarUrl: String, assertName: String) {
        pathData = Pair("", "")
        binding?.avatarImage?.isVisible = false
        binding?.guardSvga?.isVisible = true
        if (binding?.guardSvga?.isAnimating == false || checkDataChanged(avatarUrl, assertName, assertData)) {
            assertData = Pair(avatarUrl, assertName)
            binding?.guardSvga?.setmLoops(-1)
            binding?.guardSvga?.showEffectTo(
                assertName,
                arrayOf(dynamicImageKey),
                arrayOf(avatarUrl),
                true,
                intArrayOf(UiKitSVGAImageView.defaultLoopValue()),
                null,
                "",
            )
        }
    }

    /**
     * forceRefreshAvatar restarts the animation even when the same pair is already playing.
     */
    private fun showGuardAvatarWithPath(avatarUrl: String, path: String, forceRefreshAvatar: Boolean = false) {
        binding?.avatarImage?.isVisible = false
        binding?.guardSvga?.isVisible = true
        if (binding?.guardSvga?.isAnimating == false || checkDataChanged(avatarUrl, path, pathData) || forceRefreshAvatar) {
            // Records the avatar URL as passed, not the resized one, so later comparisons and the
            // replay on attach use the caller's URL.
            pathData = Pair(avatarUrl, path)
            binding?.guardSvga?.setmLoops(-1)
            // 按控件宽度请求缩放后的头像
            val width = layoutParams.width
            var avatarUrl2 = avatarUrl
            // 是否是网络url
            if (width > 0 && (avatarUrl.startsWith("https://") || avatarUrl.startsWith("http://"))) {
                if (avatarUrl.contains("?")) {
                    avatarUrl2 = "$avatarUrl&x-oss-process=image/resize,w_${width}"
                } else {
                    avatarUrl2 = "$avatarUrl?x-oss-process=image/resize,w_${width}"
                }
            }
            binding?.guardSvga?.showEffectWithPathTo(
                path,
                arrayOf(dynamicImageKey),
                arrayOf(avatarUrl2),
                intArrayOf(UiKitSVGAImageView.defaultLoopValue()),
                true,
                null,
            )
        }
    }

    /**
     * The image view's tag holds the last requested URL, so the same URL skips reloading. The
     * helpers that show a resource set the tag to "" so the next URL loads again.
     */
    private fun showStaticAvatar(avatarUrl: String?) {
        pathData = Pair("", "")
        binding?.avatarImage?.isVisible = true
        binding?.guardSvga?.isVisible = false
        if (binding?.avatarImage?.tag != avatarUrl) {
            ImageLoader.loadUrlWithDefaults(
                binding?.avatarImage,
                avatarUrl,
                R.drawable.placeholder_avatar,
                true,
                expectResizeWidth = layoutParams.width,
                priority = Priority.IMMEDIATE,
            )
            binding?.avatarImage?.tag = avatarUrl
        }
    }

    /**
     * Creates one video view, sized to fill buffContainer, only when none exists. The container is
     * emptied first so it holds nothing but this view.
     */
    private fun addGtvView() {
        val cx = context ?: return
        if (mGtvBuffView == null) {
            binding?.run {
                buffContainer.removeAllViews()
                val gtvBuffView = GiftTransparentVideoViewV2(cx)
                mGtvBuffView = gtvBuffView
                val params = LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT,
                )
                buffContainer.addView(gtvBuffView, params)
            }
            SkillDebugLog.logDebug("addGtvView -->")
        }
    }

    /**
     * 显示buff
     */
    fun showBuff(buff: SkillBuffBean?) {
        try {
            // A null buff or effect id is ignored, and so is the effect already playing, so
            // repeated calls do not restart the video.
            if (buff == null || buff.effect_id == null) return
            if (playingBuff?.effect_id == buff.effect_id) return
            val mp4EffectAbsPath =
                SkillResources.skillBuffVideoPath(effectId = buff.effect_id)
            // Without a local video file the container is hidden and playingBuff stays unchanged,
            // so a later call for the same buff tries again.
            if (mp4EffectAbsPath.isNullish()) {
                binding?.buffContainer?.isVisible = false
                SkillDebugLog.logTarget(
                    "[avatar] showBuff return.-> mp4EffectAbsPath is empty" +
                            ",  ${SkillDebugLog.describeBuff(buff)}",
                    mDranoLorMember?.id ?: "",
                )
                return
            }
            // Set before the video loads, so a duplicate call made while the coroutine runs
            // returns early.
            this.playingBuff = buff
            addGtvView()
            val gtv = mGtvBuffView
            if (gtv != null) {
                // Stops the current video before the new source is set inside the coroutine. The
                // source is loaded with the application-wide AppState.context.
                gtv.stop()
                getViewScope().launchSafe {
                    gtv.setVideoFromUri(AppState.context, Uri.parse(mp4EffectAbsPath))
                    gtv.setLooping(true)
                    gtv.setOnVideoEndedListener { }
                    SkillDebugLog.logTarget(
                        "[avatar] showBuff " + SkillDebugLog.describeBuff(buff) + " " +
                                "buffPlayingEffectId:${playingBuff?.effect_id}",
                        mDranoLorMember?.id ?: "",
                    )
                }
            }
            // The container becomes visible at once, before the coroutine has set the video
            // source.
            binding?.buffContainer?.isVisible = true
        } catch (tr: Throwable) {
            SkillDebugLog.logTarget(
                "[avatar] showBuff " + SkillDebugLog.describeBuff(buff) +
                        ",\n " + Log.getStackTraceString(tr),
                mDranoLorMember?.id ?: ""
            )
        }
    }

    /**
     * 隐藏buff
     */
    fun hiddenBuff() {
        try {
            // Does nothing when no buff is recorded. releaseGtv, by contrast, always clears the
            // container and cancels flyAnim.
            if (playingBuff == null) return
            mGtvBuffView?.stop()
            mGtvBuffView?.release()
            binding?.buffContainer?.removeAllViews()
            binding?.buffContainer?.isVisible = false
            mGtvBuffView = null
            SkillDebugLog.logTarget(
                "[avatar] hiddenBuff " + SkillDebugLog.describeBuff(playingBuff),
                mDranoLorMember?.id ?: ""
            )
            // Cleared last so the log line above can still describe the buff.
            playingBuff = null
        } catch (tr: Throwable) {
            SkillDebugLog.logTarget(
                "[avatar] hiddenBuff " + SkillDebugLog.describeBuff(playingBuff) +
                        ",\n " + Log.getStackTraceString(tr),
                mDranoLorMember?.id ?: ""
            )
        }
    }

    /**
     * Must be set before showSkillRewardAnim, which plays only when the target id matches this
     * member's id.
     */
    fun setMember(member: DranoLorMember?) {
        mDranoLorMember = member
    }

    fun setPadding(staticPadding: Int, guardPadding: Int) {
        binding?.avatarImage?.setPadding(
            staticPadding,
            staticPadding,
            staticPadding,
            staticPadding,
        )
        binding?.guardSvga?.setPadding(
            guardPadding,
            guardPadding,
            guardPadding,
            guardPadding,
        )
    }

    fun setAvatarMargin(staticMargin: Int, guardMargin: Int) {
        kotlin.run {
            // The cast throws if binding is null or the params are not MarginLayoutParams. The
            // margins are changed in place and take effect at the next layout pass.
            val s = (binding?.avatarImage?.layoutParams as MarginLayoutParams)
            s.apply {
                topMargin = staticMargin
                bottomMargin = staticMargin
                leftMargin = staticMargin
                rightMargin = staticMargin
            }
        }
        kotlin.run {
            val s = (binding?.guardSvga?.layoutParams as MarginLayoutParams)
            s.apply {
                topMargin = guardMargin
                bottomMargin = guardMargin
                leftMargin = guardMargin
                rightMargin = guardMargin
            }
        }
    }

    /**
     * 显示默认头像
     */
    fun showDefault(resId: Int = 0) {
        // A resId of 0 falls back to default_avatar. The empty tag makes the next showStaticAvatar
        // reload its URL.
        pathData = Pair("", "")
        binding?.avatarImage?.isVisible = true
        binding?.guardSvga?.isVisible = false
        binding?.avatarImage?.setImageResource(if (resId == 0) R.drawable.default_avatar else resId)
        binding?.avatarImage?.tag = ""
    }

    /**
     * 显示空头像
     */
    fun showEmpty(emptyResId: Int) {
        // Same as showDefault with a caller-given image. Clearing pathData keeps a later attach
        // from bringing back an old animation.
        pathData = Pair("", "")
        binding?.avatarImage?.isVisible = true
        binding?.guardSvga?.isVisible = false
        binding?.avatarImage?.setImageResource(emptyResId)
        binding?.avatarImage?.tag = ""
    }

    /**
     * 显示锁麦图标
     */
    fun lockAvatar(lockRes: Int? = null) {
        pathData = Pair("", "")
        binding?.avatarImage?.isVisible = true
        binding?.guardSvga?.isVisible = false
        // A null lockRes falls back to lock_icon.
        binding?.avatarImage?.setImageResource(lockRes ?: R.drawable.lock_icon)
        // 清空 tag, 之后 showStaticAvatar 会重新加载头像
        binding?.avatarImage?.tag = ""
    }

    /**
     * A null or empty SVGA URL falls back to the static avatar. A null avatar URL becomes "" for
     * the animated case.
     */
    @Throws(MalformedURLException::class)
    fun showAvatarWithUrl(avatarUrl: String?, guardSvgaUrl: String?) {
        if (guardSvgaUrl.isNullOrEmpty()) {
            showStaticAvatar(avatarUrl)
        } else {
            showGuardAvatar(avatarUrl ?: "", guardSvgaUrl)
        }
    }

    fun showAvatarWithAssert(avatarUrl: String?, assertName: String?) {
        if (assertName.isNullOrEmpty()) {
            showStaticAvatar(avatarUrl)
        } else {
            showGuardAvatarWithAssert(avatarUrl ?: "", assertName)
        }
    }

    /**
     * 低内存设备或没有动画路径时加载静态图, 否则播放头像动画
     */
    fun showAvatarWithPath(
        avatarUrl: String?,
        path: String?,
        forceRefreshAvatar: Boolean = false,
    ) {
        // On low-memory devices the static image is used even when a path is given.
        val isLowMemoryDevice =
            MemoryOptimizer.isLowMemoryDeviceForAvatarInRoom()
        if (isLowMemoryDevice || path.isNullOrEmpty()) {
            showStaticAvatar(avatarUrl)
        } else {
            showGuardAvatarWithPath(avatarUrl ?: "", path, forceRefreshAvatar)
        }
    }

    /**
     * Replays the path animation that onDetachedFromWindow stopped. Because the SVGA is no longer
     * animating, showGuardAvatarWithPath restarts it without forceRefreshAvatar.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        val (avatar, path) = pathData
        if (!avatar.isNullish()
            && !path.isNullish()
        ) {
            showAvatarWithPath(avatar, path)
            LogFacade.info("PublicLiveMicAvatarView", "onAttachedToWindow::showAvatarWithPath")
        }
    }

    /**
     * Cancels the pending wave hide, stops the SVGA, and releases the buff video and the fly
     * animation. pathData is kept so the next attach can replay it.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        mHandler.removeCallbacks(hideRunnable)
        binding?.guardSvga?.stopEffect()
        releaseGtv()
    }

    /**
     * 外部发话时显示动画
     */
    fun startSpeakSound() {
        // Removing the pending hide first means each call pushes the hide time out again.
        mHandler.removeCallbacks(hideRunnable)

        if (binding?.waveView?.isVisible != true) {
            binding?.waveView?.isVisible = true
        }
        // The tag marks the wave as configured, so the speed, radius, alpha and color are set only
        // once.
        if (binding?.waveView?.tag != "set_color") {
            binding?.waveView?.run {
                setAutoPlay(false)
                setSpeed(800)
                setInitialRadius((waveRadius))
                setAlphaDiffValue(25)
                setColor(0xFFFFFFFF.toInt())
                tag = "set_color"
            }
        }
        binding?.waveView?.start()
        // Calls at 0 ms and 2000 ms leave a single hide at 4500 ms.
        mHandler.postDelayed(hideRunnable, 2500)
    }

    /**
     * 停止说话动画
     */
    fun stopSpeakSound() {
        // Hides the wave at once. A hide still pending from startSpeakSound later runs against the
        // hidden wave.
        binding?.waveView?.stop()
        binding?.waveView?.isVisible = false
    }

    fun setWaveRadius(radius: Int) {
        waveRadius = radius
    }

    /**
     * 释放 buff 资源
     */
    fun releaseGtv() {
        // Clears the container, playingBuff and flyAnim even when no video view exists, so this
        // call is also a full reset.
        try {
            if (mGtvBuffView != null) {
                mGtvBuffView?.stop()
                mGtvBuffView?.release()
                SkillDebugLog.logTarget(
                    "[avatar] releaseGtv -> ",
                    mDranoLorMember?.id ?: ""
                )
            }
            binding?.buffContainer?.removeAllViews()
            mGtvBuffView = null
            playingBuff = null
            flyAnim.cancelAnimation()
        } catch (tr: Throwable) {
            SkillDebugLog.logTarget(
                "[avatar] releaseGtv,\n ${Log.getStackTraceString(tr)}",
                mDranoLorMember?.id ?: ""
            )
        }
    }

    fun showSkillRewardAnim(
        targetId: String,
        rewardList: List<SkillReward>,
        lifecycleScope: LifecycleCoroutineScope,
        root: ViewGroup?,
    ) {
        // Ignores rewards for other seats. Each reward's animation starts on the main thread in
        // list order and flies from this view through root.
        if (targetId.isNullish() || mDranoLorMember?.id != targetId) return
        lifecycleScope.launchSafe(Dispatchers.Main) {
            rewardList.forEach { reward ->
                val index = reward.rewardType.flyRewardAnimType()
                playStealAnimation(
                    this@PublicLiveMicAvatarView,
                    flyAnim, index, reward.rewardNum, root
                )
            }
        }
    }
}
