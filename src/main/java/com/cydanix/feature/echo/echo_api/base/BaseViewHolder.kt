/*
 * A RecyclerView holder that also carries a context for binders to use.
 */
package com.cydanix.feature.echo.echo_api.base

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(itemView: View, var context: Context?) : RecyclerView.ViewHolder(itemView)
