/*
 * Carries an optional frpId string as a JSON bean, null by default.
 */
package com.velneto.playways.send.rp.event

import com.alrivio.core.common.bean.JsonBean

class EventFrpGrabFinish(var frpId: String? = null) : JsonBean()
