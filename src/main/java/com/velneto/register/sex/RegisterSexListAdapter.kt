/*
 * Backs a RecyclerView list of sex options, each row showing a label and an icon. Each row's look
 * comes from two things: whether its titleRes equals the male label, and its selected flag. Any
 * other titleRes gets the female resources. Clicks on the label or on the row report the position
 * and item to one ItemClickListener, while the caller keeps the selection state. A change notified
 * with a Boolean payload restyles a row without rebinding its text and listeners.
 */
package com.velneto.register.sex

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.register.RegisterDrawables
import com.velneto.register.RegisterIds
import com.velneto.register.ResIds
import com.velneto.register.SexType
import com.velneto.register.databinding.RegisterItemSexBinding

class RegisterSexListAdapter(context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  val inflater: LayoutInflater = LayoutInflater.from(context)
  val normalTextColor = ResourcesCompat.getColor(context.resources,ResIds.valueOne,null)
  val placeholderColor = ResourcesCompat.getColor(context.resources,ResIds.valueTwo,null)

  /**
   * Replaced wholesale by setItems, which then rebinds every row.
   */
  private var items: List<SexItem> = mutableListOf()

  fun setItems(data: List<SexItem>) {
    items = data
    notifyDataSetChanged()
  }

  private var listener: ItemClickListener<SexItem>? = null

  fun setListener(listener: ItemClickListener<SexItem>) {
    this.listener = listener
  }

  class InnerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val titleView: TextView = itemView.findViewById(RegisterIds.labelText)
    val iconView: ImageView = itemView.findViewById(RegisterIds.sexIconImage)
  }

  /**
   * Sets background, text color and icon together from the selected argument rather than the
   * item's own flag, so the payload path can pass a new state.
   */
  fun bindItemState(holder: InnerViewHolder, selected: Boolean, pos: Int) {
    val bean = items[pos]
    holder.itemView.also {
      val drawableResId = if (bean.titleRes == SexType.maleLabel) {
        if (selected) RegisterDrawables.bgMaleSelected else RegisterDrawables.bgUnselected
      } else {
        if (selected) RegisterDrawables.bgFemaleSelected else RegisterDrawables.bgUnselected
      }
      it.setBackgroundResource(drawableResId)
    }
    holder.titleView.also {
      if (selected) {
        if (bean.titleRes == SexType.maleLabel) {
          it.setTextColor(Color.parseColor("#333333"))
        } else {
          it.setTextColor(Color.parseColor("#FF488A"))
        }
      } else {
        // Unselected rows use the same resource color for both options.
        it.setTextColor(normalTextColor)
      }
    }
    holder.iconView.also {
      val iconResId = if (bean.titleRes == SexType.maleLabel) {
        if (selected) RegisterDrawables.icMaleSelected else RegisterDrawables.icMaleNormal
      } else {
        if (selected) RegisterDrawables.icFemaleSelected else RegisterDrawables.icFemaleNormal
      }
      it.setImageResource(iconResId)
    }
  }

  override fun getItemCount() = items.size

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
    if (holder !is InnerViewHolder) return
    val bean = items[pos]
    // The position is captured once at bind time and used by both click callbacks.
    val position = holder.adapterPosition
    holder.titleView.also {
      it.setText(bean.titleRes)
      // Label and whole row each get their own listener sending the same callback, each wrapped in
      // NoDoubleClickListener.
      it.setOnClickListener(object : NoDoubleClickListener() {
        override fun onNoDoubleClick(v: View?) {
          listener?.onItemClick(position, bean)
        }
      })
    }
    holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
      override fun onNoDoubleClick(v: View?) {
        listener?.onItemClick(position, bean)
      }
    })
    // A full bind takes the selected state from the item itself.
    bindItemState(holder, bean.isSelected, pos)
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val view = RegisterItemSexBinding.inflate(inflater, parent, false).root
    return InnerViewHolder(view)
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
    // Only the first payload is read, and it must be a Boolean; an empty payload list falls
    // through to the full bind above.
    if (holder is InnerViewHolder && payloads.isNotEmpty()) {
      val selected = payloads[0] as Boolean
      bindItemState(holder, selected, position)
    } else {
      super.onBindViewHolder(holder, position, payloads)
    }
  }
}
