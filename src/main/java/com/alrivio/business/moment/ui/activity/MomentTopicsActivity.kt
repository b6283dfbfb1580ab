/*
 * Hosts a MomentTopicsFragment in the layout's fragment container and times each stretch the
 * screen spends resumed.
 */
package com.alrivio.business.moment.ui.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.ids.group2.LayoutRes2
import app.ids.group2.ResourceIdsGroup2
import com.alrivio.business.moment.ui.fragment.MomentTopicsFragment
import statistics.DurationEvent

class MomentTopicsActivity : AppCompatActivity() {
    private var fragment : MomentTopicsFragment? = null
    /**
     * Restarted in onResume and ended in onPause, so each foreground span is measured separately.
     */
    private val browseEvent = DurationEvent(
        "screen_stay_duration",
        "duration"
    )
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(LayoutRes2.activityMomentTopics)
        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up rather than added a second time.
        if (savedInstanceState != null) {
            fragment = supportFragmentManager.findFragmentById(ResourceIdsGroup2.fragmentContainer) as? MomentTopicsFragment
            if (fragment != null) return
        }
        // Reached on first creation, or when the container holds no MomentTopicsFragment.
        fragment = MomentTopicsFragment()
        supportFragmentManager.beginTransaction()
            .add( ResourceIdsGroup2.fragmentContainer, this.fragment!!)
            .commit()
    }

    public override fun onPause() {
        super.onPause()
        browseEvent.end()
    }

    public override fun onResume() {
        super.onResume()
        browseEvent.reset()
    }
}
