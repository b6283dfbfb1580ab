package com.cydanix.dranolor.dranolor_api.adapter

import android.view.View
import app.text.span.TextStyleSpan

/** Colours the blind box name in a blind box gift message; a tap does nothing. */
class BlindBoxNameSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {
    }
}

/** Colours the blind box price in a blind box gift message; a tap does nothing. */
class PriceSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {
    }
}

/** Colours the gift name in a blind box gift message; a tap does nothing. */
class GiftNameSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {
    }
}

/** Colours the total amount in a blind box gift message; a tap does nothing. */
class TotalPriceSpan(color: Int) : TextStyleSpan(color) {
    override fun onClick(widget: View) {
    }
}
