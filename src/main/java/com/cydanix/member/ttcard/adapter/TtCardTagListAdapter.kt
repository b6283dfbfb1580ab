/*
 * Renders first-level TtFirstTag entries as chips, using the same item layout, view id and colours
 * as TtCardSubTagListAdapter; each chip's background and text colour come from the tag's selected
 * flag. A tap only reports the adapter, the tag and its position to the listener. The adapter
 * never changes selected itself, so the listener has to update the flag and refresh the item
 * before the chip changes.
 */
package com.cydanix.member.ttcard.adapter

import af.R
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.common.data.member.TtFirstTag

class TtCardTagListAdapter(var context: Context,var tags:List<TtFirstTag>?): RecyclerView.Adapter<TtCardTagListAdapter.SingleTextViewHolder>() {

    private var onTagClickListener:((TtCardTagListAdapter, TtFirstTag?, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return tags?.size ?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.d,parent,false)
        return SingleTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        val tag = tags ?. get(position)
        holder.textView.text = tag ?.tag_name
        // A null tag, or one not marked selected, gets the unselected background and colour.
        if (tag?.selected == true){
            holder.itemView.setBackgroundResource(R.drawable.f)
            holder.textView.setTextColor(Color.parseColor("#B241FF"))
        }else{
            holder.itemView.setBackgroundResource(R.drawable.e)
            holder.textView.setTextColor(Color.parseColor("#989898"))
        }
        holder.itemView.setOnClickListener {
            onTagClickListener?.invoke(this,tag,position)
        }
    }

    fun setOnTagClickListener(listener:((TtCardTagListAdapter,TtFirstTag?,Int) -> Unit)?){
        onTagClickListener = listener
    }

    class SingleTextViewHolder(view:View):RecyclerView.ViewHolder(view){
        val textView:TextView  = itemView.findViewById(R.id.t)
    }
}
