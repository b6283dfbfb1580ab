/*
 * Adapter for a single-choice list of color swatches backed by a mutable list of ChoiceColorsBean.
 * Each swatch is filled with its hex color, or with a drawable when the color is white, and its
 * image shows the selected or unselected state. A tap notifies the listener with the tapped bean,
 * then clears isSelected on every bean, marks the tapped one and redraws the whole list. After any
 * tap, only the tapped swatch is selected.
 */
package com.alrivio.business.moment.publish.ui.publish.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.moment.publish.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.alrivio.business.moment.publish.ui.publish.bean.ChoiceColorsBean
import java.util.Locale

class ChoiceColorsAdapter(mContext: Context, colorList: MutableList<ChoiceColorsBean>?) : RecyclerView.Adapter<ChoiceColorsAdapter.ColorViewHolder>() {
    private var colors: MutableList<ChoiceColorsBean>? = colorList
    private var context: Context = mContext
    private var listener: ((ChoiceColorsBean?) -> Unit)? = null



    fun setOnItemClickListener( itemOnClickListener: ((ChoiceColorsBean?) -> Unit)?){
        listener = itemOnClickListener

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorViewHolder {
        val itemView = LayoutInflater.from(context).inflate(R.layout.u, parent, false)
        return ColorViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: ColorViewHolder, position: Int) {
        val bean = colors?.get(position)
        // White is matched case-insensitively, so "#FFFFFF" and "#ffffff" both take the drawable
        // branch; any other string goes to Color.parseColor, which throws IllegalArgumentException
        // for a null or malformed value.
        if (bean?.colorStr?.lowercase(Locale.ROOT) == "#ffffff") {
            holder.imageView.setBackgroundResource(R.drawable.f)
        } else {
            holder.imageView.setBackgroundColor(Color.parseColor(bean?.colorStr))
        }

        //如果被选中,切换图片
        if (bean?.isSelected == true) {
            if (bean.colorStr?.lowercase(Locale.ROOT) == "#ffffff") {
                holder.imageView.setImageResource(R.drawable.d)
            } else {
                holder.imageView.setImageResource(R.drawable.e)
            }
        } else {
            holder.imageView.setImageResource(R.drawable.g)
        }

        holder.itemView.setOnClickListener {
            // The listener runs before the selection flags change, so inside it the tapped bean
            // still has its old isSelected value.
            listener?.invoke(bean)

            colors?.forEach { color ->
                color.isSelected = false
            }
            //记录当前选中项
            bean?.isSelected = true
            //重新刷新列表
            notifyDataSetChanged()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)

        }
    }

    override fun getItemCount(): Int {
        return colors?.size ?: 0
    }

    class ColorViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val imageView = itemView.findViewById<ImageView>(R.id.U)
    }
}
