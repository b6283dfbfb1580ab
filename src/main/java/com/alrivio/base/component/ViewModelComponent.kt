/*
 * Holds a view and a model and drives their refresh across the tree. loadData refreshes the model
 * on the background dispatcher. It then rebinds the view on the main dispatcher and afterwards
 * loads each RefreshableView child. onReset reloads this model before resetting children.
 * onRelease releases children before unbinding this view.
 */
package com.alrivio.base.component

import kotlinx.coroutines.CoroutineScope
import coroutines.Dispatchers2
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import ui.lifecycle.PageStateListener
import view.refresh.RefreshableView

abstract class ViewModelComponent<VIEW, MODEL> : TreeNodeComponent(),
  RefreshableView<VIEW>, PageStateListener {
  open var view: VIEW? = null

  open var model: MODEL? = null

  fun updateModel(model: MODEL?) {
    this.model = model
  }



  fun updateView(view: VIEW?) {
    this.view = view
  }


  protected open fun onModelLoad() {}

  protected open fun loadModel() {
    onModelLoad()
  }

  protected open fun onUnbindView() {

  }

  /**
   * 在这个方法里，思考实体类的关系，更新自己的对象
   */
  protected open suspend fun refreshModelScoped(coroutineScope: CoroutineScope) {

  }


  /**
   * 在该方法中，检查view和model的数据，然后更新view
   */
  protected open fun onViewBound(view: VIEW) {}


  final override fun onReset() {
    // refresh model 数据
    loadModel()
    children.forEach {
      if (it is PageStateListener) {
        it.onReset()
      }
    }
  }


  /**
   * Re-runs onViewBound with the current view, if one is set, and then forwards detach to the
   * children.
   */
  final override fun detach() {
    val view = this.view

    //when attach view to viewModel
    if (view != null) {
      onViewBound(view)
    }

    children.forEach {
      if (it is RefreshableView<*>) {
        it.detach()
      }
    }

  }

  final override fun onRelease() {
    children.forEach {
      if (it is PageStateListener) {
        it.onRelease()
      }
    }
    onUnbindView()

  }

  /**
   * In both branches the call suspends until this node's refresh finishes. coroutineScope waits
   * for its launched job, so children always load afterwards and one at a time. An exception in
   * the launched job propagates out of coroutineScope.
   */
  final override suspend fun loadData(isAsync: Boolean, isRefreshView: Boolean) {
    if (isAsync) {
      coroutineScope {
        launch(Dispatchers2.background) {
          refreshModelScoped(this)
          if (isRefreshView) {
            withContext(Dispatchers2.main) {
              // The view is read on main after the refresh, so a view cleared in the meantime
              // skips binding.
              view?.let { onViewBound(it) }
            }
          }
        }
      }
    } else {
      withContext(context = Dispatchers2.background) {
        refreshModelScoped(this)
        if (isRefreshView) {
          withContext(Dispatchers2.main) {
            view?.let { onViewBound(it) }
          }
        }

      }
    }

    children.forEach {
      if (it is RefreshableView<*>) {
        it.loadData(isAsync, isRefreshView)
      }
    }

  }


}
