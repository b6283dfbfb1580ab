/*
 * Sends the observer a value every second on the Android main thread, counting up from 0, until
 * cancelled. startCountDown registers this object with the owner's lifecycle and subscribes to the
 * interval. The Disposable is kept so that cancelCountDown, also reached from onDestroy, can stop
 * the ticks.
 */
package com.cydanix.feature.echo.echo_api.utils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import android.annotation.SuppressLint
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.OnLifecycleEvent
import com.alrivio.core.common.utils.lifecycle.IBaseLifeCyclePresenter
import echo.StringIds
import app.locale2.LocaleManager
import java.util.concurrent.TimeUnit

/**
 * 绑定组件生命周期的每秒计时器，组件销毁时自动取消。
 */
@SuppressLint("CheckResult")
class CountDownLifeCycleTimer : IBaseLifeCyclePresenter {
    private var disposable: Disposable? = null
    /**
     * Set during the subscribe inside startCountDown and never cleared here, so a second
     * startCountDown on the same instance throws, even after cancelCountDown.
     */
    private var subscribed = false

    fun cancelCountDown() {
        // With no subscription yet, the null check still passes and the safe call does nothing, so
        // cancelling before starting has no effect.
        if (disposable?.isDisposed != true) {
            disposable?.dispose()
        }
    }

    fun startCountDown(lifecycleOwner: LifecycleOwner, observer: Observer<Long>) {
        if (subscribed) throw IllegalStateException(LocaleManager.getString(StringIds.timerAlreadyRunning).toString())

        lifecycleOwner.lifecycle.addObserver(this)

        // The values are 0, 1, 2 and so on, produced off the main thread; observeOn moves them to
        // it so the observer can touch views.
        Observable.interval(1, TimeUnit.SECONDS)
            .doOnSubscribe { subscribed = true; disposable = it }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { observer.onChanged(it) }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    override fun onCreate(owner: LifecycleOwner?) {
        super.onCreate(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    override fun onResume(owner: LifecycleOwner?) {
        super.onResume(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    override fun onStart(owner: LifecycleOwner?) {
        super.onStart(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    override fun onStop(owner: LifecycleOwner?) {
        super.onStop(owner)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    override fun onPause(owner: LifecycleOwner?) {
        super.onPause(owner)
    }

    /**
     * Disposes the interval so the observer is not called after the owner is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner?) {
        super.onDestroy(owner)
        cancelCountDown()
    }
}
