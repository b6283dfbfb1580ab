/*
 * Pre-order, depth-first walk; children that are not TreeNodeComponent are skipped, along with
 * everything below them.
 */
package component.util

import com.alrivio.base.component.TreeNodeComponent

object ComponentTreeWalker {

    fun forEachNode(root: TreeNodeComponent, action: (TreeNodeComponent) -> Unit) {
        action(root)
        for (child in root.children) {
            if (child is TreeNodeComponent) {
                forEachNode(child, action)
            }
        }
    }
}
