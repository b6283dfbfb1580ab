/*
 * Clickable text span that forwards a click with its bean to the adapter listener's caravan-attack
 * handler, doing nothing when no listener is set. It draws in a fixed colour without underline.
 */
package com.cydanix.dranolor.dranolor_api.adapter

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.alrivio.feature.game_caravan.bean.CaravanAttackBean

class CaravanHelpSpan(private val adapter: ChatListAdapter, private val bean: CaravanAttackBean) : ClickableSpan() {

    override fun onClick(widget: View) {
        adapter.listener?.onCaravanAttack(bean)
    }

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.color = Color.parseColor("#FF7EFFFC")
        ds.isUnderlineText = false
    }
}
