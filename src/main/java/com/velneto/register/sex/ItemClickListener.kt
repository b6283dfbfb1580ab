/*
 * Callback with the clicked position and its item; as a fun interface it accepts lambdas.
 */
package com.velneto.register.sex

import androidx.annotation.RestrictTo

@RestrictTo
fun interface ItemClickListener<T> {
  fun onItemClick(index: Int, bean: T)
}
