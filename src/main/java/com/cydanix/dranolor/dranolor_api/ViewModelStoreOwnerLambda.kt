/*
 * Forwards each invoke to the wrapped block and returns its ViewModelStoreOwner unchanged.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelStoreOwnerLambda(
    private val block: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return block.invoke()
    }
}
