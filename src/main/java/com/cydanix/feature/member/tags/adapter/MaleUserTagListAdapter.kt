/*
 * Shows one group's tags as chips that toggle on click and records the chosen ones in
 * selectedTags. A selected chip is filled with the tag's color and has white text. An unselected
 * chip is white with a gray one-dp outline and black text. Each toggle is reported to the listener
 * as (groupId, added, removed) so the parent MaleUserTagsAdapter can merge it. An add is refused
 * with a toast when the parent already holds 5 selected tags across all groups.
 */
package com.cydanix.feature.member.tags.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.feature.member.tags.LogHolder
import com.cydanix.feature.member.tags.R
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.databinding.TagsItemContentMaleBinding
import app.locale2.LocaleManager
import app.common2.ToastUtils
import app.util5.dpToPx

class MaleUserTagListAdapter(
    private val maxSelectCount: Int,
    private val groupId: Int,
    private val data: List<UserTag>,
    private val parentAdapter: MaleUserTagsAdapter?
) :
    RecyclerView.Adapter<MaleUserTagListAdapter.MaleTagContentHolder>() {

    private val TAG = MaleUserTagListAdapter::class.java.simpleName

    inner class MaleTagContentHolder(val binding: TagsItemContentMaleBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * Only this group's selection; membership uses UserTag equality because it is a HashSet.
     */
    val selectedTags = hashSetOf<UserTag>()
    var canSelectMore = true
    /**
     * Called with the group id, the added set and the removed set; each call carries one tag in
     * exactly one of the two sets.
     */
    private var listener: ((Int, Set<UserTag>, Set<UserTag>) -> Unit)? = null

    fun setOnTagSelectedListener(listener: (Int, Set<UserTag>, Set<UserTag>) -> Unit) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MaleTagContentHolder {
        return MaleTagContentHolder(
            TagsItemContentMaleBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: MaleTagContentHolder, position: Int) {
        val tag = data[position]
        // The click handler reads this pair back from the clicked view.
        holder.binding.root.tag = position to tag
        holder.binding.stateText.text = tag.tag_name ?: ""
        if (selectedTags.contains(tag)) {
            holder.binding.stateText.setNormalBackgroundColor(
                Color.parseColor(tag.tag_color ?: "#EE7080")
            )
            holder.binding.stateText.setStateStrokeWidth(0.dpToPx(), 0.dpToPx(), 0.dpToPx())
            holder.binding.stateText.setTextColor(Color.WHITE)
        } else {
            holder.binding.stateText.setNormalBackgroundColor(Color.WHITE)
            Color.parseColor("#BDBDBD").let { strokeColor ->
                holder.binding.stateText.setStateStrokeColor(
                    strokeColor,
                    strokeColor,
                    strokeColor
                )
            }
            holder.binding.stateText.setStateStrokeWidth(1.dpToPx(), 1.dpToPx(), 1.dpToPx())
            holder.binding.stateText.setTextColor(Color.BLACK)
        }
        // Rebinding replaces the handler, so it always refers to the tag most recently bound to
        // this row. If the view's tag is not an Int and UserTag pair, the click does nothing.
        holder.itemView.setOnClickListener { v ->
            // The root view carries the (position, tag) pair set above
            val tagPair = v.tag as? Pair<*, *>
            val clickedTag = tagPair?.second
            val tagPosition = tagPair?.first
            // This reflects the count before the toggle: with maxSelectCount 5 and 4 selected, it
            // is true.
            canSelectMore = selectedTags.size < maxSelectCount
            if (clickedTag is UserTag && tagPosition is Int) {
                // The captured tag and clickedTag both come from the same bind, so the membership
                // check and the add or remove concern the same tag.
                if (selectedTags.contains(tag)) {
                    removeUserTags(clickedTag)
                } else {
                    addUserTags(clickedTag)
                }
                // The row is redrawn even when an add was refused; that chip then stays in its
                // unselected style.
                notifyItemChanged(tagPosition)
                LogHolder.logger.i(TAG, "onTagSelected :: ${position}")
            }
        }
    }

    private fun addUserTags(tag: UserTag) {
        // The limit counts the parent's total across all groups, not this group. With 3 tags
        // selected in one group and 2 in another, the next add in any group is refused. Without a
        // parent the count is 0, so nothing is refused.
        val tagsCount = parentAdapter?.selectedTags?.size ?: 0
        if (tagsCount >= 5) {
            ToastUtils.showTextToast(LocaleManager.getString(R.string.tag_select_limit).toString())
            return
        }
        //属于当前标签组的内容数量加1
        selectedTags.add(tag)
        // The listener runs only after the tag is in the set, so the parent's merge sees the new
        // state.
        listener?.invoke(groupId, setOf(tag), emptySet())
    }

    /**
     * Removal is never limited and always notifies the parent.
     */
    private fun removeUserTags(tag: UserTag) {
        selectedTags.remove(tag)
        listener?.invoke(groupId, emptySet(), setOf(tag))
    }

    override fun getItemCount(): Int {
        return data.size
    }


}
