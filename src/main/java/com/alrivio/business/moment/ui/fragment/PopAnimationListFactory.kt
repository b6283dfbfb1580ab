/*
 * Produces a new, empty ArrayList of DynamicPopAnimationView on each call, and the companion
 * object holds one shared factory instance.
 */
package com.alrivio.business.moment.ui.fragment

import com.alrivio.business.moment.view.comment.DynamicPopAnimationView

class PopAnimationListFactory : () -> ArrayList<DynamicPopAnimationView> {
    override fun invoke(): ArrayList<DynamicPopAnimationView> {
        return ArrayList()
    }

    companion object {
        val instance = PopAnimationListFactory()
    }
}
