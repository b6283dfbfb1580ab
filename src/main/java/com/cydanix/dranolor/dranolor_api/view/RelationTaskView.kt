/*
 * A FrameLayout that looks up its child views once after inflation, fills fixed texts and wires
 * clicks; callers then push task data through bindData, which picks one task and fills both the
 * collapsed entry and the expanded panel from it. showPanel and hidePanel swap which of the two is
 * visible and keep isPanelExpanded and the toggle icon in step. Ranking navigation re-reads the
 * active config on every tap, while the View Rankings visibility is set only once, during
 * inflation. Every child reference is nullable, so binding before onFinishInflate, or with a
 * layout lacking an id, leaves those views untouched.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds
import com.cydanix.dranolor.dranolor_api.superstar.SuperStarLogger
import com.cydanix.dranolor.dranolor_api.superstar.bean.BffTaskInfo
import com.cydanix.dranolor.dranolor_api.superstar.bean.RelationTaskInfoResponse
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import app.config2.ConfigManager
import app.util5.dpToPxFloat
import app.image2.ImageLoader
import app.locale2.LocaleManager
import app.router2.Router

/**
 * Relation (BFF task) view.
 *
 * The entry shows the reward icon and an arc progress. The expanded panel
 * shows title, progress bar, reward, and view-rankings; "View Rankings" is
 * only shown when the rank switch is on.
 */
