/*
 * Shows a routed member-info fragment inside a full-screen, edge-to-edge dialog. onCreateView
 * inflates the binding, runs Router injection, which is where mMemberId gets its "id" value (see
 * MemberInfoDialogInjection), and pads the content frame by the bottom system-bar inset. onStart
 * makes the window transparent, full-screen and drawn under the system bars. onViewCreated then
 * routes to the member info page with the id. It passes MemberInfoFragmentV2 the backListener so
 * the child can close this dialog, and attaches the child under a fixed tag.
 */
package com.cydanix.member.info.frament

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.fragment.app.Fragment

import app.router2.Router
import com.cydanix.member.info.R
import com.cydanix.member.info.databinding.DialogMemberInfoBinding
import com.alrivio.core.uikit.containers.BaseDialogFragment

class MemberInfoDialog : BaseDialogFragment() {
    companion object {
        /**
         * Looked up before attaching, so a child restored after recreation is not added a second
         * time.
         */
        private const val MEMBER_INFO_TAG = "MemberInfoFragmentV2"
    }
    /**
     * Reused when already set, so the view is inflated only once per dialog instance.
     */
    private var mBinding: DialogMemberInfoBinding? = null
    var mMemberId: String? = null
    /**
     * dismissAllowingStateLoss avoids the IllegalStateException a plain dismiss throws after the
     * state is saved.
     */
    val backListener: (() -> Unit) = {
        dismissAllowingStateLoss()
    }

    /**
     * A no-action-bar full-screen theme keeps the dialog from being sized as a small floating
     * window.
     */
    override fun getTheme(): Int {
        return android.R.style.Theme_DeviceDefault_NoActionBar
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState)
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        if (mBinding == null) {
            mBinding = DialogMemberInfoBinding.inflate(inflater, container, false)
        }
        // Injection must happen before onViewCreated, because initView reads mMemberId.
        Router.inject(this)
        // With decor not fitting system windows, content would sit under the navigation bar. For
        // example, a 48px bar inset gives 48px of bottom padding, while the top stays at 0 under
        // the status bar.
        mBinding?.contentFrame?.let { frameLayout ->
            ViewCompat.setOnApplyWindowInsetsListener(frameLayout) { view, insets ->
                view.setPadding(
                        0,
                        0,
                        0,
                        insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom
                )
                // Insets are returned unconsumed so child views still receive them.
                return@setOnApplyWindowInsetsListener insets
            }
        }
        return mBinding?.root
    }

    override fun onStart() {
        super.onStart()
        //获取 dialog 关联的窗口
        dialog?.window?.run {
            //自定义背景透明
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            // The translucent flag is cleared and bar backgrounds enabled, otherwise the
            // transparent bar colors below are ignored.
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            navigationBarColor = Color.TRANSPARENT
            // Lets content draw edge to edge behind both system bars.
            WindowCompat.setDecorFitsSystemWindows(this, false)
            // Applied in onStart, after the dialog window exists, to stretch it over the whole
            // screen.
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
            // 亮色模式的状态栏
            WindowInsetsControllerCompat(this, decorView).isAppearanceLightStatusBars = false
        }
        // Taps outside the content do not dismiss the dialog.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        if (mBinding == null){
            return
        }
        // 判断是否已经加载
        val fragmentByTag = childFragmentManager.findFragmentByTag(MEMBER_INFO_TAG)
        if (fragmentByTag != null) {
            return
        }
        // mMemberId may still be null here if injection found no "id".
        val fragment = Router.route("route://member/info")
                .addParameter("id", mMemberId)
                .addParameter("isDialog", true)
                .build()

        // build() returns an untyped result, so only Fragments are attached. Only
        // MemberInfoFragmentV2 receives the dismiss listener.
        if (fragment is Fragment) {
            val memberInfoFragmentV2 = fragment as Fragment

            if (memberInfoFragmentV2 is MemberInfoFragmentV2) {
                memberInfoFragmentV2.setDailogBackListener(backListener)
            }

            // 加载 fragment
            childFragmentManager.beginTransaction().replace(R.id.contentFrame, memberInfoFragmentV2, MEMBER_INFO_TAG).commit()
        }
    }
}
