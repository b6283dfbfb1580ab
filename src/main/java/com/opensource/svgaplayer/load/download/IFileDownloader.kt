/*
 * Interface for fetching a URL, answering through stream or exception callbacks.
 */
package com.opensource.svgaplayer.load.download

import java.io.InputStream
import java.net.URL

interface IFileDownloader {
    fun resume(url: URL, complete: ((InputStream) -> Unit), failure: ((Exception) -> Unit)): () -> Unit
}
