/*
 * Walks a directory recursively and passes one line per entry to logCb. Each level is indented by
 * four spaces and children are listed in name order.
 */
package app.util.filetree

import java.io.File

object FileTreePrinter {

    fun printTree(dir: File, indent: String = "", logCb: (String) -> Unit) {
        if (!dir.exists()) {
            logCb("$indent❌ 目录不存在: ${dir.absolutePath}")
            return
        }

        if (!dir.isDirectory) {
            logCb("$indent📄 ${dir.name}")
            return
        }

        logCb("$indent📁 ${dir.name}/")
        // listFiles returns null on an I/O error or denied access, so such a directory prints only
        // its own line.
        val children = dir.listFiles()?.sortedBy { it.name }
        children?.forEach { child ->
            if (child.isDirectory) {
                printTree(child, "$indent    ", logCb)
            } else {
                logCb("$indent    📄 ${child.name}")
            }
        }
    }
}
