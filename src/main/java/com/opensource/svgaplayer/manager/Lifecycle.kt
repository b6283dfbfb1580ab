/*
 * Lets listeners subscribe to and unsubscribe from a host's lifecycle events.
 */
package com.opensource.svgaplayer.manager

interface Lifecycle {
  /**
   * 增加生命周期监听
   */
  fun addListener(listener: LifecycleListener?)

  /**
   * 移除生命周期监听
   */
  fun removeListener(listener: LifecycleListener?)
}
