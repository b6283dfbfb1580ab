/*
 * Records once in fallback storage, under pre_show_permission_dlg, that the privacy agreement was
 * accepted. Later calls only log a skip until resetPreShowPermission removes the key, after which
 * the next notify writes it again.
 */
package app.permission2

import app.storage.mmkv.StorageManager
import core.common.CoreCommon

object PrivacyAgreementNotifier {
    @JvmField
    val TAG = PrivacyAgreementNotifier::class.java.simpleName

    fun notifyPrivacyAgreed() {
        if(StorageManager.fallbackStorage.getBoolean("pre_show_permission_dlg",false)){
            CoreCommon.logger.info(TAG,"notifyPrivacyAgreed :: already agreed, skipped")
            return
        }
        CoreCommon.logger.info(TAG,"notifyPrivacyAgreed :: notify agreed")
        StorageManager.fallbackStorage.put("pre_show_permission_dlg",true)
    }

    fun resetPreShowPermission() {
        StorageManager.fallbackStorage.remove("pre_show_permission_dlg")
    }
}
