/*
 * Builds a horizontally paged emoji picker from the fixed EmojiData.emojis array. The array is
 * split into pages of lines × 7 cells, and each page's last cell is an empty string. Each page
 * becomes a HorizontalEmojiLayout that shares the same listener, and all pages are shown in the
 * ViewPager d through an EmojiPagerAdapter. Row b holds one dot per page. When the page changes,
 * the new page's dot is enlarged and the previous one, remembered in oldPosition, is shrunk.
 */
package com.alrivio.core.uikit.emoji.view

import uikit.UikitR
import app.uikit.LayoutIds
import app.uikit.ViewIds
import app.util5.dpToPx
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.alrivio.core.uikit.databinding.UikitEmojiViewHorizontalBinding
import com.alrivio.core.uikit.emoji.adapter.EmojiPagerAdapter
import emojidata.EmojiData

class HorizontalEmojiNormalView : RelativeLayout {
    interface HorizontalEmojiListener {
        /** An emoji of the row was tapped. */
        fun onEmojiSelected(emoji: String)

        /** The last ("more") cell was tapped. */
        fun onMoreClick()
	}
	private var mView: UikitEmojiViewHorizontalBinding? = null

    private var pagerAdapter: EmojiPagerAdapter? = null
    private var list: ArrayList<View>? = null
	/**
	 * Index of the dot that is currently enlarged; starts at 0 to match the first dot, which
	 * initEmojiDatas enlarges.
	 */
	private var oldPosition: Int = 0;

	@JvmOverloads
	constructor(
		context: Context,
		listener: HorizontalEmojiListener?,
		lines: Int = 4
	) : super(context) {
		init(listener,lines)
	}

	/**
	 * Built from XML with no listener and four rows per page.
	 */
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init(null, 4)
	}

	private fun init(listener: HorizontalEmojiListener?, lines: Int) {
        mView = UikitEmojiViewHorizontalBinding.inflate(LayoutInflater.from(context), this, true)
		// Needs the binding inflated above; dots and pages exist before the page listener can
		// fire.
		initEmojiDatas(lines, listener)
		mView?.d?.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
			override fun onPageScrollStateChanged(state: Int) {}
			override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
			override fun onPageSelected(position: Int) {
				val textView = mView?.b?.getChildAt(position)?.findViewById<View>(ViewIds.PAGE_DOT) as TextView
				setBottomMarkParams(textView, 7f, UikitR.UIKIT_VECTOR_BUBBLE_DOT_ON_BG)

				val textViewOld = mView?.b?.getChildAt(oldPosition)?.findViewById<View>(ViewIds.PAGE_DOT) as TextView
				setBottomMarkParams(textViewOld, 5f, UikitR.UIKIT_VECTOR_BUBBLE_DOT_BG)

				// Kept so the next selection can shrink this dot.
				oldPosition = position
			}

		})
	}


    /**
     * Sets width and height to the same dp size converted to pixels, so the dot stays square: 7
     * for the selected page, 5 otherwise.
     */
    private fun setBottomMarkParams(tv: TextView, size: Float, bgId: Int) {
        tv.setBackgroundResource(bgId)
        val layoutParams = tv.layoutParams
        layoutParams.height = size.dpToPx()
        layoutParams.width = size.dpToPx()
        tv.layoutParams = layoutParams
    }

    private fun initEmojiDatas(line: Int, listener: HorizontalEmojiListener?) {
        // the last cell of every page is left as an empty entry
        val everyPageCount = (line * 7) - 1
        list = ArrayList()

        val emojis: Array<String> = EmojiData.emojis
        // Ceiling division: with 4 lines, 27 emojis fit a page, and 100 emojis give 100 / 27 = 3
        // remainder 19, so 4 pages.
        val pageCount = emojis.size / everyPageCount + (if (emojis.size % everyPageCount == 0) 0 else 1)

        val temp = ArrayList<ArrayList<String>>()

        // Drops dots from an earlier build so each page has exactly one dot.
        mView?.b?.removeAllViews()

        for (i in 0 until pageCount) {
            temp.add(ArrayList())
            val view: View = View.inflate(context, LayoutIds.PAGE_DOT_ITEM, null)
            setBottomMarkParams(view.findViewById<View>(ViewIds.PAGE_DOT) as TextView, 5f, UikitR.UIKIT_VECTOR_BUBBLE_DOT_BG)
            if (i == 0)
                setBottomMarkParams(view.findViewById<View>(ViewIds.PAGE_DOT) as TextView, 7f, UikitR.UIKIT_VECTOR_BUBBLE_DOT_ON_BG)
            mView?.b?.addView(view)
        }

        // One-based number of the page being filled.
        var page = 1
        for (i in emojis.indices) {
            if (i < page * everyPageCount)
                temp[page - 1].add(emojis[i])
            else {
                // When i reaches a page boundary, such as i = 27 with 27 per page, an empty entry
                // fills the 28th cell of the finished page before the emoji starts the next page.
                if (i == page * everyPageCount)
                    temp[page - 1].add("")
                temp[page++].add(emojis[i])
            }
            // Pads the last page to a full line × 7 grid: 100 emojis leave 19 on page four, plus 9
            // empty entries, making 28.
            if (i == emojis.size - 1) {
                for (j in 0 until line * 7 - temp[temp.size - 1].size) {
                    temp[temp.size - 1].add("")
                }
            }
        }

        for (i in 0 until pageCount) {
			val recyclerView = HorizontalEmojiLayout(context, HorizontalEmojiLayout.EmojiType.NORMAL, listener)
            recyclerView.setList(temp[i])
            list!!.add(recyclerView)
        }

        // The adapter receives the list of page views, one per page, in order.
        pagerAdapter = EmojiPagerAdapter(list!!)
        mView!!.d.adapter = pagerAdapter
    }
}
