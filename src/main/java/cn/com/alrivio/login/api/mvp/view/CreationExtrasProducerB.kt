/*
 * Resolves the CreationExtras for a view model by preferring a non-null result from the optional
 * producer. It falls back to the default extras of the lazily resolved owner when that owner
 * implements HasDefaultViewModelProviderFactory, and to CreationExtras.Empty when neither yields a
 * value.
 */
package cn.com.alrivio.login.api.mvp.view

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.internal.Lambda

/**
 * Supplies the creation extras: the given producer's result first, then the
 * owner's defaults, else empty extras.
 */
class CreationExtrasProducerB : Lambda<CreationExtras>, Function0<CreationExtras> {
	private val extrasProducer: Function0<CreationExtras?>?
	private val ownerDelegate: Lazy<ViewModelStoreOwner>

	constructor(
		extrasProducer: Function0<CreationExtras?>?,
		ownerDelegate: Lazy<ViewModelStoreOwner>
	) : super(0) {
		this.extrasProducer = extrasProducer
		this.ownerDelegate = ownerDelegate
	}

	override fun invoke(): CreationExtras {
		val extrasProducer = extrasProducer
		var operator: CreationExtras?
		if (extrasProducer != null) {
			operator = extrasProducer()
			if (operator != null) {
				return operator
			}
		}
		// Reached only when there is no producer or it returned null, so the owner's Lazy is
		// resolved no earlier than needed.
		val owner = ownerDelegate.value
		operator = (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
		return operator ?: CreationExtras.Empty
	}
}
