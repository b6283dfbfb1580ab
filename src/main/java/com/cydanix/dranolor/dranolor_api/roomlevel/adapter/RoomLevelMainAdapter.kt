/*
 * Renders a room-level screen as a RecyclerView list with five row kinds: a room card with level
 * and experience progress, today's experience with a countdown, a heating row, a block of up to
 * four relation tasks and a coin task. setItems replaces the whole list, getItemViewType reads
 * each item's itemType, onCreateViewHolder inflates the matching binding, and onBindViewHolder
 * dispatches on the holder class to a bind method. The countdown and heating texts are computed
 * from the current time in seconds at bind time. updateCountdown and bindHeatFire are public, so a
 * caller can refresh those texts without rebinding the row. Taps on the heating text or icon go to
 * the single listener set through setListener.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.annotation.SuppressLint
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.date.TimeUtils
import image.loadUrl
import app.locale2.LocaleManager
import app.util5.DateTimeUtils
import app.util5.NumberFormatter
import com.cydanix.dp
import com.cydanix.gone
import com.cydanix.show
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelCardBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelCoinTaskBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelRelationTasksBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelTodayExpInfoBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelUpHeatingBinding
import com.alrivio.core.common.data.room_level.HeartRoomBean
import com.alrivio.core.common.data.room_level.RoomLevelInfoBean
import com.alrivio.core.common.data.room_level.RoomLevelItemBean
import com.alrivio.core.common.data.room_level.RoomLevelTaskBean
import com.alrivio.core.common.data.room_level.RoomLevelTodayExpBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener

class RoomLevelMainAdapter(private val lifecycle: Lifecycle) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Holds only non-null items, so adapter positions map directly onto this list and
     * getItemViewType reads the itemType stored here.
     */
    private var items: ArrayList<RoomLevelItemBean> = arrayListOf()

    /**
     * Only one listener is kept: a later setListener replaces the earlier one, and taps before any
     * is set do nothing.
     */
    private var listener: ((HeartRoomBean) -> Unit)? = null

    fun setListener(listener: (HeartRoomBean) -> Unit) {
        this.listener = listener
    }

    private fun invokeListener(data: HeartRoomBean) {
        this.listener?.invoke(data)
    }

    private fun getItem(position: Int): RoomLevelItemBean {
        return items[position]
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<RoomLevelItemBean?>?) {
        items.clear()
        // A null list leaves the adapter empty, and null entries are dropped, so positions count
        // only the remaining items; for example [a, null, b] gives two rows.
        list?.let { items.addAll(it.filterNotNull()) }
        // The whole list is redrawn because no item identities are compared between the old and
        // new contents.
        notifyDataSetChanged()
    }

    /**
     * Returns the live backing list rather than a copy, so changes made through it are not
     * followed by any notify call.
     */
    fun getItems(): ArrayList<RoomLevelItemBean> = items

    inner class RoomCardViewHolder(val binding: ItemRoomLevelCardBinding) : RecyclerView.ViewHolder(binding.root)
    inner class TodayExpViewHolder(val binding: ItemRoomLevelTodayExpInfoBinding) : RecyclerView.ViewHolder(binding.root)
    inner class HeatingViewHolder(val binding: ItemRoomLevelUpHeatingBinding) : RecyclerView.ViewHolder(binding.root)
    inner class RelationTaskViewHolder(val binding: ItemRoomLevelRelationTasksBinding) : RecyclerView.ViewHolder(binding.root)
    inner class CoinTaskViewHolder(val binding: ItemRoomLevelCoinTaskBinding) : RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = items.size

    /**
     * The value must match a case in onCreateViewHolder, where any value other than 0 to 3 becomes
     * a coin task row.
     */
    override fun getItemViewType(position: Int): Int = items[position].itemType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val binding = ItemRoomLevelCardBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RoomCardViewHolder(binding)
            }
            1 -> {
                val binding = ItemRoomLevelTodayExpInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                TodayExpViewHolder(binding)
            }
            2 -> {
                val binding = ItemRoomLevelUpHeatingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                HeatingViewHolder(binding)
            }
            3 -> {
                val binding = ItemRoomLevelRelationTasksBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                RelationTaskViewHolder(binding)
            }
            else -> {
                val binding = ItemRoomLevelCoinTaskBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                CoinTaskViewHolder(binding)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = getItem(position)
        val room = data.cardInfo
        val todayExpInfo = data.todayExpInfo
        val heatingInfo = data.heatInfo
        val relationTaskList = data.relationTaskList
        val coinTask = data.coinTask
        // Dispatch is by holder class, so the data bound always follows the inflated layout. A
        // null payload is replaced by a default-constructed bean, while the relation list stays
        // nullable and is handled slot by slot.
        if (holder is RoomCardViewHolder) {
            bindRoomCard(holder, room ?: RoomLevelInfoBean())
        } else if (holder is TodayExpViewHolder) {
            bindTodayExp(holder, todayExpInfo ?: RoomLevelTodayExpBean())

        } else if (holder is HeatingViewHolder) {
            bindHeating(holder, heatingInfo ?: HeartRoomBean())
        } else if (holder is RelationTaskViewHolder) {
            bindRelationTasks(holder, relationTaskList)
        } else if (holder is CoinTaskViewHolder) {
            bindCoinTask(holder, coinTask ?: RoomLevelTaskBean())
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindRoomCard(holder: RoomCardViewHolder, info: RoomLevelInfoBean) = holder.binding.run {
        abgImage.loadUrl(info.background)
        imgRoomAvatar.loadUrl(info.roomAvatar, isCircle = true)
        tvRoomName.text = info.roomName.orEmpty()
        tvRoomId.text = "ID:${info.roomId.orEmpty()}"
        tvLevel.text = "Lv.${info.level}"
        //解析颜色
        runCatching { tvLevel.setNormalBackgroundColor(Color.parseColor(info.iconBackgroundColor.toString())) }
        val exp = info.exp
        val expMax = info.expMax
        // Percentage of the way to the next level: exp 250 with expMax 1000 gives 25f, shown as
        // progress 25 of a max of 100, and toInt drops any fraction.
        val percent = (exp.toFloat() / expMax.toFloat()) * 100
        val progress = runCatching { percent }.getOrNull() ?: 0f
        progressbarExp.max = 100
        progressbarExp.progress = progress.toInt()
        // A null or malformed colour falls back to white here.
        progressbarExp.progressTintList = ColorStateList.valueOf(runCatching { Color.parseColor(info.iconBackgroundColor ?: "#ffffff") }.getOrDefault(Color.WHITE))
        progressbarExp.show()
        ivExp.show()
        val expStr = NumberFormatter.formatWithSuffix(exp)
        val expMaxStr = NumberFormatter.formatWithSuffix(expMax)
        // Both values are shortened by formatWithSuffix before being joined as exp/expMax inside
        // the localized template.
        expText.text = LocaleManager.getFormattedString(StringRes2.expProgressFormat, "$expStr/$expMaxStr")
        // The next level is shown as level + 1, with no upper bound applied here.
        tvNextLevel.text = "Lv.${info.level + 1}"
    }

    private fun bindTodayExp(holder: TodayExpViewHolder, info: RoomLevelTodayExpBean) = holder.binding.run {
        valueText.text = LocaleManager.getFormattedString(StringRes2.todayTotalExpFormat, NumberFormatter.formatWithSuffix(info.todayTotalExp))
        // Sets the initial countdown; later ticks go through updateCountdown, which uses the same
        // formatting.
        expText.text = formatCountdown(info.todayEndCountdown)
    }

    /**
     * Lets a caller refresh only the countdown text on a TodayExpViewHolder it holds, without
     * rebinding the whole row.
     */
    fun updateCountdown(todayEndCountdown: Long, vh: TodayExpViewHolder) {
        vh.binding.expText.text = formatCountdown(todayEndCountdown)
    }

    /**
     * endTs is compared with the current time in seconds, so it is read as epoch seconds. Once it
     * has passed, the text is a fixed zero clock. Otherwise formatClock receives the remaining
     * seconds; for example, an endTs 3661 seconds ahead passes 3661.
     */
    private fun formatCountdown(endTs: Long): String {
        val now = TimeUtils.currentTimeMillis() / 1000
        return if (now > endTs) "00:00:00" else DateTimeUtils.formatClock(endTs - now)

    }

    @SuppressLint("SetTextI18n")
    private fun bindHeating(holder: HeatingViewHolder, info: HeartRoomBean) = holder.binding.run {
        tvSecond.text = "${LocaleManager.getString2(StringRes2.heatingTitle)}"
        // Shows the remaining heats as total minus used: heatCount 5 and heatCountNow 2 give
        // ":3/5".
        val text = ":${info.heatCount - info.heatCountNow}/${info.heatCount}"
        tvFirst.text = text
        // The help icon only shows a localized tip toast and does not call the adapter listener.
        ivSecond.setOnNoDoubleClickListener {
            ToastUtils.showTextToast(LocaleManager.getString2(StringRes2.heatingHelpTip))
        }
        // The badge is bound last; it uses the same heat counts plus the current time to choose
        // between the running and idle looks.
        bindHeatFire(info, holder)
    }

    @SuppressLint("SetTextI18n")
    private fun bindHeatingIdle(holder: HeatingViewHolder, info: HeartRoomBean) = holder.binding.run {
        // A grey background marks the idle state, as opposed to the pink used while a heat
        // deadline is still ahead.
        tvContent.updateBackgroundColor(Color.parseColor("#BDBDBD"))
        // Same remaining/total count as the title row, without the leading colon.
        tvContent.text = "${info.heatCount - info.heatCountNow}/${info.heatCount}"
        //文字左右居中
        if (LocaleManager.isRtlLayout) {
            // Leaves 25dp on the side where the icon sits and mirrors that side for RTL layouts.
            tvContent.setPadding(5.dp, 0.dp,    25.dp, 0.dp)
        } else {
            tvContent.setPadding(25.dp, 0.dp,   5.dp, 0.dp)
        }
        // The constraints are cloned from the current root, so only the icon's horizontal anchors
        // change. Clearing END before connecting START undoes the running-state anchor when a
        // recycled holder switches state.
        val set = ConstraintSet()
        set.clone(rootBody)
        // 文字靶在图标后面
        set.clear(ivFirst.id, ConstraintSet.END);
        set.connect(ivFirst.id, ConstraintSet.START, tvContent.id, ConstraintSet.START);
        set.applyTo(rootBody)
    }

    /**
     * Public so a timer can refresh only the badge. With heatCount of zero or less, both the text
     * and the icon are hidden. Otherwise heatDeadline, in epoch seconds, picks the running look or
     * the idle look.
     */
    fun bindHeatFire(heatInfo: HeartRoomBean, holder: HeatingViewHolder) = holder.binding.run {
        if (heatInfo.heatCount > 0) {
            tvContent.show()
            ivFirst.show()
            val now = TimeUtils.currentTimeMillis() / 1000
            if (heatInfo.heatDeadline > now) {
                // Running state: a pink background with the time left until heatDeadline.
                tvContent.updateBackgroundColor(Color.parseColor("#FF2F7B"))
                tvContent.text = DateTimeUtils.formatClock(heatInfo.heatDeadline - now )
                //文字左右居中
                if (LocaleManager.isRtlLayout) {
                    // The padding is the reverse of the idle state because the icon is anchored to
                    // the other edge of the text here.
                    tvContent.setPadding(25.dp, 0.dp,   5.dp, 0.dp)
                } else {
                    tvContent.setPadding(5.dp, 0.dp,    25.dp, 0.dp)
                }
                // Mirrors bindHeatingIdle: START is cleared and END connected, so each state
                // removes the other's anchor on a reused holder.
                val set = ConstraintSet()
                set.clone(rootBody)
                // 图标靶在文字后面
                set.clear(ivFirst.id, ConstraintSet.START);
                set.connect(ivFirst.id, ConstraintSet.END, tvContent.id, ConstraintSet.END);
                set.applyTo(rootBody)
            } else {
                bindHeatingIdle(holder, heatInfo)
            }
            // Both views forward the same bean to the listener, so a tap on either reports the
            // heat info from the latest bind.
            tvContent.setOnNoDoubleClickListener {
                invokeListener(heatInfo)
            }
            ivFirst.setOnNoDoubleClickListener {
                invokeListener(heatInfo)
            }
        } else {
            tvContent.gone()
            ivFirst.gone()
        }
    }

    /**
     * The row has fixed slots for four tasks: names go in taskText2 to 5, expDesc in 6 to 9, today
     * exp in 10 to 13 and total exp in 14 to 17. A null or short list leaves the missing slots
     * with empty text and a formatted zero, and entries past the fourth are not shown.
     */
    private fun bindRelationTasks(holder: RelationTaskViewHolder, list: List<RoomLevelTaskBean>?) = holder.binding.run {
        taskText.text = LocaleManager.getString2(StringRes2.relationTaskTitle)
        taskText1.text = "${LocaleManager.getString2(StringRes2.relationTaskSubtitle)}"
        val t1 = list?.getOrNull(0)
        val t2 = list?.getOrNull(1)
        val t3 = list?.getOrNull(2)
        val t4 = list?.getOrNull(3)
        val formatter = NumberFormatter

        taskText2.text = t1?.name.orEmpty()
        taskText6.text = t1?.expDesc.orEmpty()
        taskText10.text = "${LocaleManager.getFormattedString(StringRes2.todayExpFormat, formatter.formatWithSuffix(t1?.todayExp ?: 0L))}"
        taskText14.text = "${LocaleManager.getFormattedString(StringRes2.totalExpFormat, formatter.formatWithSuffix(t1?.totalExp ?: 0L))}"

        taskText3.text = t2?.name.orEmpty()
        taskText7.text = t2?.expDesc.orEmpty()
        taskText11.text = "${LocaleManager.getFormattedString(StringRes2.todayExpFormat, formatter.formatWithSuffix(t2?.todayExp ?: 0L))}"
        taskText15.text = "${LocaleManager.getFormattedString(StringRes2.totalExpFormat, formatter.formatWithSuffix(t2?.totalExp ?: 0L))}"

        taskText4.text = t3?.name.orEmpty()
        taskText8.text = t3?.expDesc.orEmpty()
        taskText12.text = "${LocaleManager.getFormattedString(StringRes2.todayExpFormat, formatter.formatWithSuffix(t3?.todayExp ?: 0L))}"
        taskText16.text = "${LocaleManager.getFormattedString(StringRes2.totalExpFormat, formatter.formatWithSuffix(t3?.totalExp ?: 0L))}"

        taskText5.text = t4?.name.orEmpty()
        taskText9.text = t4?.expDesc.orEmpty()
        taskText13.text = "${LocaleManager.getFormattedString(StringRes2.todayExpFormat, formatter.formatWithSuffix(t4?.todayExp ?: 0L))}"
        taskText17.text = "${LocaleManager.getFormattedString(StringRes2.totalExpFormat, formatter.formatWithSuffix(t4?.totalExp ?: 0L))}"
    }

    private fun bindCoinTask(holder: CoinTaskViewHolder, info: RoomLevelTaskBean) = holder.binding.run {
        // The section title appears only when the item asks for it, and is hidden again otherwise
        // so a recycled holder does not keep it.
        if (info.showTitle) {
            tvTitle.text = LocaleManager.getString2(StringRes2.coinTaskTitle)
            tvTitle.show()
        } else {
            tvTitle.gone()
        }
        ivCoinIcon.loadUrl(info.icon)
        tvCoinName.text = info.name.orEmpty()
        tvCoinDesc.text = info.desc.orEmpty()
        tvCoinSubDesc.text = info.expDesc.orEmpty()
        val formatter = NumberFormatter
        // Uses the same today and total templates as the relation task rows, so both sections
        // format experience alike.
        tvCoinTodayTotal.text = LocaleManager.getFormattedString(StringRes2.todayExpFormat, formatter.formatWithSuffix(info.todayExp))
        tvCoinTotal.text = LocaleManager.getFormattedString(StringRes2.totalExpFormat, formatter.formatWithSuffix(info.totalExp))
    }

}
