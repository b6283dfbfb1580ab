/*
 * Shows the popup for a failed plunder, with a background, a title image and three buttons; no
 * data is bound to it. Close only dismisses. The equipment button dismisses, reads the remote
 * equipment download URL from the active app configuration or a built-in fallback, and opens the
 * equipment screen when that value is non-empty. The skill button opens the skill upgrade preview
 * for the current user, then dismisses.
 */
package com.alrivio.feature.game_caravan.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.auth5.AuthManager
import app.config2.ConfigManager
import app.image2.ImageLoader
import app.router2.Router
import com.cydanix.ViewUtils
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.alrivio.feature.config.bean.AppConfiguration
import com.velneto.feature.game_caravan.databinding.DialogCaravanResultPlunderFailedBinding

class CaravanResultPlunderFailedDialog : BaseDialogFragment() {
    private var binding: DialogCaravanResultPlunderFailedBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated once per instance, so the click listeners set in initView are not added twice.
        if (binding == null) {
            binding = DialogCaravanResultPlunderFailedBinding.inflate(inflater, container, false)
            initView()
        }
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }
    }

    private fun initView() {
        binding?.let { binding ->
            ImageLoader.loadBackgroundWithDefaults(binding.background, com.alrivio.core.common.R.drawable.img_bg_317x221_plunder_failed, ViewUtils.dp2px(317), ViewUtils.dp2px(221))
            ImageLoader.instance.loadResourceWithDefaults(binding.titleImage, com.alrivio.core.common.R.drawable.img_title_puoxiao)
            binding.ivClose.setOnNoDoubleClickListener {
                dismissAllowingStateLoss()
            }

            binding.ivEquipment.setOnNoDoubleClickListener {
                // The dialog closes before the configuration check, so it is gone even when
                // navigation is skipped below.
                dismissAllowingStateLoss()
                // A missing config, one that is not an AppConfiguration, or a null mining game
                // entry or URL all yield the fallback; only an explicitly empty string stops
                // navigation.
                val packConfig = (ConfigManager.getActiveConfigPref().get() as? AppConfiguration)
                    ?.miningGameCfg?.gameRemoteEquipmentDownloadUrl
                    ?: "https://img.assets.example/upload/files/game_remote/android_equipment/202507/202507/2025070419365554304837.zip"

                if (packConfig.isEmpty()) {
                    return@setOnNoDoubleClickListener
                }
                Router.navigate("/game/equipment")
            }

            binding.ivSkill.setOnNoDoubleClickListener {
                Router.route("/skill/upgrade/preview")
                    .addParameter("target_id", AuthManager.getUserId())
                    .build()
                dismissAllowingStateLoss()
            }
        }

    }


}
