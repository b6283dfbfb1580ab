/*
 * Shows an anchor's weekly live statistics: weekly flow, expected diamonds, today's hours against
 * the daily limit, the current and next-week level icons, and a seven-day row of hours per day.
 * setData does all the filling and can be called again to refresh, while the bottom icon opens a
 * rules web page. The day arithmetic turns the current weekday into a number from 1 to 7, which
 * then indexes both the hours list and the seven day cells.
 */
package com.cydanix.dranolor.dranolor_api.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.common2.AppState
import app.locale2.LocaleManager
import app.router2.Router
import app.util5.DateTimeUtils
import com.cydanix.dranolor.dranolor_api.ImageRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.AnchorLiveTimeViewBinding
import com.cydanix.dranolor.dranolor_api.family.bean.FlowLevelTask
import com.alrivio.core.common.listeners.NoDoubleClickListener
import java.util.Date

class AnchorLiveView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle:Int=0): LinearLayout(context, attrs, defStyle) {

    private var mBinding: AnchorLiveTimeViewBinding? = null

    init {
        // The layout is attached to this view, so the bindings belong to this LinearLayout for its
        // lifetime.
        mBinding = AnchorLiveTimeViewBinding.inflate(LayoutInflater.from(context), this, true)
        initViews()
    }

    private fun initViews() {
		mBinding?.bottomIcon?.setOnClickListener(object : NoDoubleClickListener() {
			override fun onNoDoubleClick(v: View?) {
				// The test environment decides which host the rules page is loaded from.
				val url = if(AppState.isTestEnv()) {
				"https://h5-test.liveapp.example/webview/page/social/view/rules/week_live_data/index.html"
				} else {
				"https://h5.liveapp.example/webview/page/social/view/rules/week_live_data/index.html"
				}
				Router.route("/webview").addParameter("url", url).build()
			}
		})
    }

	/**
	 * A null task is drawn with zeros, empty earlier days and the level-0 icon on both sides.
	 */
	fun setData(flowLevelTask: FlowLevelTask?) {
		// This text is replaced further down by the highlighted duration text.
		mBinding?.labelTwo?.text = "${flowLevelTask?.weekly_flow ?: 0}"
		mBinding?.labelThree?.text = "${flowLevelTask?.expect_diamond ?: 0}"
		mBinding?.labelOne?.text = "${flowLevelTask?.daily_duration_limit_in_hour ?: 0}"
		var currentDay = DateTimeUtils.getDayOfWeek(Date())
		// 转成周一作为第一天
		currentDay = (currentDay + 6) % 7
		// 周日作为最后一天
		if (currentDay == 0) {
			currentDay = 7
		}
		// The hours list is indexed by day number 1 to 7, so index 0 is never read here; a list
		// with no entry for today gives 0.
		val currentDuration = if (flowLevelTask?.on_live_duration_in_hour?.size ?: 0 > currentDay) {
			flowLevelTask?.on_live_duration_in_hour?.get(currentDay)
		} else {
			0
		}
		val currentDurationString = "${currentDuration}h"

		val dailyDuration = "${flowLevelTask?.daily_duration_limit_in_hour ?: 0}h"
		// In RTL the two values swap places, so the span below finds today's value by searching
		// instead of assuming it comes first.
		val durationText = if(LocaleManager.isRtlLayout) {
			LocaleManager.getFormattedString(StringRes2.liveDurationFormat, "$dailyDuration/$currentDurationString")
		} else {
			LocaleManager.getFormattedString(StringRes2.liveDurationFormat, "$currentDurationString/$dailyDuration")
		}
		val highlightStartIndex: Int = durationText.indexOf(currentDurationString)
		val spannable = SpannableString(durationText)
		// Only the current-duration substring is coloured; the rest keeps the TextView's own
		// colour.
		spannable.setSpan(ForegroundColorSpan(Color.parseColor("#00BFBF")), highlightStartIndex, highlightStartIndex + currentDurationString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
		mBinding?.labelOne?.text = spannable

		// Level 3 and any unlisted value show the level3 image on the left, while on the right
		// every unlisted value falls to level4.
		when(flowLevelTask?.Level ?: 0) {
			0 -> mBinding?.leftIcon?.setImageResource(ImageRes.level0)
			1-> mBinding?.leftIcon?.setImageResource(ImageRes.level1)
			2 -> mBinding?.leftIcon?.setImageResource(ImageRes.level2)
			4 -> mBinding?.leftIcon?.setImageResource(ImageRes.level4)
			else -> mBinding?.leftIcon?.setImageResource(ImageRes.level3)
		}
		when(flowLevelTask?.next_week_level ?: 0) {
			0 -> mBinding?.rightIcon?.setImageResource(ImageRes.level0)
			1-> mBinding?.rightIcon?.setImageResource(ImageRes.level1)
			2 -> mBinding?.rightIcon?.setImageResource(ImageRes.level2)
			3 -> mBinding?.rightIcon?.setImageResource(ImageRes.level3)
			else -> mBinding?.rightIcon?.setImageResource(ImageRes.level4)
		}

		// The day rows below need the non-null binding directly, so with no binding the method
		// stops here.
		val binding = mBinding ?: return
		// Index 0 to 6 stands for Monday to Sunday, which lines up with currentDay - 1.
		val dayTextList = arrayListOf(binding.valueOne, binding.valueTwo, binding.valueThree, binding.valueFour, binding.valueFive, binding.valueSix, binding.valueSeven)
		val dayTextColorList = arrayListOf(binding.labelSix, binding.labelSeven, binding.labelEight, binding.labelNine, binding.labelTen, binding.labelEleven, binding.labelTwelve)
		// For example, with currentDay 3, cells 0 and 1 show list entries 1 and 2, and cell 2 and
		// every later cell are left blank.
		dayTextList.forEachIndexed { index, textView ->
			if (index < currentDay -1) {
				if (index + 1 < (flowLevelTask?.on_live_duration_in_hour?.size ?: 0)) {
					val duration = flowLevelTask?.on_live_duration_in_hour?.get(index + 1) ?: 0
					(dayTextList[index] as TextView).text = "${duration}h"
				} else {
					(dayTextList[index] as TextView).text = "0h"
				}
			} else {
				(dayTextList[index] as TextView).text = ""
			}
			// Only today's label gets the bold accent colour; every other label is reset, so a
			// repeated call leaves no stale highlight.
			if (index == currentDay -1) {
				(dayTextColorList[index] as TextView).setTextColor(Color.parseColor("#00BFBF"))
				(dayTextColorList[index] as TextView).typeface = Typeface.DEFAULT_BOLD
			} else {
				(dayTextColorList[index] as TextView).setTextColor(Color.parseColor("#d9000000"))
				(dayTextColorList[index] as TextView).typeface = Typeface.DEFAULT
			}
		}

	}

}
