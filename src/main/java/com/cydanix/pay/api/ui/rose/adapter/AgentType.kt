/*
 * Represents one agent-entry row in a RecyclerItem-based list, with its own view type and a span
 * size of 2. Binding attaches a debounced click handler. A tap first navigates to the agent list
 * route, then passes the stored AgentProduct to the optional ItemClickListener, whose parameter is
 * typed as Product.
 */
package com.cydanix.pay.api.ui.rose.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.ids.PayViewTypes
import app.router2.Router
import app.ui.recycler.RecyclerItem
import com.cydanix.pay.api.bean.AgentProduct
import com.cydanix.pay.api.bean.Product
import com.cydanix.pay.api.databinding.CaListAgentEnterBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener

class AgentType(
    product: AgentProduct?,
    itemClickListener: ItemClickListener?
) : RecyclerItem<AgentProduct, RecyclerView.ViewHolder>(product) {
    private var product: AgentProduct? = null
    private var binding: CaListAgentEnterBinding? = null
    private var listener: ItemClickListener? = null

    override fun getViewType(): Int {
        return PayViewTypes.ca_list_agent_enter
    }

    override fun getSpanSize(): Int {
        return 2
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        binding = CaListAgentEnterBinding.bind(viewHolder.itemView)
        binding?.layoutAgentEnter?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                // Opens the agent list page
                Router.route("/c_assets/agent/list").navigate()
                listener?.onItemClicked(product)
            }
        })
    }

    interface ItemClickListener {
        fun onItemClicked(product: Product?)
    }

    /**
     * This block runs after the property initializers above, which set both fields to null. It
     * must stay below them, or the constructor values would be overwritten with null.
     */
    init {
        this.product = product
        listener = itemClickListener
    }
}