class RelationTaskView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    companion object {
        /**
         * Fallback used whenever the active config yields no bffRankUrl.
         */
        private const val DEFAULT_BFF_RANK_URL =
            "https://h5.app.example/webview/page/social/view/ranking/BFF/index.html"
    }

    // Entry layout
    private var layoutEntry: View? = null
    private var ivToggle: ImageView? = null
    private var ivEntryReward: ImageView? = null
    private var progressArc: ProgressBar? = null

    // Expanded panel
    private var layoutPanel: View? = null
    private var tvTitle: com.alrivio.core.uikit.view.ArtisticTextViewV2? = null
    private var progressBar: ProgressBar? = null
    private var tvProgress: com.alrivio.core.uikit.view.ArtisticTextViewV2? = null
    private var ivReward: ImageView? = null
    private var tvRewardValue: TextView? = null
    private var layoutViewRankings: View? = null

    /**
     * Only showPanel and hidePanel change it, always together with the visibility swap and the
     * toggle icon.
     */
    var isPanelExpanded: Boolean = false
        private set

    override fun onFinishInflate() {
        super.onFinishInflate()

        layoutEntry = findViewById(ViewIds.ivRelationSquare)
        ivToggle = findViewById(ViewIds.ivRelationToggle)
        ivEntryReward = findViewById(ViewIds.ivRelationEntryReward)
        progressArc = findViewById(ViewIds.progressRelationArc)
        // Yellow arc colour.
        progressArc?.let { pb ->
            try {
                // Stroke width is 2dp converted to pixels; if anything here throws, the failure is
                // only logged, inflation continues and the layout's own drawable stays.
                pb.progressDrawable = RoundProgressDrawable(
                    Color.parseColor("#FFEE00"), dpToPxFloat(2f)
                )
            } catch (e: Exception) {
                SuperStarLogger.logWarning("RelationTaskView: failed to set progressDrawable: ${e.message}")
            }
        }

        layoutPanel = findViewById(ViewIds.sRelationPanel)
        tvTitle = findViewById(ViewIds.tvRelationTitle)
        progressBar = findViewById(ViewIds.progressRelationBar)
        tvProgress = findViewById(ViewIds.tvRelationProgress)
        ivReward = findViewById(ViewIds.ivRelationReward)
        tvRewardValue = findViewById(ViewIds.tvRelationRewardValue)
        layoutViewRankings = findViewById(ViewIds.layoutRelationViewRankings)

        // Must follow the lookups above, since the listeners attach to layoutPanel and
        // layoutViewRankings; a reference left null simply gets no listener.
        initListeners()
        initTexts()
    }

    private fun initListeners() {
        // Arrow toggles the expanded panel; hides/shows the entry.
        findViewById<View>(ViewIds.layoutRelationToggle)?.setOnNoDoubleClickListener {
            if (isPanelExpanded) hidePanel() else showPanel()
        }

        // A tap anywhere on the expanded panel also leads to rankings, still gated by the switch
        // check inside navigateToRankings.
        layoutPanel?.setOnNoDoubleClickListener { navigateToRankings() }

        // "View Rankings" is only shown when the rank switch is on.
        layoutViewRankings?.visibility = if (isRankSwitchOn()) View.VISIBLE else View.GONE
        layoutViewRankings?.setOnNoDoubleClickListener { navigateToRankings() }
    }

    private fun initTexts() {
        tvTitle?.text = LocaleManager.getString2(StringRes2.relationTaskTitle)
        findViewById<TextView>(ViewIds.tvRelationPanelLabel)?.text = LocaleManager.getString2(StringRes2.relationTaskPanelLabel)
    }

    /**
     * Only a literal true counts; a null config or any missing nested field reads as off.
     */
    private fun isRankSwitchOn(): Boolean {
        val config = ConfigManager.getActiveConfigPref().get()
        return config?.tt_ab_switch?.show_superstar_web_rank_switch == true
    }

    private fun navigateToRankings() {
        // Checked again here because the panel-wide click reaches this path even when View
        // Rankings is hidden.
        if (!isRankSwitchOn()) return
        // A null config, null h5_common_cfg or null bffRankUrl falls back to the default; an empty
        // string is passed through unchanged.
        val bffRankUrl = ConfigManager.getActiveConfigPref().get()?.h5_common_cfg?.bffRankUrl
            ?: DEFAULT_BFF_RANK_URL
        Router.route("/webview_dialog")
            .addParameter("url", bffRankUrl)
            .navigate()
    }

    /**
     * Bind BFF task data. Returns false when there's no BFF task data at all.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(data: RelationTaskInfoResponse?): Boolean {
        val tasks = data?.bffCountTasks
        if (tasks.isNullOrEmpty()) {
            return false
        }

        // Display the first uncompleted task (value < param). If every listed
        // task is complete, fall back to the last one.
        val task = tasks.firstOrNull { it.value < it.param } ?: tasks.lastOrNull() ?: return false

        // Both halves bind from the same task, so the arc and the panel bar always agree.
        bindEntryTask(task)
        bindPanelTask(task)
        return true
    }

    private fun bindEntryTask(task: BffTaskInfo) {
        // Reward icon comes from rewards[0]; skipped if empty.
        task.rewards?.firstOrNull()?.icon?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader.loadUrlWithDefaults(ivEntryReward, it, corner = 21)
        }

        // Example: value 3, param 10 gives 30; value 12, param 10 gives 120, capped to 100; a
        // param of 0 or less gives 0 and avoids dividing by zero.
        val progressValue = if (task.param > 0) {
            (task.value.toFloat() / task.param * 100).toInt().coerceAtMost(100)
        } else 0

        progressArc?.progress = progressValue

        SuperStarLogger.logInfo("RelationTaskView bindEntry: value=${task.value}, param=${task.param}, progress=$progressValue")
    }

    @SuppressLint("SetTextI18n")
    private fun bindPanelTask(task: BffTaskInfo) {
        val progressValue = if (task.param > 0) {
            (task.value.toFloat() / task.param * 100).toInt().coerceAtMost(100)
        } else 0

        progressBar?.progress = progressValue
        // Shows the raw counts rather than the capped percentage, so 12 of 10 reads "BFF 12/10".
        tvProgress?.text = "BFF ${task.value}/${task.param}"

        val reward = task.rewards?.firstOrNull()
        val rewardIcon = reward?.icon
        // When the icon is null or empty, nothing is loaded and the ImageView keeps whatever an
        // earlier bind put there.
        if (!rewardIcon.isNullOrEmpty()) {
            ImageLoader.loadUrlWithDefaults(ivReward, reward?.icon)
        }

        // Reward value shows the expire days, or 0 when missing.
        val expireDay = reward?.extra?.expireDay ?: "0"
        // Example: an expireDay of 7 reads "x 7d".
        tvRewardValue?.text = "x ${expireDay}d"

        SuperStarLogger.logInfo("RelationTaskView bindPanel: value=${task.value}, param=${task.param}, progress=$progressValue")
    }

    /**
     * Reached from the toggle click or called directly by the owner; the entry is hidden for as
     * long as the panel shows.
     */
    fun showPanel() {
        layoutEntry?.visibility = View.GONE
        layoutPanel?.visibility = View.VISIBLE
        ivToggle?.setImageResource(DrawableIds.icRelationToggleExpanded)
        isPanelExpanded = true
    }

    fun hidePanel() {
        layoutPanel?.visibility = View.GONE
        layoutEntry?.visibility = View.VISIBLE
        ivToggle?.setImageResource(DrawableIds.icRelationToggleCollapsed)
        isPanelExpanded = false
    }
}
