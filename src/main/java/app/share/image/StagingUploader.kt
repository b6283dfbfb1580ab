/*
 * Builds Facebook Graph POST requests to me/staging_resources that upload one image as the "file"
 * parameter, tagged with MIME_TYPE. stageImage dispatches on the Uri scheme: file Uris go to
 * stageFile, which opens the file read-only, content Uris are wrapped directly, and any other
 * scheme throws FacebookException. The requests are only built here; the caller executes them and
 * receives the response through the callback.
 */
package app.share.image

import android.net.Uri
import android.os.Bundle
import android.os.ParcelFileDescriptor

import com.facebook.AccessToken
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.HttpMethod

import java.io.File
import java.io.FileNotFoundException

import com.facebook.internal.Utility

object StagingUploader {

    // Builds a staging upload request for a file:// or content:// image Uri.
    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageImage(
        accessToken: AccessToken?,
        imageUri: Uri,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val stagingResourcesPath = "me/staging_resources"
        val imagePath = imageUri.path
        // A file Uri whose path is null fails this test, then fails the content check and throws.
        return if (Utility.isFileUri(imageUri)
            && imagePath != null
        ) {
            // we have a file:// Uri case
            stageFile(accessToken, File(imagePath), callback)
        } else if (Utility.isContentUri(imageUri)) {
            // we have a content:// Uri case
            val file = GraphRequest.ParcelableResourceWithMimeType(
                imageUri,
                MIME_TYPE
            )
            // The bundle is sized for its single "file" entry.
            val parameters = Bundle(1)
            parameters.putParcelable("file", file)
            GraphRequest(
                accessToken,
                stagingResourcesPath,
                parameters,
                HttpMethod.POST,
                callback
            )
        } else {
            throw FacebookException(
                "The image Uri must be either a file:// or content:// Uri"
            )
        }
    }

    @JvmStatic
    @Throws(FileNotFoundException::class)
    fun stageFile(
        accessToken: AccessToken?,
        file: File?,
        callback: GraphRequest.Callback?
    ): GraphRequest {
        val stagingResourcesPath = "me/staging_resources"
        // Throws FileNotFoundException if the file cannot be opened for reading.
        val parcelFile = ParcelFileDescriptor.open(
            file,
            ParcelFileDescriptor.MODE_READ_ONLY
        )
        val fbFile = GraphRequest.ParcelableResourceWithMimeType(
            parcelFile,
            MIME_TYPE
        )
        val parameters = Bundle(1)
        parameters.putParcelable("file", fbFile)
        return GraphRequest(
            accessToken,
            stagingResourcesPath,
            parameters,
            HttpMethod.POST,
            callback
        )
    }

    /**
     * Every upload is labelled image/png, whatever the file's actual format.
     */
    private const val MIME_TYPE = "image/png"
}
