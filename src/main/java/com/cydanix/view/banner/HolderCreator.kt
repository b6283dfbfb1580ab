package com.cydanix.view.banner

import android.content.Context
import android.view.View

/**
 * Makes the view of one banner page: index is the page's position in the list given to
 * Banner.setPages, item is that page's data.
 */
interface HolderCreator {
    fun createView(context: Context?, index: Int, item: Any?): View
}
