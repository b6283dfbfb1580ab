/*
 * Builds a tree of ActivityHost children and pushes lifecycle calls down it. Create, start, resume
 * and attach run on this node before its children. Pause, stop and destroy run on the children
 * first, so a parent is torn down only after its subtree. Each child is checked by type, and
 * children that do not implement the needed interface are skipped.
 */
package com.alrivio.base.component

import component.BaseComponent
import componentcontext.ComponentContext
import ui.lifecycle.TreeLifecycleListener
import view.refresh.ActivityHost

abstract class TreeNodeComponent : CommonComponent(), TreeLifecycleListener {

  private var _parent: ActivityHost? = null
  val parent: ActivityHost?
    get() = _parent

  val children: MutableList<ActivityHost> = arrayListOf()

  /**
   * Depth-first pre-order, so a parent's onInit runs before any descendant's.
   */
  internal fun initAll(){
    onInit()
    children.forEach {
      if (it is TreeNodeComponent){
        it.initAll()
      }
    }
  }

  protected open fun onInit() {

  }

  final override fun create2() {
    dispatchCreate()
    children.forEach {
      if (it is TreeLifecycleListener) {
        it.create2()
      }
    }
  }

  final override fun start() {
    onStart()
    children.forEach {
      if (it is TreeLifecycleListener) {
        it.start()
      }
    }
  }

  final override fun resume() {
    onResume()
    children.forEach {
      if (it is TreeLifecycleListener) {
        it.resume()
      }
    }
  }

  final override fun pause() {
    children.forEach {
      if (it is TreeLifecycleListener) {
        it.pause()
      }
    }
    onPause()
  }


  final override fun stop() {
    children.forEach {
      if (it is TreeLifecycleListener) {
        it.stop()
      }
    }
    onStop()
  }

  final override fun destroy2() {
    children.forEach {
      if (it is TreeLifecycleListener) {
        it.destroy2()
      }
    }
    dispatchDestroy()
  }

  /**
   * onCreate runs after super.attach, and children are attached with the same context.
   */
  final override fun attach(componentContext: ComponentContext) {
    super.attach(componentContext)
    onCreate(componentContext)
    children.forEach {
      if (it is BaseComponent) it.attach(componentContext)
    }
  }

  /**
   * Duplicates are not filtered: a node added twice gets every lifecycle call twice. Only
   * TreeNodeComponent children get a parent link.
   */
  fun addChild(component: ActivityHost) {
    if (component is TreeNodeComponent) {
      component._parent = this
    }
    children.add(component)
  }



}
