/*
 * Feeds a RecyclerView with the user's cards, picking one of four row layouts per position: old
 * tag cards, game cards, a trailing add button and an empty placeholder. The host must set
 * context, cards, showAddCard and both lookup maps before rows are created or bound. getItemCount
 * and getItemViewType must agree: with showAddCard on, the slot after the last card is the add
 * row, and with no cards the single row is the placeholder. onBindViewHolder fills each row from
 * its GameCard and attaches a click that navigates to an editor fragment. Add and placeholder rows
 * instead open ICardCreateDialog through showCreateDialog.
 */
package com.cydanix.member.icard.adapter

import app.analytics.track.EventTracker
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
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.auth5.AuthManager
import com.cydanix.member.icard.dialog.ICardCreateDialog
import com.cydanix.member.icard.fragment.ICreateAlteNiaFragment
import com.cydanix.member.icard.fragment.ICreateUsePurposeCardFragment
import com.cydanix.member.ttcard.fragment.CreateTtCardFragment
import com.alrivio.core.common.data.member.GameCard
import com.alrivio.core.common.data.member.TtCardBean
import com.alrivio.core.common.data.member.TtSubTag
import com.alrivio.feature.config.bean.AppConfiguration
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.altenia.AppStrings
import app.altenia.LayoutIds
import app.altenia.ViewIds
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import app.text.isNullish
import ttcard.R

class ICardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Used for every inflation and checked in showCreateDialog; it must be assigned before the
     * first onCreateViewHolder, or Kotlin throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Null is treated like an empty list by every count and lookup below.
     */
    var cards: ArrayList<GameCard>? = null
    /**
     * Adds one extra row after the cards; changing it needs a data-set refresh, since both counts
     * and view types depend on it.
     */
    var showAddCard = false
    /**
     * Keyed by tag_type_id and read only when binding old tag cards, with a drawable fallback for
     * missing keys, but it must still be assigned before such a row binds.
     */
    lateinit var backgroundResources: HashMap<Int, Int>
    /**
     * Card tint per tag_type_id, with the same lookup and fallback rules as backgroundResources.
     */
    lateinit var cardColors: HashMap<Int, Int>

    fun cardCount(): Int {
        return cards?.size ?: 0
    }

    /**
     * With showAddCard, three cards give 4 rows, the fourth being the add row, and zero cards give
     * 1 row, which getItemViewType reports as the placeholder.
     */
    override fun getItemCount(): Int {
        if (!showAddCard) {
            return cards?.size ?: 0
        }
        val count = cardCount()
        return if (count > 0) count + 1 else 1
    }

    // 0: old tag card, 1: game card, 2: add button, 3: empty placeholder
    override fun getItemViewType(position: Int): Int {
        // An empty list maps every position to the placeholder; with showAddCard off and no cards
        // the count is 0, so no position is asked for.
        val count = cardCount()
        if (count <= 0) {
            return 3
        }

        if (showAddCard) {
            if (position >= count) {
                return 2
            } else {
                // A card without game_card is drawn as an old tag card from its tt_card.
                val card = cards?.getOrNull(position)
                return if (card?.game_card == null) {
                    0
                } else {
                    1
                }
            }
        }

        // With showAddCard off every row uses the game-card layout, whatever the card holds.
        return 1
    }

    /**
     * Unknown types, including 1, fall back to the game-card layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> ICardOldVH(LayoutInflater.from(context).inflate(R.layout.oldCardItem, parent, false))
            2 -> ICardAddVH(LayoutInflater.from(context).inflate(LayoutIds.addCardItem, parent, false))
            3 -> ICardEmptyVH(LayoutInflater.from(context).inflate(LayoutIds.emptyCardItem, parent, false))
            else -> ICardVH(LayoutInflater.from(context).inflate(LayoutIds.cardItem, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Null for the add row, whose position equals the card count.
        val card = cards?.getOrNull(position)
        if (holder is ICardOldVH) {
            // Without a tt_card the row shows the defaults and has no listener.
            val ttCard = cards?.getOrNull(position)?.tt_card
            bindOldCard(holder, ttCard)
            if (ttCard == null) {
                // Rows are recycled, so the listener is cleared to keep a previous card's click
                // from firing here.
                holder.itemView.setOnClickListener(null)
                return
            }
            holder.itemView.setOnClickListener {
                EventTracker.trackPersonalClick("personl_page", tagEventName(ttCard), AuthManager.getUserId())
                NavigationManager.navigate(CreateTtCardFragment.newInstance(ttCard))
            }
            return
        }

        if (holder is ICardVH) {
            // card_id 587 shows its description and use goals instead of nickname, area and
            // grading, and its click opens a different editor.
            if (card?.game_card?.card_id == 587) {
                holder.titleText.text = card?.game_card?.desc ?: ""
                val goals = mutableListOf<String>()
                card?.game_card?.fixed_use_goal?.let {
                    goals.addAll(it)
                }
                // List.toString gives "[A, B]"; stripping the brackets and swapping commas yields
                // "A· B", keeping the space after each separator. An empty list becomes an empty
                // string.
                var tempStr = goals.toString()
                tempStr = tempStr.replace("[", "")
                tempStr = tempStr.replace("]", "")
                tempStr = tempStr.replace(",", "·")
                holder.detailText.text = tempStr
                // When both description and goals are missing, the title shows the localized empty
                // text instead of a blank line.
                if (card?.game_card?.desc.isNullish &&
                    (card?.game_card?.fixed_use_goal.isNullOrEmpty())){
                    holder.titleText.text = LocaleManager.getString2(AppStrings.emptyContent).toString()
                }
            } else {
                holder.titleText.text = card?.game_card?.nickname
                val infos = mutableListOf<String>()
                card?.game_card?.fixed_area?.let {
                    infos.add(it)
                }
                card?.game_card?.fixed_grading?.let {
                    infos.addAll(it)
                }
                var tempStr = infos.toString()
                tempStr = tempStr.replace("[", "")
                tempStr = tempStr.replace("]", "")
                tempStr = tempStr.replace(",", "·")
                holder.detailText.text = tempStr
            }

            // Route, style, theme and role values share one line in this order; for example [X]
            // and [Y, Z] become "[X, Y, Z]" and then "X| Y| Z".
            val details = mutableListOf<String>()
            card?.game_card?.fixed_route?.let {
                details.addAll(it)
            }
            card?.game_card?.fixed_style?.let {
                details.addAll(it)
            }
            card?.game_card?.fixed_theme?.let {
                details.addAll(it)
            }
            card?.game_card?.fixed_role?.let {
                details.addAll(it)
            }
            var tempStr = details.toString()
            tempStr = tempStr.replace("[", "")
            tempStr = tempStr.replace("]", "")
            tempStr = tempStr.replace(",", "|")
            holder.extraText.text = tempStr

            val backgroundColor = card?.game_card?.personal_bak_color
            // A non-empty colour string goes straight to Color.parseColor, which throws
            // IllegalArgumentException on text it cannot parse; null or empty uses the fixed
            // default.
            if (!TextUtils.isEmpty(backgroundColor)) {
                holder.backgroundView?.setBackgroundColor(Color.parseColor(backgroundColor))
            } else {
                holder.backgroundView?.setBackgroundColor(Color.parseColor("#FFF5F5F5"))
            }
            ImageLoader.loadUrlWithDefaults(holder.iconView, card?.game_card?.personal_icon)
            ImageLoader.loadUrlWithDefaults(holder.logoView, card?.game_card?.personal_logo)
            // The lambda captures this bind's card, so the navigation target stays fixed until the
            // row is bound again.
            holder.itemView.setOnClickListener {
                if (card?.game_card?.card_id == 587) {
                    NavigationManager.navigate(
                        ICreateUsePurposeCardFragment.newInstance(card?.game_card?.card_id)
                    )
                } else {
                    NavigationManager.navigate(
                        ICreateAlteNiaFragment.newInstance(card?.game_card?.card_id)
                    )
                }
            }

            // Runs after all three lines are set, so a card with no nickname, area, grading or tag
            // values still shows the empty text in its title.
            val hasContent = !holder.titleText.text.isNullOrEmpty() ||
                !holder.detailText.text.isNullOrEmpty() ||
                !holder.extraText.text.isNullOrEmpty()
            if (!hasContent) {
                holder.titleText.text = LocaleManager.getString2(AppStrings.emptyContent).toString()
            }
            return
        }

        // Reached by both add-button and placeholder rows; each opens the create dialog.
        holder.itemView.setOnClickListener {
            showCreateDialog()
        }
    }

    /**
     * Maps tag_type_id 68 to 71 to analytics event names; any other id gives an empty name, which
     * is still passed to the tracker.
     */
    fun tagEventName(ttCard: TtCardBean): String {
        return when (ttCard.tag_type_id) {
            68 -> "wp_card_interest"
            69 -> "wp_card_game"
            70 -> "wp_card_constellation"
            71 -> "wp_card_life"
            else -> ""
        }
    }

    /**
     * A null ttCard or null tag_type_id looks up key 68; a key missing from either map falls back
     * to the fixed colour and drawable.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun bindOldCard(holder: ICardOldVH, ttCard: TtCardBean?) {
        holder.cardView.setCardBackgroundColor(cardColors[ttCard?.tag_type_id ?: 68] ?: Color.parseColor("#FFF3F8"))
        holder.backgroundView.setBackgroundResource(backgroundResources[ttCard?.tag_type_id ?: 68] ?: R.drawable.oldCardBackground)

        // isNullish decides when the localized default saying replaces the card's own.
        holder.sayingText.text = if (ttCard?.saying.isNullish) {
            LocaleManager.getString2(AppStrings.defaultSaying).toString()
        } else {
            ttCard?.saying
        }

        // Only the first two tags are shown: one tag hides the second pair of views and none hides
        // all four. Every branch sets visibility explicitly because recycled rows keep the
        // previous row's state.
        val tags = ttCard?.tags?.size ?: 0
        if (tags >= 2) {
            holder.firstTagText?.visibility = View.VISIBLE
            holder.firstSubsetText?.visibility = View.VISIBLE
            holder.secondTagText?.visibility = View.VISIBLE
            holder.secondSubsetText?.visibility = View.VISIBLE
            holder.firstTagText?.text = ttCard?.tags?.firstOrNull()?.tag_name ?: ""
            bindSubsets(holder.firstSubsetText, ttCard?.tags?.firstOrNull()?.subsets)
            holder.secondTagText?.text = ttCard?.tags?.get(1)?.tag_name
            bindSubsets(holder.secondSubsetText, ttCard?.tags?.get(1)?.subsets)
        } else if (tags >= 1) {
            holder.firstTagText?.visibility = View.VISIBLE
            holder.firstSubsetText?.visibility = View.VISIBLE
            holder.secondTagText?.visibility = View.GONE
            holder.secondSubsetText?.visibility = View.GONE
            holder.firstTagText?.text = ttCard?.tags?.firstOrNull()?.tag_name ?: ""
            bindSubsets(holder.firstSubsetText, ttCard?.tags?.firstOrNull()?.subsets)
        } else {
            holder.firstTagText?.visibility = View.GONE
            holder.firstSubsetText?.visibility = View.GONE
            holder.secondTagText?.visibility = View.GONE
            holder.secondSubsetText?.visibility = View.GONE
        }
    }

    fun bindSubsets(textView: TextView?, subsets: List<TtSubTag>?) {
        if (subsets.isNullOrEmpty()) {
            textView?.text = LocaleManager.getString2(AppStrings.emptyContent).toString()
            return
        }
        val builder = StringBuilder()
        subsets.forEachIndexed { index, ttSubTag ->
            builder.append(ttSubTag.name)
            if (index < subsets.size - 1) {
                builder.append(" I ")
            }
        }
        textView?.text = builder.toString()
    }

    /**
     * Does nothing unless context is an AppCompatActivity, the configuration lists create options
     * and NavigationManager has a current fragment whose child manager can host the dialog.
     */
    fun showCreateDialog() {
        // A null config gives an empty option list, while a non-null config of another type fails
        // this cast with ClassCastException.
        val config = ConfigManager.moduleConfig.get() as AppConfiguration?
        if (context is AppCompatActivity) {
            val options = config?.interest_cards_create_options_v1 ?: arrayListOf()
            if (options.isEmpty()) {
                return
            }
            val tags = config?.interest_cards_create_options_v1 ?: arrayListOf()
            ICardCreateDialog(tags).show(NavigationManager.getCurrentFragment()?.childFragmentManager ?: return, "DynamicShareDialog")
        }
    }

    companion object {
    }

    class ICardAddVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    class ICardEmptyVH(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The tag and subset views are nullable, so layouts lacking them still bind; the other views
     * are declared non-null, so a layout missing one fails when the holder is built.
     */
    class ICardOldVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val cardView: CardView = itemView.findViewById(R.id.oldCardView)
        val sayingText: TextView = itemView.findViewById(R.id.oldCardSaying)
        val iconView: ImageView = itemView.findViewById(R.id.oldCardIcon)
        val backgroundView: FrameLayout = itemView.findViewById(R.id.oldCardContainer)
        val firstTagText: TextView? = itemView.findViewById(R.id.firstTag)
        val firstSubsetText: TextView? = itemView.findViewById(R.id.firstSubsets)
        val secondTagText: TextView? = itemView.findViewById(R.id.secondTag)
        val secondSubsetText: TextView? = itemView.findViewById(R.id.secondSubsets)
    }

    /**
     * Only the background view may be absent; onBindViewHolder skips colouring when it is null.
     */
    class ICardVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val backgroundView: ImageView? = itemView.findViewById(ViewIds.cardBackground)
        val logoView: ImageView = itemView.findViewById(ViewIds.cardLogo)
        val iconView: ImageView = itemView.findViewById(ViewIds.cardIcon)
        val titleText: TextView = itemView.findViewById(ViewIds.cardTitle)
        val detailText: TextView = itemView.findViewById(ViewIds.cardDetail)
        val extraText: TextView = itemView.findViewById(ViewIds.cardExtra)
    }
}
