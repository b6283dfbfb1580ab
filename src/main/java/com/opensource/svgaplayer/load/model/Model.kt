/*
 * Common base for load sources, holding requested size and page name.
 */
package com.opensource.svgaplayer.load.model

sealed class Model(val width: Int, val height: Int) {

    var pageName: String? = null

    open val svgaName: String
        get() = ""
}
