/*
 * Binds a PublicLiveRichManSixShopEntranceView with no behaviour beyond the base MVVMComponent
 * binding.
 */
package com.cydanix.dranolor.dranolor_api.game.richman_sixroom.component

import androidx.lifecycle.ViewModel
import com.cydanix.dranolor.dranolor_api.game.richman_sixroom.view.PublicLiveRichManSixShopEntranceView
import com.alrivio.base.component.MVVMComponent

class RichManSixShopEntranceComponent : MVVMComponent<PublicLiveRichManSixShopEntranceView, Any, RichManSixShopEntranceComponent.MyViewModel>(
) {

    override fun onViewBound(view: PublicLiveRichManSixShopEntranceView) {
        super.onViewBound(view)
    }

    /**
     * Holds no state; it only fills the component's view-model type parameter.
     */
    class MyViewModel : ViewModel() {

    }
}
