package com.cydanix.member.info.frament

import app.text.isNullish
import app.common2.showTextToast

/**
 * ShowToastAction: shows the text as a toast unless it is nullish.
 */
object ShowToastAction : (String?) -> Unit {
    override fun invoke(it: String?) {
        // Text that isNullish rejects shows nothing; other text is toasted as is.
        if (!isNullish(it)) {
            showTextToast(it)
        }
    }
}
