/*
 * An activity base that builds a FragmentNavigator over a container id and the support fragment
 * manager and exposes it as navigator. setNavRoot must run before navigator is read, because
 * reading the unset lateinit field throws.
 */
package com.alrivio.core.navigation.container

import android.content.res.Resources
import android.os.Bundle
import androidx.annotation.IdRes
import androidx.appcompat.app.AppCompatActivity
import app.navigation2.Navigator
import navigation.fragment.FragmentNavigator

open class NavHostActivity : AppCompatActivity() {
    private lateinit var mNavigator: Navigator
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    fun setNavRoot(@IdRes containerId: Int) {
        // Each call replaces any previously created navigator.
        mNavigator = FragmentNavigator(containerId, supportFragmentManager)
    }

    val navigator: Navigator
        get() = mNavigator

    override fun getResources(): Resources {
        return super.getResources()
    }
}
