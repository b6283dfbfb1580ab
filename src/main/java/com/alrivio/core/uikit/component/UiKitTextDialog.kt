/*
 * Builds a dialog whose layout comes from a view binding, with chainable setters that fill in,
 * show or hide its title, content and button views. The binding exists only after onCreate, which
 * AlertDialog runs on the first show(). Every setter reaches views through mBinding?., so calls
 * made before that change nothing and should follow show(). Tapping any of five binding views
 * dismisses the dialog, and each setter returns this so calls can be chained.
 */
package com.alrivio.core.uikit.component

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.alrivio.core.uikit.databinding.UikitComponentTextDialogBinding
import text.StringUtils2

/**
 * UiKit 窗口，提供左右下的主副标题和按钮。
 * 配置的时候如果没有该项内容，可以不配置。
 */
class UiKitTextDialog(val mContext: Context, private var callback: DialogCallback?) :
		AlertDialog(mContext) {
	/**
	 * Null until onCreate inflates the layout, and it is the only path from the setters to the
	 * views.
	 */
	private var mBinding: UikitComponentTextDialogBinding? = null

	/**
	 * Null before onCreate; otherwise it is the same view that setContentText, setContentTextSize
	 * and setContentTextColor change.
	 */
	val contentTextView: TextView?
		get() {
			return mBinding?.i
		}

	interface DialogCallback {
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		mBinding = UikitComponentTextDialogBinding.inflate(layoutInflater)
		this.mBinding?.let { setContentView(it.root) }
		// Clears the window's default background so only the inflated layout's own drawing shows.
		window?.setBackgroundDrawableResource(android.R.color.transparent)

		// Each of these five listeners only dismisses the dialog and passes no result anywhere.
		mBinding?.f?.setOnClickListener {
			dismiss()
		}

		mBinding?.j?.setOnClickListener {
			dismiss()
		}

		mBinding?.p?.setOnClickListener {
			dismiss()
		}

		mBinding?.m?.setOnClickListener {
			dismiss()
		}

		mBinding?.c?.setOnClickListener {
			dismiss()
		}
	}

	fun setBtnsDividerViewVisibility(visibility: Int): UiKitTextDialog {
		// setBtnDivider also writes this view, so whichever of the two is called last decides its
		// visibility.
		mBinding?.e?.visibility = visibility
		return this
	}

	fun setCloseBtnVisibility(visibility: Int): UiKitTextDialog {
		mBinding?.g?.visibility = visibility
		return this
	}

	fun setContentSubText(content: CharSequence): UiKitTextDialog {
		// Empty input still makes the view visible with empty text, unlike setTitleText, which
		// hides its view.
		val isEmptyString = StringUtils2.isEmptyText(content)

		mBinding?.h?.text = if (isEmptyString) "" else content
		mBinding?.h?.visibility = View.VISIBLE
		return this
	}

	fun setContentText(content: CharSequence): UiKitTextDialog {
		val isEmptyString = StringUtils2.isEmptyText(content)

		mBinding?.i?.text = if (isEmptyString) "" else content
		return this
	}

	fun setContentTextSize(unit: Int, size: Float): UiKitTextDialog {
		mBinding?.i?.setTextSize(unit, size)
		return this
	}

	fun setContentTextColor(@ColorRes resId: Int): UiKitTextDialog {
		mBinding?.i?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}

	fun setBtnDivider(visibility: Int, btnTop: Int): UiKitTextDialog {
		mBinding?.b?.visibility = visibility
		mBinding?.e?.visibility = visibility
		// Replaces only the bottom padding with btnTop, in pixels as setPadding takes them, and
		// keeps the other three sides. The ?: 0 fallbacks never apply, because setPadding is
		// skipped when the view is null.
		contentTextView?.setPadding(contentTextView?.paddingLeft ?: 0,
				contentTextView?.paddingTop ?: 0,
				contentTextView?.paddingRight ?: 0,
				btnTop)
		return this
	}

	fun setSingleButtonText(text: CharSequence): UiKitTextDialog {
		mBinding?.c?.text = text
		return this
	}

	fun setSingleButtonVisibility(visibility: Int): UiKitTextDialog {
		// Only VISIBLE shows c. Any other value, for example INVISIBLE, sets c to GONE and shows
		// d, so exactly one of the two is shown after each call.
		when (visibility) {
			View.VISIBLE -> {
				mBinding?.d?.visibility = View.GONE
				mBinding?.c?.visibility = View.VISIBLE
			}
			else -> {
				mBinding?.c?.visibility = View.GONE
				mBinding?.d?.visibility = View.VISIBLE
			}
		}
		return this
	}

	fun setTitleTextColor(@ColorRes resId: Int): UiKitTextDialog {
		mBinding?.v?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}

	fun setTitleText(title: CharSequence): UiKitTextDialog {
		val isEmptyString = StringUtils2.isEmptyText(title)

		// An empty title removes u from the layout with GONE instead of leaving a blank row.
		mBinding?.u?.visibility = if (isEmptyString) View.GONE else View.VISIBLE
		mBinding?.v?.text = if (isEmptyString) "" else title
		return this
	}

	fun setTitleDivider(visibility: Int, titleTop: Int): UiKitTextDialog {
		mBinding?.s?.visibility = visibility
		// Replaces only the bottom padding of u with titleTop and keeps its left, top and right
		// padding.
		mBinding?.u?.setPadding(mBinding?.u?.paddingLeft ?: 0,
				mBinding?.u?.paddingTop ?: 0,
				mBinding?.u?.paddingRight ?: 0,
				titleTop)
		return this
	}

	fun setTitleLabel(labelText: String, bgId: Int): UiKitTextDialog {
		// Shows t on every call, and none of the setters here hide it again.
		mBinding?.t?.visibility = View.VISIBLE
		mBinding?.t?.text = labelText
		mBinding?.t?.setBackgroundResource(bgId)
		return this
	}

	/**
	 * 配置正按钮的主标题
	 */
	fun setPositiveMainText(posMainText: CharSequence): UiKitTextDialog {
		// The main text keeps whatever visibility the layout gives it, while the side-text setters
		// force their view visible.
		val isEmptyString = StringUtils2.isEmptyText(posMainText)

		mBinding?.n?.text = if (isEmptyString) "" else posMainText
		return this
	}

	fun setPositiveMainTextColor(@ColorRes resId: Int): UiKitTextDialog {
		// resId is resolved through mContext at call time, and an id with no colour resource makes
		// getColor throw.
		mBinding?.n?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}

	fun setPositiveSideText(posSideText: CharSequence): UiKitTextDialog {
		val isEmptyString = StringUtils2.isEmptyText(posSideText)

		mBinding?.o?.text = if (isEmptyString) "" else posSideText
		// Made visible even when the text is empty, so an empty side text still occupies space.
		mBinding?.o?.visibility = View.VISIBLE
		return this
	}

	fun setPositiveSideTextColor(@ColorRes resId: Int): UiKitTextDialog {
		mBinding?.o?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}

	/**
	 * 配置反按钮的主标题
	 */
	fun setNegativeMainText(negMainText: CharSequence): UiKitTextDialog {
		val isEmptyString = StringUtils2.isEmptyText(negMainText)

		mBinding?.k?.text = if (isEmptyString) "" else negMainText
		return this
	}

	fun setNegativeMainTextColor(@ColorRes resId: Int): UiKitTextDialog {
		mBinding?.k?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}

	fun setNegativeSideText(negSideText: CharSequence): UiKitTextDialog {
		val isEmptyString = StringUtils2.isEmptyText(negSideText)

		mBinding?.l?.text = if (isEmptyString) "" else negSideText
		mBinding?.l?.visibility = View.VISIBLE
		return this
	}

	fun setNegativeSideTextColor(@ColorRes resId: Int): UiKitTextDialog {
		mBinding?.l?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}

	/**
	 * 配置第三个按钮
	 */
	fun setSubNegativeButtonVisibility(visibility: Int): UiKitTextDialog {
		// p is also one of the views wired in onCreate to dismiss the dialog when tapped.
		mBinding?.p?.visibility = visibility
		return this
	}

	fun setSubNegativeMainText(subNegMainText: CharSequence): UiKitTextDialog {
		val isEmptyString = StringUtils2.isEmptyText(subNegMainText)

		mBinding?.q?.text = if (isEmptyString) "" else subNegMainText
		return this
	}

	fun setSubNegativeMainTextColor(@ColorRes resId: Int): UiKitTextDialog {
		mBinding?.q?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}

	fun setSubNegativeSideText(subNegSideText: CharSequence): UiKitTextDialog {
		val isEmptyString = StringUtils2.isEmptyText(subNegSideText)

		mBinding?.r?.text = if (isEmptyString) "" else subNegSideText
		mBinding?.r?.visibility = View.VISIBLE
		return this
	}

	fun setSubNegativeSideTextColor(@ColorRes resId: Int): UiKitTextDialog {
		mBinding?.r?.setTextColor(ContextCompat.getColor(mContext, resId))
		return this
	}
}
