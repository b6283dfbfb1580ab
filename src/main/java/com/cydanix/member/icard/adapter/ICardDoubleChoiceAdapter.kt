/*
 * Abstract RecyclerView adapter that inflates one shared row layout for every item and exposes its
 * content TextView through ViewHolder. Binding is left to subclasses.
 */
package com.cydanix.member.icard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.altenia.LayoutIds
import app.altenia.ViewIds

abstract class ICardDoubleChoiceAdapter<T>(
    var context: Context,
    var items: List<T>?
) : RecyclerView.Adapter<ICardDoubleChoiceAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes holder creation throw if the row layout lacks this view.
         */
        var titleView: TextView = view.findViewById<TextView>(ViewIds.tv_content)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(LayoutIds.icard_item_double_choice, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int {
        // A null items list gives zero rows.
        return items?.size ?: 0
    }

}
