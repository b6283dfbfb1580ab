/*
 * Builds a bottom tab bar in which each tab owns a fragment, and swaps those fragments in one
 * container as the selection changes. Callers add tabs with addItem and then call setup. Setup
 * stores the fragment manager, container id and start position, and posts createTabs, which sizes
 * and wires the tabs and selects the start tab. Taps and selectTab post selectTabInternal, which
 * updates currentSelectPosition and lastSelectPosition, notifies SelectListener, and calls
 * doChangeTab to detach the old fragment and attach or create the new one. The selected position
 * is saved with the view state and applied again on restore if no position has been set yet.
 */
package com.alrivio.core.uikit.navigationbar

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.IdRes
import androidx.annotation.IntRange
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.uikit.LayoutIds
import app.uikit.UiKitModule
import app.uikit.ViewIds
import screen.ScreenUtils
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper

class UiKitBottomNavigationBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : FrameLayout(context, attrs, defStyle) {

    private val TAG = UiKitBottomNavigationBar::class.java.simpleName

    /**
     * Set by setup. Any selection that reaches doChangeTab before setup throws through
     * requireFragmentManager.
     */
    private var mFragmentManager: FragmentManager? = null
    private var mSelectListener: SelectListener? = null
    private var mOnPlaceHolderSelectListener: PlaceHolderSelectListener? = null

    private var mContainerId = 0
    /**
     * List order defines tab positions, and createTabs copies each index into the tab's position.
     */
    private var mTabList = ArrayList<UiKitBottomNavigationTab>()

    /**
     * -1 means nothing is selected yet. Setup and setInitialPosition set the starting value, and
     * onRestoreInstanceState only restores while it is still -1.
     */
    private var currentSelectPosition = -1
    /**
     * Stays -1 until the first selection. That is how selectTabInternal detects the initial
     * selection and how setInitialPosition knows it may still act.
     */
    private var lastSelectPosition = -1

    fun setOnSelectListener(listener: SelectListener?): UiKitBottomNavigationBar {
        this.mSelectListener = listener
        return this
    }

    fun setOnPlaceHolderSelectListener(listener: PlaceHolderSelectListener?): UiKitBottomNavigationBar {
        return this
    }

    private var view: View? = null
    private var layoutOverlay: FrameLayout? = null
    private var tabContainer: LinearLayout? = null

    init {
        UiKitModule.logger.d(TAG, "init()")
        // A view receives onSaveInstanceState and onRestoreInstanceState only when saving is
        // enabled and it has an id, so this is needed to persist the selected position.
        isSaveEnabled = true

        // attachToRoot is true, so the returned view is this bar itself and the lookups below
        // search the inflated children.
        view = LayoutInflater.from(context).inflate(
            LayoutIds.bottomNavigationBar, this, true
        )

        layoutOverlay = view?.findViewById<FrameLayout>(ViewIds.layoutOverlay)
        tabContainer = view?.findViewById<LinearLayout>(ViewIds.tabContainer)
    }

    /**
     * Returns the first tab whose tag equals tag. Tabs without a tag never match.
     */
    fun findTabByTag(tag: String): UiKitBottomNavigationTab? {
        return mTabList.find {
            it.tabTag != null && it.tabTag == tag
        }
    }

    /**
     * Checked first on every tap. When it returns false, the tap is only tracked and no selection
     * happens.
     */
    var enableClickFun: () -> Boolean = AlwaysEnabled

