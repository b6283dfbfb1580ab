/*
 * Shows a boss-fight panel: it inflates its layout, wires click handlers, then fills reward, rank,
 * health bar, countdown, boss animation and weak-skill icon from an activity bean through
 * updateView. onBossAttacked then reacts to each hit by redrawing health, switching to the
 * attacked animation for one second, and flying a damage label upward. bossMaxHp is shared state:
 * updateView sets it and every later health redraw divides by it, so updateView must run before
 * onBossAttacked. The countdown job and fly animator outlive single calls, and onDestroy cancels
 * both. Closing never removes the view; it only posts a SkillBossEvent(2) on the EventBus.
 */
package com.velneto.skill.boss.view

import app.router2.Router
import account.AccountManager
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleCoroutineScope
import app.fly.FlyAnimator
import com.fennevik.skill.bean.SkillBossMsgBean
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.velneto.skill.boss.bean.FamilySkillBossActivityInfoBean
import com.velneto.skill.boss.databinding.ViewSkillBossAttackedValueBinding
import com.velneto.skill.boss.databinding.ViewSkillBossGameBinding
import com.velneto.skill.boss.dilaog.SkillBossRankListDialog
import com.velneto.skill.boss.dilaog.SkillBossTipDialog
import config.EffectConfig
import dialogs.DialogManager
import bus.EventBus
import app.callback.CallbackSlot
import app.locale2.LocaleManager
import bossevent.ClickEvent as SkillBossEvent
import image.loadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import strings.SkillBossStrings
import app.date.TimeUtils as TimeUtil
import app.util5.NumberFormatter
import util.TimeUtil as CountdownText
import com.cydanix.dp

