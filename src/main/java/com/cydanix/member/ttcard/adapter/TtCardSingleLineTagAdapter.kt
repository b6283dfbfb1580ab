/*
 * Binds a list of strings to one TextView item each, spaces the items with an end margin and
 * reports taps by position to an optional listener. The adapter keeps the list reference it was
 * given, and replaceTags rewrites that same list in place before a full refresh.
 */
package com.cydanix.member.ttcard.adapter

import af.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx

class TtCardSingleLineTagAdapter(
    var context: Context,
    var tags: MutableList<String>?
): RecyclerView.Adapter<TtCardSingleLineTagAdapter.SingleTextViewHolder>() {

    class SingleTextViewHolder(view:View): RecyclerView.ViewHolder(view){
        val textView = itemView.findViewById<TextView>(R.id.J)
    }

    private var onItemClickListener:((Int) -> Unit)? = null

    fun setOnItemClickListener(listener:((Int) -> Unit)?){
        onItemClickListener = listener
    }

    override fun getItemCount(): Int {
        return tags?.size ?:0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleTextViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.b,parent,false)
        return SingleTextViewHolder(view)
    }

    override fun onBindViewHolder(holder: SingleTextViewHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams as? RecyclerView.LayoutParams
        layoutParams?.let {
            // The last item gets no end margin and every other item gets 6dp. With three tags,
            // positions 0 and 1 get 6dp and position 2 gets 0.
            it.marginEnd = if (position == (tags?.size ?:0) -1 ){
                dpToPx(0)
            }else{
                dpToPx(6)
            }
        }
        holder.textView.text = tags?.get(position) ?: ""
        holder.itemView.setOnClickListener {
            onItemClickListener?.invoke(position)
        }
    }

    /**
     * When tags is null nothing is stored, but the refresh still runs and the item count stays 0.
     */
    fun replaceTags(list:List<String>){
        tags?.clear()
        tags?.addAll(list)
        notifyDataSetChanged()
    }


}
