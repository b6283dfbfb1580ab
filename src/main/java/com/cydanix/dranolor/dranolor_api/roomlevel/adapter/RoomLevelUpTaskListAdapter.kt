/*
 * Adapter for a list of room-level task rows in four layouts, chosen by each bean's itemType: task
 * progress, today's experience with a countdown, notes, and room heat. setItems replaces the
 * backing list and redraws every row. onCreateViewHolder picks a layout by view type, and
 * onBindViewHolder sends each holder to its bind method by holder class. Heating rows go through
 * bindHeating, bindHeat, and then bindHeatInfo or bindExpiredHeat, which restyle the fire label
 * and re-anchor its icon; clicks on those views reach heatClickListener. Countdowns are computed
 * from TimeUtils.now() in seconds only when a row is bound.
 */
package com.cydanix.dranolor.dranolor_api.roomlevel.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelUpHeatingBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelUpTaskBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelUpTaskInfoBinding
import com.cydanix.dranolor.dranolor_api.databinding.ItemRoomLevelUpTaskNoteBinding
import com.alrivio.core.common.data.room_level.HeartRoomBean
import com.alrivio.core.common.data.room_level.RoomLevelTaskBean
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import formatter.CountdownFormatter
import formatter.NumberFormatter
import app.date.TimeUtils
import resource.ResourceHelper as ResUtils

