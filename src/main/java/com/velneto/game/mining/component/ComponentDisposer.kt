/*
 * Function object that disposes a tree node component only when it also implements Disposable; any
 * other component is passed over with no action.
 */
package com.velneto.game.mining.component

import com.alrivio.base.component.TreeNodeComponent
import disposal.Disposable

internal object ComponentDisposer : (TreeNodeComponent) -> Unit {
    fun dispose(component: TreeNodeComponent) {
        if (component is Disposable) {
            component.dispose()
        }
    }

    override fun invoke(component: TreeNodeComponent) {
        dispose(component)
    }
}