    /**
     * Rebuilds the tab row from mTabList and applies currentSelectPosition. With no tabs it
     * returns at once, so the old views and selection stay as they were.
     */
    private fun createTabs() {
        UiKitModule.logger.i(TAG, "createTabs ::")

        if (mTabList.size == 0) {
            return
        }

        tabContainer?.removeAllViews()

        // Each tab gets an equal integer share. For example, 1080 px over 4 tabs gives 270 px
        // each, while over 7 tabs it gives 154 px and leaves 2 px unused.
        val containerWidth = tabContainer?.width ?: 0
        // fall back to the screen width while the container has not been measured yet
        val width = (if (containerWidth == 0) ScreenUtils.screenWidth else containerWidth) / mTabList.size


        for (tab in mTabList) {
            UiKitModule.logger.v(TAG, "createTabs :: position = ${tab.position} tab = ${tab.tabTag}")

            val tabLp = ViewGroup.LayoutParams(
                width,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            tabLp.width = width

            tab.layoutParams = tabLp
            // Positions are rewritten from list order on each rebuild, so the index a tab carries
            // always matches mTabList at build time.
            tab.position = mTabList.indexOf(tab)
            // Every exit path below reports the click to the analytics helper exactly once.
            tab.setOnClickListener {
                if (!enableClickFun()) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                val view = it as? UiKitBottomNavigationTab
                if (view == null) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                // If the listener returns true from onTabClickIntercept, the tap is consumed and
                // the selection stays unchanged.
                if (mSelectListener != null && mSelectListener!!.onTabClickIntercept(view!!.position, view!!.tabTag)) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(it)
                    return@setOnClickListener
                }
                // Goes through the posted selectTab, so the change runs after this click callback
                // returns.
                selectTab(view.position)
                SensorsDataAutoTrackHelper.trackViewOnClick(it)
            }

            tabContainer?.addView(tab)
            // All tabs start unselected, and the call below then selects only the start tab.
            tab.onUnSelect()
        }

        // Called directly rather than posted, so the start tab and its fragment are set up in the
        // same pass as the views.
        selectTabInternal(currentSelectPosition)
    }

    fun addItem(tab: UiKitBottomNavigationTab): UiKitBottomNavigationBar {
        UiKitModule.logger.i(TAG, "addItem :: tab = ${tab}")
        mTabList.add(tab)
        return this
    }

    /**
     * Empties the list only. Rendered tab views, fragments and both selection indices stay as they
     * are.
     */
    fun cleanItems(): UiKitBottomNavigationBar {
        mTabList.clear()
        return this
    }

    val currentPosition: Int get() = currentSelectPosition

    /**
     * Returns null while nothing is selected (-1) or when the index is past the end of the list,
     * for example after cleanItems.
     */
    val currentTab: UiKitBottomNavigationTab? get() {
        if (currentSelectPosition >= 0 && currentSelectPosition < mTabList.size) {
            return mTabList[currentSelectPosition]
        }
        return null
    }

    fun getTabAt(pos: Int): UiKitBottomNavigationTab? = mTabList.getOrNull(pos)

    /**
     * Tabs must be in mTabList by the time the posted createTabs runs, which may be after this
     * call returns.
     */
    fun setup(fragmentManager: FragmentManager,
              @IdRes containerId: Int,
              @IntRange initialPosition: Int = 0
    ): UiKitBottomNavigationBar {
        UiKitModule.logger.i(
            TAG,
            "setup :: fragmentManager = ${fragmentManager}, containerId = ${containerId}," +
                    " initialPosition =${initialPosition}"
        )
        mFragmentManager = fragmentManager
        mContainerId = containerId
        currentSelectPosition = initialPosition

        // Posting defers tab building to the message queue. The container may have a width by
        // then, and createTabs falls back to the screen width if it does not.
        post {
            createTabs()
        }
        return this
    }

    /**
     * Ignored once any selection has happened, because lastSelectPosition is then no longer -1.
     */
    fun setInitialPosition(pos: Int): UiKitBottomNavigationBar {
        if (lastSelectPosition == -1) currentSelectPosition = pos
        return this
    }

    /**
     * The position is checked only when the posted block runs, against the tab list as it is at
     * that moment.
     */
    fun selectTab(position: Int) {
        post {
            selectTabInternal(position)
        }
    }

