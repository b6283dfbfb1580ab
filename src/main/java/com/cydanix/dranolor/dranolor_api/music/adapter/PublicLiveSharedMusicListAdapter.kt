/*
 * Shows a list of shared songs in a RecyclerView, one row per entry, with a 1-based index, a round
 * cover, the song name and a line naming the playlist owner and playlist. Tapping a row clears
 * isCheck on every entry and sets it on the tapped one. It then redraws the whole list so only
 * that row is highlighted, and passes the entry to the item listener. The more button passes its
 * entry to a separate listener. Callers set both listeners after construction, and a listener left
 * null makes its tap do nothing beyond the selection change.
 */
package com.cydanix.dranolor.dranolor_api.music.adapter

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cydanix.dranolor.dranolor_api.StringRes2
import com.cydanix.dranolor.dranolor_api.LiveResourceIds
import com.cydanix.dranolor.dranolor_api.bean.music.SharedMusic
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveItemShareMusicListBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import app.locale2.LocaleManager
import app.router2.Router
import app.image2.ImageLoader

/**
 * The adapter keeps the caller's list and flips isCheck on its entries in place, so the caller's
 * objects hold the current selection.
 */
class PublicLiveSharedMusicListAdapter(
    private val context: Context,
    val musicList: List<SharedMusic>?
) : RecyclerView.Adapter<PublicLiveSharedMusicListAdapter.MusicItemViewHolder>() {

    private var itemClickListener: ((SharedMusic?) -> Unit)? = null
    private var moreClickListener: ((SharedMusic?) -> Unit)? = null

    class MusicItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * The binding is made once per holder from the inflated row, so each bind reuses it
         * instead of looking the views up again.
         */
        val binding: PublicLiveItemShareMusicListBinding? = PublicLiveItemShareMusicListBinding.bind(itemView)
    }

    override fun getItemCount(): Int {
        // A null list counts as zero rows.
        return musicList?.size ?: 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MusicItemViewHolder {
        val inflate = LayoutInflater.from(context).inflate(LiveResourceIds.layoutItemShareMusic, parent, false)
        return MusicItemViewHolder(inflate)
    }

    override fun onBindViewHolder(holder: MusicItemViewHolder, position: Int) {
        // getOrNull keeps a position past the list end from throwing; the row is then bound with a
        // null entry and shows empty text.
        val music: SharedMusic? = musicList?.getOrNull(position)
        val binding: PublicLiveItemShareMusicListBinding? = holder.binding
        if (binding != null) {
            // Selected rows get a translucent white (alpha 0x1A). Every other row is set to
            // transparent explicitly, because holders are recycled and would otherwise keep an old
            // highlight.
            holder.itemView.setBackgroundColor(if (music?.isCheck == true) Color.parseColor("#1AFFFFFF") else Color.TRANSPARENT)
            // Position 0 shows "1".
            binding.tvIndex?.text = (position + 1).toString()
            ImageLoader.loadUrlWithDefaults(binding.ivCover, music?.song_menu_info?.logo, isCircle = true)
            binding.tvName.text = music?.song_info?.name
            // The owner name and the playlist name are filled into the fromFormat string. The same
            // owner name is then searched for inside that text to make it tappable.
            val text = LocaleManager.getFormattedString(StringRes2.fromFormat, music?.song_menu_info?.owner?.name, music?.song_menu_info?.name)
            val clickText = music?.song_menu_info?.owner?.name
            val userId = music?.song_menu_info?.owner?.id

            bindClickableText(binding.tvFrom, text, clickText, userId)
            // The divider is hidden on every row.
            binding.viewDivider.visibility = android.view.View.GONE
            // The more listener is read at tap time, so a listener set after binding still takes
            // effect.
            binding.ivMore.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: android.view.View?) {
                    moreClickListener?.invoke(music)
                }
            })
        }
        // The row click listener is attached even when the binding is null.
        holder.itemView.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: android.view.View?) {
                musicList?.let {
                    for (music in it) {
                        music.isCheck = false
                    }
                }
                music?.isCheck = true
                // The whole list is refreshed because the previously highlighted row, wherever it
                // sits, must lose its background.
                notifyDataSetChanged()

                // The listener runs after the selection is updated, so it receives the tapped
                // entry with isCheck already true.
                itemClickListener?.invoke(music)
            }
        })
    }

    fun setOnMoreClickListener(moreClickListener: ((SharedMusic?) -> Unit)?) {
        this.moreClickListener = moreClickListener
    }

    fun setOnItemClickListener(itemClickListener: ((SharedMusic?) -> Unit)?) {
        this.itemClickListener = itemClickListener
    }

    /**
     * Turns the first occurrence of clickText inside allText into a colored link that opens the
     * member page for memberId. If either string is empty, the view is cleared instead.
     */
    fun bindClickableText(textView: TextView, allText: String?, clickText: String?, memberId: String?) {
        if (TextUtils.isEmpty(allText) || TextUtils.isEmpty(clickText)) {
            textView.text = ""
            return
        }

        val spannableString = SpannableString(allText)
        // indexOf finds the first match. For example, allText "by Ann" with clickText "Ann" gives
        // start 3 and end 6.
        val start = allText?.indexOf(clickText.toString()) ?: 0
        val end = start + (clickText?.length ?: 0)
        if (start == end) {
            textView.text = allText ?: ""
            return
        }
        val clickableSpan = object : ClickableSpan() {
            override fun onClick(widget: android.view.View) {
                // The route gets the owner id and a fixed from_tag value.
                Router.route("/member/info").addParameter("id", memberId).addParameter("from_tag", "PublicLiveSharedMusicListAdapter110").navigate()
            }

            // Draws the link in a fixed color with no underline or shadow, replacing the default
            // link style.
            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color = Color.parseColor("#D13A09")
                ds.isUnderlineText = false
                ds.clearShadowLayer()
            }
        }


        spannableString.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        textView.text = spannableString
        // LinkMovementMethod is what delivers taps to the ClickableSpan; without it the span is
        // drawn but cannot be clicked.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

}
