/*
 * Base for single-choice lists: it inflates the single-choice row layout and counts items, and
 * subclasses supply onBindViewHolder.
 */
package com.cydanix.member.icard.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.altenia.LayoutIds
import app.altenia.ViewIds

internal abstract class ICardSingleChoiceAdapter<T>(
    protected var context: Context,
    protected var items: List<T>?, ) : RecyclerView.Adapter<ICardSingleChoiceAdapter.ViewHolder>() {

    class ViewHolder(view: View): RecyclerView.ViewHolder(view) {
        /**
         * The !! makes construction fail with NullPointerException if the row layout lacks either
         * id.
         */
        val iconView : ImageView = view.findViewById<ImageView>(ViewIds.choiceIcon)!!
        val titleView : TextView = view.findViewById<TextView>(ViewIds.choiceTitle)!!
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(LayoutIds.singleChoiceItem, parent, false))
    }

    /**
     * A null items list shows no rows.
     */
    override fun getItemCount(): Int = items?.size ?: 0


}
