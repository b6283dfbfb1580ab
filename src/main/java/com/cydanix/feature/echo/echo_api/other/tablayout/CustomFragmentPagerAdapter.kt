/*
 * Pager adapter that instantiates page fragments from its pager items and reports each page's
 * position from the Int held in the page view's tag.
 */
package com.cydanix.feature.echo.echo_api.other.tablayout

import android.view.View
import androidx.fragment.app.Fragment
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems

class CustomFragmentPagerAdapter protected constructor() :
    FragmentPagerItemAdapter(null, null) {
    lateinit var itemProvider: FragmentPagerItems
    override fun getItem(position: Int): Fragment {
        return this.getPagerItem(position).instantiate(this.itemProvider.getContext(), position)
    }

    override fun getItemPosition(any: Any): Int {
        val view = any as? View
        // Non-View or untagged objects throw; a non-Int tag fails the cast.
        if (view?.tag == null) throw NullPointerException("")
        return view.tag as Int
    }


}
