/*
 * Caches a fragment's root view across view recreation and runs initView only on the first
 * onViewCreated. Resume, stop, hide and visible-hint changes are all funnelled into the onVisible
 * and onInvisible hooks.
 */
package com.cydanix.feature.echo.echo_api.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.alrivio.core.uikit.containers.BaseFragment

abstract class BaseCommonFragment : BaseFragment {
    var createView: View? = null
    var first = true
    constructor(isEmbed: Boolean = false) : super(isEmbed)

    abstract fun layoutId(): Int


    open fun initView() {}


    abstract fun inflateRootView(container: ViewGroup?): View?

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The same root view is returned again when the fragment's view is recreated.
        if (createView == null) {
            createView = inflateRootView(container)
        }
        // Tags the root with the fragment_type argument: null without arguments, 0 if the key is
        // missing.
        createView?.tag = arguments?.getInt("fragment_type")
        return createView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (first) {
            initView()
            first = false
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) {
            onInvisible()
        } else {
            onVisible()
        }
    }



    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Hints that arrive before the view is created are dropped.
        if (createView == null) {
            return
        }
        if (isVisibleToUser) {
            onVisible()
        } else {
            onInvisible()
        }
    }
    open fun onVisible() {}

    open fun onInvisible() {}

    /**
     * onVisible can fire from resume, unhide and the hint, so it may run more than once per
     * showing.
     */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    override fun onStop() {
        super.onStop()
        onInvisible()
    }
}
