/*
 * Carries a new form's title, content, target roles and file Uris for upload.
 */
package com.cydanix.dranolor.dranolor_api.assistant.bean

import android.net.Uri
import com.alrivio.core.common.bean.JsonBean

class LeagueFormUploadBean : JsonBean() {
    var fileList: List<Uri>? = null
    var title: String? = null
    var content: String? = null
    var target_role: IntArray? = null
}
