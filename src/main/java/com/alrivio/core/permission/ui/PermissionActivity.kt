/*
 * Runs a permission request on a screen with no enter or exit animation and with the back key
 * blocked. The work goes to a PermissionRequester built with this activity as its PermissionView.
 * launch stores the caller's callback in a static slot and sends the permission names as an intent
 * extra, and onCreate reads both and passes them to the presenter. The activity implements the
 * PermissionView overrides requestPermissionsCompat, showDesc and close, and returns system
 * results for its own request code to the presenter.
 */
package com.alrivio.core.permission.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.PixelFormat
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.image2.ImageLoader
import app.permission3.PermissionLayout.LAYOUT_ITEM_DESC
import app.permission3.PermissionLayout.LAYOUT_PERMISSION_ACTIVITY
import app.permission3.PermissionLogger
import app.permission3.PermissionManager
import app.permission4.PermissionCallback
import app.permission5.PermissionRequester
import app.permission5.PermissionView
import app.util5.JsonUtils
import com.alrivio.core.permission.databinding.ActivityPermissionBinding
import com.alrivio.core.permission.databinding.ItemDescBinding
import permission.PermissionConfig

/**
 * 申请权限
 */
internal class PermissionActivity : AppCompatActivity(), PermissionView,
    ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Null until onCreate sets the content view; every use goes through a safe call.
     */
    private var binding: ActivityPermissionBinding? = null

    private val TAG = PermissionActivity::class.java.simpleName

    //权限申请
    private val presenter =
        PermissionRequester(
            this,
            PermissionManager.permissionChecker)

    companion object {
        // Passed to requestPermissions and matched in onRequestPermissionsResult; results carrying
        // any other code are ignored.
        private const val PERMISSION_REQUEST_CODE = 0x0011

        //权限申请结果
        private var listener: PermissionCallback? = null

        /**
         * 传递权限列表的 Intent key
         */
        private const val PERMISSIONS = "permissions"

        // After this, a later onCreate hands a null callback to the presenter.
        fun clearListener() {
            listener = null
        }

        // Each call replaces the stored callback, so two launches before the first screen is
        // created share the second caller's callback. A null permissions array is still put as the
        // extra and reaches the presenter as null.
        fun launch(context: Context, permissions: Array<String>?, listener: PermissionCallback?) {
            this.listener = listener
            val intent = Intent(context, PermissionActivity::class.java)
            intent.putExtra(PERMISSIONS, permissions)
            if (context !is Activity) {
                //非 Activity 的 context 启动需要新任务栈
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }


    @RequiresApi
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //阻止动画
        overridePendingTransition(0, 0)

        //沉浸模式
        window.apply {
            // Lets the layout extend under the status bar, and the RGBA_8888 format keeps an alpha
            // channel for the backdrop colour that showDesc sets.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            setFormat(PixelFormat.RGBA_8888)
        }

        binding = DataBindingUtil.setContentView(this, LAYOUT_PERMISSION_ACTIVITY)

        // Null when the activity is started without the extra; it is passed on unchecked.
        val permissions = intent.getStringArrayExtra(PERMISSIONS)

        // The callback comes from the static slot, not the intent, so launch must have set it
        // before this runs.
        presenter.requestPermissions(permissions, listener)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the static callback so it does not outlive this screen; a configuration change
        // keeps it for the recreated one.
        if (!isChangingConfigurations) {
            clearListener()
        }
    }

    /**
     * Wrapper returning PERMISSION_GRANTED or PERMISSION_DENIED for this activity.
     */
    fun checkSelfPermissionCompat(permission: String): Int {
        return ContextCompat.checkSelfPermission(this, permission)
    }

    fun shouldShowRequestPermissionRationaleCompat(permission: String): Boolean {
        return ActivityCompat.shouldShowRequestPermissionRationale(this, permission)
    }

    /**
     * A null array does nothing, and null entries are dropped first, so [CAMERA, null] requests
     * only CAMERA. An exception is only logged, and nothing is reported to the presenter from
     * here.
     */
    override fun requestPermissionsCompat(permissions: Array<String?>?) {
        permissions?.let {
            try {
                ActivityCompat.requestPermissions(this, permissions.filterNotNull().toTypedArray(), PERMISSION_REQUEST_CODE)
            } catch (e: Exception) {
                PermissionLogger.logger.error(TAG, "requestPermissionsCompat: ${e.message}")
            }
        }
    }

    /**
     * Consumes the back key so back never dismisses the screen; close() is the path that finishes
     * it.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }


    override fun onRequestPermissionsResult(requestCode: Int,
                                            permissions: Array<out String>,
                                            grantResults: IntArray) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // The spread copies the platform's Array<out String> into the Array<String?> type the
            // presenter takes.
            presenter.onRequestPermissionsResult(arrayOf<String?>(*permissions), grantResults)
        }
    }

    @SuppressLint("ResourceAsColor")
    override fun showDesc(list: List<PermissionConfig?>?) {
        PermissionLogger.logger.info(TAG, "showDesc:: list=${JsonUtils.toJson(list)}")
        // The backdrop is set first and reset to transparent when there is nothing to show, so a
        // null or empty list leaves a clear window with the container hidden.
        window.decorView.setBackgroundColor(Color.parseColor("#BF000000"))
        // Old rows are removed on every call, so repeated calls replace the list instead of
        // appending to it.
        binding?.container?.removeAllViews()
        if (list.isNullOrEmpty()) {
            window.decorView.setBackgroundColor(Color.TRANSPARENT)
            binding?.container?.visibility = View.GONE
        } else {
            binding?.container?.visibility = View.VISIBLE
            // Null entries produce no view and are skipped, so the container can be visible but
            // empty when every entry is null.
            list.forEach {
                val itemView = createDescView(it)
                itemView?.let {
                    binding?.container?.addView(it)
                }
            }
        }
    }

    override fun close() {
        PermissionLogger.logger.info(TAG, "close::")
        finish()
        // Called after finish() so the exit also runs without an animation, matching onCreate.
        overridePendingTransition(0, 0)
    }

    private fun createDescView(data: PermissionConfig?): View? {
        if (data == null) return null
        val rootView =
            LayoutInflater.from(this).inflate(LAYOUT_ITEM_DESC, null, false)
        // This local binding shadows the activity's binding field inside this method.
        val binding = ItemDescBinding.bind(rootView)
        ImageLoader.loadResource(binding.icon, data.icon)
        binding.title.text = data.title
        binding.desc.text = data.desc
        return rootView
    }
}
