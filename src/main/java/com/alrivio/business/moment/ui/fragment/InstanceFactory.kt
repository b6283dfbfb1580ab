/*
 * Supplies a fresh PausableTimer on each call, through one shared factory instance.
 */
package com.alrivio.business.moment.ui.fragment

import app.timer.PausableTimer

class InstanceFactory : () -> PausableTimer {
    override fun invoke()= PausableTimer()

    companion object{
        val instance = InstanceFactory()
    }
}
