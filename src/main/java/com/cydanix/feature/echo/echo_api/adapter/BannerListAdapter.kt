/*
 * Feeds a ViewPager an endless, looping carousel from a fixed set of banner views. More than one
 * binding makes the page count effectively unlimited, and each position maps back to a binding and
 * an ad by modulo. The bindings and ads are expected to line up index by index. Pages are never
 * detached, so each binding's root is reused on every lap.
 */
package com.cydanix.feature.echo.echo_api.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import androidx.viewpager.widget.PagerAdapter
import com.cydanix.feature.common.bean.bean.ad.AdInfo
import com.alrivio.core.common.listeners.NoDoubleClickListener

class BannerListAdapter : PagerAdapter() {
    lateinit var context: Context
    var listener: ((ad: AdInfo) -> Unit)? = null
    lateinit var bindings: ArrayList<ViewBinding>

    lateinit var ads: List<AdInfo>

    override fun isViewFromObject(view: View, `object`: Any): Boolean = (view == `object`)

    /**
     * Zero or several bindings report Integer.MAX_VALUE; exactly one disables scrolling past it.
     */
    override fun getCount(): Int {
        return if(bindings.size == 1) {
            1
        } else {
            Integer.MAX_VALUE
        }
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        if(bindings.size == 0) {
            return View(context)
        }

        // With 3 bindings, position 7 uses binding 1 and, on click, ads[1].
        val binding = bindings[position % bindings.size]
        binding.root.tag = position
        binding.root.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                val index = v?.tag as? Int
                if(index != null && index >= 0) {
                    listener?.invoke(ads[index % bindings.size])
                }
            }
        })

        // A reused root may already be attached from an earlier lap; that addView failure is
        // ignored and the attached root is returned.
        try {
            container.addView(binding.root)
        } catch (ex: Exception) {
            // 忽略添加视图时的异常
        }
        return binding.root
    }

    override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        // 视图不移除，各页面循环复用同一组 binding
    }
}
