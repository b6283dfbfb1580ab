/*
 * Shows the result of a rose purchase. onCreate lets Router fill product from route arguments. The
 * view is then built once, showing the product's price and its combined sku and present counts,
 * and two views pop navigation back to the root.
 */
package com.cydanix.pay.api.ui.rose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.databinding.BuyRoseResultFragmentBinding
import com.alrivio.core.uikit.containers.BaseFragment

class BuyRoseResultFragment : BaseFragment() {
    /**
     * The binding is kept across view recreation; because onCreateView inflates only while this is
     * null, initView runs once per fragment instance.
     */
    private var binding: BuyRoseResultFragmentBinding? = null

    var product: Product? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateView so that product is set when initView reads it.
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        if (binding == null) {
            binding = BuyRoseResultFragmentBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    private fun initView() {
        // With no product, the safe call yields null and toString shows the text "null".
        binding?.h?.text = product?.googlePrice.toString()
        // Missing counts count as 0; for example, sku_count 100 and present_count 20 show "120".
        binding?.c?.text = (product?.sku_count?:0).plus(product?.present_count?:0).toString()
        binding?.b?.setOnClickListener (View.OnClickListener {   NavigationManager.popToRoot() })

        binding?.e?.setOnClickListener (View.OnClickListener {  NavigationManager.popToRoot()  })
    }
}
