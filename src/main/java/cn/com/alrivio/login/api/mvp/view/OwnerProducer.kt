package cn.com.alrivio.login.api.mvp.view

import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.internal.Lambda

/**
 * Supplies the view model store owner from the given producer.
 */
class OwnerProducer(
	private val ownerProducer: Function0<*>
) : Lambda<ViewModelStoreOwner>(0), Function0<ViewModelStoreOwner> {
	override fun invoke(): ViewModelStoreOwner {
		// Throws if the producer returns anything other than a ViewModelStoreOwner, including
		// null.
		return ownerProducer() as ViewModelStoreOwner
	}
}
