/*
 * Fills BuyRoseResultFragment.product from the route's "product" argument, asking the Injector for
 * it with a Gson type token. The property is assigned only for a non-null result, and a target of
 * another type is skipped.
 */
package com.cydanix.pay.api.ui.rose

import injector.Injector
import format.DataFormat
import androidx.annotation.Keep
import com.google.gson.reflect.TypeToken
import com.cydanix.pay.api.bean.Product
import route.RouteType
import injection.BaseInjection

@Keep
class BuyRoseResultFragmentInjection : BaseInjection<BuyRoseResultFragment>() {
    override fun inject(
        target: Any,
        injector: Injector
    ) {
        val fragment = target as? BuyRoseResultFragment
        val productType = object : TypeToken<Product>() {}.type
        val product = injector.getVariable<Product>( this, fragment, "product", productType, Product::class, DataFormat.AUTO) ?: null
        if (product != null) fragment?.product = product
    }

    /**
     * The fragment route type is reported separately from inject.
     */
    override fun getType() = RouteType.FRAGMENT
}
