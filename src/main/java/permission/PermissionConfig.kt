/*
 * Describes permission prompts: each config pairs an icon, a localized title and description, a
 * priority number and the Android permissions it covers. Four shared instances are built once when
 * the companion initializes, so their strings come from LocaleManager at that moment and do not
 * follow later locale changes. findByPermission maps a single permission name back to one of them.
 */
package permission

import android.Manifest
import android.os.Build
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.locale2.LocaleManager
import resources.PermissionIcons
import resources.PermissionStrings

data class PermissionConfig(
  @DrawableRes var icon: Int? = null,
  var title: String? = null,
  var desc: String? = null,
  var priority: Int = 0,
  var behaviorNeedPmsList: List<String>? = null
) {
    companion object {
        val recordAudio =
                PermissionConfig(
                    PermissionIcons.recordAudio,
                    getString(PermissionStrings.recordAudioTitle),
                    getString(PermissionStrings.recordAudioDesc),
                    2,
                    listOf(Manifest.permission.RECORD_AUDIO)
                )

        val camera =
                PermissionConfig(
                    PermissionIcons.camera,
                    getString(PermissionStrings.cameraTitle),
                    getString(PermissionStrings.cameraDesc),
                    1,
                    listOf(Manifest.permission.CAMERA))

        /**
         * The SDK check runs once at init: below API 33 storage lists the write and read external
         * storage permissions, and from 33 on only READ_MEDIA_AUDIO.
         */
        val storage =
                PermissionConfig(PermissionIcons.storage,
                    getString(PermissionStrings.storageTitle),
                    getString(PermissionStrings.storageDesc),
                    3, 
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                      listOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                      )
                    } else {
                      listOf(
                        Manifest.permission.READ_MEDIA_AUDIO,
                      )
                    })

        val location =
                PermissionConfig(
                    PermissionIcons.location,
                    getString(PermissionStrings.locationTitle),
                    getString(PermissionStrings.locationDesc),
                    4,
                    listOf(Manifest.permission.ACCESS_FINE_LOCATION)
                )

        /**
         * The list order is location, recordAudio, camera, storage, which differs from their
         * priority values 4, 2, 1, 3.
         */
        val all = listOf(
            location,
            recordAudio,
            camera,
            storage
        )

        private fun getString(@StringRes id: Int) : String {
          return LocaleManager.getString(id)
        }

        /**
         * Coarse location also maps to location, though that config lists only the fine location
         * permission.
         */
        fun findByPermission(permission: String?) : PermissionConfig? {
            when (permission) {
              Manifest.permission.ACCESS_FINE_LOCATION ,
              Manifest.permission.ACCESS_COARSE_LOCATION -> return location
              // Each storage or media permission returns the same shared instance. Its fields are
              // vars, so mutating it affects every caller.
              Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
              Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
              Manifest.permission.READ_MEDIA_AUDIO -> return storage
              Manifest.permission.CAMERA -> return camera
              Manifest.permission.RECORD_AUDIO -> return recordAudio
            }
            // Reached for null and for any permission not listed above.
            return null
        }
    }
}
