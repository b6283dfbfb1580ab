/*
 * Backs a grid with one upgrade entry and a set of skill cells. Each bean's viewType picks the
 * layout: 0 is the upgrade row and anything else is a skill cell. The selection lives in each
 * bean's selected flag. selectPosition marks one bean, clears the rest and rebinds every row, then
 * the click is passed to clickListener. updateSkills replaces the whole contents.
 * setupLayoutManager makes type-0 rows span the full grid width.
 */
package com.fennevik.skill.adapter

import res.Dimens
import res.FragmentContainer
import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.fennevik.skill.bean.SkillBean
import com.fennevik.skill.skill_main.databinding.ItemViewSkillItemBinding
import com.fennevik.skill.skill_main.databinding.ItemViewSkillUpgradeBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener

class SkillListAdapter(private val pageType: Int) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    class SkillViewHolder(val binding: ItemViewSkillItemBinding) : RecyclerView.ViewHolder(binding.root)

    class UpgradeViewHolder(val binding: ItemViewSkillUpgradeBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The adapter owns this list. updateSkills copies the caller's elements into it, but the beans
     * themselves are shared, so selectPosition's changes to selected are visible to whoever holds
     * them.
     */
    private val skills = ArrayList<SkillBean>()
    private var cpLevel: Int? = null
    /**
     * This receives the tapped bean and its adapter position. The upgrade entry passes the bean at
     * position 1 together with position 0.
     */
    var clickListener: ((SkillBean, Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return skills.size
    }

    /**
     * The view type comes from the data, not from the position, so any bean with viewType 0 gets
     * the upgrade layout wherever it sits.
     */
    override fun getItemViewType(position: Int): Int {
        return getSkill(position).viewType
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // view type 0 is the upgrade entry, every other type is a skill item
        return if (viewType == 0) {
            val binding = ItemViewSkillUpgradeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            UpgradeViewHolder(binding)
        } else {
            val binding = ItemViewSkillItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            SkillViewHolder(binding)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val item = getSkill(position)
        if (holder is UpgradeViewHolder) {
            bindUpgrade(holder, item, position)
        } else if (holder is SkillViewHolder) {
            bindSkillItem(holder, item, position)
        }
    }

    fun bindUpgrade(
        holder: UpgradeViewHolder,
        item: SkillBean,
        position: Int
    ) {
        holder.binding.upgradeText.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The listener runs only when there is at least one entry after position 0. With
                // [upgrade, skillA] it gets skillA and 0. With only the upgrade entry, a toast is
                // shown instead.
                if (itemCount > 1) {
                    clickListener?.invoke(
                        getSkill(1),
                        0
                    )
                } else {
                    ToastUtils.showTextToast(LocaleManager.getString(FragmentContainer.stringNoSkill))
                }
            }
        })
    }

    @SuppressLint("SetTextI18n")
    fun bindSkillItem(
        holder: SkillViewHolder,
        item: SkillBean,
        position: Int
    ) {
        val binding = holder.binding

        // The existing layout params are edited in place. The badge's params are cast to
        // MarginLayoutParams so its top margin can be set, and the cast throws if the row layout
        // gives the badge another params type.
        val iconParams = binding.iconView.layoutParams
        val badgeParams = (binding.badgeView.layoutParams as ViewGroup.MarginLayoutParams)
        val arrowParams = binding.arrowView.layoutParams

        val context = holder.itemView.context
        // A pageType of 2 selects the large dimension set, and any other value uses the standard
        // set. Both branches set every size, so a recycled cell never keeps sizes from the other
        // mode.
        if (pageType == 2) {
            val iconSize = context.resources.getDimensionPixelSize(Dimens.skillIconSizeLarge)
            val badgeSize = context.resources.getDimensionPixelSize(Dimens.skillBadgeSizeLarge)
            val topMargin = context.resources.getDimensionPixelSize(Dimens.skillTopMarginLarge)
            val arrowSize = context.resources.getDimensionPixelSize(Dimens.skillArrowSizeLarge)

            iconParams.width = iconSize
            iconParams.height = iconSize

            badgeParams.width = badgeSize
            badgeParams.height = badgeSize

            arrowParams.width = arrowSize
            arrowParams.height = arrowSize

            badgeParams.topMargin = topMargin
        } else {
            val iconSize = context.resources.getDimensionPixelSize(Dimens.skillIconSize)
            val badgeSize = context.resources.getDimensionPixelSize(Dimens.skillBadgeSize)
            val topMargin = context.resources.getDimensionPixelSize(Dimens.skillTopMargin)
            val arrowSize = context.resources.getDimensionPixelSize(Dimens.skillArrowSize)

            iconParams.width = iconSize
            iconParams.height = iconSize

            badgeParams.width = badgeSize
            badgeParams.height = badgeSize

            arrowParams.width = arrowSize
            arrowParams.height = arrowSize

            badgeParams.topMargin = topMargin
        }

        // Assigning the params back makes the views request layout, so the new sizes take effect.
        binding.iconView.layoutParams = iconParams
        binding.badgeView.layoutParams = badgeParams
        binding.arrowView.layoutParams = arrowParams

        ImageLoader.loadUrlWithDefaults(
            binding.iconView,
            item.skillIcon
        )
        if (item.selected) {
            binding.arrowView.visibility = View.VISIBLE
        } else {
            // INVISIBLE rather than GONE keeps the arrow's space, so cells do not shift when the
            // selection moves.
            binding.arrowView.visibility = View.INVISIBLE
        }

        // A level at or above maxLevel shows "MAX". For example, level 5 with maxLevel 5 shows
        // "MAX", while level 3 shows "Lv.3".
        if (item.level >= item.maxLevel) {
            binding.labelText.text = "MAX"
        } else {
            binding.labelText.text = "Lv.${item.level}"
        }

        binding.contentLayout.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // The position captured here is the one from binding. Selection runs first, so the
                // bean's selected flag is already true when the listener is called.
                selectPosition(position)

                dispatchClick(
                    item,
                    position
                )
            }
        })
    }

    fun getSkill(position: Int): SkillBean {
        return skills[position]
    }

    /**
     * This is a linear scan that returns the first bean whose skillId equals the argument, or null
     * if none match.
     */
    fun findSkillById(skillId: Int?): SkillBean? {
        skills.forEach {
            if (it.skillId == skillId) {
                return it
            }
        }
        return null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun selectPosition(position: Int) {
        // With an in-range position, exactly one bean ends up selected. A position outside the
        // list clears the selection on every bean.
        skills.forEachIndexed { index, rankBean ->
            rankBean.selected = position == index
        }
        // A full rebind is used so that both the old and the new selected cell redraw their arrow.
        notifyDataSetChanged()
    }

    private fun dispatchClick(
        item: SkillBean,
        position: Int
    ) {
        clickListener?.invoke(
            item,
            position
        )
    }

    /** On the skill list's grid the upgrade row (view type 0) takes a whole row, each skill one cell. */
    fun setupLayoutManager(layoutManager: GridLayoutManager) {
        // The lookup reads spanCount each time it is called, so a type-0 row still fills the row
        // if the span count changes later.
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (getItemViewType(position) == 0) layoutManager.spanCount else 1
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun updateSkills(
        skills: List<SkillBean>?,
        currentCpLv: Int?
    ) {
        cpLevel = currentCpLv
        // Passing null empties the grid. Either way, every row is rebound afterwards.
        this.skills.clear()
        if (skills != null) {
            this.skills.addAll(skills)
        }
        notifyDataSetChanged()
    }
}
