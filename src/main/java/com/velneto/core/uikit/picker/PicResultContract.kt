/*
 * Defines three image-picker contracts for the Activity Result API. On API 33 and above the multi
 * and single pickers use the system photo picker and older devices fall back to the document
 * opener, while PickImageOld always uses the generic pick action. Every parseResult drops the
 * returned data unless the result is RESULT_OK.
 */
package com.velneto.core.uikit.picker

import android.app.Activity
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract

class PicResultContract {
    class PickImages : ActivityResultContract<Int, List<Uri>>() {
        /**
         * input is the maximum count, sent only to the photo picker; the document fallback allows
         * multiple selection with no limit.
         */
        override fun createIntent(context: Context, input: Int): Intent {
            return if (Build.VERSION.SDK_INT >= 33) {
                Intent(MediaStore.ACTION_PICK_IMAGES)
                    .putExtra(MediaStore.EXTRA_PICK_IMAGES_MAX, input)
                    .setType("image/*")
            } else {
                Intent(Intent.ACTION_OPEN_DOCUMENT)
                    .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                    .setType("image/*")
            }
        }

        public override fun parseResult(resultCode: Int, intent: Intent?): List<Uri> {
            // A cancelled or failed result becomes null, which leads to the empty list below.
            val ret: Intent? = if (resultCode == Activity.RESULT_OK) intent else null
            val singleUri: Uri? = ret?.data
            // A data Uri takes priority, so if both data and clipData are set only that one Uri is
            // returned.
            if (singleUri != null) {
                return listOf(singleUri)
            }
            val clipData: ClipData? = ret?.clipData
            if (clipData != null && clipData.itemCount > 0) {
                // A clipData with 3 items yields 3 Uris in item order.
                val urisList = (0 until clipData.itemCount).map { i ->
                    clipData.getItemAt(i).uri
                }
                return urisList
            }
            // Reached on cancel or when the result carries no Uri at all.
            return emptyList()
        }
    }

    class PickImage : ActivityResultContract<Void?, Uri?>() {
        public override fun createIntent(context: Context, input: Void?): Intent {
            return if (Build.VERSION.SDK_INT >= 33) {
                // No limit extra is passed, so only one image can be chosen.
                Intent(MediaStore.ACTION_PICK_IMAGES).setType("image/*")
            } else {
                Intent(Intent.ACTION_OPEN_DOCUMENT).setType("image/*")
            }
        }

        public override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            // Null on cancel or when no Uri was returned.
            return (if (resultCode == Activity.RESULT_OK) intent else null)?.data
        }
    }


    class PickImageOld : ActivityResultContract<Void?, Uri?>() {
        override fun createIntent(context: Context, input: Void?): Intent {
            // Uses the generic pick action on every API level, with no version check.
            return Intent("android.intent.action.PICK").setType("image/*")
        }

        public override fun parseResult(resultCode: Int, intent: Intent?): Uri? {
            return (if (resultCode == Activity.RESULT_OK) intent else null)?.data
        }
    }
}
