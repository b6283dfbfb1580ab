/*
 * Keeps a list of collected GIF URLs and shows them in one UiKitEmojiLayout of type GIF, created
 * once in init. setList merges URLs without duplicates. addCollectionGif asks EmojiGifManager to
 * collect a URL and, on success, puts it first. Both then call setView, which hands the list to
 * the layout, hides c and makes the layout the only child of b.
 */
package com.alrivio.core.uikit.emoji.view

import emoji.GifCallback
import app.common2.ToastUtils
import app.locale2.LocaleManager
import app.uikit.StringResources
import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import com.alrivio.core.uikit.databinding.UikitEmojiViewNormalViewBinding
import emoji.EmojiGifManager
import app.permission3.PermissionManager

class UiKitEmojiCollectionView : RelativeLayout {
	private var mView: com.alrivio.core.uikit.databinding.UikitEmojiViewNormalViewBinding? = null
	private var gifList = arrayListOf<String>()
	val permissions = PermissionManager.COLLECTION_PERMISSIONS
	private var listener: UiKitEmojiNormalView.OnEmojiClickListener? = null
	var emojiLayout: UiKitEmojiLayout? = null

	/**
	 * Built from XML with no listener, so the GIF layout also gets none.
	 */
	constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
		init()
	}
	constructor(context: Context, listener: UiKitEmojiNormalView.OnEmojiClickListener?) : super(context) {
		// Set before init, because init passes it to the layout it creates.
		this.listener = listener
		init()
	}

	private fun init() {
		mView = com.alrivio.core.uikit.databinding.UikitEmojiViewNormalViewBinding.inflate(LayoutInflater.from(context), this, true)
		if (emojiLayout == null) {
			emojiLayout = UiKitEmojiLayout(context, UiKitEmojiLayout.EmojiType.GIF, listener)
		}
	}


	private fun setView() {
		emojiLayout?.setGifList(gifList)
		mView?.c?.visibility = GONE
		// Clearing b first lets the same layout be added again on every refresh without already
		// having a parent.
		mView?.b?.removeAllViews()
		mView?.b?.addView(emojiLayout)
	}

	fun addCollectionGif(url:String?) {
		if (TextUtils.isEmpty(url)) {
			return
		}
		EmojiGifManager.instanceLazy.collectGif(context, url!!, object : GifCallback {
			override fun onCollectionSuccess(url: String) {
				if (!TextUtils.isEmpty(url)) {
					// Newest collected GIF goes first; no duplicate check is made here.
					gifList.add(0, url)
					setView()
				} else {
					ToastUtils.showToast(LocaleManager.getString2(StringResources.GIF_COLLECT_FAILED))
				}

			}

		})
	}

	fun setList(listGif: ArrayList<String>?) {
		// Null or empty input returns early, so the view is not refreshed.
		if (listGif.isNullOrEmpty()) {
			return
		}
		for (url in listGif) {
			// New URLs are added at the end in the given order, and ones already present are
			// skipped.
			if (!gifList.contains(url)) {
				gifList.add(url)
			}
		}
		setView()
	}
}
