package app.lifecycle2

import app.log2.LogFacade
import com.google.firebase.crashlytics.FirebaseCrashlytics
import gift.download.GiftResDownloadModule

/**
 * Reports a message from a start-time listener (a JSON field the server sent in a shape its bean
 * can't take): to the app log, kept, and to the crash reporter's log.
 */
fun invokeOnMessageReceived(message: String) {
    LogFacade.eAndSave("AppInitializer", message, true)
    try {
        FirebaseCrashlytics.getInstance().log(message)
    } catch (e: Throwable) {
        // Crashlytics isn't set up in this process.
    }
}

/**
 * Asks the resource downloader whether resource id has a newer version than the one on disk;
 * callback(true) means it should be downloaded again.
 */
fun invokeQueryAd(id: Int, callback: (Boolean) -> Unit) {
    GiftResDownloadModule.obtainDownloader().downGiftResByIdAsync(id.toString(), callback)
}

/**
 * Downloads resource id again, whether or not a copy is on disk; callback(true) once it is there.
 */
fun invokeLoadAd(id: Int, callback: (Boolean) -> Unit) {
    GiftResDownloadModule.obtainDownloader().downSingleGiftResById(id.toString(), true, callback)
}
