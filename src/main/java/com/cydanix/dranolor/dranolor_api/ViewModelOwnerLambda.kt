/*
 * Defers to the wrapped block and returns whatever owner it yields on each call.
 */
package com.cydanix.dranolor.dranolor_api

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerLambda(
    private val block: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner {
        return block.invoke()
    }
}
