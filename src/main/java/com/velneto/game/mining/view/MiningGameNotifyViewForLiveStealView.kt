/*
 * Shows a slide-in card that lets the user steal from another member, then animates what the steal
 * returned. showStealView resets the steal flag, picks a background by layout direction, decodes
 * the SVGA asset once and layers the member's avatar into it, sets the click to steal, and slides
 * the card in from the trailing edge. A click calls the steal API, and the result goes to
 * showStealResultAnim. That method either queues rewards on an injected RewardAnimManager or
 * builds fly-up number views inside the parent. Error, failure and empty results, and the
 * queued-reward path after its delay, end in hiddenStealView, which slides the card out only after
 * a steal has started.
 */
package com.velneto.game.mining.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout

import api.MiningApiService
import app.auth5.AuthManager
import app.client.NetworkManager
import app.config2.ConfigManager
import app.fly.FlyAnimator
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.queue.ThreadUtils

import com.opensource.svgaplayer.SVGADrawable
import com.opensource.svgaplayer.SVGADynamicEntity
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity
import com.cydanix.MoneyUtil
import com.cydanix.ViewUtils
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.data.live.DranoLorMember
import com.alrivio.core.common.data.miner.StealMineResultBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.game.mining.MiningDrawables
import com.velneto.game.mining.MiningStrings
import com.velneto.game.mining.databinding.ViewMiningGameLiveStealBinding
import com.velneto.game.mining.databinding.ViewMiningGameStealAnimBinding

import guide.MiningGameRepository

import java.io.File

