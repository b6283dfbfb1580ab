/*
 * Fetches a target's gift-wall list and the gift-wall settings through the network service, and
 * passes results to two optional view callbacks. requestLoad reports success with the data and a
 * true flag, and failure or error with null and false. loadSetting caches the fetched settings.
 * saveShowDays updates that cache only after the server accepts the change, so getSettingBean
 * returns the last known values, or null before any success.
 */
package ii

import app.client.NetworkManager
import app.gift5.GiftWallApi
import com.alrivio.business.gift.api.giftwall.GiftWallConfigCallback
import com.alrivio.business.gift.api.giftwall.GiftWallListView
import com.alrivio.business.gift.api.giftwall.GiftWallTargetListener
import com.alrivio.business.gift.api.giftwall.bean.GiftWallSettingBean
import com.alrivio.core.common.api.enqueueApi

class GiftWallPresenter(var view: GiftWallListView? = null, var settingView: GiftWallConfigCallback? = null) : GiftWallTargetListener {
    private var setting: GiftWallSettingBean? = null
    /**
     * Starts at 1, is reset on refresh and goes up after each non-empty successful response.
     */
    private var page = 1

    override fun requestLoad(targetId: String?, refresh: Boolean) {
        if (refresh) {
            page = 1
        }
        NetworkManager.createService(GiftWallApi::class.java)
                .getGiftWallByMetaType(targetId, 1)
                .enqueueApi {
                    onSuccess { _, data ->
                        view?.showGiftList(data, refresh, true)
                        // A null body, wall or list counts as size 0, so page stays unchanged.
                        if ((data?.gift_wall?.gift_list?.size ?: 0) > 0) {
                            page++
                        }
                    }
                    onFailure { _, _ ->
                        view?.showGiftList(null, refresh, false)
                    }
                    onError { _, _ ->
                        view?.showGiftList(null, refresh, false)
                    }
                }
    }

    fun getSettingBean(): GiftWallSettingBean? = setting

    fun loadSetting() {
        NetworkManager.createService(GiftWallApi::class.java)
                .getGiftWallSetting()
                .enqueueApi {
                    onSuccess { _, data ->
                        setting = data
                        settingView?.onLoadConfig(data)
                    }
                    // Failures leave the cached setting and settingView untouched.
                    onFailure { _, _ ->
                    }
                    onError { _, _ ->
                    }
                }
    }

    fun saveShowDays(closeDays: Int) {
        NetworkManager.createService(GiftWallApi::class.java)
                .saveGiftWallSetting(arrayListOf(1), closeDays)
                .enqueueApi {
                    onSuccess { _, _ ->
                        if (setting == null) {
                            setting = GiftWallSettingBean()
                        }
                        setting?.show_gift_wall_days = closeDays
                        settingView?.onSaveConfigSuccess()
                    }
                    onFailure { _, _ ->
                    }
                    onError { _, _ ->
                    }
                }
    }
}
