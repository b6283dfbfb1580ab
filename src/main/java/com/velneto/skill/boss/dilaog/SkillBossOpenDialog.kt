/*
 * Shows a full-screen dialog for starting a skill boss, filled from a serialized bean passed in
 * the fragment arguments. onCreate reads the bean, and onCreateView inflates the binding once,
 * then fills the coin reward, cost, two last-kill reward icons from the app config, the user's
 * rank and the click handlers. The summon button either posts a click event or calls the open API
 * and then posts an event. On success both paths close the dialog. The help and ranking buttons
 * open further dialogs through DialogManager.
 */
package com.velneto.skill.boss.dilaog

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.cydanix.gone
import com.cydanix.visible
import com.alrivio.core.common.api.handleError
import kotlinx.coroutines.launch
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.skill.boss.bean.FamilySkillBossActivityInfoBean
import com.velneto.skill.boss.databinding.DialogSkillBossOpenBinding

import api.SkillBossApi

import bossevent.ClickEvent as SkillBossEvent

import bus.EventBus as EventPoster

import config.ConfigStore

import app.util5.NumberFormatter

import app.image2.ImageLoader

import app.router2.Router

import network.ApiClient

import dialogs.DialogManager

import resource.ResourceHelper as ResourceUtil

import strings.SkillBossStrings

class SkillBossOpenDialog : BaseDialogFragment() {
    companion object {
        const val TAG = "SkillBossOpenDlg"

        /**
         * Argument key under which the caller stores the bean as a Serializable; onCreate reads it
         * back with the same key.
         */
        private const val KEY_FAMILY_SKILL_INFO_BEAN = "key_family_skill_info_bean"
    }

    /**
     * Null when the arguments lack the key or hold another type; the view then shows zeros and no
     * rank, and summoning does nothing.
     */
    private var mSkillBossBean: FamilySkillBossActivityInfoBean? = null

    /**
     * Kept across view recreation: onCreateView inflates and runs initView only while this is
     * null, so later calls return the same root with listeners already attached.
     */
    private var mBinding: DialogSkillBossOpenBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)
        // The safe cast gives null instead of throwing for a missing or mismatched value.
        mSkillBossBean =
            arguments?.getSerializable(KEY_FAMILY_SKILL_INFO_BEAN) as? FamilySkillBossActivityInfoBean
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogSkillBossOpenBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog window exists by then; it stretches the window to fill
        // the screen in both directions.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        if(context == null){
            return
        }
        val skillBossBean = mSkillBossBean
        mBinding?.run {
            // 技能boss
            tvTitle.text = ResourceUtil.getString(SkillBossStrings.sb_dialog_open_title)

            // A missing bean or reward falls back to 0, so a null goldRain is shown as the
            // formatted 0.
            val robCoins = NumberFormatter.formatWithSuffix(skillBossBean?.bossReward?.goldRain ?: 0)
            // 金币
            tvGetCoins.text = robCoins
            // 需要消耗的灵力
            tvCostValue.text = "-${skillBossBean?.bossReward?.costAssets ?: 0}"
            // 显示奖励（wing和nobility1）


            val wingInfo = ConfigStore.appConfig().get()?.skill_cfg?.familySkillBossLastKillReward1
            // Each reward icon is shown only when its config entry exists and has a non-blank icon
            // URL; otherwise the view is hidden.
            val nobilityInfo = ConfigStore.appConfig().get()?.skill_cfg?.familySkillBossLastKillReward2
            // 显示wing奖励
            if (wingInfo != null && !wingInfo.icon.isNullOrBlank()) {
                ivLastKillReward1.visible()
                ImageLoader.loadUrlWithOptions(ivLastKillReward1, wingInfo.icon)
            } else {
                ivLastKillReward1.gone()
            }

            // 显示贵族奖励
            if (nobilityInfo != null && !nobilityInfo.icon.isNullOrBlank()) {
                ivLastKillReward2.visible()
                ImageLoader.loadUrlWithOptions(ivLastKillReward2, nobilityInfo.icon)

                // The chance label follows the second reward and is hidden along with its icon
                // when that reward is absent.
                if (nobilityInfo.hasChance) {
                    atvChance.visible()
                } else {
                    atvChance.gone()
                }
            } else {
                ivLastKillReward2.gone()
                atvChance.gone()
            }
            // 显示排名
            val selfRank = skillBossBean?.selfRank?.rank ?: 0
            // A missing rank becomes 0 and counts as unranked. Rank null gives the no-rank text in
            // grey with a white stroke, while rank 5 gives "5" in the highlight color with a black
            // stroke.
            if (selfRank > 0) {
                tvRankValue.text = selfRank.toString()
                tvRankValue.setTextColor(Color.parseColor("#FFCC00"))
                tvRankValue.setStrokeShadowColor(Color.BLACK, Color.BLACK)
            } else {
                tvRankValue.text = ResourceUtil.getString(SkillBossStrings.sb_dialog_open_no_rank)
                tvRankValue.setTextColor(Color.parseColor("#A3A3A3"))
                tvRankValue.setStrokeShadowColor(Color.WHITE, Color.WHITE)
            }

            // 规则
            ivHelp.setOnNoDoubleClickListener {
                showHelpDialog()
            }

            // 关闭
            ivClose.setOnNoDoubleClickListener {  dismissAllowingStateLoss() }

            // 开启
            tvSummonBtnBg.setOnNoDoubleClickListener { openSkillBoss(mSkillBossBean) }

            // 展开排行
            flPersonalRanking.setOnNoDoubleClickListener {
                // The personal ranking frame and the rank icon open the same list.
                showRankList()
            }

            // 展开排行
            ivRank.setOnNoDoubleClickListener {
                showRankList()
            }

        }
    }

    /**
     * 开启技能boss
     */
    private fun openSkillBoss(bean: FamilySkillBossActivityInfoBean?) {
        // With no bean there is no event and no request, and the dialog stays open.
        if (bean == null) {
            return
        }

        // Progress 1 skips the request: it posts a click event with 1 and closes. Every other
        // value goes through the network call.
        if (bean.progress == 1) {
            EventPoster.post(SkillBossEvent(1))
            dismissAllowingStateLoss()
        } else {
            openSkillBossByHttp(bean)
        }
    }

    private fun openSkillBossByHttp(bean: FamilySkillBossActivityInfoBean) {
        // The coroutine is bound to the fragment lifecycle, so it is cancelled if the fragment is
        // destroyed before the response arrives.
        lifecycleScope.launch(block = {
            try {
                // Event 3 and dismissal happen only after the call returns without throwing. Any
                // throwable goes to handleError and leaves the dialog open.
                ApiClient.create(SkillBossApi::class.java).openSkillBoss()
                EventPoster.post(SkillBossEvent(3))
                dismissAllowingStateLoss()
            } catch (e: Throwable) {
                e.handleError()
            }
        })
    }

    /**
     * 展示帮助面板
     */
    private fun showHelpDialog() {
        val dialog = SkillBossTipDialog.createInstance()
        // The help dialog is shown on top; this dialog is not dismissed.
        DialogManager.showDialog(dialog)
    }

    /**
     * 展示排行榜
     */
    private fun showRankList() {
        val dialog = SkillBossRankListDialog.newInstance()
        DialogManager.showDialog(dialog)
    }
}
