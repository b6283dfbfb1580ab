package com.alrivio.core.common.kotlin_ext

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch

/**
 * 共享上游：第一个值直接发出，其后的值按 windowDuration 处理后发出
 */
fun <T> Flow<T>.throttleFirst(windowDuration: Long): Flow<T> = channelFlow {
    // The upstream is collected once and shared by both branches; collection starts only
    // after both branches have subscribed.
    val shared = MutableSharedFlow<T>()
    launch {
        shared.subscriptionCount.first { it >= 2 }
        this@throttleFirst.collect(shared)
    }
    merge(shared.take(1), shared.drop(1).sample(windowDuration)).collect(object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            send(value)
        }
    })
}
