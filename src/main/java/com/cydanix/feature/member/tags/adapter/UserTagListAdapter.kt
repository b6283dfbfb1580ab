/*
 * Shows one group's tags as selectable chips and keeps the chosen set in memory, capped at
 * maxSelectCount. A tap toggles the tag: removal always works, and adding works only while fewer
 * than the cap are chosen; otherwise a toast shows. Each change goes to the selection listener as
 * the group id plus added and removed sets, then the row is rebound so its style follows the
 * selection.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.DrawableRes2
import com.cydanix.feature.member.tags.LogHolder
import com.cydanix.feature.member.tags.StringRes2
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.TagsItemContentBinding
import localization.locale2
import app.common2.ToastUtils

class UserTagListAdapter constructor(
    private val maxSelectCount: Int,
    private val groupId: Int,
    private val tags: List<UserTag>
) :
    RecyclerView.Adapter<UserTagListAdapter.TagContentHolder>() {
    private val logTag = UserTagListAdapter::class.java.simpleName
    private val selectedTags = HashSet<UserTag>()
    private var canSelectMore = true
    private var selectionListener: ((Int, Set<UserTag>, Set<UserTag>) -> Unit)? = null

    override fun onBindViewHolder(holder: TagContentHolder, position: Int) {
        val tag: UserTag = tags[position]
        // Stores the position and tag on the row view so the click handler reads them back from
        // the clicked view.
        holder.binding.root.tag = position to tag
        holder.binding.tagNameText.text = tag.tag_name ?: ""
        // Membership depends on UserTag equality and hashing; selected rows get the highlighted
        // background and text color.
        if (selectedTags.contains(tag)) {
            holder.itemView.setBackgroundResource(DrawableRes2.selectedBackground)
            holder.binding.tagNameText.setTextColor(Color.parseColor("#B241FF"))
        } else {
            holder.itemView.setBackgroundResource(DrawableRes2.unselectedBackground)
            holder.binding.tagNameText.setTextColor(Color.parseColor("#989898"))
        }
        holder.itemView.setOnClickListener {
            val data = it.tag
            val eachData = data as? Pair<*,*>
            val tagData = eachData?.second
            val tagIndex = eachData?.first
            // The limit is checked at tap time: with maxSelectCount 3 and three chosen, a new tag
            // shows the toast; with two chosen, it becomes the third.
            canSelectMore = selectedTags.size < maxSelectCount
            if (tagData is UserTag && tagIndex is Int) {
                if (selectedTags.contains(tag)) {
                    //CLick for remove
                    selectedTags.remove(tagData)
                    // Sends a one-element set on one side and an empty set on the other, so the
                    // listener can apply it as a diff.
                    selectionListener?.invoke(groupId, setOf(), setOf(tagData))
                } else {
                    if (canSelectMore) {
                        //CLick for add
                        selectedTags.add(tagData)
                        selectionListener?.invoke(groupId, setOf(tagData), setOf())
                    } else {
                        //Click for error
                        ToastUtils.showTextToast(StringRes2.tagLimitTip.locale2 + "！")
                    }
                }
                // Only the tapped row is rebound to pick up its new style.
                notifyItemChanged(tagIndex)
                LogHolder.logger.info(logTag, "onTagSelected :: $position")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagContentHolder {
        return TagContentHolder(
            TagsItemContentBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return tags.size;
    }

    fun setSelectionListener(listener: (groupId:Int, Set<UserTag>, Set<UserTag>) -> Unit) {
        selectionListener = listener
    }


    inner class TagContentHolder constructor(val binding: TagsItemContentBinding) :
        RecyclerView.ViewHolder(binding.root)
}
