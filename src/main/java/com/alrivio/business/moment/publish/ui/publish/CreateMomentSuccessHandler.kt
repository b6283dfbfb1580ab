/*
 * Handles a created moment by sending an analytics event that describes its material, clearing the
 * saved draft and deleting the compressed video file. Then it finishes the publish flow. A
 * non-video post finishes at once: it broadcasts the moment as JSON when it has no share tag,
 * stores the location-city choice, shows a toast, bumps the member's moment count and closes the
 * shooting screen. A video post schedules the toast and the same wrap-up on the fragment's
 * handler. A dead fragment or a null moment changes nothing.
 */
package com.alrivio.business.moment.publish.ui.publish

import network.ApiCall
import app.analytics3.AnalyticsSdk
import app.auth5.AuthManager
import app.base.SharedBase
import app.common2.AppState
import app.common2.ToastUtils
import app.event.EventBusHelper
import app.flags.AppFlags
import app.locale2.LocaleManager
import app.model2.TextHolder
import res.CrashReporter
import app.navigation2.NavigationManager
import app.storage.mmkv.StorageManager
import app.util5.AppUtils
import app.util5.FileUtils2
import app.util5.JsonUtils
import analytics.AnalyticsApi
import statistics.BaseEvent
import app.event.FinishClassEvent
import com.alrivio.core.common.api.ResponseBaseBean
import com.alrivio.feature.moment.common.bean.Moment

internal class CreateMomentSuccessHandler(
    private val fragment: PublishMomentFragment
) : (ApiCall<ResponseBaseBean<Moment>>, Moment?) -> Unit {

    override fun invoke(call: ApiCall<ResponseBaseBean<Moment>>, moment: Moment?) {
        if (!AppUtils.isFragmentAlive(fragment)) {
            return
        }
        // For a null moment this handler leaves the loading view shown and mIsLoading unchanged.
        if (moment != null) {
            // Video is checked first, so a moment with both video and images reports "video". With
            // no video, null or empty images give "text".
            val format = when {
                moment.moment_video != null -> "video"
                moment.moment_images.isNullOrEmpty() -> "text"
                else -> "photo"
            }

            // Uses the same order as format; a text-only moment reports an empty source.
            val from = when {
                moment.moment_video != null -> "upload_video"
                moment.moment_images.isNullOrEmpty() -> ""
                else -> "upload_photo"
            }
            // If no such plugin is found, the safe call skips the event.
            AnalyticsSdk.findPlugin(AnalyticsApi::class.java)?.trackEvent(
                BaseEvent("wp_create_moment")
                    .put("\$title", "publish_moment")
                    .put("material_type", format)
                    .put("material_source", from)
                    .put("visible_type", "all")
            )

            fragment.binding.loadingView.hide()
            fragment.mPublishStorageManager.clearStorage()
            FileUtils2.deleteFile(fragment.mCompressVideoPath)
            if (!fragment.mIsVideo) {
                // Only a moment with no share tag, or a tag whose id is 0, is stored and broadcast
                // here.
                if (moment.share_moment_tag == null || moment.share_moment_tag?.id == 0) {
                    moment.type = "moment"
                    moment.new_location_label = fragment.detail_location
                    // The stored copy uses moment.toString() before subject is set, while the
                    // event below carries JSON made after subject is assigned.
                    StorageManager.getDefaultStorage().putString(
                        "my_temporary_comment",
                        moment.toString()
                    )
                    val textHolder = TextHolder("createNomalMoment")
                    moment.subject = fragment.mMomentTheme
                    textHolder.label = JsonUtils.toJson(moment)
                    EventBusHelper.post2(textHolder)
                }
                // AppFlags.privacyAgreed and the stored location_city flag both mirror
                // fragment.isLocationCity.
                if (fragment.isLocationCity) {
                    AppFlags.privacyAgreed = true
                    StorageManager.getDefaultStorage().putBoolean("location_city", true)
                } else {
                    AppFlags.privacyAgreed = false
                    StorageManager.getDefaultStorage().putBoolean("location_city", false)
                }
                ToastUtils.showResToast(CrashReporter.publishSuccessText)
                EventBusHelper.post2(
                    FinishClassEvent(
                        mutableListOf(TakeShotFragment::class.java.simpleName)
                    )
                )
                // Adds one to the saved member's moment_count through MomentCountConsumer.
                AuthManager.getMemberManager().saveMember(MomentCountConsumer())
                // Returns to the root screen only while the app is in the background.
                if (AppState.isInBackground) {
                    NavigationManager.popToRoot()
                }
                EventBusHelper.post2(SharedBase())
            } else {
                // Both delays count from now, so the toast appears at 700 ms and the wrap-up at
                // 1500 ms, which is 800 ms later.
                fragment.mHandler.postDelayed({ showPublishSuccess(moment) }, 700L)
                fragment.mHandler.postDelayed({ finishVideoPublish(moment,fragment) }, 1500L)
                // Disabling the publish controls keeps them from being tapped while the delayed
                // wrap-up is still pending.
                fragment.binding.publishButton.isEnabled = false
                fragment.binding?.publishLayout?.isEnabled = false
                fragment.mIsLoading = false
            }
        }
    }

    companion object {

        /**
         * Sets the type before the toast; finishVideoPublish sets it again later.
         */
        private fun showPublishSuccess(moment: Moment) {
            moment.type = "moment"
            ToastUtils.showResToast(CrashReporter.publishSuccessText)
        }

        /**
         * The video counterpart of the immediate wrap-up. It has no share-tag check, location
         * flags or toast, so it stores and broadcasts the moment unconditionally.
         */
        private fun finishVideoPublish(moment: Moment, fragment: PublishMomentFragment) {
            moment.new_location_label = fragment.detail_location
            StorageManager.getDefaultStorage()
                .putString("my_temporary_comment", moment.toString())
            val textHolder = TextHolder("createNomalMoment")
            moment.subject = fragment.mMomentTheme
            textHolder.label = JsonUtils.toJson(moment)
            EventBusHelper.post2(textHolder)
            moment.type = "moment"
            // Passes an empty list, whereas the non-video path names TakeShotFragment.
            EventBusHelper.post2(FinishClassEvent(mutableListOf()))
            AuthManager.getMemberManager().saveMember(MomentCountConsumer())
            if (AppState.isInBackground) {
                NavigationManager.popToRoot()
            }
            EventBusHelper.post2(SharedBase())
        }
    }
}
