/*
 * Shows up to three skills in a row of skill item children and makes the content area a click
 * target. showSkills first installs a NoDoubleClickListener that routes to the skill upgrade
 * preview only when targetId equals the signed-in user's id. That route passes the first skill as
 * JSON along with the target id. Then, by list size, it chooses which slots get
 * MicContainerViewUtils or MicContainerViewHider and gives each filled slot its SkillBean with the
 * same currentCpLevel.
 */
package com.cydanix.member.info.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.auth5.AuthManager
import com.fennevik.skill.bean.SkillBean
import com.cydanix.MicContainerViewHider
import com.cydanix.MicContainerViewUtils
import com.cydanix.member.info.databinding.MemberInfoSkillViewBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import format.DataFormat
import app.router2.Router
import member.route.LayoutIds

class MemberInfoSkillView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var mBinding: MemberInfoSkillViewBinding? = null

    init {
        View.inflate(context, LayoutIds.memberInfoSkillView, this)
        mBinding = MemberInfoSkillViewBinding.bind(this)
    }

    fun setTitle(title: String) {
        mBinding?.titleText?.text = title
    }

    fun showSkills(list: List<SkillBean>?, targetId: String?, currentCpLevel: Int) {
        // If the binding is missing, this returns before any click listener is installed.
        val binding = mBinding ?: return
        // The listener captures this call's list and targetId, so each call replaces the one
        // before. A null or empty list still installs it and passes null as skill_bean.
        binding.contentLayout?.setOnClickListener(object : NoDoubleClickListener() {
            // Kotlin == means a null targetId matches only when getUserId() also returns null.
            override fun onNoDoubleClick(v: View?) {
                // Only the owner of the profile may open the upgrade preview
                if (targetId == AuthManager.getUserId()) {
                    Router.route("/skill/upgrade/preview")
                        .addParameter("skill_bean", list?.firstOrNull(), DataFormat.JSON)
                        .withParameter("target_id", targetId)
                        .build()
                }
            }
        })
        // Null and empty lists both take this branch.
        if (list.isNullOrEmpty()) {
            binding.linearLayout?.MicContainerViewHider()
        } else {
            binding.linearLayout?.MicContainerViewUtils()
            // For example, a list of 4 skills takes the else branch and fills skillView1 to
            // skillView3 with list[0] to list[2], and the fourth skill is ignored.
            when (list.size) {
                1 -> {
                    val bean = list[0]
                    binding.skillView1?.MicContainerViewUtils()
                    binding.skillView2?.MicContainerViewHider()
                    binding.skillView3?.MicContainerViewHider()
                    // currentCpLevel is passed through unchanged, and each item compares it with
                    // its own bean's unlockLv to decide whether it looks locked.
                    binding.skillView1?.showSkills(bean, currentCpLevel)
                }
                2 -> {
                    val bean1 = list[0]
                    val bean2 = list[1]
                    binding.skillView1?.MicContainerViewUtils()
                    binding.skillView2?.MicContainerViewUtils()
                    binding.skillView3?.MicContainerViewHider()
                    binding.skillView1?.showSkills(bean1, currentCpLevel)
                    binding.skillView2?.showSkills(bean2, currentCpLevel)
                }
                else -> {
                    if (list.size >= 3) {
                        val bean1 = list[0]
                        val bean2 = list[1]
                        val bean3 = list[2]
                        binding.skillView1?.MicContainerViewUtils()
                        binding.skillView2?.MicContainerViewUtils()
                        binding.skillView3?.MicContainerViewUtils()
                        binding.skillView1?.showSkills(bean1, currentCpLevel)
                        binding.skillView2?.showSkills(bean2, currentCpLevel)
                        binding.skillView3?.showSkills(bean3, currentCpLevel)
                    }
                }
            }
        }
    }
}
