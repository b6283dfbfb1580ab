/*
 * Wraps a single ChannelConfigInfo under result, which stays null until it is set.
 */
package com.alrivio.core.uikit.view.configure_ui.bean

import androidx.annotation.Keep
import com.alrivio.core.common.bean.JsonBean

@Keep
class ChannelConfigureWrapper : JsonBean() {
    var result: ChannelConfigInfo? = null

}
