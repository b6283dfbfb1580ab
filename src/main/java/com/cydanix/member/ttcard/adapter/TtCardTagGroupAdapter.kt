/*
 * Builds one section per TtFirstTag: a title showing how many of its sub-tags are selected against
 * a cap, and a wrapping flexbox list of those sub-tags. Selection is stored in the selected flag
 * of the shared TtSubTag objects. Tapping a chip flips that flag in place, refreshes the chip and
 * the title, and then calls onChangeListener. countSelectedSubTags recounts from tagList on each
 * use, so each title it builds matches the current flags.
 */
package com.cydanix.member.ttcard.adapter

import af.AppStrings
import af.R
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.locale2.LocaleManager
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.alrivio.core.common.data.member.TtFirstTag
import com.alrivio.core.common.data.member.TtSubTag

class TtCardTagGroupAdapter(var context: Context,var tagList:List<TtFirstTag>?): RecyclerView.Adapter<TtCardTagGroupAdapter.TagGroupViewHolder>() {

    class TagGroupViewHolder(itemView:View) : RecyclerView.ViewHolder(itemView) {
        val titleView = itemView.findViewById<TextView>(R.id.L)
        val recyclerView = itemView.findViewById<RecyclerView>(R.id.r)
    }

    /**
     * Cap on selected sub-tags per first-level tag. It is checked only when selecting, so
     * deselecting is never blocked.
     */
    private var maxSelectCount = 6

    private var onChangeListener:(() -> Unit)? = null

    override fun getItemCount(): Int {
        return tagList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagGroupViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.e,parent,false)
        return TagGroupViewHolder(view)
    }

    override fun onBindViewHolder(holder: TagGroupViewHolder, position: Int) {
        val tag = tagList?.get(position)
        // For a tag named Music with two selected sub-tags, the title reads Music(2/6).
        val titleText = "${tag?.tag_name}(${countSelectedSubTags(tag?.tag_id)}/${maxSelectCount})"
        holder.titleView.text = titleText

        // A new layout manager and child adapter are made on every bind, so a recycled row shows
        // the current tag's sub-tags.
        val lm = FlexboxLayoutManager(context)
        lm.setFlexDirection(FlexDirection.ROW)
        lm.setFlexWrap(FlexWrap.WRAP)
        holder.recyclerView.layoutManager = lm

        // Subsets are only handed to the child adapter when they are a mutable list
        val adapter = TtCardSubTagListAdapter(context,(tag?.subsets as? MutableList<TtSubTag>))
        holder.recyclerView.adapter = adapter
        adapter.setOnTagClickListener{tagAdapter, subTag, index ->
            if (subTag != null && !subTag.selected){
                // With six already selected, tapping a seventh only shows a toast and leaves the
                // flags unchanged.
                if (countSelectedSubTags(tag?.tag_id) >= maxSelectCount){
                    ToastUtils.showTextToast(LocaleManager.getString(AppStrings.E).toString())
                }else{
                    subTag.selected = true
                    tagAdapter.notifyItemChanged(index)
                    val title = "${tag?.tag_name}(${countSelectedSubTags(tag?.tag_id)}/${maxSelectCount})"
                    holder.titleView.text = title
                }
            }else{
                // Reached for a selected sub-tag or a null one, so tapping a selected chip clears
                // it.
                subTag?.selected = false
                tagAdapter.notifyItemChanged(index)
                val title = "${tag?.tag_name}(${countSelectedSubTags(tag?.tag_id)}/${maxSelectCount})"
                holder.titleView.text = title
            }
            onChangeListener?.invoke()
        }
    }

    /**
     * Counts the selected sub-tags of the first tag in tagList with the given id. No match, or
     * null subsets, gives 0.
     */
    private fun countSelectedSubTags(tagId:Int?):Int{
        val tag = tagList?.firstOrNull { it.tag_id == tagId}
        return tag?.subsets?.count { it.selected} ?: 0
    }

    fun setOnChangeListener(listener:(() -> Unit)?){
        onChangeListener = listener
    }

}
