/*
 * Renders a list of TtSubTag entries as chips whose background and text colour follow each entry's
 * selected flag. The adapter never changes selection itself. A tap hands the adapter, the sub-tag
 * and its position to the listener, so the listener can update selected and call notifyItemChanged
 * on that adapter, as TtCardTagGroupAdapter does.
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
import com.alrivio.core.common.data.member.TtSubTag

class TtCardSubTagListAdapter(var context: Context, var subTags:List<TtSubTag>?): RecyclerView.Adapter<TtCardSubTagListAdapter.SingleTextViewHolder>() {

    private var onTagClickListener:((TtCardSubTagListAdapter, TtSubTag?, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return subTags?.size ?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.d,parent,false)
        return SingleTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        val subTag = subTags?.get(position)
        holder.textView.text = subTag?.name
        // A null entry is not equal to true, so it is drawn unselected with null text.
        if (subTag?.selected ==true){
            holder.itemView.setBackgroundResource(R.drawable.f)
            holder.textView.setTextColor(Color.parseColor("#B241FF"))
        }else{
            holder.itemView.setBackgroundResource(R.drawable.e)
            holder.textView.setTextColor(Color.parseColor("#989898"))
        }
        holder.itemView.setOnClickListener {
            // Passing this adapter lets one callback serve several adapters and refresh the right
            // one.
            onTagClickListener?.invoke(this, subTag, position)
        }
    }

    fun setOnTagClickListener(listener:((TtCardSubTagListAdapter, TtSubTag?, Int) -> Unit)?){
        onTagClickListener = listener
    }

    class SingleTextViewHolder(view:View):RecyclerView.ViewHolder(view){
        val textView:TextView = itemView.findViewById(R.id.t)
    }
}
