/*
 * Binds a horizontal row of relationship cards for a member's friends. Each card shows a label
 * chosen by intimacy_relation, the friend's round avatar, a decoration effect, a background image
 * and a level icon. setItems replaces the list and redraws every card. Each bind clears the effect
 * views before loading new ones. It also sets two tap targets: the content area routes to a space
 * screen for memberId and the friend, and the avatar builds a member info route.
 */
package com.cydanix.member.info.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.hide
import com.cydanix.member.info.databinding.RelationshipItemViewBinding
import com.cydanix.show
import com.alrivio.core.common.data.ralrirel.RalrirelFriendBean
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.util5.dpToPx
import image.loadUrlWithDefaults
import level.icon.LevelIconMapper
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import member.route.StringIds
import app.router2.Router
import java.net.URL

class RelationshipItemAdapter(
    private var context: Context?,
    private val isSelf: Boolean,
    var memberId: String?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: ArrayList<RalrirelFriendBean> = ArrayList()

    /**
     * Stored by the setter but not called anywhere in this adapter.
     */
    private var itemClickListener: ((RalrirelFriendBean) -> Unit)? = null

    @SuppressLint("NotifyDataSetChanged")
    fun setItems(datas: List<RalrirelFriendBean>?) {
        // A null list empties the adapter; otherwise the beans are copied in order.
        items.clear()
        if (datas != null) items.addAll(datas)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ItemViewHolder) {
            bindItem(holder, position)
        }
    }

    fun setOnItemClickListener(itemClickListener: (RalrirelFriendBean) -> Unit) {
        this.itemClickListener = itemClickListener
    }

    private fun bindItem(holder: ItemViewHolder, position: Int) {
        // A position outside the list ends the bind and leaves the card as it was.
        val item = items.getOrNull(position) ?: return
        val binding = holder.binding
        // As in the gift row, the first card gets a 15dp start inset and the last a 15dp end
        // inset; a lone card gets only the start inset.
        if (position == 0) {
            binding.root.setPaddingRelative(
                15.dpToPx(),
                0,
                0,
                0
            )
        } else if (position == itemCount - 1) {
            binding.root.setPaddingRelative(
                0,
                0,
                15.dpToPx(),
                0
            )
        } else {
            binding.root.setPaddingRelative(
                0,
                0,
                0,
                0
            )
        }
        // A relation value of 1 picks the intimacy label; any other value, including the default,
        // picks the default label.
        if (item.intimacy_relation == 1) {
            binding.labelText.text = LocaleManager.getString(StringIds.intimacyRelationLabel)
        } else {
            binding.labelText.text = LocaleManager.getString(StringIds.defaultRelationLabel)
        }
        binding.iconTwo.loadUrlWithDefaults(item.user?.avatar_url, enableRound = true)

        // Both effect views are cleared before loading so a recycled card never shows the previous
        // zalvonor.
        binding.animationView.background = null
        binding.animationView.setImageDrawable(null)

        binding.iconThree.background = null
        binding.iconThree.setImageDrawable(null)
        // The SVG effect wins when present; the static effect image loads only when the SVG field
        // is null or blank and the image field is not. When neither is set, both views stay
        // cleared.
        if (item.zalvonor?.zalvonor_effect_svg.isNullOrBlank()) {
            if (!item.zalvonor?.zalvonor_effect_img.isNullOrBlank()) {
                binding.iconThree.loadUrlWithDefaults(item.zalvonor?.zalvonor_effect_img)
            }
        } else {
            item.zalvonor?.zalvonor_effect_svg?.let {
                // The view is given -1 for its loop setting before the effect starts.
                binding.animationView.setmLoops(-1)
                // If building the URL or starting the effect throws, it is caught and ignored so
                // the rest of the card still binds.
                try {
                    binding.animationView.showEffect(URL(it), null)
                } catch (e: Throwable) {
                }
            }
        }
        // The background image loads only for a non-blank URL.
        if (!item.zalvonor?.zalvonor_nocp_bg_img.isNullOrBlank()) {
            binding.iconOne.loadUrlWithDefaults(item.zalvonor?.zalvonor_nocp_bg_img)
        }

        // 加载亲密等级图标
        val levelIconRes = LevelIconMapper.levelToResourceId(item.intimacy_level)

        // A mapped id of 0 means there is no icon for this level, so the view is hidden rather
        // than left with an old image.
        if (levelIconRes != 0) {
            binding.iconFour.show()
            binding.iconFour.setImageResource(levelIconRes)
        } else {
            binding.iconFour.hide()
        }

        binding.contentLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                Router.route("/open/dialog/cp/space")
                    .addParameter("member_id", memberId)
                    .addParameter("target_id", item.user?.id)
                    .build()?.let {
                        // Only a Fragment result is navigated to; a null or any other object from
                        // build is dropped.
                        if (it is Fragment) {
                            NavigationManager.navigate(it)
                        }
                    }
            }
        })
        // Adds the friend's id and a from_tag naming this adapter, then calls build without using
        // its result.
        binding.iconTwo.setOnClickListener {
            Router.route("/member/info")
                .addParameter("id", item.user?.id)
                .addParameter("from_tag", "RelationshipItemAdapter")
                .build()
        }
    }

    class ItemViewHolder(val binding: RelationshipItemViewBinding) :
        RecyclerView.ViewHolder(binding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = RelationshipItemViewBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ItemViewHolder(binding)
    }
}
