/*
 * A draggable floating view showing an avatar and a count. Each constructor inflates the same
 * layout into this view. bindData fills it and routes clicks to the invite callback through
 * InviteClickListener.
 */
package com.alrivio.business.moment.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import image.loadUrl
import app.locale2.LocaleManager
import app.ids.group2.DrawableRes2
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2

class FriendFloatLivingView : FloatingMagnetView {
    constructor(context: Context) : super(context) {
        View.inflate(context, LayoutRes2.friendFloatLiving, this)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        View.inflate(context, LayoutRes2.friendFloatLiving, this)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        View.inflate(context, LayoutRes2.friendFloatLiving, this)
    }

    /**
     * Expects the inflated layout to contain the container, avatar and count views. The background
     * is picked by layout direction, null avatar or total become empty strings, and any earlier
     * listener is replaced.
     */
    fun bindData(avatar: String?, total: String?, inviteCallback: () -> Unit) {
        val parent = findViewById<LinearLayout>(ResourceIdsGroup2.liveContainer)
        if (LocaleManager.isRtlLayout) {
            parent.setBackgroundResource(DrawableRes2.friendFloatBgRtl)
        } else {
            parent.setBackgroundResource(DrawableRes2.friendFloatBgLtr)
        }
        val avatarView = findViewById<ImageView>(ResourceIdsGroup2.avatarImage)
        val countView = findViewById<TextView>(ResourceIdsGroup2.totalText)
        avatarView.loadUrl(avatar ?: "", isCircle = true)
        countView.text = total ?: ""
        setMagnetViewListener(InviteClickListener(inviteCallback))
    }
}