    /**
     * Handles three cases: the first selection, a switch to another tab, and a tap on the current
     * tab. Out-of-range positions are only logged.
     */
    private fun selectTabInternal(position: Int) {
        if (position >= 0 && position < mTabList.size) {
            val tab = requireTab(position)

            // Placeholder tabs never become selected, and both indices stay unchanged.
            if (tab.justPlaceHolder) {
                return
            }

            val isInitialPosition = lastSelectPosition == -1

            // On the first call from createTabs both indices end up equal; for example, start
            // position 2 gives last = 2 and current = 2.
            lastSelectPosition = currentSelectPosition
            currentSelectPosition = position

            val lastTab = requireTab(lastSelectPosition)
            val currentTab = requireTab(currentSelectPosition)

            when {
                // First selection: no unselect callbacks fire, and doChangeTab receives the same
                // index as both old and new position.
                isInitialPosition -> {
                    currentTab.onSelect()
                    mSelectListener?.onTabSelected(position, currentTab.tabTag)
                    doChangeTab(lastSelectPosition, currentSelectPosition)
                    UiKitModule.logger.i(
                        TAG, "selectTab :: INITIAL : " +
                                "position = ${currentSelectPosition}, " +
                                "fragment = ${currentTab.fragmentClass?.name}, " +
                                "instance = ${currentTab.fragmentInstance?.hashCode()}"
                    )
                }
                // Switch, for example from 2 to 0: tab 0 is selected and reported before tab 2 is
                // unselected and reported, then fragment 2 is detached and fragment 0 is attached
                // or created.
                lastSelectPosition != currentSelectPosition -> {
                    currentTab.onSelect()
                    lastTab.onUnSelect()

                    mSelectListener?.onTabSelected(currentSelectPosition, currentTab.tabTag)
                    mSelectListener?.onTabUnselected(lastSelectPosition, lastTab.tabTag)
                    doChangeTab(lastSelectPosition, position)
                    UiKitModule.logger.i(
                        TAG, "selectTab :: SELECT : " +
                                "position = ${currentSelectPosition}, " +
                                "fragment = ${currentTab.fragmentClass?.name}, " +
                                "instance = ${currentTab.fragmentInstance?.hashCode()}"
                    )
                }
                else -> {
                    // A reselect fires onTabReselected and refreshes the tab's look, but runs no
                    // fragment transaction.
                    mSelectListener?.onTabReselected(currentSelectPosition, currentTab.tabTag)
                    currentTab.onSelect()
                    UiKitModule.logger.i(
                        TAG, "selectTab :: RE-SELECT : " +
                                "position = ${currentSelectPosition}, " +
                                "fragment = ${currentTab.fragmentClass?.name}, " +
                                "instance = ${currentTab.fragmentInstance?.hashCode()}"
                    )
                }
            }
        } else {
            UiKitModule.logger.e(TAG, "selectTab :: invalid position $position")
        }

    }

    /**
     * Builds one transaction that detaches the old tab's fragment and shows the new tab's
     * fragment, creating it the first time.
     */
    private fun doChangeTab(oldPos: Int, newPos: Int) {
        val newTab = requireTab(newPos)
        val fragmentManager = requireFragmentManager()

        // When the fragment manager is destroyed, no transaction is built and no fragment is created.
        if (fragmentManager.isDestroyed) {
            return
        }

        val transaction = fragmentManager.beginTransaction()

        // -1 means there is no previous tab. Otherwise the old fragment, if it exists, is detached
        // rather than removed, so the tab keeps its instance for a later attach.
        if (oldPos != -1) {
            val oldTab = requireTab(oldPos)
            oldTab.fragmentInstance?.let { transaction.detach(it) }
        }

        if (newTab.fragmentInstance == null) {
            // instantiate fragment
            val fragmentFactory = fragmentManager.fragmentFactory
            // Created through the manager's FragmentFactory by class name. A tab without
            // fragmentClass throws here.
            newTab.fragmentInstance = fragmentFactory.instantiate(
                context.classLoader,
                newTab.fragmentClass?.name ?: throw RuntimeException("fragment classname must not be null")
            )
            // The listener sees the new instance before the transaction is committed.
            mSelectListener?.onFragmentCreated(newTab.fragmentInstance, newPos)
            // replace puts the fragment into mContainerId under the tab's tag.
            newTab.fragmentInstance?.let { transaction.replace(mContainerId, it, newTab.tabTag) }
        } else {
            // reuse existing fragment
            newTab.fragmentInstance?.let { transaction.attach(it) }
        }
        // commitAllowingStateLoss lets a switch go through after the host has saved its state, but
        // that change is lost if the state is later restored.
        transaction.commitAllowingStateLoss()
    }

    fun requireFragmentManager(): FragmentManager {
        return mFragmentManager ?: throw RuntimeException("FragmentManager must not be null")
    }

    /**
     * Throws for any index outside mTabList, including -1.
     */
    private fun requireTab(position: Int): UiKitBottomNavigationTab {
        return mTabList.getOrNull(position)
            ?: throw RuntimeException("tab not found at $position")
    }

