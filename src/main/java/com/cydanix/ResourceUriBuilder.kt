/*
 * Builds an android.resource URI string from the app's package name and a resource id.
 */
package com.cydanix

import android.content.Context
import androidx.annotation.AnyRes

/**
 * 构建放在资源文件夹资源的Uri路径
 */
object ResourceUriBuilder {
    fun buildResourceUri(context: Context, @AnyRes id: Int): String {
        return "android.resource://" + context.packageName + "/" + id
    }
}
