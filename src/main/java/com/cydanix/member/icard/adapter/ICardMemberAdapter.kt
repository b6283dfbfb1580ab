/*
 * Shows a member's cards in a RecyclerView with three row kinds: an older card layout, a newer
 * game card layout and an empty placeholder. getItemViewType picks the kind from whether a card
 * has game_card, and onCreateViewHolder inflates the layout for the same codes. onBindViewHolder
 * then fills the row according to the holder's class. Old rows are filled by bindOldCard, which
 * uses color and background maps keyed by tag type and bindSubTags to join sub-tag names.
 */
package com.cydanix.member.icard.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.ClipboardUtils
import com.alrivio.core.common.data.member.GameCard
import com.alrivio.core.common.data.member.TtCardBean
import com.alrivio.core.common.data.member.TtSubTag
import app.common2.ToastUtils
import app.image2.ImageLoader
import app.altenia.AppStrings
import app.altenia.DrawableIds
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.locale2.LocaleManager
import oldcard.CardDrawables
import oldcard.CardViewIds
import oldcard.OldCardLayoutIds
import app.text.isNullish

/**
 * Lists a member's cards. A card with game_card uses the new layout, and one without uses the old
 * tt_card layout. context must be assigned before the first bind.
 */
class ICardMemberAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object

    /**
     * lateinit: reading it before assignment throws UninitializedPropertyAccessException, and both
     * onCreateViewHolder and the nickname copy click read it.
     */
    internal lateinit var context: Context

    /**
     * Nothing in this class calls a notify method, so changes to this list show only after the
     * caller notifies the adapter.
     */
    var cards: ArrayList<GameCard>? = null

    /**
     * Same count as getItemCount, and 0 when cards is null.
     */
    private val cardCount: Int
        get() {
            return if (cards != null) cards!!.size else 0
        }

    /**
     * Keyed by tag_type_id. Empty until filled, in which case bindOldCard uses its fallbacks.
     */
    private var cardColorByTagType: HashMap<Int, Int> = HashMap()
    /**
     * Background drawable per tag_type_id; when a key is missing, bindOldCard falls back to
     * CardDrawables.defaultBackground.
     */
    private var backgroundResByTagType: HashMap<Int, Int> = HashMap()

    private fun bindSubTags(textView: TextView?, list: List<TtSubTag>?) {
        if (list != null && list.isNotEmpty()) {
            val s = StringBuilder()
            list.forEachIndexed { i, tag ->
                s.append(tag.name)
                // The separator goes only between names, never after the last one.
                if (i < (list?.size?:0) - 1) {
                    s.append(" I ")
                }
            }
            textView?.setText(s.toString())

        } else {
            textView?.setText(LocaleManager.getString2(AppStrings.emptySubTags).toString())
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun bindOldCard(holder: ICardOldVH, ttCard: TtCardBean?) {
        // A null card or null tag_type_id looks up key 68, and a key missing from either map falls
        // back to the fixed color or the default drawable.
        holder.cardView.setCardBackgroundColor(
            cardColorByTagType.get(ttCard?.tag_type_id ?: 68) ?: Color.parseColor("#FFF3F8")
        )
        holder.backgroundLayout.setBackgroundResource(
            backgroundResByTagType.get(ttCard?.tag_type_id ?: 68) ?: CardDrawables.defaultBackground
        )

        // The logo is always hidden in the old layout.
        holder.logoView.setVisibility(View.GONE)
        holder.sayingView.setText(ttCard?.saying ?: "")

        // Every branch sets the visibility of all four tag views, so a recycled holder never shows
        // tags left over from a previous card.
        if ((ttCard?.tags?.size ?: 0) >= 2) {
            holder.tagNameView?.setVisibility(View.VISIBLE)
            holder.subsetView?.setVisibility(View.VISIBLE)
            holder.secondTagNameView?.setVisibility(View.VISIBLE)
            holder.secondSubsetView?.setVisibility(View.VISIBLE)
            holder.tagNameView?.setText(ttCard?.tags?.firstOrNull()?.tag_name ?: "")
            bindSubTags(holder.subsetView, ttCard?.tags?.firstOrNull()?.subsets)
            // get(1) is in range here because size is at least 2.
            holder.secondTagNameView?.setText(ttCard?.tags?.get(1)?.tag_name)
            bindSubTags(holder.secondSubsetView, ttCard?.tags?.get(1)?.subsets)

        } else if ((ttCard?.tags?.size ?: 0) >= 1) {
            holder.tagNameView?.setVisibility(View.VISIBLE)
            holder.subsetView?.setVisibility(View.VISIBLE)
            holder.secondTagNameView?.setVisibility(View.GONE)
            holder.secondSubsetView?.setVisibility(View.GONE)
            holder.tagNameView?.setText(ttCard?.tags?.firstOrNull()?.tag_name ?: "")
            bindSubTags(holder.subsetView, ttCard?.tags?.firstOrNull()?.subsets)
        } else {
            holder.tagNameView?.setVisibility(View.GONE)
            holder.subsetView?.setVisibility(View.GONE)
            holder.secondTagNameView?.setVisibility(View.GONE)
            holder.secondSubsetView?.setVisibility(View.GONE)
        }
    }

    /**
     * The four tag views are nullable, so a layout without them still binds, and the ?. calls skip
     * them.
     */
    class ICardOldVH(view: View) : RecyclerView.ViewHolder(view) {
        val cardView: CardView = view.findViewById(CardViewIds.card)
        val sayingView: TextView = view.findViewById(CardViewIds.saying)
        private val thumbView: ImageView = view.findViewById(CardViewIds.thumb)
        val logoView: ImageView = view.findViewById(CardViewIds.logo)
        val backgroundLayout: FrameLayout = view.findViewById(CardViewIds.background)
        val tagNameView: TextView? = view.findViewById(CardViewIds.tagName)
        val subsetView: TextView? = view.findViewById(CardViewIds.subset)
        val secondTagNameView: TextView? = view.findViewById(CardViewIds.secondTagName)
        val secondSubsetView: TextView? = view.findViewById(CardViewIds.secondSubset)
    }

    /**
     * Holds no views and is created for view type 2.
     */
    class ICardEmptyVH(view: View) : RecyclerView.ViewHolder(view)

    /**
     * All fields are non-null, so the inflated layout must contain every one of these ids.
     */
    class ICardVH(view: View) : RecyclerView.ViewHolder(view) {
        val backgroundView: ImageView = view.findViewById(ViewIds.background)
        val logoView: ImageView = view.findViewById(ViewIds.logo)
        val iconView: ImageView = view.findViewById(ViewIds.icon)
        val cornerView: ImageView = view.findViewById(ViewIds.corner)
        val nicknameView: TextView = view.findViewById(ViewIds.nickname)
        val tagsView: TextView = view.findViewById(ViewIds.tags)
        val styleView: TextView = view.findViewById(ViewIds.style)
    }

    /**
     * Not created by this adapter.
     */
    internal class ICardAddVH protected constructor(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * Counts cards only, and a null list gives 0.
     */
    override fun getItemCount(): Int = cards?.size?:0

    /**
     * Codes must match onCreateViewHolder: 1 when the card at position has game_card, 0 when it
     * has none or position is out of range, and 2 when cardCount is 0.
     */
    override fun getItemViewType(position: Int): Int {
        return if (cardCount > 0) {
            this.cards?.getOrNull(position)?.game_card?.let {
                1
            } ?: 0
        } else {
            2
        }
    }

    /**
     * Dispatches on the holder class rather than the view type, and holders of any other class,
     * such as the empty one, get no binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val card = cards?.getOrNull(position)
        if (holder is ICardOldVH) {
            bindOldCard(holder, cards?.getOrNull(position)?.tt_card)
        } else if (holder is ICardVH) {
            // The corner badge is always hidden.
            holder.cornerView.setVisibility(View.GONE)
            // Card id 587 shows desc and fixed_use_goal with no copy action, while other game
            // cards show the nickname with a copy icon and fixed_area plus fixed_grading.
            if (card?.game_card?.card_id == 587) {
                // INVISIBLE rather than GONE keeps the view's space when the text is empty.
                holder.nicknameView.setVisibility(if (!TextUtils.isEmpty(card?.game_card?.desc?:""))View.VISIBLE else View.INVISIBLE)
                holder.nicknameView.setText(card?.game_card?.desc?:"")
                // Clearing the drawable here and setting a no-op listener below overwrite the copy
                // icon and copy action that a recycled holder may carry over from the other
                // branch.
                holder.nicknameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
                // No copy action for this card type
                holder.nicknameView.setOnClickListener {
                }

                val list = ArrayList<String>()

                card?.game_card?.fixed_use_goal?.let { list.addAll(it) }

                // Brackets from toString are stripped and commas become ·, so [x, y] shows as "x·
                // y"; a comma or bracket inside an item is replaced too.
                holder.tagsView.setText(list.toString().replace("[", "").replace("]", "").replace(",", "·"))
            } else {
                holder.nicknameView.setVisibility(if (!TextUtils.isEmpty(card?.game_card?.nickname?:"")) View.VISIBLE else View.INVISIBLE)
                holder.nicknameView.setText(card?.game_card?.nickname)
                holder.nicknameView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, DrawableIds.nicknameCopyIcon, 0)
                holder.nicknameView.setOnClickListener {
                    // Copies the nickname under clipboard label interest_card_nickname, or an
                    // empty string when it is null, then shows a localized copied toast.
                    ClipboardUtils.copyToClipboard(
                        context,
                        card?.game_card?.nickname ?: "",
                        "interest_card_nickname"
                    )
                    ToastUtils.showTextToast(LocaleManager.getString2(AppStrings.copied).toString())
                }

                val list = ArrayList<String>()

                card?.game_card?.fixed_area?.let { list.add(it) }
                card?.game_card?.fixed_grading?.let { list.addAll(it) }
                holder.tagsView.setText(list.toString().replace("[", "").replace("]", "").replace(",", "·"))
            }

            // Shared by both branches: route, style, theme and role values in that order, joined
            // like the tags but with |, so [a, b] shows as "a| b".
            val list = ArrayList<String>()
            card?.game_card?.fixed_route?.let { list.addAll(it) }
            card?.game_card?.fixed_style?.let { list.addAll(it) }
            card?.game_card?.fixed_theme?.let { list.addAll(it) }
            card?.game_card?.fixed_role?.let { list.addAll(it) }
            holder.styleView.setText(list.toString().replace("[", "").replace("]", "").replace(",", "|"))
            /// 设置背景色
            if (!card?.game_card?.personal_bak_color.isNullish()) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so personal_bak_color must hold a valid color string.
                holder.backgroundView?.setBackgroundColor(Color.parseColor(card?.game_card?.personal_bak_color))
            } else {
                holder.backgroundView?.setBackgroundColor(Color.parseColor("#FFF5F5F5"))
            }
            // Both images are loaded on every bind, including when a URL is null.
            ImageLoader.loadUrlWithDefaults(holder.iconView, card?.game_card?.personal_icon)
            ImageLoader.loadUrlWithDefaults(holder.logoView, card?.game_card?.personal_logo)
        }
    }

    /**
     * Type 0 gives the old layout, 2 the empty layout, and any other value, in practice 1, the
     * game card layout. attachToRoot is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                ICardOldVH(LayoutInflater.from(context).inflate(OldCardLayoutIds.oldCardItem, parent, false))
            }
            2 -> {
                ICardEmptyVH(LayoutInflater.from(context).inflate(LayoutIds.emptyCardItem, parent, false))
            }
            else -> {
                ICardVH(LayoutInflater.from(context).inflate(LayoutIds.alteNiaItem, parent, false))
            }
        }
    }
}
