/*
 * Shows each string of a fixed rule list as one text row. The list is set once in the constructor,
 * so its size and order decide the rows.
 */
package com.velneto.monopoly.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.monopoly.MonopolyEnterViewIds
import app.monopoly.MonopolyLayoutIds

class MonopolyRuleAdapter(private val rules: List<String>) :
    RecyclerView.Adapter<MonopolyRuleAdapter.RuleViewHolder>() {

    inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Looked up once for each holder, so binding only sets the text.
         */
        val textView: TextView = itemView.findViewById(MonopolyEnterViewIds.ruleText)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(MonopolyLayoutIds.itemRule, parent, false)
        return RuleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.textView.text = rules[position]
    }

    override fun getItemCount(): Int = rules.size
}