class MiningGameNotifyViewForLiveStealView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    companion object {
        private const val TAG = "MiningStealView"
        /**
         * Mineral animation type; showRewardBarAnimWithManager maps any unknown type to the
         * mineral icon, while showFlyAnim leaves icon and text at their layout defaults for
         * unknown types.
         */
        const val ANIM_TYPE_MINE = 0
        const val ANIM_TYPE_RED_PACKET = 1
        /**
         * The avatar bitmap only replaces a layer in the SVGA if this key matches an image key
         * inside the decoded asset.
         */
        private const val AVATAR_KEY = "avatar_key"  // SVGA 中头像的占位符 key
    }

    private var binding : ViewMiningGameLiveStealBinding =
        ViewMiningGameLiveStealBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Set when a steal starts and reset by showStealView; it blocks repeat taps and gates
     * hiddenStealView, so the card stays up until the user has tapped.
     */
    private var stealed = false
    private var flyAnim: FlyAnimator? = null
    private var rewardAnimManager: RewardAnimManager? = null
    /**
     * Set before decoding finishes, so a second init during decode goes to updateAvatar, which
     * records the URL and returns at its null check; the decode callback then uses that newer URL.
     */
    private var isinitialled = false

    /**
     * Decoded once from assets and reused to build a new drawable for every avatar.
     */
    private var svgaVideoEntity:SVGAVideoEntity?=null

    private val parser = SVGAParser(context)

    /**
     * The latest requested avatar; image callbacks compare against it so a slower earlier load
     * cannot overwrite a newer avatar.
     */
    private var currentAvatarUrl: String? = null  // 记录当前正在加载的头像 URL

    /**
     * Incremented per test member so generated ids and nicknames differ on each call.
     */
    private var testMemberIndex = 0

    private fun logD(message: String) {
    }

    private fun logW(message: String) {
    }

    private fun logE(message: String) {
    }

    /**
     * Measures with UNSPECIFIED specs so the width is known even before layout; for a 300px-wide
     * view in LTR it starts at translationX 300 and animates to 0 over 300ms, in RTL from -300.
     */
    private fun slideInFromRight(targetView: View) {

        targetView.measure(
            android.view.View.MeasureSpec.UNSPECIFIED,
            android.view.View.MeasureSpec.UNSPECIFIED
        )
        val viewWidth = targetView.measuredWidth
        // The offset is applied before the view is shown, so no frame is drawn at the resting
        // position.
        targetView.translationX = if(LocaleManager.isRtlLayout) -viewWidth.toFloat() else viewWidth.toFloat()

        // 显示View
        ViewUtils.show(targetView)

        // 创建平移动画
        val slideAnimator = if(LocaleManager.isRtlLayout){
            ObjectAnimator.ofFloat(targetView, "translationX",-viewWidth.toFloat(), 0f)

        }else{
            ObjectAnimator.ofFloat(targetView, "translationX", viewWidth.toFloat(), 0f)

        }
        slideAnimator.duration = 300

        slideAnimator.start()
    }

    /**
     * View从当前位置移动到右侧屏幕外
     * 使用translationX属性动画实现移动效果，动画结束后隐藏View
     *
     * @param targetView 要移动的View
     */
    private fun slideOutToRight(targetView: View) {
        // 测量View的宽度
        targetView.measure(
            android.view.View.MeasureSpec.UNSPECIFIED,
            android.view.View.MeasureSpec.UNSPECIFIED
        )
        // The full measured width is the slide distance, so the view ends exactly one width past
        // its position; RTL slides toward negative x instead.
        val viewWidth = targetView.measuredWidth


        // 创建平移动画：从当前位置移动到右侧屏幕外
        val slideAnimator =if(LocaleManager.isRtlLayout) {
            ObjectAnimator.ofFloat(targetView, "translationX", 0f, -viewWidth.toFloat())
        }else{
            ObjectAnimator.ofFloat(targetView, "translationX", 0f, viewWidth.toFloat())

        }
        slideAnimator.duration = 200
        slideAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // 动画结束后隐藏View
                ViewUtils.hide(targetView)
                // 重置translationX，为下次动画做准备
                targetView.translationX = 0f
                logD("slideOutToRight: 动画完成，View 已隐藏")
            }
        })

        logD("slideOutToRight: 开始滑出动画")
        slideAnimator.start()
    }

    /**
     * Each call that passes the flag starts its own slide-out animation.
     */
    internal fun hiddenStealView(){
        if(stealed){
            slideOutToRight(this)
        }
    }
    private fun steal(id:String?){
        if(stealed){
            return
        }
        // The flag is set before the request, so a second tap during the request returns at the
        // check above.
        stealed = true
        val api = NetworkManager.createService(MiningApiService::class.java).stealMine(id, false)
        api.enqueueApi {
            onSuccess { _, body ->
                if(body!=null){
                    // x and y are the view's top-left in parent coordinates, which is the space
                    // the old fly animation draws in.
                    val startPoint = PointF().apply {
                        x = this@MiningGameNotifyViewForLiveStealView.x
                        y = this@MiningGameNotifyViewForLiveStealView.y
                    }
                    body.animStartPoint = startPoint
                }
                // Also called with a null body, which showStealResultAnim handles by hiding the
                // card.
                showStealResultAnim(body)

            }
            // Network-level error and failure both just slide the card out without any reward
            // animation.
            onError { _, _ ->
                hiddenStealView()
            }
            onFailure { _, _ ->
                hiddenStealView()
            }
        }
    }
    /**
     * On later calls it only swaps the avatar and then invokes the callback directly; the first
     * call starts the asynchronous decode and lets updateAvatar invoke the callback.
     */
    private fun init(avatarUrl: String, onInitComplete:(()-> Unit)) {
        logD("init: isinitialled=$isinitialled, avatarUrl=$avatarUrl")
        if(isinitialled){
            logD("init: already initialized, update avatar only")
            updateAvatar(avatarUrl, onInitComplete)
            onInitComplete.invoke()
            return
        }
        isinitialled=true

        logD("init: start parsing SVGA from assets: mining_game_notify_red_package2.svga")

        parser.decodeFromAssets(
            "mining_game_notify_red_package2.svga",
            object : SVGAParser.ParseCompletion {
                override fun onComplete(videoItem: SVGAVideoEntity) {
                    logD("init: SVGA parse SUCCESS, videoItem=$videoItem")
                    // Stored before updateAvatar so that call passes its null check;
                    // currentAvatarUrl wins over the captured argument when another member was
                    // shown during decoding.
                    svgaVideoEntity = videoItem

                    // 在SVGA解析完成后，加载头像并设置到占位符
                    updateAvatar(currentAvatarUrl ?: avatarUrl, onInitComplete)
                }

                // On decode failure the entity stays null and isinitialled stays true, so later
                // updateAvatar calls return at the null check without a drawable.
                override fun onError() {
                    logE("init: SVGA parse FAILED!")
                }
            },
            object : SVGAParser.PlayCallback {
                override fun onPlay(file: List<File>) {
                    logD("init: SVGA onPlay callback, files count=${file.size}")
                }
            }
        )
    }

    private fun updateAvatar(avatarUrl: String, onInitComplete: () -> Unit) {
        logD("updateAvatar: avatarUrl=$avatarUrl, svgaVideoEntity=$svgaVideoEntity")
        // Recorded before the null check so a pending decode completion picks up this URL.
        currentAvatarUrl = avatarUrl
        val entity = svgaVideoEntity
        if (entity == null) {
            logE("updateAvatar: FAILED - svgaVideoEntity is null!")
            return
        }

        // 先记录当前要加载的 URL
        currentAvatarUrl = avatarUrl
        logD("updateAvatar: start loading avatar bitmap with ImageLoader")

        // The load is asynchronous with a circular crop; by the time it returns, another call may
        // have changed currentAvatarUrl.
        ImageLoader.loadUrlWithCallback(
            context = context,
            url = avatarUrl,
            isCircle = true
        ) { bitmap ->
            logD("updateAvatar: ImageLoader callback - bitmap=$bitmap, currentAvatarUrl=$currentAvatarUrl, avatarUrl=$avatarUrl")
            val dynamicEntity = SVGADynamicEntity()
            // 验证是否是最新请求的头像
            if (currentAvatarUrl == avatarUrl && bitmap != null) {
                logD("updateAvatar: setting dynamic image to SVGA, bitmap size=${bitmap.width}x${bitmap.height}")
                dynamicEntity.setDynamicImage(bitmap, AVATAR_KEY)
                val drawable = SVGADrawable(entity, dynamicEntity)
                binding.svgaAvatar.setImageDrawable(drawable)
                logD("updateAvatar: SVGA drawable set with avatar SUCCESS")
            } else {
                logW("updateAvatar: setting SVGA drawable WITHOUT avatar (bitmap is null or URL changed)")
                val drawable = SVGADrawable(entity)
                binding.svgaAvatar.setImageDrawable(drawable)
            }
            // Runs in both branches, so the caller starts the SVGA animation whether or not the
            // avatar was applied.
            onInitComplete.invoke()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showFlyAnim(animType: Int, value: Long, start: PointF?) {
        val parent = getFatherView()?:return
        // Inflated without attaching; the overload below hands the view to FlyAnimator, which
        // places it in the parent.
        val v = ViewMiningGameStealAnimBinding.inflate(LayoutInflater.from(context?:return), parent,false)
        // Both known types override this 14f default with 25f.
        v.numberView.setTextHeight(14f)
        when(animType){
            ANIM_TYPE_MINE->{
                v.icon.setImageResource(MiningDrawables.stealMineralIcon)
                ViewUtils.hide(v.miningArtDollar)
                v.numberView.numberText = "+$value"
                v.numberView.setTextHeight(25f)

            }
            ANIM_TYPE_RED_PACKET->{
                v.icon.setImageResource(MiningDrawables.stealRedPacketIcon)
                MoneyUtil.showCurrencyIcon(v.miningArtDollar)
                // Red packet values are shown as formatted money with a currency icon, while
                // minerals show a plain plus sign and the raw count.
                val money = MoneyUtil.formatAmount(value)
                v.numberView.numberText = money
                v.numberView.setTextHeight(25f)

            }
        }
        showFlyAnim(v.root, start, animType)
    }

    /**
     * Chooses between the manager path and the fly path; a null result hides the card immediately.
     */
    internal fun showStealResultAnim(b: StealMineResultBean?) {
        if (b == null) {
            hiddenStealView()
            return
        }

        // 检查是否使用新的动画系统
        val configuration = ConfigManager.activeConfigPref.get()
        // A missing configuration or flag selects the new manager path.
        val useNewAnim = configuration?.miningGameCfg?.useNewStealAnim ?: true

        logD("showStealResultAnim: useNewAnim=$useNewAnim, mineralNum=${b.mineralNum}, redPacketPoints=${b.redPacketPoints}")

        if (useNewAnim) {
            // 使用新的RewardAnimManager动画系统
            showStealResultAnimWithManager(b)
        } else {
            // 使用旧的动画系统
            if (b.animStartPoint == null) {
                // The old path needs a start point and returns here without hiding the card.
                return
            }

            // With no rewards the card hides and neither branch below runs.
            if (b.mineralNum <= 0 && b.redPacketPoints <= 0) {
                hiddenStealView()
            }

            if (b.mineralNum > 0) {
                showFlyAnim(ANIM_TYPE_MINE, b.mineralNum, b.animStartPoint)
            }

            if (b.redPacketPoints > 0) {
                // 有矿石奖励时延迟播放红包动画
                if (b.mineralNum <= 0) {
                    showFlyAnim(ANIM_TYPE_RED_PACKET, b.redPacketPoints, b.animStartPoint)
                } else {
                    // The red packet flies 500ms after the mineral so they do not overlap; with 30
                    // minerals and 200 points, the mineral starts now and the red packet after
                    // 500ms.
                    ThreadUtils.runOnMainDelayed(500) {
                        showFlyAnim(ANIM_TYPE_RED_PACKET, b.redPacketPoints, b.animStartPoint)
                    }
                }
            }
        }
    }

    /**
     * 使用RewardAnimManager显示偷来的资源动画
     * 支持矿石和红包的依次播放
     */
    private fun showStealResultAnimWithManager(data: StealMineResultBean?) {
        // Starts from the view's centre on screen rather than the top-left used by the old path.
        if (data == null) return

        // 计算起点位置
        val locationInWindow = IntArray(2)
        // Screen coordinates; a view at (100, 400) sized 200x80 gives a start point of (200, 440).
        getLocationOnScreen(locationInWindow)
        val startX = locationInWindow[0] + width / 2f
        val startY = locationInWindow[1] + height / 2f
        val startPoint = PointF(startX, startY)

        logD("showStealResultAnimWithManager: startPoint=($startX, $startY)")

        // 获取当前总额并累加
        val miningGameRepo = MiningGameRepository
        // Totals are read from the repository and not written back here; end values add the stolen
        // amounts, so 1000 minerals plus 30 stolen counts from 1000 to 1030.
        val currentMineralNum = miningGameRepo.currentMiningInfo.miningAsset.mineralNum
        val currentRedPacketPoints = miningGameRepo.currentMiningInfo.miningAsset.redPacketPoints
        
        logD("showStealResultAnimWithManager: currentMineralNum=$currentMineralNum, currentRedPacketPoints=$currentRedPacketPoints")

        // 创建奖励列表
        val rewards = mutableListOf<RewardAnimManager.RewardInfo>()

        // 添加矿石奖励（if data.mineralNum > 0）
        if (data.mineralNum > 0) {
            rewards.add(RewardAnimManager.RewardInfo(
                iconRes = MiningDrawables.rewardMineralIcon,
                flyIconRes = MiningDrawables.rewardMineralIcon,
                startValue = currentMineralNum,  // 起始值
                endValue = currentMineralNum + data.mineralNum,  // 目标值
                rewardType = RewardAnimManager.RewardType.MINERAL
            ))
        }

        // 添加红包奖励（if data.redPacketPoints > 0）
        if (data.redPacketPoints > 0) {
            rewards.add(RewardAnimManager.RewardInfo(
                iconRes = MiningDrawables.rewardRedPacketIcon,
                flyIconRes = MiningDrawables.rewardRedPacketIcon,
                startValue = currentRedPacketPoints,  // 起始值
                endValue = currentRedPacketPoints + data.redPacketPoints,  // 目标值
                rewardType = RewardAnimManager.RewardType.RED_PACKET
            ))
        }

        // 批量添加到动画队列
        if (rewards.isNotEmpty()) {
            logD("showStealResultAnimWithManager: enqueueing ${rewards.size} rewards")
            // With a null manager only a log call runs, yet the delayed hide below is still
            // scheduled.
            rewardAnimManager?.enqueueBatch(
                anchorView = this,
                startPoint = startPoint,
                rewards = rewards
            ) ?: run {
                logW("showStealResultAnimWithManager: rewardAnimManager is null")
            }

            // 在所有动画完成后隐藏视图
            // 根据奖励数量计算总延迟
            val totalDelay = rewards.size * 2000L
            logD("showStealResultAnimWithManager: ${rewards.size}个奖励，将在 ${totalDelay}ms 后隐藏视图")

            postDelayed({
                logD("showStealResultAnimWithManager: 动画完成，隐藏视图")
                hiddenStealView()
            }, totalDelay)
        } else {
            // No positive rewards means nothing to animate, so the card hides at once.
            hiddenStealView()
        }
    }

    private fun getFatherView(): ViewGroup? {
        return parent as? ViewGroup
    }

    private var redPacketSwitch = false

    /**
     * Builds a two-point path from the start point, and its completion clears the animator and
     * hides the card.
     */
    private fun showFlyAnim(v:View, start: PointF?, animType: Int) {
        val parentView = getFatherView()?:return
        val startPoint = start ?: return
        // Created lazily and cleared on completion, so each fly after a finished one uses a new
        // animator.
        if(flyAnim==null) flyAnim = FlyAnimator()
        val offsetY = ViewUtils.dp2px(5)
        val upOffsetY= ViewUtils.dp2px(62)
        val offsetX = if(animType==ANIM_TYPE_RED_PACKET) ViewUtils.dp2px(55) else ViewUtils.dp2px(20)
        // In LTR a mineral starts 20dp left and 5dp above the start point, then rises to 40dp
        // further left and 62dp higher; red packets shift 55dp instead of 20dp. In RTL the x
        // offset is dropped and the rise moves right.
        val point1 = if(LocaleManager.isRtlLayout) PointF(startPoint.x , startPoint.y - offsetY)
        else PointF(startPoint.x - offsetX, startPoint.y - offsetY)
        val upOffsetX = ViewUtils.dp2px(40)
        val p3 = if(LocaleManager.isRtlLayout) point1.x+upOffsetX else point1.x - upOffsetX
        val point2 = PointF(p3, point1.y - upOffsetY)
        flyAnim?.fly(parentView, v,
            point1,
            point2
        ){
            flyAnim = null
            hiddenStealView()

        }
    }

    /**
     * Must be set before a steal result arrives for the manager path to animate anything.
     */
    fun setRewardAnimManager(manager: RewardAnimManager?) {
        this.rewardAnimManager = manager
        logD("setRewardAnimManager: manager set = ${manager != null}")
    }

    /**
     * 显示单个奖励动画
     *
     * @param animType 动画类型（ANIM_TYPE_MINE 或 ANIM_TYPE_RED_PACKET）
     * @param value 奖励数值
     * @param startPoint 动画起点
     */
    fun showRewardBarAnimWithManager(animType: Int, value: Long, startPoint: PointF) {
        // 根据animType确定奖励类型
        val rewardIconRes = when (animType) {
            ANIM_TYPE_MINE -> MiningDrawables.stealMineralIcon
            ANIM_TYPE_RED_PACKET -> MiningDrawables.stealRedPacketIcon
            else -> MiningDrawables.stealMineralIcon  // 默认矿石
        }

        // Counts from 0 up to value rather than from the current total, unlike the batch path.
        rewardAnimManager?.enqueue(
            anchorView = this,
            iconRes = rewardIconRes,
            flyIconRes = rewardIconRes,
            startPoint = startPoint,
            startValue = 0,
            endValue = value
        ) ?: logW("showSingleRewardAnim: rewardAnimManager is null")
    }

    /**
     * 显示偷取视图
     *
     * @param member 要偷取的用户信息
     * @param isTest 是否为测试模式（仅用于日志）
     */
    fun showStealView(member: DranoLorMember, isTest: Boolean = false) {
        // Prepares the card for one member and slides it in; calling it again rebinds the click
        // and avatar to the new member.
        logD("showStealView: member.id=${member.id}, member.nickname=${member.nickname}, isTest=$isTest")

        binding.apply {
            if(LocaleManager.isRtlLayout){
                layoutContent.setBackgroundResource(MiningDrawables.stealBackgroundRtl)
            }else{
                layoutContent.setBackgroundResource(MiningDrawables.stealBackground)

            }

        }
        // Reset so the new member can be stolen from and hiddenStealView does nothing before the
        // tap.
        stealed = false


        binding.tvStealTip.text = LocaleManager.getString2(MiningStrings.stealTitle)
        // The static avatar view stays hidden; the avatar is shown inside the SVGA layer.
        ViewUtils.hide(binding.ivAvatar)
        logD("showStealView: calling init with avatar=${member.avatar_url}")
        // A null avatar URL becomes an empty string passed to the image loader.
        init(member.avatar_url ?: "") {
            logD("showStealView: init complete, starting SVGA animation")
            binding.svgaAvatar.startAnimation()
            logD("showStealView: SVGA animation started")
        }
        // Replaces any earlier listener, so taps always steal from the member most recently shown.
        setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                logD("showStealView: view clicked, stealing...")
                steal(member.id)
            }
        })

        logD("showStealView: calling slideInFromRight")
        // Runs right away without waiting for the avatar; the SVGA starts on its own when init
        // completes.
        slideInFromRight(this)
    }

    /**
     * 启动测试模式 - 显示测试用户的偷取视图
     */
    fun startTest(){
        // Shows the card for a generated member; a tap then goes through the real steal request.
        logD("startTest: 开始测试模式")

        // 创建测试用户
        val testMember = createTestMember()
        logD("startTest: 显示测试用户 - ${testMember.nickname}")

        // 显示偷取视图并启用测试模式
        showStealView(testMember, isTest = true)


        logD("startTest: ✅ 测试模式已启动，点击 View 触发偷矿动画")
    }

    // ==================== 测试相关方法 ====================

    /**
     * 测试用的偷取流程：不调用接口，60ms 后使用测试数据执行动画
     */
    private fun stealForTest() {
        logD("stealForTest: [测试模式] 60ms后执行动画")
        // Set so hiddenStealView can slide the card out when the animation ends.
        stealed = true
        postDelayed({
            val testData = createTestStealResultData()
            val startPoint = PointF().apply {
                x = this@MiningGameNotifyViewForLiveStealView.x
                y = this@MiningGameNotifyViewForLiveStealView.y
            }
            testData.animStartPoint = startPoint
            logD("stealForTest: 使用测试数据 - 矿产:${testData.mineralNum}, 红包:${testData.redPacketPoints}")
            showStealResultAnim(testData)
        }, 60L)
    }

    /**
     * 创建测试用的 DranoLorMember
     * 使用递增序号生成测试数据
     */
    private fun createTestMember(): DranoLorMember {
        // Incremented first, so the first member is numbered 1; sex, age and vip cycle with the
        // index.
        testMemberIndex++
        return DranoLorMember().apply {
            id = "test_user_${testMemberIndex}"
            member_id = "test_member_${testMemberIndex}"
            nickname = "测试用户${testMemberIndex}"
            avatar = "https://avatar.example.com/test_${testMemberIndex}.jpg"
            // Uses the signed-in member's avatar, so the test card shows the user's own picture.
            avatar_url = AuthManager.getMemberManager().getCurrentMember().avatar
            sex = if (testMemberIndex % 2 == 0) 0 else 1
            age = 20 + testMemberIndex % 10
            vip = testMemberIndex % 3 == 0
        }
    }

    /**
     * 创建测试用的 StealMineResultBean
     * 包含随机的矿石、红包数据
     */
    private fun createTestStealResultData(): StealMineResultBean {
        // Both random ranges are inclusive and positive, so each test result yields both a mineral
        // and a red packet reward.
        return StealMineResultBean(
            id = "test_steal_${System.currentTimeMillis()}",
            mineralNum = (10L..100L).random(),
            redPacketPoints = (50L..500L).random(),
            miningStealRemainCount = 5,
            miningStealMaxCount = 10,
            mineCanSteal = true,
            remainSeconds = 3600L,
            stealSuccess = true,
            animStartPoint = null,
            animStartRect = null
        )
    }
}
