/*
 * Builds a sectioned list from (viewType, group) pairs: type 2 rows host a nested flexbox list of
 * the group's tags, and any other type shows the group's title. Each group gets one
 * MaleUserTagListAdapter, created on its first content bind and cached by group. That adapter's
 * selection callbacks are merged into selectedTagsByGroup, keyed by group id. After each change
 * the adapter recomputes canSelectMore, passes the flattened selection to the tags-changed
 * listener and rebinds the rows of view type 1. Because of the cache, selections survive rows
 * being recycled or rebound.
 */
package com.cydanix.feature.member.tags.adapter

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.feature.member.tags.LogHolder
import com.cydanix.feature.member.tags.R
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup

/**
 * The first value of each pair is the row's view type and the second is its group. maxSelect feeds
 * only canSelectMore; nested adapters are built with 5.
 */
class MaleUserTagsAdapter(
    var maxSelect: Int, var data: List<Pair<Int, UserTagGroup>>
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    private val logTag = MaleUserTagsAdapter::class.java.simpleName
    private var context: Context? = null
    /**
     * Keyed by tag_type_id, or 0 when it is null, so groups that share an id also share one set.
     */
    private val selectedTagsByGroup = hashMapOf<Int, HashSet<UserTag>>()
    /**
     * Keyed by the UserTagGroup object, so lookups depend on its equals and hashCode.
     */
    private val tagListAdapters = hashMapOf<UserTagGroup, MaleUserTagListAdapter>()
    /**
     * Each access builds a new list in HashMap iteration order. A tag held in two groups' sets
     * appears twice.
     */
    val selectedTags: List<UserTag>
        get() {
            val tags = arrayListOf<UserTag>()
            for ((_, groupTags) in selectedTagsByGroup) {
                tags.addAll(groupTags)
            }
            return tags
        }
    var canSelectMore = true
    private var tagsChangedListener: ((List<UserTag>) -> Unit)? = null

    fun setOnTagsChangedListener(listener: (List<UserTag>) -> Unit) {
        tagsChangedListener = listener
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * onCreateViewHolder builds a content row for type 2 and a title row for any other value.
     */
    override fun getItemViewType(position: Int): Int {
        return data[position].first
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val group = data[position].second
        if (holder is MaleTitleViewHolder) {
            holder.titleView?.text = group.tag_type_name
            // A malformed title_color makes Color.parseColor throw.
            holder.titleView?.setTextColor(Color.parseColor(group.title_color ?: "#EE7080"))
        } else if (holder is MaleContentViewHolder) {
            // Each group keeps one nested adapter. Rebinding does not recreate the
            // nested list or its selection.
            val cachedAdapter = tagListAdapters[group]
            // Recycled views already have a layout manager, so one is set only the first time,
            // wrapping chips into rows.
            if (holder.recyclerView?.layoutManager == null) {
                val lm = FlexboxLayoutManager(holder.itemView.context)
                lm.setFlexDirection(FlexDirection.ROW)
                lm.setFlexWrap(FlexWrap.WRAP)
                holder.recyclerView?.layoutManager = lm
            }
            // The cached adapter is reattached only when the recycled view shows a different one,
            // so a view already showing it is left alone.
            if (cachedAdapter != null && holder.recyclerView?.adapter !== cachedAdapter) {
                holder.recyclerView?.adapter = cachedAdapter
            } else if (cachedAdapter == null) {
                LogHolder.logger.i(logTag, "onBindViewHolder :: setAdapter position${position}")
                // The group id passed down is tag_type_id, or 0 when it is null, and it must match
                // the key used in selectedTagsByGroup.
                holder.recyclerView?.adapter = MaleUserTagListAdapter(
                    5, group.tag_type_id ?: 0, group.tags ?: emptyList(), this
                ).apply {
                    setOnTagSelectedListener { groupId: Int, added: Set<UserTag>, removed: Set<UserTag> ->
                        if (!selectedTagsByGroup.containsKey(groupId)) {
                            selectedTagsByGroup[groupId] = hashSetOf()
                        }
                        // Removals run before additions, so a tag present in both sets ends up
                        // selected.
                        selectedTagsByGroup[groupId]?.removeAll(removed)
                        selectedTagsByGroup[groupId]?.addAll(added)
                        LogHolder.logger.i(
                            logTag,
                            "onBindViewHolder :: groupId = $groupId, added = $added, removed = $removed, selected = $selectedTagsByGroup"
                        )
                        // For example, with maxSelect 5 and 5 tags selected, canSelectMore becomes
                        // false.
                        this@MaleUserTagsAdapter.canSelectMore =
                            this@MaleUserTagsAdapter.selectedTags.size < maxSelect
                        tagsChangedListener?.invoke(this@MaleUserTagsAdapter.selectedTags)

                        // This rebinds every row whose view type is 1; onCreateViewHolder builds
                        // those as title rows.
                        this@MaleUserTagsAdapter.data.forEachIndexed { index, (viewType, group) ->
                            if (viewType == 1) {
                                this@MaleUserTagsAdapter.notifyItemChanged(index)
                            }
                        }
                    }
                }.also { tagListAdapters[group] = it }
            } else {
                LogHolder.logger.i(logTag, "onBindViewHolder :: hasAdapter position${position}")
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the context of the first parent is kept.
        if (context == null) {
            context = parent.context
        }
        return if (viewType == 2) {
            MaleContentViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.male_content, parent, false)
            )
        } else {
            MaleTitleViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.male_title, parent, false)
            )
        }
    }


}
