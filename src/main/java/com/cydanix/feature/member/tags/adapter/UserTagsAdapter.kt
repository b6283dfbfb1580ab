/*
 * Lays out tag groups as header and content rows, with each entry's first value choosing the row
 * type. Headers show the group name with a selected/max count. Content rows host a flexbox list
 * driven by one cached UserTagListAdapter per group id. Selections live in the shared tagsSelected
 * map; each nested change updates it, passes the flattened list to contentSelectionListener and
 * rebinds the headers.
 */
package com.cydanix.feature.member.tags.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayoutManager
import com.cydanix.feature.member.tags.LayoutRes2
import com.cydanix.feature.member.tags.LogHolder
import com.cydanix.feature.member.tags.bean.UserTag
import com.cydanix.feature.member.tags.bean.UserTagGroup

class UserTagsAdapter constructor(
    var groups: List<Pair<Int, UserTagGroup>>,
    private var tagsSelected: HashMap<Int, HashSet<UserTag>>,
    private var logTag: String,
    private var contentSelectionListener: ((List<UserTag>) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var context: Context? = null
    private val listAdapters = HashMap<Int, UserTagListAdapter>()
    /**
     * Rebuilt on each read by joining every group's set, so order follows map iteration, not tap
     * order.
     */
    val selectedTags: List<UserTag>
        get() {
            val selected = ArrayList<UserTag>()
            tagsSelected.iterator().forEach {
                selected += it.value
            }
            return selected
        }

    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_GROUP = 2
    }

    override fun getItemCount(): Int {
        return groups.size
    }

    /**
     * onCreateViewHolder compares this to TYPE_GROUP, so any other value yields a header row.
     */
    override fun getItemViewType(position: Int): Int {
        return groups[position].first
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = groups[position]
        val type = data.first
        val group = data.second
        if (holder is TitleViewHolder) {
            // A group named X with max 3 and two chosen reads X(2/3); a missing id is looked up as
            // 0 and a missing max shows 0.
            holder.titleView?.text="${group.tag_type_name}(${tagsSelected[group.tag_type_id ?: 0]?.size ?: 0}/${group.maxSelectCount ?: 0})"
        } else if (holder is ContentViewHolder) {
            val recyclerView: RecyclerView? = holder.recyclerView
            // A holder that already shows this group's adapter is left as is on rebind, so its
            // selection survives scrolling.
            if (recyclerView?.adapter == null || recyclerView?.adapter !== listAdapters[group.tag_type_id ?: 0]) {
                //1. create the layoutManager
                val lm = FlexboxLayoutManager(holder.itemView.context).apply {
                    // Row direction with wrapping lets chips flow along a line and break onto new
                    // lines.
                    setFlexDirection(0)
                    setFlexWrap(1)
                }
                //2. set the layoutManager
                recyclerView?.layoutManager = lm

                //3. set the adapter
                recyclerView?.adapter = listAdapters.getOrPut(group.tag_type_id ?: 0) { UserTagListAdapter(group.maxSelectCount ?: 6, group.tag_type_id ?: 0, group.tags ?: emptyList()).apply {
                    setSelectionListener { groupId, added, removed ->
                        if (!tagsSelected.containsKey(groupId)) {
                            tagsSelected[groupId] = HashSet<UserTag>()
                        }
                        tagsSelected[groupId]?.removeAll(removed)
                        tagsSelected[groupId]?.addAll(added)
                        LogHolder.logger.info(this@UserTagsAdapter.logTag, "onBindViewHolder :: groupId = $groupId, added = $added, removed = $removed, selected = $tagsSelected")
                        contentSelectionListener?.invoke(this@UserTagsAdapter.selectedTags)

                        //需要刷新标题
                        groups.forEachIndexed { dataIndex, pairs ->
                            val dataType = pairs.first
                            val dataGroup = pairs.second
                            // Every header row is rebound, not only the changed group's.
                            if (dataType == TYPE_TITLE) {
                                this@UserTagsAdapter.notifyItemChanged(dataIndex)
                            }
                        }
                    }
                    }
                }

            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Only the first parent's context is kept.
        if (context == null) {
            context = parent.context
        }

        val holder: RecyclerView.ViewHolder
        if (viewType == TYPE_GROUP) {
            val view = LayoutInflater.from(parent.context).inflate(LayoutRes2.contentItem, parent, false)
            holder = ContentViewHolder(view)
        } else {
            val view = LayoutInflater.from(parent.context).inflate(LayoutRes2.titleItem, parent, false)
            holder = TitleViewHolder(view)
        }
        return holder
    }
}
