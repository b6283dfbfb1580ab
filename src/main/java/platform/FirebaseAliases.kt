package platform

import com.google.firebase.Firebase
import com.google.firebase.FirebaseApp
import com.google.firebase.app

/** The Firebase entry object (com.google.firebase.Firebase) under the name analytics5 uses. */
typealias LogTags = Firebase

/** Firebase's app accessor (FirebaseKt.app) in the call form analytics5 uses: ContextHolder.app(LogTags). */
object ContextHolder {
    fun app(firebase: Firebase): FirebaseApp = firebase.app
}
