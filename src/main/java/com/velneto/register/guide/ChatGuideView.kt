/*
 * Display callbacks the chat guide presenter drives; the fragment implements each one.
 */
package com.velneto.register.guide

import java.io.File

interface ChatGuideView {
    fun showAvatar(url: String?)

    fun showLocalAvatar(path: File)

    fun showHeartAndOtherView(isMale: Boolean)

    fun showHiInfo(msg: String)

    fun closePage()
}
