/*
 * Base activity with a nullable title and two tracking flags, both defaulting to true.
 */
package com.alrivio.core.uikit.component

import androidx.appcompat.app.AppCompatActivity

abstract class UiKitBaseActivity : AppCompatActivity() {
    var title: String? = null
    var trackExpose: Boolean = true
    var trackExposeDuration: Boolean = true
}
