/*
 * Base holder whose bind does nothing; @CallSuper asks overriding subclasses to call super.bind.
 */
package com.cydanix.view

import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView

/**
 * Desc: 通用 ViewHolder
 */
abstract class SimpleRecyclerViewHolder<T> : RecyclerView.ViewHolder {

    constructor(view: View) : super(view)

    @CallSuper
    open fun bind(bean: T, position: Int) {
    }
}
