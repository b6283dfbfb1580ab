/*
 * Shows a full-screen victory dialog after a skill boss fight. onCreate reads a SkillBossMsgBean
 * from the arguments, and onCreateView builds the binding once. The build fills in the gold rain,
 * the last-kill user, the top-damage user and two reward icons taken from app configuration. It
 * also starts a ten-second countdown that dismisses the dialog. The countdown job is kept in a
 * field so onDismiss can cancel it, whether the dismissal came from the close button or from the
 * countdown itself.
 */
package com.velneto.skill.boss.dilaog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.cydanix.hide
import com.cydanix.show
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.skill.boss.databinding.DialogSkillBossVictoryBinding

import app.util5.NumberFormatter

import app.image2.ImageLoader

import config.ConfigStore as ConfigCenter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import dialogs.setAnimStyle

import resourcetext.StringResources

import skillresource.Drawables
import skillresource.Strings

import com.fennevik.skill.bean.SkillBossMsgBean

class SkillBossVictoryDialog : BaseDialogFragment() {
    companion object {
        const val TAG: String = "SkillBossTipDlg"
        /**
         * Argument key holding the serialized settlement bean that onCreate reads.
         */
        private const val KEY_SETTLEMENT: String = "KEY_SETTLEMENT"
    }
    /**
     * Kept across onCreateView calls so the same inflated root is returned instead of being
     * rebuilt.
     */
    private var mBinding: DialogSkillBossVictoryBinding? = null
    /**
     * Countdown job started in initView; onDismiss cancels it.
     */
    private var job: Job? = null
    private var dataBean: SkillBossMsgBean? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setAnimStyle(this)
        // A missing argument or one of another type leaves dataBean null, so every bound field
        // falls back to 0 or an empty string.
        dataBean = arguments?.getSerializable(KEY_SETTLEMENT) as? SkillBossMsgBean
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // initView runs only on the first inflation, so later calls neither rebind data nor start
        // a second countdown.
        if (mBinding == null) {
            mBinding = DialogSkillBossVictoryBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Cancelling here stops any remaining ticks and the pending onFinish once the dialog is
        // gone.
        job?.cancel()
    }
    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to fill the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    private fun initView() {
        // Without a context nothing is bound and no countdown starts.
        if (context == null) return
        mBinding?.let {
            it.tvGoldRain.text = NumberFormatter.formatWithSuffix(dataBean?.bossReward?.goldRain ?: 0L);
            ImageLoader.loadUrlWithOptions(it.ivKillUserAvatar, dataBean?.settlement?.killUser?.avatar, isCircle = true)
            it.tvKillUserNickname.text = dataBean?.settlement?.killUser?.nickname ?: ""
            it.tvKillUserIcon.text = dataBean?.settlement?.killUser?.icon ?: ""

            // If both flags are true, female takes precedence; if neither is true, the gender view
            // keeps whatever image the layout gives it.
            if (dataBean?.settlement?.killUser?.isFemale == true) {
                it.ivKillUserGender.setImageResource(Drawables.iconFemale)
            } else if (dataBean?.settlement?.killUser?.isMale == true) {
                it.ivKillUserGender.setImageResource(Drawables.iconMale)
            }

            ImageLoader.loadUrlWithOptions(it.ivMostDamageUserAvatar, dataBean?.settlement?.mostDamageUser?.avatar, isCircle = true)
            it.tvMostDamageUserNickname.text = dataBean?.settlement?.mostDamageUser?.nickname ?: ""
            it.tvMostDamageUserIcon.text = dataBean?.settlement?.mostDamageUser?.icon ?: ""
            if (dataBean?.settlement?.mostDamageUser?.isFemale == true) {
                it.ivMostDamageUserGender.setImageResource(Drawables.iconFemale)
            } else if (dataBean?.settlement?.mostDamageUser?.isMale == true) {
                it.ivMostDamageUserGender.setImageResource(Drawables.iconMale)
            }
            it.tvDamage.text =
                NumberFormatter.formatWithSuffix(dataBean?.settlement?.mostDamageUser?.damage ?: 0L)

            // With 10 seconds, the label reads 10, 9, … 1, one second apart, and the dialog
            // dismisses itself about ten seconds after it is shown.
            job = lifecycleScope.startCountdown(
                10, { remaining ->
                    // 每秒更新视图
                    it.tvCountdown.text = StringResources.getString(Strings.countdown, remaining)

                }, {
                    dismissAllowingStateLoss()
                }
            )

            it.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            // A null configuration or a missing skill_cfg leaves both rewards null, which hides
            // both icons below.
            val reward =
                (ConfigCenter.current().get() as AppConfiguration?)?.skill_cfg?.familySkillBossLastKillReward1
            val reward2 =
                (ConfigCenter.current().get() as AppConfiguration?)?.skill_cfg?.familySkillBossLastKillReward2

            // 检查 familySkillBossLastKillReward1 是否可用
            if (reward != null && !reward.icon.isNullOrBlank()) {
                // An icon is shown only when its reward exists and has a non-blank icon URL;
                // otherwise it is hidden.
                it.ivReward1.show()
                ImageLoader.loadUrlWithOptions(it.ivReward1, reward.icon)
            } else {
                it.ivReward1.hide()
            }

            // 检查 familySkillBossLastKillReward2 是否可用
            if (reward2 != null && !reward2.icon.isNullOrBlank()) {
                it.ivReward2.show()
                ImageLoader.loadUrlWithOptions(it.ivReward2, reward2.icon)
            } else {
                it.ivReward2.hide()
            }
        }
    }
    /**
     * Calls onTick for every value from seconds down to 1, waiting one second after each, then
     * calls onFinish; a value of seconds below 1 skips the ticks and finishes at once.
     */
    private fun CoroutineScope.startCountdown(
        seconds: Int,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit
    ): Job {
        return launchSafe {
            // 每秒递减并调用 onTick 回调
            for (i in seconds downTo 1) {
                onTick(i)
                delay(1000)
            }
            // 倒计时结束，调用 onFinish 回调
            onFinish()
        }
    }
}
