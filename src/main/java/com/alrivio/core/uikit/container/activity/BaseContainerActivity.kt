/*
 * Hosts one fragment whose class and arguments arrive as intent extras, after styling the status
 * bar from other extras. onCreate reads the four window settings and applies them to the window
 * before setContentView. It then inflates getContentView() and only after that builds the fragment
 * and adds it into the containerFragment view, so the layout must contain that id. Only
 * TranslucentContainerActivity also paints the decor view with the window colour.
 */
package com.alrivio.core.uikit.container.activity

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import app.uikit.LayoutIds
import app.uikit.UiKitLogs
import app.uikit.ViewIds
import java.lang.reflect.Constructor

/**
 * 通用容器基本实现。
 */
open class BaseContainerActivity : AppCompatActivity() {

    private val TAG = BaseContainerActivity::class.java.simpleName

    /**
     * These are the defaults used when the intent carries no matching extra. onCreate fills them
     * before any window or layout work.
     */
    private var windowImmersive = false
    private var lightStatus = false
    private var statusColor = Color.WHITE
    private var windowColor = Color.WHITE

    /**
     * 重写该方法获取内容视图。
     * 布局ID对应的布局文件必须包含一个如下Id的ViewGroup作为内容容器。
     *
     * container_fragment
     */
    @LayoutRes
    open fun getContentView(): Int = LayoutIds.container

    private fun initWindowTheme() {
        val window = window
        if (window != null) {
            val sdkVersion = Build.VERSION.SDK_INT
            // Immersive mode lets content draw under a transparent status bar. Otherwise the bar
            // is drawn in statusColor.
            if (windowImmersive) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
                // Assigns rather than ORs, so earlier system UI flags are replaced before the
                // light-status bit is adjusted below.
                window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.statusBarColor = Color.TRANSPARENT;
            } else  {
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.statusBarColor = statusColor;
            }

            // Light status bar icons need API 23 (M). On older versions the light flag is left
            // untouched.
            if (sdkVersion >= Build.VERSION_CODES.M) {
                if (lightStatus) {
                    UiKitLogs.logger.debug(TAG, "initWindowTheme :: set light status")
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
                } else {
                    UiKitLogs.logger.debug(TAG, "initWindowTheme :: set dark status")
                    // Clears only the light bit. For example, flags 0x2400 become 0x0400, which
                    // keeps the fullscreen layout flag set above.
                    window.decorView.systemUiVisibility = window.decorView.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv();
                }
            }
        }
    }

    private fun initialize() {
        // 仅容许透明容器设置背景颜色。
        if (javaClass == TranslucentContainerActivity::class.java) {
            val containerView = window.decorView;
            val drawable = ColorDrawable();
            drawable.color = windowColor;
            containerView.background = drawable;
            containerView.isClickable = true;         // 截断事件到本视图。
            containerView.isFocusable = true;         // 处理点击按钮。

            UiKitLogs.logger.debug(TAG, String.format("initialize :: setting decor view background color to 0x%8x", windowColor))
        } else {
            UiKitLogs.logger.debug(TAG, "initialize :: skipped set decor view background color")
        }

        var fragment: Fragment? = null;
        val fragmentClassName = intent.getStringExtra("container_fragment_class")
        // A missing or blank class name leaves the container empty.
        if (fragmentClassName != null && !fragmentClassName.isBlank()) {
            try {
                val fragmentClass = Class.forName(fragmentClassName)

                var defaultConstructor: Constructor<*>? = null
                // Only public constructors are listed, so the fragment needs a public no-argument
                // constructor. Without one, defaultConstructor stays null and nothing is added.
                val constructors = fragmentClass.constructors
                for (constructor in constructors) {
                    if (constructor.parameterTypes.isEmpty()) {
                        defaultConstructor = constructor
                        break
                    }
                }

                val instance = defaultConstructor?.newInstance()
                // An instance that is not a Fragment is ignored in the same way.
                if (instance is Fragment) {
                    instance.arguments = intent.getBundleExtra("container_fragment_arguments")
                    fragment = instance
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }

        if (fragment != null) {
            // commitAllowingStateLoss lets the add go through even if the activity state has
            // already been saved.
            supportFragmentManager.beginTransaction()
                .add(ViewIds.containerFragment, fragment)
                .commitAllowingStateLoss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        windowImmersive = intent.getBooleanExtra("container_immersive", false)
        lightStatus = intent.getBooleanExtra("container_light_status", false)
        statusColor = intent.getIntExtra("container_status_color", Color.WHITE)
        windowColor = intent.getIntExtra("container_window_color", Color.WHITE)

        UiKitLogs.logger.info(TAG, "onCreate :: windowImmersive  = $windowImmersive")
        UiKitLogs.logger.info(TAG, "onCreate :: lightStatus      = $lightStatus")
        UiKitLogs.logger.info(TAG, String.format("onCreate :: statusColor      = #%8x", statusColor))
        UiKitLogs.logger.info(TAG, String.format("onCreate :: windowColor      = #%8x", windowColor))

        // Window flags are set before setContentView. initialize() runs after it because the
        // fragment needs the containerFragment view to exist.
        initWindowTheme();

        setContentView(getContentView())
        initialize()
    }
}
