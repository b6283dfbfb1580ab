/*
 * Drives a match-room relation-task card through an inflated binding. Init fills the fixed title
 * and subtitle and wires a click on the root to openBffRankPage. bindData picks one task from
 * bffCountTasks and writes its progress text and first reward icon. show and hide toggle the
 * root's visibility. bindData returns false without touching any view when there is no task list
 * to use.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.view.View

import app.locale2.LocaleManager
import app.image2.ImageLoader
import app.router2.Router
import app.config2.ConfigManager

import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ViewMatchRoomRelationTaskBinding
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.cydanix.dranolor.dranolor_api.superstar.bean.RelationTaskInfoResponse
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

/**
 * 匹配房的 TaskView（bff count_task + icon + 文案）
 *
 * 约定：
 * - 复用 bffCountTasks 列表数据；
 * - **value < param 视为未达成**，找到第一个未达成的子任务：
 *   - 文案显示 value/param；
 *   - 取该任务的第一个奖励 icon 显示在图标上；
 *   - (若找不到未达成任务，则取最后一个子任务)
 */
class MatchRoomRelationTaskView(
    val binding: ViewMatchRoomRelationTaskBinding
) {
    companion object {}

    init {
        binding.titleText.text = LocaleManager.getString(StringRes2.relationTaskTitle)
        binding.subtitleText.text = LocaleManager.getString(StringRes2.relationTaskSubtitle)
        // Every click on the card goes through openBffRankPage, so the click does nothing while
        // the config switch checked there is not true.
        binding.root.setOnNoDoubleClickListener(onClick = {
            openBffRankPage()
        })
    }

    /** 显示 */
    fun show() {
        ViewUtils.visible(getRootView())
    }

    /** 隐藏 */
    fun hide() {
        ViewUtils.gone(getRootView())
    }

    fun getRootView(): View {
        return binding.root
    }

    /**
     * 根据 RelationTaskInfoResponse 更新 view
     * @param data 入参信息，如果为空或没有子任务，return false 表示更新失败
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: RelationTaskInfoResponse?): Boolean {
        val bffTasks = data?.bffCountTasks
        // Null data, a null list and an empty list all end here with false, leaving the previous
        // text and icon on screen.
        if (bffTasks.isNullOrEmpty()) {
            return false
        }
        // 1) 选择第一个 value < param 的子任务（未达成）
        var t = bffTasks.firstOrNull { it.value < it.param }
        // No task is below its target, so the last one is shown. For example, (3/5, 5/5) picks
        // 3/5, while (5/5, 8/8) picks 8/8 and shows "BFF 8/8".
        if (t == null) {
            t = bffTasks.lastOrNull() ?: return false
        }
        // 2) 文案：value/param
        binding.bffCountText.text = "BFF ${t.value}/${t.param}"

        // 3) 取该任务的第一个奖励 icon
        val icon = t.rewards?.firstOrNull()?.icon
        // A missing or empty icon skips loading, so any icon loaded by an earlier bindData call
        // stays visible.
        if (!icon.isNullOrEmpty()) {
            ImageLoader.loadUrlWithDefaults(binding.iconImage, icon, corner = 6)
        }
        SuperStarLogger.logInfo("MatchRoomRelationTaskView bindData: value=${t.value}, param=${t.param}")
        return true
    }

    /**
     * 打开 Bff Rank 页面
     */
    fun openBffRankPage() {
        val appConfig = ConfigManager.getActiveConfigPref().get()
        // The page opens only when the switch is exactly true; a null config, a null tt_ab_switch
        // or a null flag all return early.
        if (appConfig?.tt_ab_switch?.show_superstar_web_rank_switch != true) {
            return
        }
        // The config is read again here; a null config or a null bffRankUrl falls back to the
        // built-in default page address.
        val bffRankUrl = ConfigManager.getActiveConfigPref().get()?.h5_common_cfg?.bffRankUrl
            ?: "https://h5.app.example/webview/page/social/view/ranking/BFF/index.html"
        // The chosen address is passed to the web-view dialog route as its "url" parameter.
        Router.route("/webview_dialog")
            .addParameter("url", bffRankUrl)
            .build()
    }
}
