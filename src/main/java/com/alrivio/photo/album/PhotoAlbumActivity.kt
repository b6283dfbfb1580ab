/*
 * Hosts a PhotoAlbumFragment in a full-screen, translucent activity whose fragment container is
 * wrapped by a SlideBackLayout that can be dragged. onCreate passes the intent's category type to
 * a new fragment, or reuses one already attached, and then makes the window translucent, binds the
 * drag layout and tracks a page-view event. Drag events go to the fragment. Back press clears the
 * layout background and finishes with the same animation pair used on entry. On API 26 exactly,
 * fixed orientation is cleared and later orientation requests are dropped.
 */
package com.alrivio.photo.album

import service.ServiceLocator

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.graphics.Color
import android.graphics.PixelFormat
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import analytics.AnalyticsApi
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.alrivio.photo.album.widget.SlideBackLayout
import resource.AnimRes
import resource.ColorRes
import resource.LayoutIds
import resource.ViewIds
import statistics.BaseEvent
import java.lang.reflect.Method

class PhotoAlbumActivity : AppCompatActivity() {
    private lateinit var fragment: PhotoAlbumFragment

    /**
     * Clears the window background, then calls the framework's hidden getActivityOptions and
     * convertToTranslucent through reflection. Any failure is only printed, so the activity then
     * stays opaque.
     */
    @SuppressLint("DiscouragedPrivateApi")
    private fun translucentActivity(activity: Activity) {
        try {
            val window = window
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            window.setFormat(PixelFormat.RGBA_8888)
            val translucentActivity = activity
            translucentActivity.window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            translucentActivity.window.decorView.background = null
            val insertMethod: Method = Activity::class.java.getDeclaredMethod("getActivityOptions")
            insertMethod.isAccessible = true
            val activityOptions = insertMethod.invoke(activity)
            val clazzs: Array<Class<*>> = Activity::class.java.declaredClasses
            var translucentListenerClass: Class<*>? = null
            for (clazz in clazzs) {
                val simpleName = clazz.simpleName
                // The last matching nested class wins. If none matches, the class stays null and
                // the convertToTranslucent lookup below throws, which is caught.
                if (simpleName.startsWith("TranslucentConversionListener")) {
                    translucentListenerClass = clazz
                }
            }
            val method: Method = Activity::class.java.getDeclaredMethod("convertToTranslucent", translucentListenerClass, ActivityOptions::class.java)
            method.isAccessible = true
            // A null listener is passed, so no completion callback is received.
            method.invoke(activity, null, activityOptions) //透明主题背景
        } catch (t: Throwable) {
            t.printStackTrace()
        }
    }

    override fun onBackPressed() {
        // Drops the delayed dragger background before finishing, so it is not shown during the
        // exit animation.
        dragLayout.setBackgroundColor(Color.TRANSPARENT)
        finish()
        overridePendingTransition(AnimRes.top_in, AnimRes.bottom_out)
    }

    internal lateinit var dragLayout:SlideBackLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only on API 26, and before super.onCreate, so the orientation is cleared before the
        // activity is set up.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            ActivityOrientationHelper.clearFixedOrientation(this)
        }
        super.onCreate(savedInstanceState)
        setContentView(LayoutIds.activity_album)
        //设置进退场动画
        overridePendingTransition(AnimRes.top_in, AnimRes.bottom_out)
        // Defaults to 0 when the extra is missing and is forwarded unchanged to the fragment.
        val packInt = intent.getIntExtra("intent_category_type", 0)
        fragment = PhotoAlbumFragment.newInstance(Bundle().apply {
            putInt("intent_category_type", packInt)
        })

        // After recreation the fragment manager may already hold an attached fragment. Keeping
        // that one means the drag listener below talks to the visible fragment, not to the
        // unattached one built above.
        val restored = supportFragmentManager.findFragmentById(ViewIds.fl_photo_album) as? PhotoAlbumFragment
        if (restored != null) {
            fragment = restored
        } else {
            supportFragmentManager
                    .beginTransaction()
                    .replace(ViewIds.fl_photo_album, fragment)
                    .commit()
        }
        translucentActivity(this)
        dragLayout = SlideBackLayout(this)
        dragLayout.setScrollableView(findViewById<View>(ViewIds.fl_photo_album))
        dragLayout.bind()
        // Each drag event is handed to the fragment's contentViewNeedTouchEvent.
        dragLayout.setOnDragEventListener {
            fragment.contentViewNeedTouchEvent()
        }
        // Applies the dragger background 400 ms after creation.
        Handler(Looper.getMainLooper()).postDelayed(
                { dragLayout.setBackgroundColor(resources.getColor(ColorRes.dark_red_trans_dragger)) }, 400L)

        val pageViewEvent = BaseEvent("wp_page_view")
            .put("\$is_login_id",true)
            .put("\$title","select_from_albums")
        ServiceLocator.getService(AnalyticsApi::class.java)?.track(pageViewEvent)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs after the activity is destroyed, whether it was closed by back press or otherwise,
        // and only if a callback is set.
        PhotoAlbumManager.callback?.invoke()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        FirebaseCrashlytics.getInstance().log("com.alrivio.photo.album.PhotoAlbumActivity.onSaveInstanceState---ts=${System.currentTimeMillis()}")
        super.onSaveInstanceState(outState)
        // Removes the saved support-fragment state from the bundle, so no fragments are restored
        // from it.
        outState.putParcelable("android:support:fragments", null)
    }

    /**
     * Pairs with the API 26 check in onCreate: on that version every orientation request is
     * ignored.
     */
    override fun setRequestedOrientation(requestedOrientation: Int) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            return
        }
        super.setRequestedOrientation(requestedOrientation)
    }
}
