/*
 * Each call builds a new single-thread executor whose threads are named PublishMoment.
 */
package com.alrivio.business.moment.publish.ui.publish

import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

internal val PublishMomentExecutor: () -> ExecutorService = { Executors.newSingleThreadExecutor(::createThread) }

private fun createThread(runnable: Runnable) = Thread(runnable, "PublishMoment")
