/*
 * Function object that calls detach on a tree node component when it is a RefreshableView of any
 * type argument and ignores every other component.
 */
package com.velneto.game.mining.component

import com.alrivio.base.component.TreeNodeComponent
import view.refresh.RefreshableView

/**
 * 對實作 RefreshableView 的 component 呼叫 `detach()`。
 */
object ComponentDetachAction : (TreeNodeComponent) -> Unit {
    override fun invoke(component: TreeNodeComponent) {
        if (component is RefreshableView<*>) {
            component.detach()
        }
    }
}
