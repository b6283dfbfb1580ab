/*
 * Bundles an activity result's request code, result code and nullable Intent into one object.
 */
package com.alrivio.core.common.data.event

import android.content.Intent
import com.alrivio.core.common.bean.JsonBean

class OnMainActivityResultEvent(
    var requestCode: Int,
    var resultCode: Int,
    var data: Intent?
) : JsonBean()