    /**
     * onTabClickIntercept is asked before a tap selects anything. The other callbacks come from
     * selectTabInternal and doChangeTab.
     */
    interface SelectListener {
        fun onTabSelected(position: Int, tag: String?)
        fun onTabUnselected(position: Int, tag: String?)
        fun onTabReselected(position: Int, tag: String?)
        fun onTabClickIntercept(position: Int, tag: String?): Boolean
        fun onFragmentCreated(fragment: Fragment?, newPosition: Int)
    }

    interface PlaceHolderSelectListener

    /**
     * Wraps the parent state together with currentSelectPosition. If the parent returns null or
     * throws, it logs and returns the plain parent state instead.
     */
    override fun onSaveInstanceState(): Parcelable? {
        FirebaseCrashlytics.getInstance().log("${javaClass.name}.onSaveInstanceState---ts=${System.currentTimeMillis()}")
        try {
            val parcelable = super.onSaveInstanceState()
            if (parcelable != null) {
                return UiKitBottomNavigationState(currentSelectPosition, parcelable)
            } else {
                Firebase.crashlytics.log("UiKitBottomNavigationState: onSaveInstanceState parcelable is null")
            }
        } catch (e: Exception) {
            Firebase.crashlytics.log("UiKitBottomNavigationState: onSaveInstanceState Exception: ${e.message}")
        }
        return super.onSaveInstanceState()
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        try {
            // The saved position is used only while no position is set. After setup has set
            // currentSelectPosition, the saved position is ignored and the state goes to the
            // parent unchanged.
            if (state is UiKitBottomNavigationState && currentSelectPosition == -1) {
                Firebase.crashlytics.log("UiKitBottomNavigationState: onRestoreInstanceState savedState is UiKitBottomNavigationState")
                val savedState = state
                val savedPosition = savedState.selectedPosition
                UiKitModule.logger.d(TAG, "onRestoreInstanceState :: before : " +
                        "savedPosition = $savedPosition, currentPosition = $currentSelectPosition")
                // The parent receives its own inner state, not the wrapper.
                super.onRestoreInstanceState(savedState.superState)
                UiKitModule.logger.d(TAG, "onRestoreInstanceState :: restore : " +
                        "savedPosition = $savedPosition, currentPosition = $currentSelectPosition")
                if (savedPosition >= 0) {
                    UiKitModule.logger.i(TAG, "onRestoreInstanceState :: restore select to $savedPosition")
                    // Goes through the posted selectTab, so it applies only if a tab exists at
                    // that index when the block runs.
                    selectTab(savedPosition)
                }
            } else {
                Firebase.crashlytics.log("UiKitBottomNavigationState: onRestoreInstanceState savedState is null")
                super.onRestoreInstanceState(state)
            }
        } catch (e: Exception) {
            // Failures are logged and swallowed, so a bad state leaves the bar unrestored instead
            // of crashing.
            Firebase.crashlytics.log("UiKitBottomNavigationState: onRestoreInstanceState error${e.message}")
            UiKitModule.logger.e(TAG, "onRestoreInstanceState :: catch exception = $e")
        }
    }

    /**
     * Carries the selected position through a Parcel. Only that int is written, so a state read
     * back from a parcel has EMPTY_STATE as its super state and a null parcelable.
     */
    class UiKitBottomNavigationState: BaseSavedState {

        /**
         * A null parent state is replaced with EMPTY_STATE because the base constructor does not
         * accept null.
         */
        constructor(selectedPosition: Int, parcelable: Parcelable?) : super(parcelable ?: BaseSavedState.EMPTY_STATE) {
            this.selectedPosition = selectedPosition
            this.parcelable = parcelable
        }

        /**
         * Named CREATOR so that it compiles to the static CREATOR field Parcelable requires. It
         * reads the single int in the same order writeToParcel writes it.
         */
        companion object CREATOR : Parcelable.Creator<UiKitBottomNavigationState> {
            override fun createFromParcel(parcel: Parcel): UiKitBottomNavigationState {
                return UiKitBottomNavigationState(parcel.readInt(), null)
            }

            override fun newArray(size: Int): Array<UiKitBottomNavigationState?> {
                return arrayOfNulls(size)
            }
        }

        var selectedPosition = -1
        val parcelable: Parcelable?

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(selectedPosition)
        }

    }
}
