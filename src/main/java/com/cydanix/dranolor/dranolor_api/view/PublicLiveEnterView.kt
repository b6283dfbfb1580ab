/*
 * Shows a member-entry banner for a live room. bindData fills the nickname, wealth badge and
 * level, intimacy icon, honor star and title background, and picks either a mount video background
 * or a wealth-based drawable background. The mount path looks up the gift's float-gift path on an
 * IO coroutine tied to the caller's lifecycle. Back on the main thread it either plays the video
 * or requests a download and reports failure, and bindData's callback sets margins and background
 * to match. startEnterAnimation shows the view and chains into startExitAnimation, which holds the
 * banner, hides it and then runs the caller's end callback; onDestroy stops and releases the
 * video.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.net.Uri
import android.os.Build
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.RelativeLayout
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.common2.AppState
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveEnterViewBinding
import com.cydanix.dranolor.dranolor_api.utils.LiveLayoutResolver
import com.alrivio.business.gift.common.bean.GiftResCompatDownloadBean
import com.alrivio.core.common.data.gift.Gift
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.member.MemberVipInfo
import com.alrivio.core.common.kotlin_ext.launchSafe
import gift.download.GiftResDownloadModule
import gift.resource.GiftResourcePath
import app.image2.ImageLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.log2.LogFacade
import app.text.isNullish
import app.wealth.WealthBadgeMapper

class PublicLiveEnterView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(context, attrs, defStyle) {

    private val TAG = "PublicLiveEnterView"
    /**
     * Inflated and attached as a child at construction, so it is non-null from the start; members
     * still read it through safe calls.
     */
    private var mBinding: PublicLiveEnterViewBinding? = PublicLiveEnterViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Play mount background effect (GTV)
     * Reports true to the callback if successful, false if failed
     */
    private fun playMountBackgroundEffect(
        lifecycle: Lifecycle?,
        mountData: Gift?,
        callback: (Boolean) -> Unit
    ) {
        // Each early exit still invokes the callback with false, so bindData always gets an answer
        // and can apply the fallback background.
        if (mountData == null) {
            callback(false)
            return
        }

        val lifecycle = lifecycle ?: run {
            callback(false)
            return
        }

        val binding = mBinding ?: run {
            callback(false)
            return
        }

        // Load mount resource in background
        lifecycle.coroutineScope.launchSafe(Dispatchers.IO) {
            // The path lookup runs on the IO dispatcher; only the view work below moves to the
            // main thread.
            val url = GiftResourcePath.getFloatGiftPath(
                mountData.id.toString()
            )
            withContext(Dispatchers.Main) {
                // A null path requests a download and reports failure, so this entry shows the
                // fallback background instead of the video.
                url ?: run {
                    requestDownloadResource(mountData.id.toString())
                    callback(false)
                    return@withContext
                }

                // Show mount GTV
                binding.gtvMount.isVisible = true

                // Play GTV video from the resolved path
                val gtvUri = Uri.parse(url)

                binding.gtvMount.apply {
                    setVideoFromUri(AppState.getContext(), gtvUri)
                    // Looping keeps the mount video running for as long as the banner stays up;
                    // the end listener does nothing.
                    setLooping(true)
                    setOnVideoEndedListener { }
                }

                // Success is reported once the video source is set, not after playback has
                // actually started.
                callback(true)
            }
        }
    }

    /**
     * Download resource in background
     */
    private fun requestDownloadResource(giftId: String) {
        // The downloader is first asked whether this gift id can be downloaded; the download runs
        // only if allowed, and its empty completion callback leaves this view untouched.
        GiftResDownloadModule.obtainDownloader().canDownload(
            GiftResCompatDownloadBean(
                giftId,
                "",
                "",
                null
            )
        ).let { canDownload ->
            if (canDownload) {
                GiftResDownloadModule.obtainDownloader().downSingleGiftRes(
                    GiftResCompatDownloadBean(
                        giftId,
                        "",
                        "",
                        null
                    ), true
                ) { }
            }
        }
    }


    /**
     * Set content container margin start
     */
    private fun setContentViewMarginStart(marginStart: Int) {
        // Only takes effect when the params are MarginLayoutParams; reassigning layoutParams makes
        // the new margin take effect on the next layout pass.
        val layoutParams = mBinding?.contentLayout?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.marginStart = marginStart
            mBinding?.contentLayout?.layoutParams = it
        }
    }

    /**
     * Set mount GTV view margin start
     */
    private fun setMountViewMarginStart(marginStart: Int) {
        val layoutParams = mBinding?.gtvMount?.layoutParams as? ViewGroup.MarginLayoutParams
        layoutParams?.let {
            it.marginStart = marginStart
            mBinding?.gtvMount?.layoutParams = it
        }
    }

    /**
     * Touches views directly, so call it on the main thread. Mount mode needs both a lifecycle and
     * mountData, or it falls straight to the fallback background.
     */
    fun bindData(
        member: DranoLorMember?,
        intimacyScoreIcon: String?,
        isMount: Boolean,
        mountData: Gift?,
        lifecycle: Lifecycle? = null
    ) {

        // On API 28 and above this stops fallback-font glyphs from enlarging the nickname's line
        // height.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            mBinding?.tvNickname?.setFallbackLineSpacing(false)
        }

        // 设置名称
        mBinding?.tvNickname?.text = member?.nickname

        // 挂载背景
        if (isMount) {
            // The callback may arrive later from the coroutine. On success the video is pulled 23
            // dp left and the content indented 27 dp so the two overlap, and the drawable
            // background is cleared; on failure both margins are zeroed and the video hidden.
            playMountBackgroundEffect(lifecycle,mountData) { success ->
                if (!success) {
                    setMountViewMarginStart(0)
                    setContentViewMarginStart(0)
                    mBinding?.gtvMount?.let { ViewUtils.hide(it) }
                    mBinding?.contentLayout?.setBackgroundResource(DrawableIds.enterMountFallbackBg)
                } else {
                    setMountViewMarginStart(ViewUtils.dp2px(-23))
                    setContentViewMarginStart(ViewUtils.dp2px(27))
                    // 播放成功，隐藏背景
                    mBinding?.contentLayout?.setBackgroundResource(0)
                }
            }
        } else {
            setMountViewMarginStart(0)
            setContentViewMarginStart(ViewUtils.dp2px(0))
            mBinding?.gtvMount?.let { ViewUtils.hide(it) }

            // A null member or wealth info counts as class 0 and gets the normal background; class
            // 5 or above gets the high-wealth background, e.g. class 5 is high and class 4 is
            // normal.
            val wealthClass =  member?.wealth_info?.wealth_class ?: 0
            // 非挂载，根据财富等级设置背景
            if (wealthClass >= 5) {
                mBinding?.contentLayout?.setBackgroundResource(DrawableIds.enterHighWealthBg)
            } else {
                mBinding?.contentLayout?.setBackgroundResource(DrawableIds.enterNormalBg)
            }
        }

        mBinding?.ivWealthBadge?.let {
            val wealthClass = member?.wealth_info?.wealth_class
            // The raw, possibly null, wealth class is passed to the mapper unchanged.
            val mapToBadge = WealthBadgeMapper.mapToBadge(wealthClass)
            it.setImageResource(mapToBadge)
        }

        mBinding?.tvWealthLevel?.text = "Lv." + member?.wealth_info?.wealth_lv

        // An empty intimacy icon hides the icon with gone so it takes no space; otherwise the icon
        // is shown and its URL loaded.
        if (intimacyScoreIcon.isNullish()) {
            mBinding?.ivIntimacyIcon?.let {
                ViewUtils.gone(it)

            }
        } else {
            mBinding?.ivIntimacyIcon?.let {
                ViewUtils.visible(it)
            }

            ImageLoader.loadUrlWithDefaults(mBinding?.ivIntimacyIcon, intimacyScoreIcon)
        }

        if(member != null  && member.isHonorStar()){
            mBinding?.ivHonorStar?.let {
                ViewUtils.visible(it)
            }

            mBinding?.ivHonorStar?.let {
                // The star drawable is chosen by the member's isMale flag.
                val resource = if (member.isMale) DrawableIds.honorStarMale else DrawableIds.honorStarFemale
               it.setImageResource(resource)
            }
        } else {
            mBinding?.ivHonorStar?.let {
                ViewUtils.gone(it)
            }
        }

        val memberVipInfo: MemberVipInfo? = member?.member_vip_info
        // The plain let also runs when memberVipInfo is null; titleBg is then null and the title
        // background is hidden.
        memberVipInfo?.title_bg.let { titleBg ->
            if (!titleBg.isNullish()) {
                mBinding?.ivTitleBg?.let {
                    ViewUtils.visible(it)
                }

                ImageLoader.loadUrlWithDefaults(mBinding?.ivTitleBg, titleBg)
            } else {
                mBinding?.ivTitleBg?.let {
                    ViewUtils.gone(it)
                }
            }
        }
    }

    /**
     * Hides the banner, then stops and releases the mount video; any throwable is sent to
     * Crashlytics instead of propagating.
     */
    fun onDestroy() {
       mBinding?.let { binding ->
           try {
               setVisibility(View.GONE)
               // 停止GTV
               binding.gtvMount.stop()
               mBinding?.gtvMount?.let { gtv ->
                   gtv.release()
               }

           } catch (e: Throwable) {
               Firebase.crashlytics.recordException(e)
           }
       }
    }

    /**
     * The entry animation resource comes from LiveLayoutResolver.getSeatLayoutRes and is run on
     * enterContainer; its end starts the exit animation with the same end callback.
     */
    fun startEnterAnimation(end: () -> Unit) {
        setVisibility(VISIBLE)
        val enterAnim = AnimationUtils.loadAnimation(
            context,
            LiveLayoutResolver.getSeatLayoutRes(context)
        )
        enterAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                // Restored at every start because the exit animation leaves contentLayout gone, so
                // a reused view shows its content again.
                mBinding?.enterContainer?.visibility = VISIBLE
                mBinding?.contentLayout?.visibility = VISIBLE
            }

            override fun onAnimationEnd(animation: Animation) {
                startExitAnimation(end)
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })
        // fillAfter keeps the entry animation's final state until the exit animation replaces it.
        enterAnim.fillAfter = true
        mBinding?.enterContainer?.startAnimation(enterAnim)
    }

    fun startExitAnimation(end: () -> Unit) {
        val exitAnim = AnimationUtils.loadAnimation(
            context,
            LiveLayoutResolver.getSeatSpacingRes(context)
        )
        // The 5000 ms start offset holds the banner on screen after entry, then the exit runs for
        // 300 ms, so the exit ends about 5.3 s after it starts.
        exitAnim.startOffset = 5000
        exitAnim.duration = 300
        exitAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationStart ::")
            }

            override fun onAnimationEnd(animation: Animation) {
                LogFacade.info(TAG, "startExitAnimation -> onAnimationEnd ::")
                mBinding?.contentLayout?.setVisibility(GONE)
                setVisibility(GONE)

                // The end callback runs only after the content and the view are gone, so the
                // caller can show the next entry.
                end.invoke()
            }

            override fun onAnimationRepeat(animation: Animation) {

            }
        })

        mBinding?.enterContainer?.startAnimation(exitAnim)
    }
}
