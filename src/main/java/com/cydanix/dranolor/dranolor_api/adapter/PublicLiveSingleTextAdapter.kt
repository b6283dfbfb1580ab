/*
 * Shows a list of selectable text chips, four to a row, for IdAndName options, and keeps their
 * selected state in the items' own flags. The chip width is computed once from the screen width in
 * init and applied on each bind, together with an end margin that is dropped on every fourth item.
 * A tap changes the selected flags according to maxCount, then refreshes the affected rows. When
 * the tap makes a selection, the tapped item is reported to the listener set through
 * setItemListener. blueStyle only switches drawables and text colours.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.gift3.DensityUtil
import locale.getFormattedString
import locale.getString2
import app.util5.dpToPx
import com.cydanix.dranolor.dranolor_api.DrawableIds
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.ViewIds2
import com.alrivio.feature.config.bean.IdAndName

class PublicLiveSingleTextAdapter(
    private val context: Context,
    private val list: List<IdAndName>?,
    private val maxCount: Int,
    private val blueStyle: Boolean
) :
    RecyclerView.Adapter<PublicLiveSingleTextAdapter.TtWallTabHolder>() {

    private var listener: ((IdAndName?) -> Unit)? = null

    private val itemGap = 12.dpToPx()
    private var itemWidth = 80.dpToPx()

    init {
        val leftRightPadding = 16.dpToPx()

        //获取屏幕宽度
        val width: Int = DensityUtil.getScreenWidth(context)

        //宽度减去三个间隔和两边的padding
        val itemWidth0 = width - leftRightPadding * 2 - itemGap * (4 - 1)
        // Four columns share the width left after two 16dp side paddings and three 12dp gaps. At
        // 1080px and 3px per dp that is (1080 - 96 - 108) / 4 = 219px per chip.
        itemWidth = itemWidth0 / 4
    }

    override fun onBindViewHolder(holder: TtWallTabHolder, position: Int) {
        // If the item's layout params are not RecyclerView.LayoutParams, width and margin stay as
        // they are.
        val layoutParams = holder.textView.layoutParams as? RecyclerView.LayoutParams
        layoutParams?.let {
            it.width = itemWidth
            // Positions 3, 7, 11 and so on end a row of four and get no end margin, so four chips
            // and three gaps fill the computed width.
            val isLast = position > 0 && (position + 1) % 4 == 0
            if (!isLast) {
                it.marginEnd = itemGap
            } else {
                it.marginEnd = 0
            }
        }

        val idAndText = list?.get(position)
        holder.textView.text = idAndText?.name
        if (idAndText?.selected == true) {
            holder.textView.setBackgroundResource(if (blueStyle) DrawableIds.bg_single_text_selected_blue else DrawableIds.bg_single_text_selected)
            holder.textView.setTextColor(if (blueStyle) Color.parseColor("#333333") else Color.WHITE)
            holder.textView.typeface = Typeface.DEFAULT_BOLD
        } else {
            holder.textView.setBackgroundResource(if (blueStyle) DrawableIds.bg_single_text_normal_blue else DrawableIds.bg_single_text_normal)
            holder.textView.setTextColor(if (blueStyle) Color.parseColor("#666666") else Color.WHITE)
            holder.textView.typeface = Typeface.DEFAULT
        }
        holder.itemView.setOnClickListener {
            // With maxCount 1 a tap works as a radio choice: every flag is cleared and the tapped
            // item is set, even if it was already selected, and the listener fires on every tap.
            if (maxCount == 1) {
                list?.forEach {
                    it.selected = false
                }
                idAndText?.selected = true
                notifyDataSetChanged()
                listener?.invoke(idAndText)
            } else if (maxCount > 1) {
                val selectedCount = list?.count { it.selected == true } ?: 0
                // Tapping a selected item clears it only while another item stays selected, so the
                // last selection cannot be removed this way. A deselect refreshes just that row
                // and does not call the listener.
                if (idAndText?.selected == true) {
                    if (selectedCount > 1) { //取消最后一个时不能操作
                        idAndText.selected = false
                        notifyItemChanged(position)
                    }
                } else { //新增
                    // At the limit, only the item whose name equals the localized unlimited text
                    // can still be chosen, and it replaces all other selections; any other tap
                    // shows a toast containing maxCount.
                    if (selectedCount >= maxCount) { //超过最大数量
                        if (idAndText?.name == getString2(StringRes2.unlimited)) {
                            list?.forEach {
                                it.selected = false
                            }
                            idAndText?.selected = true
                            notifyDataSetChanged()
                            listener?.invoke(idAndText)
                        } else {
                            ToastUtils.showTextToast(
                                getFormattedString(StringRes2.max_select_count_tip, maxCount)
                            )
                        }
                    } else { //没有超过最大数量
                        //如果选中不限，清空其他选中
                        if (idAndText?.name == getString2(StringRes2.unlimited)) {
                            list?.forEach {
                                it.selected = false
                            }
                        } else { //其他选项，清空不限
                            list?.forEach {
                                if (it.name == getString2(StringRes2.unlimited)) {
                                    it.selected = false
                                }
                            }
                        }

                        // The tapped item is set after the clearing loops, so it ends up selected
                        // even when it is the unlimited item.
                        idAndText?.selected = true
                        notifyDataSetChanged()
                        listener?.invoke(idAndText)
                    }
                }
            }

        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TtWallTabHolder {
        val view =
            LayoutInflater.from(context).inflate(
                LiveResourceIds.public_live_item_single_text, parent, false
            )
        return TtWallTabHolder(view)
    }

    override fun getItemCount(): Int {
        return list?.size ?: 0
    }

    class TtWallTabHolder(rootView: View) : RecyclerView.ViewHolder(rootView) {
        val textView: TextView

        init {
            // requireViewById throws if the inflated layout has no tv_text, so a missing view
            // fails when the holder is created rather than at bind time.
            textView = rootView.requireViewById(ViewIds2.tv_text)
        }
    }

    fun setItemListener(listener: ((IdAndName?) -> Unit)?) {
        this.listener = listener
    }
}
