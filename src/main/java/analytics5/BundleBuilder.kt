/*
 * Wraps an Android Bundle so callers can add string entries.
 */
package analytics5

import android.os.Bundle

class BundleBuilder  {

    val bundle = Bundle()

    fun putString(key:String,value:String){
        bundle.putString(key,value);
    }
}
