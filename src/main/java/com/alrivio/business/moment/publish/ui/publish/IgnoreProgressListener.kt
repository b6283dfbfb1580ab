/*
 * A progress callback that takes a float and discards it.
 */
package com.alrivio.business.moment.publish.ui.publish

internal val IgnoreProgressListener = { progress: Float -> }
