/*
 * Shows each string of a fixed list as one row, inflating item_quiz_rule for each view holder and
 * writing the string at that position into its rule_text view.
 */
package com.velneto.game.quiz.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import res.R

/**
 * The list is only read, so its size alone sets the item count.
 */
class QuizQuestionAdapter(
    private val list: List<String>
) : RecyclerView.Adapter<QuizQuestionAdapter.RuleViewHolder>() {

    inner class RuleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.rule_text)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RuleViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_quiz_rule, parent, false)
        return RuleViewHolder(view)
    }

    override fun onBindViewHolder(holder: RuleViewHolder, position: Int) {
        holder.textView.text = list[position]
    }

    override fun getItemCount(): Int = list.size
}
