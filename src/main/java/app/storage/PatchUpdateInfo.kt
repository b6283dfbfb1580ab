/*
 * Groups a patch's tag, download URL and base directory into one value.
 */
package app.storage

import java.io.File

data class PatchUpdateInfo(
    val patchTag: String,
    val patchDownLoadUrl: String,
    val patchBaseDirectory: File
)