class RoomLevelUpTaskListAdapter(
    val lifecycle: Lifecycle
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Backing list shared with callers: getItems returns this same instance, so any change made
     * through it needs a notify call before the list redraws.
     */
    val tasks = arrayListOf<RoomLevelTaskBean>()

    var heatClickListener: ((HeartRoomBean) -> Unit)? = null

    /**
     * In the shown code, only setItems changes this value.
     */
    var selectedPosition = -1

    override fun getItemCount(): Int {
        return tasks.size
    }

    /**
     * The view type is the bean's itemType as given; 1 to 3 select special layouts and any other
     * value falls back to the task layout.
     */
    override fun getItemViewType(position: Int): Int {
        return tasks.get(position).itemType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // getItem indexes the list directly, so the position must be below tasks.size.
        val item = getItem(position);
        if (holder is TaskViewHolder){
            bindTask(holder, item)
        }else if (holder is TaskInfoViewHolder){
            bindTaskInfo(holder, item)
        }else if (holder is TaskNoteViewHolder){
            bindTaskNote(holder, item)
        }else if (holder is HeatingViewHolder){
            bindHeating(holder, item);
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        // 1: task info, 2: task note, 3: heating, anything else: task
        if (viewType == 1){
            val binding = ItemRoomLevelUpTaskInfoBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            );
            return TaskInfoViewHolder(binding);
        }
        if (viewType == 2){
            val binding = ItemRoomLevelUpTaskNoteBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            );
            return TaskNoteViewHolder(binding);
        }
        if (viewType == 3){
            val binding = ItemRoomLevelUpHeatingBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            );
            return HeatingViewHolder(binding);
        }

        // Reached for view type 0 or any value other than 1, 2 or 3.
        val binding = ItemRoomLevelUpTaskBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return TaskViewHolder(binding)
    }

    inner class TaskViewHolder(val binding: ItemRoomLevelUpTaskBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TaskInfoViewHolder(val binding: ItemRoomLevelUpTaskInfoBinding) :
        RecyclerView.ViewHolder(binding.root)

    inner class TaskNoteViewHolder(val binding: ItemRoomLevelUpTaskNoteBinding) :
        RecyclerView.ViewHolder(binding.root)
    inner class HeatingViewHolder(val binding: ItemRoomLevelUpHeatingBinding) :
        RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(list: List<RoomLevelTaskBean>?) {
        tasks.clear()
        if (list != null) {
            tasks.addAll(list)
        }
        /**
         * A value outside 0 until tasks.size becomes 0: for example -1 at first, or 5 after a
         * three-item list arrives. An empty list also leaves it at 0.
         */
        if (selectedPosition <= 0 || selectedPosition >= tasks.size) {
            selectedPosition = 0
        }

        notifyDataSetChanged();
    }

    fun setOnHeatClickListener(listener: (HeartRoomBean) -> Unit) {
        heatClickListener = listener
    }

    fun getItem(position: Int): RoomLevelTaskBean {
        return tasks[position]
    }

    fun getItems(): ArrayList<RoomLevelTaskBean> {
        return tasks
    }

    @SuppressLint("SetTextI18n")
    fun bindTask(holder: TaskViewHolder, bean: RoomLevelTaskBean) {
        val binding = holder.binding

        binding.tvName.text = bean.name
        val expStr = NumberFormatter.format(bean.exp);
        val expMaxStr = NumberFormatter.format(bean.expMax);
        binding.tvExp.text = "${expStr}/${expMaxStr}"

        // Percent of the level reached. For example, exp 250 and expMax 1000 give 25.0; any
        // Throwable from the calculation falls back to 0.
        val p: Number = try {
            bean.exp.toFloat() / bean.expMax * 100
        } catch (e: Throwable) {
            0
        }
        // The bar uses a fixed 0 to 100 scale, and toInt truncates, so 33.3 percent shows as 33.
        binding.pbExp.max = 100
        binding.pbExp.progress = p.toInt()

        binding.tvDesc.text = bean.desc

    }

    fun bindTaskInfo(holder: TaskInfoViewHolder, bean: RoomLevelTaskBean) {
        val binding = holder.binding
        val expStr = NumberFormatter.format(bean.todayExp);
        val maxExp = NumberFormatter.format(bean.todayMaxExp);

        // Today's progress goes into the localized string as one "exp/max" argument, both parts
        // passed through NumberFormatter.
        binding.tvTodayExp.setText(ResUtils.getStringFormat(R.string.room_level_today_exp,"${expStr}/${maxExp}"))
        binding.tvCountdown.text = formatCountdown(bean.todayEndCountdown);
    }

    /**
     * endTs is compared in seconds, because now is TimeUtils.now() divided by 1000. A deadline
     * already passed shows zeros; otherwise the remaining seconds are formatted, for example endTs
     * 3600 seconds ahead passes 3600.
     */
    fun formatCountdown(endTs: Long): String {
        val now = (TimeUtils.now() / 1000)
        if (now > endTs) {
            return "00:00:00"
        }
        return CountdownFormatter.format((endTs - now))
    }

    fun bindTaskNote(holder: TaskNoteViewHolder, bean: RoomLevelTaskBean) {
        val binding = holder.binding
        // Null notes become empty text, so a recycled row never keeps another item's notes.
        binding.tvNotes.text = bean.notes ?: ""
    }
    // Room heat item: title, heat count, help toast and heat state
    @SuppressLint("SetTextI18n")
    fun bindHeating(holder: HeatingViewHolder, bean: RoomLevelTaskBean){
        val binding = holder.binding
        binding.tvTitle.text = ResUtils.getString(R.string.room_level_heat_title)
        // Shows remaining heats as used up from the total, with missing values counted as 0. For
        // example, heatCount 5 and heatCountNow 2 give ":3/5".
        binding.tvHeat.text = ":${(bean.heatInfo?.heatCount?:0L) - (bean.heatInfo?.heatCountNow?:0L)}/${bean.heatInfo?.heatCount?:0}"
        binding.ivHelp.setOnNoDoubleClickListener(onClick = ShowToastClickListener::onClick)
        // A missing heatInfo is replaced by a new default bean, so the methods below always get a
        // non-null value.
        bindHeat(bean.heatInfo?:HeartRoomBean(), holder)
    }

    fun bindHeat(bean:HeartRoomBean ,holder: HeatingViewHolder) {
        val binding = holder.binding
        // The fire views and their click listeners are set up only when heatCount is positive;
        // otherwise both views are hidden.
        if(bean.heatCount > 0){
            bindHeatInfo(bean, holder)
            ViewUtils.show(binding.tvFire)
            ViewUtils.show(binding.ivFire)
        }else{
            ViewUtils.hide(binding.tvFire)
            ViewUtils.hide(binding.ivFire)
        }
    }

    fun bindHeatInfo(heatInfo: HeartRoomBean, holder: HeatingViewHolder){
        val binding = holder.binding
        val now = (TimeUtils.now() / 1000)
        // Active heat with a deadline still ahead: a pink label shows the time left. Its larger
        // padding sits on the end side, or mirrored when the layout is right-to-left.
        if(heatInfo.heatDeadline > now) {
            binding.tvFire.updateBackgroundColor(Color.parseColor("#FF2F7B"))
            binding.tvFire.text = CountdownFormatter.format((heatInfo.heatDeadline - now))
            if (ResUtils.isRtl()){
                binding.tvFire.setPadding(ViewUtils.dp(25),ViewUtils.dp(0),ViewUtils.dp(5),ViewUtils.dp(0))
            }else{
                binding.tvFire.setPadding(ViewUtils.dp(5),ViewUtils.dp(0),ViewUtils.dp(25),ViewUtils.dp(0))
            }
            // Cloning the container's current constraints changes only ivFire. Clearing START
            // before tying END to the label's END stops a recycled row from keeping the anchoring
            // used for expired heat.
            var constraintSet = ConstraintSet()
            constraintSet.clone(binding.clContainer)
            constraintSet.clear(binding.ivFire.id,ConstraintSet.START)
            constraintSet.connect(binding.ivFire.id,ConstraintSet.END,binding.tvFire.id,ConstraintSet.END)
            constraintSet.applyTo(binding.clContainer);
        }else{
            bindExpiredHeat(holder, heatInfo)
        }
        // Both fire views report the same bean captured at bind time.
        binding.tvFire.setOnNoDoubleClickListener { fireHeatClick(heatInfo)}
        binding.ivFire.setOnNoDoubleClickListener { fireHeatClick(heatInfo) }
    }
    @SuppressLint("SetTextI18n")
    fun bindExpiredHeat(holder: RoomLevelUpTaskListAdapter.HeatingViewHolder, heatInfo: HeartRoomBean) {
        val binding = holder.binding
        binding.tvFire.updateBackgroundColor(Color.parseColor("#BDBDBD"))
        binding.tvFire.text = "${heatInfo.heatCount - heatInfo.heatCountNow}/${heatInfo.heatCount}"
        if (ResUtils.isRtl()){
            binding.tvFire.setPadding(ViewUtils.dp(5),ViewUtils.dp(0),ViewUtils.dp(25),ViewUtils.dp(0))
        }else{
            binding.tvFire.setPadding(ViewUtils.dp(25),ViewUtils.dp(0),ViewUtils.dp(5),ViewUtils.dp(0))
        }
        var constraintSet = ConstraintSet()
        constraintSet.clone(binding.clContainer)
        constraintSet.clear(binding.ivFire.id,ConstraintSet.END)
        constraintSet.connect(binding.ivFire.id,ConstraintSet.START,binding.tvFire.id,ConstraintSet.START)
        constraintSet.applyTo(binding.clContainer);
    }


    /**
     * Does nothing when no listener has been set.
     */
    fun fireHeatClick(bean: HeartRoomBean) {
        heatClickListener?.invoke(bean);
    }
}
