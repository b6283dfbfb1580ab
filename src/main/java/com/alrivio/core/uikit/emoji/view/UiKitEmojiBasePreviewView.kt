/*
 * Shows a titled, seven-column grid of EmojiCustom items in RecyclerView c, with title text b.
 * Data enters only through setList, which copies items into the one list the adapter was built on
 * and hides the title when there are none. An item touch tracker sends single taps to the listener
 * as the tapped EmojiCustom. During a move, it asks showPopup for the item under the finger, but
 * only while popupView is showing.
 */
package com.alrivio.core.uikit.emoji.view

import app.locale2.LocaleManager
import app.uikit.StringResources
import app.uikit.UiKitLogs
import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.alrivio.core.uikit.databinding.UikitEmojiListBinding
import com.alrivio.core.uikit.emoji.adapter.EmojiGridLayoutManager
import com.alrivio.core.uikit.emoji.adapter.EmojiListAdapter
import com.alrivio.core.uikit.emoji.adapter.OnEmojiItemClickListener
import com.alrivio.core.uikit.emoji.bean.EmojiCustom

class UiKitEmojiBasePreviewView : RelativeLayout {
	private val TAG = UiKitEmojiBasePreviewView::class.java.simpleName
	private var mView: com.alrivio.core.uikit.databinding.UikitEmojiListBinding? = null
	private var list: ArrayList<EmojiCustom>? = null
	private var adapter: EmojiListAdapter? = null
	/**
	 * Starts at -1 so the first move counts as a new position.
	 */
	private var mLastPosition = -1
	private var manager: EmojiGridLayoutManager? = null
	private var popupView: UiKitEmojiPopupView? = null

	/**
	 * Chains to the full constructor with no attributes and default style 0.
	 */
	constructor(
		context: Context?,
		emojiType: UiKitEmojiLayout.EmojiType,
		listener: UiKitEmojiNormalView.OnEmojiClickListener?
	) : this(context, null, emojiType, listener) {
	}

	private fun init(
		emojiType: UiKitEmojiLayout.EmojiType,
		listener: UiKitEmojiNormalView.OnEmojiClickListener?
	) {
		mView = com.alrivio.core.uikit.databinding.UikitEmojiListBinding.inflate(
			LayoutInflater.from(
				context
			), this, true
		)

		// This one list instance is handed to the adapter; setList fills it in place, so the
		// adapter always reads the current items.
		list = ArrayList()
		mView?.b?.setVisibility(View.VISIBLE)
		if (emojiType === UiKitEmojiLayout.EmojiType.LATELY) {
			mView?.b?.setText(LocaleManager.getString2(StringResources.EMOJI_LATELY_TITLE))
		} else {
			mView?.b?.setText(LocaleManager.getString2(StringResources.EMOJI_TITLE))
		}
		adapter = EmojiListAdapter(context, list!!, listener, true)
		// Seven emojis per row, with scrolling left on.
		manager = EmojiGridLayoutManager(context, 7).apply {
			setScrollEnabled(true)
		}
		mView?.c?.setAdapter(adapter)
		mView?.c?.setLayoutManager(manager)

		// touch handling for the emoji items
		val tracker: OnEmojiItemClickListener = object : OnEmojiItemClickListener(mView?.c) {
			override fun onItemMove(viewHolder: RecyclerView.ViewHolder?) {
				// Falls back to 0 when no holder is given.
				val position = viewHolder?.adapterPosition?: 0
				UiKitLogs.logger.info(TAG,"recyclerView onMove position = $position");
				// Repeated move events over the same item are ignored; the popup is refreshed only
				// when the finger enters a new cell.
				if (position != mLastPosition) {
					mLastPosition = position
					if (popupView != null && popupView!!.isShowing) {
						val rect = Rect()
						// Screen-space bounds of the cell, used to place the popup.
						viewHolder?.itemView?.getGlobalVisibleRect(rect)
						if (list != null) {
							if (position >= 0 && position <= list!!.size) {
								val emoji: EmojiCustom = list!![position]
								showPopup(rect, emoji)
							}
						}
					}
				}
			}

			override fun onItemLongPress(viewHolder: RecyclerView.ViewHolder?) {
			}

			// A single tap looks up the item at the holder's position and passes it to the
			// listener.
			override fun onItemSingleTap(viewHolder: RecyclerView.ViewHolder?) {
				val position = viewHolder?.adapterPosition?: 0
				UiKitLogs.logger.info(TAG,"recyclerView onLongClick position = $position");
				if (listener != null && list != null) {
					if (position >= 0 && position <= list!!.size) {
						listener.onEmojiSelected(list!!.get(position))
					}
				}
			}

		}

		// Without this registration, neither taps nor moves reach the tracker.
		mView!!.c?.addOnItemTouchListener(tracker)
	}

	private fun showPopup(rect: Rect, emoji: EmojiCustom) {
	}

	constructor(
		context: Context?,
		attrs: AttributeSet?,
		emojiType: UiKitEmojiLayout.EmojiType,
		listener: UiKitEmojiNormalView.OnEmojiClickListener?
	) : this(context, attrs, 0, emojiType, listener)

	/**
	 * Every constructor ends here, so init runs after the RelativeLayout is set up.
	 */
	constructor(
		context: Context?,
		attrs: AttributeSet?,
		defStyleAttr: Int,
		emojiType: UiKitEmojiLayout.EmojiType,
		listener: UiKitEmojiNormalView.OnEmojiClickListener?
	) : super(context, attrs, defStyleAttr) {
		init(emojiType, listener)
	}



	/**
	 * Replaces the shown items with a copy of the given ones, then redraws. The caller's list is
	 * not kept.
	 */
	fun setList(list: ArrayList<EmojiCustom>) {
		this.list?.clear()
		this.list?.addAll(list)
		adapter?.notifyDataSetChanged()
		// Checks the passed list, which equals the new content, to decide whether the title shows.
		if (list.isEmpty()) {
			mView?.b?.visibility = GONE
		} else {
			mView?.b?.visibility = VISIBLE
		}
	}

}
