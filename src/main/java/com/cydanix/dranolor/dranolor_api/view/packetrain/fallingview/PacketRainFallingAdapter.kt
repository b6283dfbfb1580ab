/*
 * Supplies the image views and motion paths for a falling view filled with packet rain items. Each
 * bound item shows its own image, or a default one, and starts after a delay that grows with its
 * position. A click on it is forwarded to `listener`. Each animation moves the view along a
 * straight diagonal path with a random tilt and a randomized length. `spawnCount` sets how tightly
 * the start times are packed, and it is recalculated whenever the duration, the total duration or
 * the data changes.
 */
package com.cydanix.dranolor.dranolor_api.view.packetrain.fallingview

import android.content.Context
import android.graphics.Path
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import ui.animation.PathRotateAnimation
import com.cydanix.dranolor.dranolor_api.DrawableIds
import app.log2.LogFacade
import live.packetrain.PacketRainItem
import app.gift3.DensityUtil
import java.util.Random

class PacketRainFallingAdapter(  val ctx: Context) : FallingView.Adapter<PacketRainItem>(ctx) {
    var listener: ItemClickListener? = null
    val tag = "MyFallingAdapter"
    private val random = Random()
    private var duration = 3000L
    var spawnCount = 20
    private var allDuration = 20000L

    override fun onBindViewHolder(parent: ViewGroup, holder: FallingView.ViewHolder) {
        val item = getData()?.get(holder.getPosition())
        val v = holder.getView() as ImageView
        v.setImageResource(item?.imgRes ?: DrawableIds.packet_rain_item_default)
        // Long integer math: with `duration` 3000 and `spawnCount` 20 each position adds 150 ms,
        // so position 4 starts at 600 ms.
        holder.getAnimInfo().setStartDelay((holder.getPosition() * (duration / spawnCount)))
        holder.getView().setOnClickListener { view ->
            Log.i(tag, "click position = ${holder.getPosition()}, name = ${item?.name}")
            listener?.onItemClick(item, holder)
        }
    }

    override fun onCreateAnimation(parent: ViewGroup, holder: FallingView.ViewHolder): Animation {
        val path = createPath(parent, holder.getPosition(), holder.getView())
        holder.getAnimInfo().setPath(path)
        val animation = PathRotateAnimation(
            path,
            if (random.nextInt(2) == 0) {
                random.nextFloat() * 30
            } else {
                random.nextFloat() * -30
            },
            holder.getView()
        )
        animation.interpolator = LinearInterpolator()
        // `nextInt(4)` gives 0 to 3, so the factor is 0.6 to 0.9. With 3000 ms this is 1800 to
        // 2700 ms, so items fall at different speeds.
        animation.duration = (duration * (0.6 + random.nextInt(4) * 0.1)).toLong()
        return animation
    }

     class Span(val start: Float, val end: Float){

    }
    val lanes = ArrayList<Span>()

    fun createPath(
        parent: ViewGroup,
        position: Int,
        view: View
    ): Path {
        val path = Path()
        // A measure with zero specs (UNSPECIFIED) gives the wrap-content image size even before
        // any layout pass.
        view.measure(0, 0)
        var w = parent.width - view.measuredWidth
        var h = parent.height
        // The parent may not be laid out yet, so the screen size is used in place of its size.
        if (w <= 0) {
            w = DensityUtil.getScreenWidth(getContext()) - view.measuredWidth
        }
        if (h <= 0) {
            h = DensityUtil.getScreenHeight(getContext())
        }
        val avge = w / 3f

        if(lanes.isEmpty()){
            lanes.add(Span(view.measuredWidth / 2f, avge))
            lanes.add(Span(avge, avge * 2))
            lanes.add(Span(avge *2, parent.width - view.measuredWidth / 2f))
        }

        val targetSpan : Span

        if(lanes.size == 1){
            targetSpan = lanes[0]
        }else{
            targetSpan = lanes[random.nextInt(lanes.size)]
        }

        lanes.remove(targetSpan)

        LogFacade.info(tag, "width:${w},parent.width=${parent.width},view.measuredWidth=${view.measuredWidth}")

        val x = (random.nextInt(w) * 2).toFloat()


        // The path starts one view height above the top edge, so the item enters from off screen.
        // It ends at the bottom edge, shifted left by `w`, so it moves down and to the left.
        path.moveTo(x, (-view.measuredHeight).toFloat())
        path.lineTo((x - w), h.toFloat())
        return path
    }
    override fun onCreateItemView(): View {
        val view = ImageView(getContext())
        view.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

     private fun recalcSpawnCount() {
        val itemCount = getData()?.size ?: 0
        // The number of whole fall cycles within the total time. For example, 20000 / 3000 = 6.
        val duration = (allDuration / duration).toInt() // 总时长内的掉落周期数
        // Guards the division below. With no data, the previous `spawnCount` is kept.
        if (itemCount == 0 || duration == 0) { // 判断有没有数据
            return
        }
        // For example, 50 items over 6 cycles gives 8. With 3 items, 3 / 6 = 0 is raised to 1.
        spawnCount = maxOf(1, itemCount / duration)
    }

    /**
     * 动画周期
     */
    fun setDuration(duration: Long) {
        this.duration = duration
        recalcSpawnCount()
    }

    /**
     * 控件存在多久
     */
    fun setAllDuration(allDuration: Long) {
        this.allDuration = allDuration
        recalcSpawnCount()
    }

     fun setData(data: MutableList<PacketRainItem>) {
        // The data is submitted first, so the recalculation counts the new list.
        submitData(data)
        recalcSpawnCount()
    }



    /**
     * `item` is null when no data exists at the clicked position.
     */
    interface ItemClickListener {
        fun onItemClick(item: PacketRainItem?, holder: FallingView.ViewHolder?)
    }
}
