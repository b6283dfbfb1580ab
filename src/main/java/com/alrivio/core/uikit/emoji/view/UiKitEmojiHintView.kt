/*
 * Shows a horizontal strip of GIF suggestions for the text in an EditText. After each text change
 * the strip is hidden and EmojiGifManager is asked to search for the new text, with this view
 * passed as the GifCallback. A result is shown only when it is non-empty and its desc still
 * matches the field's current text. setView rebuilds one item per result inside a padded white
 * LinearLayout. Tapping an item reports its origin gif to the listener and hides the strip.
 * Searches start only after setUpWithEditText has been called.
 */
package com.alrivio.core.uikit.emoji.view

import emoji.GifCallback
import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import app.util5.dpToPxFloat
import app.image2.ImageLoader
import app.uikit.LayoutIds
import app.uikit.ViewIds
import com.alrivio.core.uikit.emoji.bean.EmojiGif
import emoji.EmojiGifManager

class UiKitEmojiHintView : HorizontalScrollView, GifCallback {
    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        init()
    }

    interface VisibilityListener {

    }

    private var layout: LinearLayout?=null
    private var editText: EditText?=null
    private var visibilityListener: VisibilityListener?=null
    private var listener: UiKitEmojiView.GifClickListener? = null

    private fun init() {
        setHorizontalScrollBarEnabled(false)
        layout = LinearLayout(context)
        // Padding is 5dp on the left and right and 2dp on the top and bottom, converted to whole
        // pixels.
        layout?.setPadding(5f.dpToPxFloat().toInt(),2f.dpToPxFloat().toInt(),5f.dpToPxFloat().toInt(),2f.dpToPxFloat().toInt())

        layout?.setBackgroundColor(ContextCompat.getColor(context,android.R.color.white));
        addView(layout)
    }

    override fun onSearchGifSuccess(list: ArrayList<EmojiGif>?,desc:String?) {

        if (list.isNullOrEmpty()) return
        // Example: the user types "ca" and then "cat". If the reply for "ca" arrives after that,
        // "ca" != "cat" and the reply is dropped. With no EditText set, any non-null desc is
        // dropped too.
        if (desc!= editText?.text?.toString())return

        setVisibility(true)
        setView(list)
    }

    fun setListener(listener: UiKitEmojiView.GifClickListener?) {
        this.listener = listener
    }

    fun setUpWithEditText(edit: EditText?) {
        editText = edit
        edit?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The strip is hidden on every edit, so old suggestions never stay on screen while
                // a new search is running.
                setVisibility(false)
                EmojiGifManager.getInstanceLazy().searchGifsIfConfigured(context, s.toString(), this@UiKitEmojiHintView)
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        })
    }

    /**
     * This private Boolean overload maps to View.VISIBLE or View.GONE. GONE also gives up the
     * strip's layout space.
     */
    private fun setVisibility(show: Boolean) {
         setVisibility(if (show) View.VISIBLE else View.GONE);
    }

    fun setWindowVisibilityListener(visibilityListener:VisibilityListener?) {
    }

    fun setView(list: ArrayList<EmojiGif>?) {
        if (list.isNullOrEmpty())return
        // Earlier suggestions are removed before the new results are added, so the strip never
        // shows two result sets at once.
        layout?.removeAllViews();
        var view: View
        var image: ImageView
        for (i in 0 until list.size){
            view = LayoutInflater.from(context).inflate(LayoutIds.emojiGifItem,null,false)
            image = view.findViewById(ViewIds.emojiImage)
            ImageLoader.loadUrlWithDefaults(image,list[i].thumb?.gif)
            layout?.addView(view)
            // The handler captures its own index i, so each item reports the entry it was built
            // from.
            view. setOnClickListener {
                listener?.clickEmojiGif(list[i].origin?.gif,null);
                setVisibility(false)
            }
        }
        // The scroll position resets to the start so the first suggestion is visible.
        scrollTo(0, 0)
    }
}
