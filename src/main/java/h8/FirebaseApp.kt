// Short package name standing for Firebase's com.google.firebase types: f_2.q(context) is
// FirebaseApp.initializeApp(context).
package h8

import android.content.Context
import com.google.firebase.FirebaseApp

object f_2 {
    @JvmStatic
    fun q(context: Context): FirebaseApp? = FirebaseApp.initializeApp(context)
}
