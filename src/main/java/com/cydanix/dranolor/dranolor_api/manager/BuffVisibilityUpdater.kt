/*
 * A callback that reads the shared visible flag when it runs and then either shows the named buff
 * with its bean on the manager's room view or hides it.
 */
package com.cydanix.dranolor.dranolor_api.manager

import com.alrivio.core.common.data.skill.SkillBuffBean
import kotlin.jvm.internal.Ref

internal class BuffVisibilityUpdater(
    private val visible: Ref.BooleanRef,
    private val manager: DranoLorManager,
    private val buffName: String,
    private val bean: SkillBuffBean
) : () -> Unit {
    override fun invoke() {
        // The flag is read at call time, so changes to the Ref before the call decide the result;
        // a null roomView does nothing.
        if (visible.element) {
            manager.roomView?.showBuff(buffName, bean)
        } else {
            manager.roomView?.hiddenBuff(buffName)
        }
    }
}
