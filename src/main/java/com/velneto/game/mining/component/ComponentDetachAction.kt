package com.velneto.game.mining.component

import com.alrivio.base.component.TreeNodeComponent
import componentkit.Detachable

/**
 * 對實作 Detachable 的 component 呼叫 `detach()`。
 */
object ComponentDetachAction : (TreeNodeComponent) -> Unit {
    override fun invoke(component: TreeNodeComponent) {
        // Components that are not Detachable are ignored without error.
        if (component is Detachable) {
            component.detach()
        }
    }
}
