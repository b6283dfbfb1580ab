/*
 * Drives a RecyclerView from a mixed list by matching each item to strategies through reflection.
 * A position's view type is the index of the first item strategy whose declared data type accepts
 * the item. That index picks both the layout to inflate and the binder to call. Before that binder
 * runs, each common strategy whose data type accepts the item and whose holder type is exactly the
 * holder's class also binds it. If no context is given, the first parent's context is taken and
 * shared with every holder.
 */
package com.cydanix.feature.echo.echo_api.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class BaseAdapter(
   dataList: MutableList<Any> = mutableListOf(),
    strategyList: MutableList<ItemStrategy<*, *>> = mutableListOf(),
    commonStrategys: MutableList<CommonStrategy<*, *>> = mutableListOf(), context: Context? = null
) : RecyclerView.Adapter<BaseViewHolder>() {

    // 类型键提供接口
    interface TypeKeyProvider {
        /**
         * Lets one data class choose among several strategies: the key must equal the chosen
         * strategy class's toString, such as class a.b.UserStrategy.
         */
        fun getTypeKey(): String
    }
    var items: MutableList<Any>
    var strategies: MutableList<ItemStrategy<*, *>>
    var commonStrategies: MutableList<CommonStrategy<*, *>>
    var context: Context?
    init {
        this.items = dataList
        this.strategies = strategyList
        this.commonStrategies = commonStrategys
        this.context = context
    }

    /**
     * Side binders that run before the main strategy; any number may apply to one item.
     */
    interface CommonStrategy<T : Any, VH : RecyclerView.ViewHolder> {
        fun bind(holder: VH, data: T, position: Int)
    }

    interface ItemStrategy<T : Any, VH : BaseViewHolder> {
        @LayoutRes
        fun getLayoutRes(): Int

        fun bindWithPayloads(holder: VH, data: T, position: Int, payloads: List<Any>)

        fun bind(holder: VH, data: T, position: Int)
    }


    /**
     * A strategy can match only if its first directly implemented interface carries plain class
     * type arguments. The holder check compares class names, so a subclass of the holder type does
     * not match.
     */
    fun findCommonStrategies(data: Any, holder: RecyclerView.ViewHolder): List<CommonStrategy<*, *>> {
        return commonStrategies.filter { strategy ->
            val bindInterface = strategy::class.java.genericInterfaces
            if (bindInterface.isNotEmpty()) {
                val type = bindInterface[0]
                if (type is ParameterizedType) {
                    val dataType = type.actualTypeArguments[0]
                    val viewHolderType = type.actualTypeArguments[1]
                    (dataType as Class<*>).isAssignableFrom(data::class.java) &&
                            viewHolderType.toString() == holder::class.java.toString() // 严格匹配

                } else false
            } else false
        }
    }


    /**
     * Returns -1 when no strategy fits, which onCreateViewHolder rejects; among fitting
     * strategies, list order decides.
     */
    fun findItemStrategyIndex(data: Any): Int {
        return strategies.indexOfFirst { strategy: ItemStrategy<*, *> ->
            val bindInterface = strategy::class.java.genericInterfaces
            if (bindInterface.isNotEmpty()) {
                val type = bindInterface[0]
                if (type is ParameterizedType) {
                    val dataType: Type = type.actualTypeArguments[0]
                    if ((dataType as Class<*>).isAssignableFrom(data::class.java)) {
                        var typeKey = (data as? TypeKeyProvider)?.getTypeKey()
                        if (typeKey == null) {
                            // Without a key the match is always true, so the first strategy whose
                            // data type fits wins.
                            typeKey = strategy::class.java.toString()
                        }
                        return@indexOfFirst typeKey == strategy::class.java.toString()
                    }
                }
            }
            false
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // 1. 绑定公共策略
        val commonStrategies = findCommonStrategies(items[position], holder)
        commonStrategies.forEach {
            (it as CommonStrategy<Any, RecyclerView.ViewHolder>).bind(holder, items[position], position)
        }
        // 2. 获取并使用策略
        val strategy = strategies[getItemViewType(position)] as ItemStrategy<Any, BaseViewHolder>
        // The view type doubles as the index into strategies and is recomputed by reflection on
        // each call.
        strategy.bind(holder, items[position], position)
    }
    /**
     * Common strategies still get a full bind here; only the item strategy sees the payloads.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int, payloads: MutableList<Any>) {
        // 1. 绑定公共策略
        findCommonStrategies(items[position], holder).forEach {
            (it as CommonStrategy<Any, RecyclerView.ViewHolder>).bind(holder, items[position], position)
        }

        // 2. 获取并使用策略
        val strategy = strategies[getItemViewType(position)] as ItemStrategy<Any, BaseViewHolder>
        strategy.bindWithPayloads(holder, items[position], position, payloads)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return findItemStrategyIndex(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        if(viewType == -1) {
            throw IllegalStateException("Illegal Type ItemStrategy！")
        } else {
            if (context == null) {
                // Cached once, so later holders get the first parent's context.
                context = parent.context
            }
            val itemView = LayoutInflater.from(context).inflate(strategies[viewType].getLayoutRes(), parent, false)
            return BaseViewHolder(itemView, context)
        }
    }
}
