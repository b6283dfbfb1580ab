/*
 * Bottom-sheet dialog that, when its view is first created, requests the current room's newbie mic
 * data and shows the first reward. It shows the reward's name, a localized tip built from two
 * formatted countdowns, and either an SVGA effect (if the gift resource is downloaded) or a static
 * icon. The binding is inflated once and kept in a field, so the request runs only on the first
 * onCreateView. Its success callback feeds bindData, which in turn calls showRewardGiftAnim; both
 * return early when there is no binding.
 */
package com.cydanix.dranolor.dranolor_api.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.dranolor.state.DranoLorState
import app.gift8.GiftResourceUtil
import app.image2.ImageLoader
import app.locale2.LocaleManager
import com.cydanix.TimeFormatUtils
import com.cydanix.ViewUtils
import com.cydanix.dranolor.dranolor_api.ImageRes
import com.cydanix.dranolor.dranolor_api.StringRes
import com.cydanix.dranolor.dranolor_api.bean.NewBeeBean
import com.cydanix.dranolor.dranolor_api.databinding.PublicLiveDialogNewUserReceptionBinding
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.uikit.containers.BaseBottomDialogFragment
import gift.download.GiftResDownloadModule
import java.io.File

class PublicLiveNewUserReceptionDialog : BaseBottomDialogFragment() {

    private val TAG = "PublicLiveNewUserReceptionDialog"

    private var binding: PublicLiveDialogNewUserReceptionBinding? = null

    /**
     * Null data or an empty rewards list leaves reward null, so the name becomes empty text and
     * both countdowns are formatted from 0L.
     */
    private fun bindData(data: NewBeeBean?) {
        val binding = binding ?: return
        ImageLoader.loadBackgroundWithDefaults(
            binding.badgeImage,
            ImageRes.receptionDialogBackground,
            ViewUtils.dpToPx(360),
            ViewUtils.dpToPx(408))

        // getOrNull(0) avoids an index error on an empty list; rewards after the first are never
        // shown.
        val reward = data?.rewards?.getOrNull(0)

        showRewardGiftAnim(reward?.gift_id, reward?.Icon)

        val tempName = reward?.name ?: ""
        binding.levelText.text = tempName

        // The tip takes two arguments in this order: the newbie mic target seconds, then the
        // reward's seconds.
        val modifiedText = LocaleManager.getFormattedString(
            StringRes.newUserReceptionTip,
            TimeFormatUtils.formatCountdown(data?.newbieInMicTargetSec ?: 0L),
            TimeFormatUtils.formatCountdown(reward?.second ?: 0L))

        binding.nameText.text = modifiedText
    }


    private fun getNewUserReceptionInfo() {
        val roomId = DranoLorState.currentRoom?.id
        NetworkManager.createService(DranoLorApi::class.java)
            .getNewbieRoomMicCount(roomId)
            .enqueueApi {
                // data may be null here; bindData handles that through its fallbacks rather than
                // skipping the update.
                onSuccess = { call, data ->
                    bindData(data)
                }
                onFailure = { call, result ->

                }
                onError = { call, throwable ->

                }
            }
    }

    /**
     * The local path is resolved and the download state checked before the binding check, so both
     * lookups run even when the view is gone.
     */
    private fun showRewardGiftAnim(giftId: Int?, giftIcon: String?) {
        //svga 动效是否存在
        val fileName = "avatar_gift_id_$giftId.svga"
        val localGiftPath = "svga_res${File.separator}$fileName"
        val filePathItem = GiftResourceUtil.resolveExistingPath(context, localGiftPath)
        val isGiftDownloaded = GiftResDownloadModule.obtainDownloader().isGiftResDownloaded(giftId.toString())
        val binding = binding ?: return

        // A downloaded gift switches to the effect view and stores the resolved path in its tag.
        // Playback starts only when a local file path was actually found.
        if (isGiftDownloaded) {
            binding.avatarImage.visibility = View.GONE
            binding.effectView.visibility = View.VISIBLE
            binding.effectView.mLoopCount = 0
            binding.effectView.tag = filePathItem

            if (null != filePathItem) {
                binding.effectView.showEffectWithFile(File(filePathItem))
            }
        } else {
            binding.avatarImage.visibility = View.VISIBLE
            binding.effectView.visibility = View.GONE
            ImageLoader.loadUrlWithDefaults(binding.avatarImage, giftIcon)
        }
    }

    /**
     * Later calls return the same root without fetching again, because the request is tied to the
     * first inflation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (binding == null) {
            binding = PublicLiveDialogNewUserReceptionBinding.inflate(inflater, container, false)

            getNewUserReceptionInfo()
        }
        return binding?.root

    }

}
