/*
 * Converts between JSON strings and android.net.Uri using Uri.parse and Uri.toString, and passes
 * null through in both directions.
 */
package com.daltavia.core.router.router.parameter

import android.net.Uri

import com.daltavia.core.router.route.parameter.ITypeConverter

internal class StringUriTypeConverter : ITypeConverter<Uri>(Uri::class.java) {

    override fun parse(str: String?): Uri? {
        return if (str != null) Uri.parse(str) else null
    }

    override fun format(uri: Uri?): String? {
        return uri?.toString()
    }
}
