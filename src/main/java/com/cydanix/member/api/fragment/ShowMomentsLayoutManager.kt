/*
 * Lays items out in one horizontal, non-reversed row but reports it cannot scroll horizontally, so
 * user drags don't move it.
 */
package com.cydanix.member.api.fragment

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class ShowMomentsLayoutManager(context: Context) : LinearLayoutManager(context,HORIZONTAL,false){
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