class SkillBossGameView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG = "SkillBossGameView"
    private var mBinding: ViewSkillBossGameBinding? = null

    init {
        mBinding = ViewSkillBossGameBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    /**
     * Holds the running countdown so a later showCountDown or onDestroy can cancel it.
     */
    private var countDownJob: Job? = null
    /**
     * Denominator for the health percentage; it stays 0 until updateView assigns it.
     */
    private var bossMaxHp: Long = 0L

    /**
     * Both the rank icon and the rank text open the same rank list dialog.
     */
    private fun initView() {
        mBinding?.apply {
            ivRankIcon.setOnNoDoubleClickListener { showRankList() }
            tvRank.setOnNoDoubleClickListener { showRankList() }
            ivHelp.setOnNoDoubleClickListener { DialogManager.showDialog(SkillBossTipDialog.createInstance()) }
            ivClose.setOnNoDoubleClickListener { hiddenGameView() }
            tvReleaseBtn.setOnNoDoubleClickListener {
                attackBoss()
            }
        }
    }

    /**
     * Routes to the skill release preview, passing the current member as both member and target,
     * target role 1, and the localized boss name as nickname.
     */
    private fun attackBoss() {
        Router.route("/skill/release/preview").addParameter("member_id", AccountManager.getMemberId())
            .addParameter("target_id", AccountManager.getMemberId())
            .addParameter("target_role", 1)
            .addParameter("target_nickname", LocaleManager.getString2(SkillBossStrings.bossName))
            .build()
    }

    private fun showRankList() {
        DialogManager.showDialog(SkillBossRankListDialog.newInstance())
    }

    @SuppressLint("SetTextI18n")
    private fun updateBloodProgressView(currHp: Long) {
        // For example, currHp 250 and bossMaxHp 1000 give 0.25, so progress is 25 and the text
        // ends with "(25%)".
        val process = currHp.toFloat() / bossMaxHp.toFloat()
        mBinding?.apply {
            // The max is fixed at 100 so that progress is a whole percent; toInt truncates, so
            // 0.999 shows as 99.
            pbBlood.max = 100
            pbBlood.progress = (process * 100).toInt()
            tvBlood.text =
                "${NumberFormatter.formatWithSuffix(currHp)}/${NumberFormatter.formatWithSuffix(bossMaxHp)}(${(process * 100).toInt()}%)"
        }
    }

    @SuppressLint("SetTextI18n")
    fun updateView(
        lifecycleScope: LifecycleCoroutineScope,
        skillBossInfo: FamilySkillBossActivityInfoBean
    ) {
        mBinding?.apply {
            // Shows 0 when either bossReward or goldRain is null.
            tvRewardJinbi.text = NumberFormatter.formatWithSuffix(skillBossInfo.bossReward?.goldRain ?: 0L)
            val bossInfo = skillBossInfo.bossInfo
            val currHp = bossInfo?.currHp ?: 0L
            bossMaxHp = skillBossInfo.bossInfo?.maxHp ?: 0L

            // Despite its name this is an Int, 0 when there is no self rank.
            val rankStr = skillBossInfo.selfRank?.rank ?: 0

            val layoutParams = tvRank.layoutParams
            // A positive rank shows its number in yellow with a black stroke; otherwise the
            // localized not-ranked text is grey with a white stroke.
            if ((skillBossInfo.selfRank?.rank ?: 0) > 0) {
                tvRank.text = (skillBossInfo.selfRank?.rank ?: 0).toString()
                tvRank.setTextColor(Color.parseColor("#FFCC00"))
                tvRank.setStrokeShadowColor(Color.BLACK, Color.BLACK)

            } else {
                tvRank.text = LocaleManager.getString2(SkillBossStrings.notRanked)
                tvRank.setTextColor(Color.parseColor("#A3A3A3"))
                tvRank.setStrokeShadowColor(Color.WHITE, Color.WHITE)
            }

            // Ranks 1 to 100 get a fixed 65dp width, while any other value, such as 0 or 101,
            // wraps its content.
            if (rankStr in 1..100) {
                layoutParams.width = 65.dp
            } else {
                layoutParams.width = LayoutParams.WRAP_CONTENT
            }
            // The layout params are assigned back so the width change takes effect.
            layoutParams?.let { tvRank.layoutParams = it }

            // This runs after bossMaxHp is set above, so the percentage uses the new maximum.
            updateBloodProgressView(currHp)
            // A missing deadline becomes 0, which is already past, so the countdown finishes at
            // once and hides the view.
            showCountDown(
                lifecycleScope, skillBossInfo.bossInfo?.deadlineTimestamp ?: 0L
            )
            showBossRunningAnim()

            // The icon is fetched only for a positive skill id; the route's result must be a
            // CallbackSlot, and the image loads whenever its callback fires.
            if ((skillBossInfo.bossInfo?.weakSkillId ?: -1) > 0) {
                (Router.route("/skill/get/icon")
                    .addParameter("skill_id", skillBossInfo.bossInfo?.weakSkillId)
                    .build() as? CallbackSlot<String?>)
                    ?.setCallback { iconUrl: String? ->
                        loadImage(ivWeakSkillIcon, iconUrl)
                    }
            }
        }
    }

    // Counts down to endTimeSeconds (epoch seconds), updating on the main thread every 200 ms.
    private suspend fun preciseCountdown(
        scope: CoroutineScope,
        endTimeSeconds: Long,
        tickAction: (Int) -> Unit,
        onFinish: () -> Unit,
    ): Job = scope.launchSafe {
        // The value is now minus the deadline, so zero or more means the deadline has already been
        // reached.
        val remainingSeconds = TimeUtil.currentTimeMillis() / 1000 - endTimeSeconds

        if (remainingSeconds >= 0) {
            onFinish()
        } else {
            while (true) {
                // This is the number of whole seconds left; for example, with a deadline of 1000
                // and a current time of 995400 ms, it is 1000 − 995 = 5.
                val interval =
                    (endTimeSeconds - TimeUtil.currentTimeMillis() / 1000).toInt()

                // Once no seconds remain, onFinish runs on the main thread and the loop ends.
                if (interval <= 0) {
                    withContext(Dispatchers.Main) {
                        onFinish()
                    }
                    break
                }

                withContext(Dispatchers.Main) {
                    tickAction(interval)
                }

                // Polling every 200 ms keeps the shown second within 0.2 s of the real boundary.
                delay(200)
            }
        }
    }

    private fun showCountDown(
        scope: LifecycleCoroutineScope,
        endTime: Long,
    ) {
        mBinding?.apply {
            scope.launchSafe {
                // The previous countdown is cancelled first, so repeated updateView calls never
                // leave two loops writing the text.
                countDownJob?.cancel()

                // The returned Job is kept for cancellation; when it finishes it shows "00:00" and
                // hides the view.
                countDownJob = preciseCountdown(
                    scope = scope,
                    endTimeSeconds = endTime,
                    tickAction = { interval ->
                        tvCountdown.text = CountdownText.formatTime(interval)
                    },
                    onFinish = {
                        tvCountdown.text = "00:00"
                        hiddenGameView()
                    },
                )
            }
        }
    }

    /**
     * Uses left and top, which are relative to the parent, not screen coordinates.
     */
    private fun getPointF(view: View): PointF {

        val startX = view.left.toFloat()
        val startY = view.top.toFloat()

        return PointF(startX, startY)
    }

    internal fun hiddenGameView() {
        EventBus.post(SkillBossEvent(2))
    }

    /**
     * Created on the first damage animation and reused for every later hit.
     */
    private var flyAnim: FlyAnimator? = null

    fun onBossAttacked(
        skillMsgBean: SkillBossMsgBean, lifecycleScope: LifecycleCoroutineScope
    ) {
        // Only current health comes from the message; the maximum is the one from the last
        // updateView.
        updateBloodProgressView(skillMsgBean.currHp)

        // Each hit launches its own switch back to the running animation one second later.
        lifecycleScope.launchSafe {
            showBossAttackedAnim()
            delay(1000)
            showBossRunningAnim()
        }

        showDamageAnim(skillMsgBean.member, skillMsgBean.damage)
    }

    private fun showDamageAnim(
        member: Member?, value: Long
    ) {

        val c = context ?: return

        // The label is not attached here; it is handed to the fly animator with clEffectRoot as
        // the container.
        val animBinding = ViewSkillBossAttackedValueBinding.inflate(
            LayoutInflater.from(c),
            this,
            false
        )

        animBinding.tvValue.text = LocaleManager.getFormattedString(SkillBossStrings.damageValue, value.toString())
        loadImage(animBinding.sdvAvatar, member?.avatar, isCircle = true)

        mBinding?.apply {

            val from = getPointF(vAnimStart)
            val startAt = PointF(from.x, from.y)
            // The label rises straight up by the height of clEffectRoot; for example, a start of
            // (40, 300) with a height of 200 ends at (40, 100).
            val endAt = PointF(from.x, from.y - clEffectRoot.height)

            (flyAnim ?: FlyAnimator().also { flyAnim = it })
                .fly(clEffectRoot, animBinding.root, startAt, endAt, finishListener = {})
        }
    }

    private fun showBossRunningAnim() {

        // When effects are disabled, whatever animation is already showing stays on screen.
        if (!EffectConfig.isEffectEnabled()) return

        mBinding?.apply {
            // The current effect is stopped before the next file starts, so only one animation
            // plays at a time.
            ssBoss.stopEffect()
            ssBoss.setmLoops(-1)
            ssBoss.showEffect("skill_boss_running.svga", null)
        }

    }

    private fun showBossAttackedAnim() {

        if (!EffectConfig.isEffectEnabled()) return

        mBinding?.apply {
            ssBoss.stopEffect()
            ssBoss.setmLoops(-1)
            ssBoss.showEffect("skill_boss_attacked.svga", null)
        }
    }

    /**
     * The owner must call this, because the countdown and fly animation are not tied to this
     * view's lifecycle.
     */
    fun onDestroy() {
        flyAnim?.cancelAnimation()
        countDownJob?.cancel()
    }

}
