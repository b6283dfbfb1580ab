/*
 * Supplies a ViewPager with ranking cards that repeat without end. setData keeps the infos with
 * accepted names and inflates and binds one page per info: a paired top/bottom avatar layout for
 * "cp" and a three-avatar layout for every other accepted name. After a single setData call,
 * bindings and rankInfos line up index by index. instantiateItem hands out those pre-built roots
 * by position modulo their count, and clicks map back to an info the same way. bindAll rebinds
 * every stored page, and stopAllAvatarEffects halts effects on all of them.
 */
package com.velneto.discover.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.com.velneto.discover.R
import com.com.velneto.discover.databinding.CpRankItemViewBinding
import com.com.velneto.discover.databinding.RankItemViewBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.velneto.discover.bean.RankInfo
import app.util5.dpToPx
import app.gift8.GiftResourceUtil

class RankListAdapter(private val context: Context) : PagerAdapter() {

    private var itemClickListener: ((RankInfo) -> Unit)? = null

    fun setOnItemClickListener(listener: ((RankInfo) -> Unit)?) {
        itemClickListener = listener
    }

    /**
     * Number of pre-built pages, unlike getCount, which reports Int.MAX_VALUE.
     */
    fun getBindingCount() = bindings.size

    /**
     * Pairs the i-th binding with the i-th info and returns early once the infos run out. The
     * counter advances even for a binding of neither known type.
     */
    fun bindAll() {
        var count = 0
        bindings.forEach {
            if (count >= rankInfos.size) {
                return
            }
            if (it is CpRankItemViewBinding) {
                bindCpRankItem(it, rankInfos[count])
            } else if (it is RankItemViewBinding) {
                bindRankItem(it, rankInfos[count])
            }

            count += 1
        }
    }

    /**
     * Only the two known layouts are handled: three avatars for a rank page and six for a CP page.
     * Any other binding does nothing.
     */
    fun stopAvatarEffects(binding: ViewBinding) {
        if (binding is RankItemViewBinding) {
            binding.firstAvatar?.stopAvatarEffect()
            binding.secondAvatar?.stopAvatarEffect()

            binding.thirdAvatar?.stopAvatarEffect()
        } else if (binding is CpRankItemViewBinding) {
            binding.leftAvatarTop?.stopAvatarEffect()
            binding.leftAvatarBottom?.stopAvatarEffect()

            binding.middleAvatarTop?.stopAvatarEffect()
            binding.middleAvatarBottom?.stopAvatarEffect()

            binding.rightAvatarTop?.stopAvatarEffect()
            binding.rightAvatarBottom?.stopAvatarEffect()
        }
    }

    fun stopAllAvatarEffects() {
        bindings.forEach {
            stopAvatarEffects(it)
        }
    }

    /**
     * Picks both backgrounds from the info name. Names without a case, such as "game", get the
     * default pair.
     */
    private fun bindRankItem(item: RankItemViewBinding, rankInfo: RankInfo) {
        val background: Int
        val scoreBackground: Int
        when (rankInfo.name) {
            "live" -> {
                background = R.drawable.rank_bg_room
                scoreBackground = R.drawable.rank_score_bg_room
            }
            "badge" -> {
                background = R.drawable.rank_bg_badge
                scoreBackground = R.drawable.rank_score_bg_badge
            }
            "charm" -> {
                background = R.drawable.rank_bg_charm
                scoreBackground = R.drawable.rank_score_bg_charm
            }
            "magnate" -> {
                background = R.drawable.rank_bg_magnate
                scoreBackground = R.drawable.rank_score_bg_magnate
            }
            "family" -> {
                background = R.drawable.rank_bg_family
                scoreBackground = R.drawable.rank_score_bg_family
            }
            else -> {
                background = R.drawable.rank_bg_default
                scoreBackground = R.drawable.rank_score_bg_default
            }
        }
        item.root.setBackgroundResource(background)
        item.scoreText.setBackgroundResource(scoreBackground)

        // Count of filled slots, or 0 when the list is null. For example, a list of 2 fills the
        // first two slots, and the third shows the empty placeholder.
        val firstTop = rankInfo.list?.size ?: 0

        item.scoreText.text = rankInfo.title.toString()

        val views = arrayOf(
            item.firstAvatar,
            item.secondAvatar,
            item.thirdAvatar
        )


        // Always works on exactly three slots, however long the list is.
        for (index in 0 until 3) {
            views[index].setPadding(0.dpToPx(), 0.dpToPx())
            views[index].setMargin(4.dpToPx(), 0)
            views[index].showStaticAvatarAsDefault(true)
            // The avatar frame path is cached in the view's tag
            val dressPath = (views[index].tag as? String).let {
                if (it.isNullOrEmpty() && index < firstTop) {
                    GiftResourceUtil.getSvgaPath(context, rankInfo.list?.get(index)?.user1?.avatar_frame)
                } else {
                    it
                }
            }
            views[index].tag = dressPath
            if (index >= firstTop) {
                views[index].staticAvatarView?.setImageResource(R.drawable.rank_avatar_empty)
            } else {
                views[index].showAvatarWithPath(rankInfo.list?.get(index)?.user1?.avatar, dressPath)
            }

        }
    }

