/*
 * Bottom dialog that shows a star task: its length in weeks, the first sub-task's text, the reward
 * description and a live countdown to the task's end. show() builds the dialog only while
 * MiningGameInfoBean.isEnabled() is true, and passes the bean through the fragment arguments.
 * onCreateView inflates the binding and calls updateView, which fills the texts and starts a
 * lifecycle-bound CountDownUpdater. CountDownUpdater writes to this binding and dismisses the
 * dialog when time runs out.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import com.cydanix.dranolor.dranolor_api.ImageRes
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogStarTaskBinding
import com.cydanix.dranolor.dranolor_api.family.bean.NewStarTaskInfoBean
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import com.velneto.game.mining.bean.MiningGameInfoBean

class PublicLiveStarTaskDialog : BaseBottomDialogFragment() {

    /**
     * Public so CountDownUpdater can write the countdown text; null until onCreateView inflates
     * it.
     */
    var binding: PublicLiveDialogStarTaskBinding? = null

    companion object {

        private const val KEY_DATA = "data"

        fun show(bean: NewStarTaskInfoBean) {
            // Requests made while the mining money features are off (isEnabled() false) are dropped, not queued.
            if (!MiningGameInfoBean.isEnabled()) {
                return
            }
            NavigationManager.showDialog(PublicLiveStarTaskDialog().apply {
                arguments = Bundle().apply {
                    // Stored as Serializable in the arguments so the bean is restored with the
                    // fragment.
                    putSerializable(KEY_DATA, bean)
                }
            })
        }

    }

    private val bean: NewStarTaskInfoBean by lazy {
        // Requires show() to have set the arguments; a missing or different value makes the cast
        // throw on first access.
        arguments?.get(KEY_DATA) as NewStarTaskInfoBean
    }

    override fun dismissAllowingStateLoss() {
        // Called from the countdown loop, which may finish after the fragment is detached;
        // dismissing then is skipped.
        if (!isAdded || fragmentManager == null) {
            return
        }
        super.dismissAllowingStateLoss()
    }


    //钻石图标转换
    private fun getDiamondImageRichText(originalText: CharSequence): CharSequence {
        try {
            val spannableString = SpannableString(originalText)
            val drawableD: Drawable = resources.getDrawable(ImageRes.diamond, null)
            drawableD.setBounds(0, 0, drawableD.intrinsicWidth, drawableD.intrinsicHeight)
            val imageSpan = ImageSpan(drawableD, ImageSpan.ALIGN_BASELINE)
            // Only the first exact "[X]" is replaced by the diamond image; any others stay as
            // text.
            val startIndex = originalText.indexOf("[X]")
            if (startIndex != -1) {
                spannableString.setSpan(imageSpan, startIndex,
                    startIndex + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            return spannableString
        } catch (e: Throwable) {
            // On any failure the text is shown without the icon.
            return originalText
        }
    }

    //数量高亮处理
    private fun getNumRichText(originalText: CharSequence, taskNum: Int): CharSequence {
        try {
            //startIndex 标题------[x]------[5x]------拿------xx钻------ --第一个数字位置
            val placeholder = "[$taskNum]"
            // Example: taskNum 5 and "Do [5] tasks" give placeholder "[5]" at index 3. The text
            // becomes "Do 5 tasks" and indices 3 to 4 are coloured. The index is still right after
            // removing the brackets, since they follow it.
            val startIndex = originalText.indexOf(placeholder)
            val endIndex = startIndex + placeholder.length

            // Every "[taskNum]" loses its brackets, but only the first one is highlighted.
            val str = Regex("\\[${taskNum}\\]").replace(originalText, "$taskNum")
            val spannableString = SpannableString(str)
            if (startIndex != -1) {
                //算出数字位数
                val rangeEndIndex = "$taskNum".length + startIndex  //最后数字末尾位置
                val foregroundColorSpan = ForegroundColorSpan(Color.parseColor("#D9FF8600"))
                spannableString.setSpan(foregroundColorSpan, startIndex,
                    rangeEndIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

            return spannableString
        } catch (e: Throwable) {
            return originalText
        }
    }


    private fun startCountDown(bean: NewStarTaskInfoBean) {
        lifecycleScope.launchSafe {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                // repeatOnLifecycle runs this block each time the fragment reaches STARTED and
                // cancels it below that. A fresh updater starts on every return, so the countdown
                // pauses while the dialog is not visible.
                val countDownUpdater = CountDownUpdater(bean, this@PublicLiveStarTaskDialog)
                countDownUpdater.countDown(this)
            }
        }
    }

    private fun updateTaskItemView(taskList: List<NewStarTaskInfoBean.Task>?) {
        try {
            // Only the first task in the list is shown.
            taskList?.firstOrNull()?.let { task ->
                binding?.itemBinding?.let {
                    val textWithCount = LocaleManager.getFormattedString(StringRes2.starTaskDialogItemText,
                        task.taskNum.toString(), task.taskFinish.toString())

                    //数量高亮及钻石图标
                    it.textView.text = getDiamondImageRichText(getNumRichText(textWithCount, task.taskNum))
                    //完成状态打勾
                    if (task.isTaskFinish()) {
                        it.textView.setSelected(true)
                    } else {
                        it.textView.setSelected(false)
                    }
                }
                //奖励描述
                binding?.thirdTextView?.text = task.taskRewardDesc?.let { text ->
                    getDiamondImageRichText(text)
                }
            }
        } catch (e: Throwable) {
        }
    }

    private fun updateView(bean: NewStarTaskInfoBean) {
        binding?.let {
            //计算周数
            val day = bean.taskTime / 7
            it.fifthTextView.text = LocaleManager.getFormattedString(StringRes2.starTaskDialogTaskTime, day.toString())
            //开启倒计时
            startCountDown(bean)
        }

        // Runs even if the binding is null; the item views are then left untouched.
        updateTaskItemView(bean.starTasks)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, and updateView runs on every onCreateView
        // call.
        if (binding == null) {
            binding = PublicLiveDialogStarTaskBinding.inflate(inflater, container, false)
        }
        updateView(bean)
        return binding?.root
    }

}
