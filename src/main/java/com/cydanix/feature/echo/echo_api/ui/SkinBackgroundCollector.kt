/*
 * Collects country skin items from a flow. For each item inside its valid period, it loads the
 * room tab's page background URL into the fragment's background image.
 */
package com.cydanix.feature.echo.echo_api.ui

import com.cydanix.feature.echo.echo_api.databinding.EchoFragmentTabCydanixNewBinding
import com.alrivio.feature.config.bean.LanteTecConfig
import lantetec.isWithinValidPeriod
import app.image2.ImageLoader
import kotlinx.coroutines.flow.FlowCollector

public class SkinBackgroundCollector<T>(
  private val `fragment`: NewCydanixTabFragment,
) : FlowCollector<LanteTecConfig.CountrySkinItem?> {
  public override suspend fun emit(value: LanteTecConfig.CountrySkinItem?) {
    val countrySkinItem: LanteTecConfig.CountrySkinItem? = value
    if (!isWithinValidPeriod(countrySkinItem)) return Unit
    // Stops when the view binding is gone, so nothing is loaded into a torn-down view.
    if (fragment.mBinding == null) return Unit

    val roomSkin: LanteTecConfig.Tab? =
        countrySkinItem?.skin?.tabs?.get(LanteTecConfig.Skin.SkinTabType.TAB_ROOM.value)
    val homeBg: String? = roomSkin?.pageBg
    if (homeBg == null) return Unit
    // A blank URL counts as absent, so nothing is loaded and the current background stays.
    val pageBg: String? = homeBg.takeUnless { it.isBlank() }
    if (pageBg != null) {
      val binding: EchoFragmentTabCydanixNewBinding? = fragment.mBinding
      ImageLoader.loadUrlWithDefaults(binding?.ivBg, pageBg)
    }
  }
}
