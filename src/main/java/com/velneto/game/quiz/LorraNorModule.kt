/*
 * Keeps one process-wide record of the quiz dialog and a list of weakly held observers, and drives
 * both through the dialog's life. showDialog fires the before-open callbacks, hands a new dialog
 * to NavigationManager, stores a weak reference to it and then fires the after-open callbacks. The
 * dialog's dismiss listener clears that reference and fires the close callbacks. Observers are
 * tied to a LifecycleOwner so they are removed when it is destroyed, and collected references are
 * purged before each notification. showQuestionDialog stands apart: its dialog is neither tracked
 * nor announced to observers.
 */
package com.velneto.game.quiz

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.velneto.game.quiz.bean.LorraNorInfo
import com.velneto.game.quiz.dialog.LorraNorDialog
import com.velneto.game.quiz.dialog.LorraNorQuestionDialog
import app.navigation2.NavigationManager
import app.route.Route2 as Route
import app.router2.Router
import java.lang.ref.WeakReference

/**
 * 答题游戏模块管理器（纯内存单例）
 *
 * 设计要点：
 * - showDialog() / dismissDialog / showQuestionDialog 操作对话框
 * - 观察者在对话框打开前、打开后及关闭时收到回调
 */
object LorraNorModule {
    /**
     * 清理已被回收的观察者引用。
     */
    fun purgeClearedObservers() {
        observers.removeAll { it.get() == null }
    }

    //================ 对话框引用 ================

    /**
     * 关闭当前对话框（如有）并清除引用。
     */
    fun dismissDialog() {
        // If the dialog was collected or never shown, only the reference is cleared;
        // dismissAllowingStateLoss lets it close even after the host's state has been saved.
        dialogRef?.get()?.dismissAllowingStateLoss()
        dialogRef = null
    }

    /**
     * 通知所有注册的观察者对话框已关闭。
     * 在 Dialog 关闭后调用
     */
    fun notifyDialogClose() {
        purgeClearedObservers()
        val size = observers.size
        // Walks a copy, so an observer may register or unregister from inside onDialogClose
        // without changing the list being iterated.
        for (ref in observers.toList()) {
            val observer = ref.get() ?: continue
            // A failing observer is logged and skipped so the remaining observers still get the
            // callback.
            try {
                observer.onDialogClose()
            } catch (e: Exception) {
                Log.e(TAG, "notifyDialogClose: 观察者回调异常", e)
            }
        }
    }

    /**
     * 通知所有注册的观察者对话框已打开。
     */
    fun notifyDialogOpenAfter() {
        purgeClearedObservers()
        val size = observers.size
        for (ref in observers) {
            val observer = ref.get() ?: continue
            try {
                observer.onDialogOpenAfter()
            } catch (e: Exception) {
                Log.e(TAG, "notifyDialogOpenAfter: 观察者回调异常", e)
            }
        }
    }

    /**
     * 通知所有注册的观察者对话框将要打开。
     */
    fun notifyDialogOpenBefore() {
        purgeClearedObservers()
        val size = observers.size
        for (ref in observers) {
            val observer = ref.get() ?: continue
            try {
                observer.onDialogOpenBefore()
            } catch (e: Exception) {
                Log.e(TAG, "notifyDialogOpenBefore: 观察者回调异常", e)
            }
        }
    }

    /**
     * 显示答题 Dialog；已显示时直接返回。
     */
    fun showDialog() {
        val existingDialog = dialogRef?.get()
        // Only a dialog still added to its host counts as showing; one that was collected or is
        // not added is dismissed and replaced below.
        if (existingDialog != null && existingDialog.isAdded) {
            return
        }
        existingDialog?.dismissAllowingStateLoss()

        val dialog = LorraNorDialog()
        dialog.setOnDismissListener(object : LorraNorDialog.DismissListener {
            override fun onDismissed(reason: LorraNorDialog.DismissReason) {
                // The reference is cleared before notifying, so an observer calling showDialog
                // from onDialogClose gets a new dialog.
                dialogRef = null
                notifyDialogClose()
            }
        })

        // 设置原生播放器标志
        val useNativePlayer = Router.navigate("/in/live_room") as? Boolean ?: false
        // A null or non-Boolean result from the route is treated as false.
        dialog.setUseNativePlayer(useNativePlayer)

        // Before-open callbacks run before the dialog is handed over; after-open callbacks run
        // only once dialogRef points at it.
        notifyDialogOpenBefore()

        // 通过 NavigationManager 显示 Dialog
        NavigationManager.showDialog(dialog)

        // 持有 Dialog 弱引用
        dialogRef = WeakReference(dialog)

        notifyDialogOpenAfter()
    }

    /**
     * 显示答题题目 Dialog，答题信息从路由参数中读取。
     */
    fun showQuestionDialog(requireRoute: Route) {
        // A missing or non-LorraNorInfo value becomes null and is still put into the arguments.
        val info = requireRoute.getValue("param_quiz_info") as? LorraNorInfo
        val dialog = LorraNorQuestionDialog()
        val args = Bundle()
        args.putSerializable("param_quiz_info", info)
        dialog.arguments = args
        NavigationManager.showDialog(dialog)
    }

    /**
     * 注册观察者，并在 [lifecycleOwner] 销毁时自动注销。
     */
    fun registerObserver(lifecycleOwner: LifecycleOwner, observer: DialogObserver) {
        val name = observer.javaClass.simpleName
        val exists = observers.any { ref ->
            val obs = ref.get()
            // Matching uses equals, so registering an equal observer again adds no entry and no
            // second lifecycle hook.
            val match = obs == observer
            match
        }
        if (!exists) {
            observers.add(WeakReference(observer))
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    unregisterObserver(observer)
                    owner.lifecycle.removeObserver(this)
                }
            })
        }
        purgeClearedObservers()
    }

    /**
     * 注销观察者，同时清理已被回收的引用。
     *
     * @param observer 要注销的观察者
     */
    fun unregisterObserver(observer: DialogObserver) {
        val name = observer.javaClass.simpleName
        observers.removeAll { ref ->
            val obs = ref.get()
            // Collected entries are dropped in the same pass.
            val shouldRemove = obs == observer || obs == null
            shouldRemove
        }
    }

    private const val TAG = "LorraNorModule"

    // 对话框引用
    private var dialogRef: WeakReference<LorraNorDialog>? = null

    // 观察者列表，用于发送对话框事件
    private val observers = mutableListOf<WeakReference<DialogObserver>>()

    /**
     * Dialog 打开/关闭事件观察者接口
     */
    interface DialogObserver {
        /**
         * Dialog 即将打开时回调。
         */
        fun onDialogOpenBefore()

        /**
         * Dialog 刚打开后回调。
         */
        fun onDialogOpenAfter()

        /**
         * Dialog 关闭时回调。
         */
        fun onDialogClose()
    }
}
