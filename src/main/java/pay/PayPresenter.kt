/*
 * Drives purchases for a HuaweiPayView: attach binds the view with a lifecycle, detach releases
 * it, and activity results are passed in.
 */
package pay

import android.content.Intent
import androidx.lifecycle.Lifecycle
import com.velneto.pay.base.bean.CoinProduct

interface PayPresenter {

    fun attach(ui: HuaweiPayView, lifecycle: Lifecycle)

    fun detach()

    fun startPurchase(product: CoinProduct)

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
}
