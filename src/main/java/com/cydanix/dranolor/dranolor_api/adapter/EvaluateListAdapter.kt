/*
 * Shows a list of text options as tiles sized so three fit across the screen, and lets the user
 * pick one by tapping it. Selection is kept on the EvaluateBean objects themselves, not in the
 * adapter. onBindViewHolder styles each tile from its bean's selected flag and wires a click to
 * onEvaluateClick. That method changes the flags, redraws the whole list and then calls
 * selectionCallback. Callers read the result back through getSelectedEvaluates.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.R
import com.cydanix.dranolor.dranolor_api.bean.EvaluateBean
import com.alrivio.core.uikit.view.stateview.StateTextView
import app.gift3.DensityUtil
import app.util5.dpToPx

class EvaluateListAdapter(var context: Context, var evaluates: List<EvaluateBean>?) : RecyclerView.Adapter<EvaluateListAdapter.EvaluateHolder>() {
    /**
     * Takes the screen width, subtracts two 12 dp gaps and two 16 dp gaps, and divides by three.
     * It is computed once, so later screen-size changes are not picked up.
     */
    private val itemWidth = (DensityUtil.getScreenWidth(context) - 12.dpToPx()*2 - 16.dpToPx()*2)/3
    var selectionCallback:(()->Unit)? =null
    override fun onBindViewHolder(holder: EvaluateHolder, position: Int) {
        val layoutParams = holder.itemView.layoutParams
        (layoutParams as? RecyclerView.LayoutParams)?.run {
            width = itemWidth
            marginEnd = 12.dpToPx()
        }
        val evaluateBean = evaluates?.get(position)
        holder.evaluateText.text = evaluateBean?.evaluate

        // A null bean or an unselected one gets the grey text and border.
        if(evaluateBean?.selected == true){
            holder.evaluateText.setTextColor(Color.parseColor("#B241FF"))
            holder.evaluateText.setNormalStrokeColor(Color.parseColor("#B241FF"))
        } else {
            holder.evaluateText.setTextColor(Color.parseColor("#333333"))
            holder.evaluateText.setNormalStrokeColor(Color.parseColor("#DCDCDC"))
        }

        holder.evaluateText.setOnClickListener {
            onEvaluateClick(evaluateBean)
        }
    }
    /**
     * Tapping a selected item clears it, leaving nothing selected. Tapping any other item first
     * clears every flag and then sets this one, so clicks leave at most one item selected.
     */
    private fun onEvaluateClick(bean: EvaluateBean?){
        if(bean?.selected == true){
            bean.selected = false
        }else {
            evaluates?.forEach { it.selected = false }
            bean?.selected = true
        }
        // A full refresh is used because a single tap can change two rows: the old selection and
        // the new one.
        notifyDataSetChanged()
        selectionCallback?.invoke()
    }
    override fun getItemCount(): Int {
        return evaluates?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EvaluateHolder {
        return EvaluateHolder(LayoutInflater.from(context).inflate(R.layout.item_evaluate, parent, false))
    }

    /**
     * Returns a new list holding every bean whose flag is set, in list order, or an empty list
     * when evaluates is null.
     */
    fun getSelectedEvaluates(): MutableList<EvaluateBean> {
        val selectedList = mutableListOf<EvaluateBean>()
        evaluates?.forEach {
            if(it.selected){
                selectedList.add(it)
            }
        }
        return selectedList
    }

    class EvaluateHolder(view: View) : RecyclerView.ViewHolder(view){
        val evaluateText: StateTextView = itemView.requireViewById(R.id.evaluate)
    }
}
