/*
 * Shows on-live minutes against a per-round target as a progress value and a "current/total" label
 * built from a RalrirelFriendBean. A null bean makes bindData hand the view to
 * ViewUtils.MicContainerViewHider and return before the binding is touched.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.locale2.LocaleManager
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.LiveCrystalCountdownViewBinding
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean

class LiveCrystalCountdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = LiveCrystalCountdownViewBinding.inflate(LayoutInflater.from(context), this, true)

    @SuppressLint("SetTextI18n")
    fun bindData(cpRelation: RalrirelFriendBean?) {
        if (cpRelation == null) {
            // 数据为空，隐藏视图
            ViewUtils.MicContainerViewHider(this)
            return
        }
        
        // 数据不为空，显示视图
        ViewUtils.MicContainerViewUtils(this)


        // 为空时使用默认值，每轮时长为 0 时也按 30 计算
        val current = cpRelation.on_live_mins ?: 0
        // Example: on_live_one_round_mins null or 0 gives total 30, and on_live_mins 12 then gives
        // 12/30*100 = 40.
        val total = cpRelation.on_live_one_round_mins?.takeIf { it != 0 } ?: 30

        // 计算进度并直接设置
        val progress = (current.toFloat() / total * 100).toInt().coerceIn(0, 100)
        binding.countdownView.setProgress(progress)
        // 更新文案
        binding.text.text = "$current/$total${LocaleManager.getString(StringRes2.onLiveMinutesUnit)}"
    }
}
