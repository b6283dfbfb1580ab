/*
 * Dialog that runs a domain check when its view is first built and appends every reported message
 * as a new line of its content text; the manager must be set through setDomainManager beforehand,
 * or nothing is checked.
 */
package cn.com.alrivio.login.api.mvp.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import cn.com.alrivio.login.api.databinding.DialogTestDomainBinding
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.containers.BaseDialogFragment
import app.domain.DomainManager2

class TestDomainDialog : BaseDialogFragment() {

    /**
     * Kept across view recreations, so the check runs only once and the appended text survives.
     */
    private var mBinding: DialogTestDomainBinding? = null

    private var domainManager: DomainManager2? = null

    private fun initView() {
        mBinding?.let { binding ->
            lifecycleScope.launchSafe {
                domainManager?.checkDomains { message ->
                    val tvContent = binding.tvContent
                    // Reads the current text each time, so messages accumulate in arrival order.
                    tvContent.text = "${tvContent.text}\n$message"
                }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (mBinding == null) {
            mBinding = DialogTestDomainBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    fun setDomainManager(manager: DomainManager2) {
        domainManager = manager
    }
}
