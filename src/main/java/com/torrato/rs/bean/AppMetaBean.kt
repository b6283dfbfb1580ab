/*
 * Holds an app's package name, app name and organization as mutable nullable fields, each
 * defaulting to null.
 */
package com.torrato.rs.bean

import androidx.annotation.Keep

@Keep
data class AppMetaBean(

    var packageName: String? = null,

    var appName: String? = null,

    var organization: String? = null
) {

    override fun toString(): String {
        return "packageName: $packageName, appName: $appName, organization: $organization"
    }
}
