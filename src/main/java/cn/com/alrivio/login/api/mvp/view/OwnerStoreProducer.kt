/*
 * Returns the view model store of an owner held in a Lazy, so the owner is resolved on the first
 * call rather than at construction.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.lifecycle.ViewModelStore
import kotlin.jvm.internal.Lambda
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Supplies the [ViewModelStore] of the lazily resolved owner.
 */
class OwnerStoreProducer(
	private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore> {
	override fun invoke(): ViewModelStore {
		return ownerDelegate.value.viewModelStore
	}
}
