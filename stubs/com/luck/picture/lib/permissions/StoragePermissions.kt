// Stand-in for parts of the PictureSelector fork (com.luck.picture.lib) that the served
// io.github.lucksiege:pictureselector AAR does not have; the AAR's classes are used elsewhere.
package com.luck.picture.lib.permissions

import android.Manifest

/** The permissions needed to read pictures and audio from shared storage. */
@JvmField
val READ_STORAGE_PERMISSIONS: Array<String> = arrayOf(
    Manifest.permission.READ_EXTERNAL_STORAGE,
    Manifest.permission.WRITE_EXTERNAL_STORAGE
)
