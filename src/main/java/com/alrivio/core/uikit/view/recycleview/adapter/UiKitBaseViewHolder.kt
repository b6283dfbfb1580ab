/*
 * Holds a row view together with the Context handed over by the adapter that creates it.
 */
package com.alrivio.core.uikit.view.recycleview.adapter

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class UiKitBaseViewHolder(itemView: View, var context: Context?) : RecyclerView.ViewHolder(itemView)
