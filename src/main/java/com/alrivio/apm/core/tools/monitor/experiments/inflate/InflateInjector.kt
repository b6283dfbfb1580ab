/*
 * Times the creation of each view while one page's layout inflates, by installing a Factory2 on
 * the context's LayoutInflater through reflection. inject clears the private mFactorySet flag and
 * then sets MonitorFactory2 through LayoutInflaterCompat. inject2 writes the same factory into
 * mFactory and mFactory2 directly. For each view, MonitorFactory2 notes a start time, creates the
 * view, and then adds its name, elapsed milliseconds and attributes to the shared PageInflateData.
 */
package com.alrivio.apm.core.tools.monitor.experiments.inflate

import android.annotation.SuppressLint
import android.content.Context
import android.os.SystemClock
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.LayoutInflater.Factory2
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.LayoutInflaterCompat
import java.lang.reflect.Field
import apm.ApmLoggerProvider

class InflateInjector(pageName: String) {

    private val TAG = "InflateInjector"

    /**
     * Collects every view timing for this page; it is set once in init.
     */
    val pageInflateData: PageInflateData?

    init {
        pageInflateData = PageInflateData()
        pageInflateData.pageName = pageName;
    }

    companion object {
        /**
         * Builds a new injector each call, so InflateInjector[pageName] always starts from an
         * empty PageInflateData.
         */
        operator fun get(pageName: String): InflateInjector {
            return InflateInjector(pageName)
        }
    }


    fun inject(mContext: Context) {

        val mInflater: LayoutInflater = LayoutInflater.from(mContext);

        // Any failure in the reflection or the factory install is caught and logged at debug
        // level.
        try {
            // 重置 mFactorySet，使 LayoutInflater 可以再次设置 Factory2
            val factorySet: Field = LayoutInflater::class.java.getDeclaredField("mFactorySet");
            factorySet.isAccessible = true;

            // Without clearing this flag, setting a factory on an inflater that already has one
            // throws.
            factorySet.set(mInflater, false);

            LayoutInflaterCompat.setFactory2(mInflater, MonitorFactory2(mContext, mInflater));
        } catch (e: Exception) {
            e.printStackTrace();
            ApmLoggerProvider.logger().d(TAG, "布局替换失败->${e.message}");
        }

    }

    /**
     * Unlike inject, this overwrites both factory fields and discards any factory already there;
     * failures are only printed.
     */
    fun inject2(mContext: Context) {
        val mInflater: LayoutInflater = LayoutInflater.from(mContext);
        try {
            val factorySet: Field = LayoutInflater::class.java.getDeclaredField("mFactorySet");
            factorySet.isAccessible = true;
            factorySet.setBoolean(mInflater, false);

            val mFactory: Field = LayoutInflater::class.java.getDeclaredField("mFactory");
            mFactory.isAccessible = true;

            val mFactory2: Field = LayoutInflater::class.java.getDeclaredField("mFactory2");
            mFactory2.isAccessible = true;

            val mFactoryValue = MonitorFactory2(mContext, mInflater);
            // 将 mFactory2 和 mFactory 都直接替换为监控工厂
            mFactory2.set(mInflater, mFactoryValue);
            mFactory.set(mInflater, mFactoryValue);
        } catch (e: Exception) {
            e.printStackTrace();
        }

    }


    /**
     * It is an inner class so that recordEnd can reach the outer pageInflateData.
     */
    @SuppressLint("RestrictedApi")
    inner class MonitorFactory2(private var mContext: Context,
        var layoutInflater: LayoutInflater) : Factory2 {

        private var TAG = "MonitorFactory2"

        /**
         * There is one start time per factory; each onCreateView overwrites it and recordEnd
         * measures from it.
         */
        private var startAt: Long = 0

        private fun recordEnd(parent: View?, name: String, attrs: AttributeSet) {
            // Example: a start at 1000 ms elapsed realtime and an end at 1004 ms give a costTime
            // of 4.
            val costTime = SystemClock.elapsedRealtime() - startAt
            val viewInflateData = ViewInflateData()
            viewInflateData.viewName = name
            viewInflateData.costTime = costTime
            // Copies each XML attribute into the record's map as name to raw value.
            for (i in 0 until attrs.attributeCount) {
                viewInflateData.attributes[attrs.getAttributeName(i)] = attrs.getAttributeValue(i)
            }
            ApmLoggerProvider.logger().d(TAG, "布局加载->$viewInflateData")

            // Adding to the page record also adds this cost to the page's running total.
            pageInflateData?.addViewInflateData(viewInflateData)
        }

        private fun recordStart() {
            startAt = SystemClock.elapsedRealtime()
        }

        override fun onCreateView(parent: View?, name: String, context: Context, attrs: AttributeSet): View? {
            recordStart()

            var view: View? = null
            // An AppCompatActivity's delegate is tried first so that AppCompat widget substitution
            // still applies; other contexts go straight to the inflater.
            val delegate = (mContext as? AppCompatActivity)?.delegate

            if (delegate != null) {
                view = delegate.createView(parent, name, context, attrs)
            }

            if (view == null) {
                // A name with no dot, such as TextView, goes through the inflater's short-name
                // lookup; a class that cannot be found returns null, which leaves creation to the
                // inflater's normal path.
                if (-1 == name.indexOf('.')) {
                    view = try {
                        layoutInflater.onCreateView(context, parent, name, attrs)
                    } catch (e: ClassNotFoundException) {
                        null
                    }
                } else {
                    // A dotted name is a full class name, so the view is created directly with no
                    // prefix.
                    view = layoutInflater.createView(context, name, null, attrs)
                }
            }

            // The timing is recorded even when view is still null.
            recordEnd(parent, name, attrs)

            return view
        }

        /**
         * The older Factory form delegates with a null parent.
         */
        override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
            return onCreateView(null, name, context, attrs)
        }
    }
}
