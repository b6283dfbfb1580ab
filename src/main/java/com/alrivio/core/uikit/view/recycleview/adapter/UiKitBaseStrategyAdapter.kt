/*
 * Maps a flat list of arbitrary objects to RecyclerView rows by choosing, for each object, an
 * ItemStrategy whose first generic type argument accepts the object's class. The strategy is found
 * through reflection on the first interface that each strategy class implements. The strategy's
 * index in strategyList serves as the view type, so onCreateViewHolder turns that index straight
 * back into the strategy that supplies the row view. The payload bind first applies every
 * CommonStrategy whose data and holder type arguments both match, then hands the payloads to the
 * item strategy. strategyList must keep its order while views are still being created from view
 * types returned earlier.
 */
package com.alrivio.core.uikit.view.recycleview.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.lang.reflect.ParameterizedType

class UiKitBaseStrategyAdapter(var dataList:MutableList<Any> = mutableListOf(),
                               var strategyList:MutableList<ItemStrategy<*,*>> = mutableListOf(),
                               var commonStrategys:MutableList<CommonStrategy<*,*>> = mutableListOf(),
                               var context: Context? = null)
    :RecyclerView.Adapter<UiKitBaseViewHolder>()
{
    /**
     * Lets a data object pin itself to one strategy when several strategies accept its class. key
     * must equal the strategy class's toString(), which is "class " followed by the fully
     * qualified name.
     */
    interface KeyProvider{
        val key:String
    }

    interface ItemStrategy<T,VH : UiKitBaseViewHolder>{
        fun bind(holder: VH, data:T, position:Int)
        fun getItemView():View?
        fun getLayoutRes():Int
        fun bindWithPayloads(holder: VH, data:T, position:Int, payloads: MutableList<Any>)
    }

    interface CommonStrategy<T,VH : RecyclerView.ViewHolder>{
        fun bind(holder: VH, data:T, position:Int)
    }


    // 按策略实现的第一个泛型参数匹配数据类型；数据实现KeyProvider时，key需与策略类名一致
    private fun findStrategyIndex(data:Any):Int{
        strategyList.forEachIndexed { index, it ->
            val genericInterfaces = it.javaClass.genericInterfaces
            if (genericInterfaces.isNotEmpty()){
                val t = genericInterfaces[0]
                if (t is ParameterizedType){
                    // Only the first interface of the strategy class is inspected, so ItemStrategy
                    // must come first and its data type argument must be a plain class. Subclasses
                    // of that type match too.
                    if ((t.actualTypeArguments[0] as Class<*>).isAssignableFrom(data.javaClass)){
                        // Without a key this comparison is always true, so the first strategy
                        // accepting the class wins. For example, data whose key is "class
                        // a.FooStrategy" skips an earlier BarStrategy that also accepts its type.
                        val d = if (data is KeyProvider) data.key else it.javaClass.toString()
                        if (d == it.javaClass.toString()){
                            return index
                        }
                    }
                }
            }
        }
        return -1
    }

    // 按泛型参数同时匹配数据类型和ViewHolder类型
    private fun findCommonStrategies(data:Any, holder:RecyclerView.ViewHolder):MutableList<CommonStrategy<*,*>>{
        val list = mutableListOf<CommonStrategy<*,*>>()
        commonStrategys.forEach {
            val genericInterfaces = it.javaClass.genericInterfaces
            if (genericInterfaces.isNotEmpty()){
                val t = genericInterfaces[0]
                if (t is ParameterizedType){
                    if ((t.actualTypeArguments[0] as Class<*>).isAssignableFrom(data.javaClass)){
                        val viewHolderClas = t.actualTypeArguments[1]
                        // The holder type must match the holder's class name exactly, so a
                        // subclass of the declared holder type does not qualify, unlike the data
                        // type check above.
                        if (viewHolderClas.toString() == holder.javaClass.toString()){
                            list.add(it)
                        }
                    }
                }
            }
        }
        return list
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    /**
     * The view type is the matching strategy's index in strategyList, or -1 when no strategy
     * matches.
     */
    override fun getItemViewType(position: Int): Int {
        return findStrategyIndex(dataList[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UiKitBaseViewHolder {
        if (viewType == -1){
            throw IllegalStateException("数据类型没有对应的ItemStrategy，请正确设置！")
        }
        // The first parent's context is kept when none was given and is then passed to every later
        // holder.
        if (context == null) {
            context = parent.context
        }
        val item = strategyList[viewType]
        // A non-null getItemView result is used as the row view. Otherwise getLayoutRes is
        // inflated without attaching, because RecyclerView attaches rows itself.
        var view = item.getItemView()
        if (view == null){
            val layoutRes = item.getLayoutRes()
            view = LayoutInflater.from(context).inflate(layoutRes,parent,false)
        }
        return UiKitBaseViewHolder(view!!, context)
    }

    override fun onBindViewHolder(holder: UiKitBaseViewHolder, position: Int) {
        val list = findCommonStrategies(dataList[position], holder)
        (list as? CommonStrategy<Any,UiKitBaseViewHolder>)?.bind(holder,dataList[position],position)
        val item = strategyList[getItemViewType(position)]
        (item as ItemStrategy<Any,UiKitBaseViewHolder>)?.bind(holder,dataList[position],position)
    }

    override fun onBindViewHolder(
        holder: UiKitBaseViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        val list = findCommonStrategies(dataList[position], holder)
        // Every matched common strategy binds before the item strategy receives the payloads.
        list?.forEach {
            (it as CommonStrategy<Any,RecyclerView.ViewHolder>).bind(holder,dataList[position],position)
        }
        val item = strategyList[getItemViewType(position)]
        (item as ItemStrategy<Any,UiKitBaseViewHolder>)?.bindWithPayloads(holder,dataList[position],position,payloads)
    }

}
