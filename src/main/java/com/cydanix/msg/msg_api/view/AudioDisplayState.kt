/*
 * Mutable holder for an audio item's enabled flag, resource id and texts.
 */
package com.cydanix.msg.msg_api.view

import app.msgapi.AppResIds

class AudioDisplayState {
    var enabled = false
    var resourceId = AppResIds.defaultResourceId
    var title = ""
    var subtitle = ""
}