    /**
     * Each column shows one list entry: the top avatar shows user1 and the bottom avatar shows
     * user2.
     */
    private fun bindCpRankItem(item: CpRankItemViewBinding, rankInfo: RankInfo) {
        item.nameText.text = rankInfo.title.toString()

        val topViews = arrayOf(
            item.leftAvatarTop,
            item.middleAvatarTop,
            item.rightAvatarTop
        )

        val bottomViews = arrayOf(
            item.leftAvatarBottom,
            item.middleAvatarBottom,
            item.rightAvatarBottom
        )
        // Falls back to 0 when the list is null, so all six avatars show the empty placeholder.
        val canShowCount = rankInfo.list?.size?.let {
            it
        } ?: 0

        for (index in 0 until 3) {
            val topImage = topViews[index]
            val bottomImage = bottomViews[index]
            topImage.setPadding(0.dpToPx(), 0.dpToPx())
            topImage.setMargin(4.dpToPx(), 0)
            topImage.showStaticAvatarAsDefault(true)
            val dressPath1 = (topImage.tag as? String).let {
                if (it.isNullOrEmpty() && index < canShowCount) {
                    GiftResourceUtil.getSvgaPath(context, rankInfo.list?.get(index)?.user1?.avatar_frame)
                } else {
                    it
                }
            }
            topImage.tag = dressPath1

            bottomImage.setPadding(0.dpToPx(), 0.dpToPx())
            bottomImage.setMargin(4.dpToPx(), 0)
            bottomImage.showStaticAvatarAsDefault(true)
            // Same caching rule as the top avatar, but the frame is resolved from user2.
            val dressPath2 = (bottomImage.tag as? String).let {
                if (it.isNullOrEmpty() && index < canShowCount) {
                    GiftResourceUtil.getSvgaPath(context, rankInfo.list?.get(index)?.user2?.avatar_frame)
                } else {
                    it
                }
            }
            bottomImage.tag = dressPath2
            // Top and bottom of a column are filled or emptied together, based on the same entry
            // index.
            if (index >= canShowCount) {
                topImage.staticAvatarView?.setImageResource(R.drawable.rank_avatar_empty)
                bottomImage.staticAvatarView?.setImageResource(R.drawable.rank_avatar_empty)
            } else {
                topImage.showAvatarWithPath(rankInfo.list?.get(index)?.user1?.avatar, dressPath1)
                bottomImage.showAvatarWithPath(rankInfo.list?.get(index)?.user2?.avatar, dressPath2)
            }

        }

    }

    /**
     * Reported as effectively unbounded so the pager can keep scrolling. Only bindings.size real
     * views exist, and instantiateItem reuses them.
     */
    override fun getCount(): Int {
        return Int.MAX_VALUE
    }

    override fun isViewFromObject(view: View, `object`: Any): Boolean {
        return view == `object`
    }

    /**
     * Nothing is removed, so reused roots can stay in the container between instantiations.
     */
    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
    }

    private val bindings = arrayListOf<ViewBinding>()
    private val rankInfos = arrayListOf<RankInfo>()

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With no pages, a detached blank View is returned, which also avoids a modulo by zero
        // below.
        if (bindings.size == 0) {
            return View(context)
        }
        // For example, position 7 with 3 bindings uses binding 1.
        val binding = bindings[position % bindings.size]
        // The tag is overwritten on each instantiation, so a click reports the latest position
        // that was assigned to this root.
        binding.root.tag = position
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // A tag that is not an Int yields null, and the click is ignored.
                val index: Int? = v?.tag as? Int
                index?.let { index ->
                    if (index >= 0) {
                        // The raw position is folded over the infos. For example, position 7 with
                        // 3 infos selects info 1.
                        itemClickListener?.invoke(rankInfos[index % rankInfos.size])
                    }
                }
            }

        })
        // ViewGroup.addView throws when the child already has a parent. That happens here when a
        // reused root is still attached, and the exception is swallowed.
        try {
            container.addView(binding.root)
        } catch (e: Exception) {
        }
        return binding.root
    }

    /**
     * A null list adds nothing. Accepted infos are appended to the ones already stored, not used
     * to replace them.
     */
    fun setData(rankInfos: List<RankInfo>?) {
        this.rankInfos.addAll(rankInfos?.filter {
            it.name in listOf("family", "game", "live", "badge", "charm", "magnate", "cp")
        } ?: emptyList())
        // Iterates the whole stored list, not only the infos added in this call.
        this.rankInfos.forEach {
            when (it.name) {
                "family", "game", "live", "badge", "charm", "magnate" -> {
                    RankItemViewBinding.inflate(LayoutInflater.from(context), null, false).also { bind ->
                        bindRankItem(bind, it)
                        bindings.add(bind)
                    }
                }
                "cp" -> {
                    CpRankItemViewBinding.inflate(LayoutInflater.from(context), null, false).also { bind ->
                        bindCpRankItem(bind, it)
                        bindings.add(bind)
                    }
                }
                else -> {}
            }
        }
        // Lets the pager rebuild its pages from the new bindings.
        notifyDataSetChanged()
    }
}
