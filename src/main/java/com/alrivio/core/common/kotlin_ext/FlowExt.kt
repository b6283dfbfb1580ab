package com.alrivio.core.common.kotlin_ext

import Ss.h_2
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * 共享上游：第一个值直接发出，其后的值按 windowDuration 处理后发出
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = h_2.h {
    // The upstream is collected once and shared by both branches; collection starts only
    // after both branches have subscribed.
    val shared = MutableSharedFlow<T>()
    launch {
        shared.subscriptionCount.first { it >= 2 }
        this@throttleFirst.collect(shared)
    }
    h_2.D(h_2.H(shared, 1), h_2.F(h_2.o(shared, 1), windowDuration)).collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            send(value)
        }
    })
}
