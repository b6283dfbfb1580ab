/*
 * A full-screen dialog shows a three-column grid of members and a rank line, and lets the user
 * send one greeting to all of them. create packs the members, rank, remaining count and flag into
 * the arguments. onCreate unpacks them and derives two id lists from the members. onCreateView
 * builds the views once. A click on b calls sayHiToGuests, which sends every id in one request,
 * dismisses on a success or error reply, and logs the outcome through sensorMutualClick.
 */
package com.velneto.relation.dialog

import analytics.AnalyticsApi
import app.analytics3.AnalyticsSdk
import app.client.NetworkManager
import app.locale2.LocaleManager
import res.RelationStrings
import app.router2.Router
import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.recyclerview.widget.GridLayoutManager
import com.alrivio.core.common.api.request
import com.alrivio.core.common.data.member.Member
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseDialogFragment
import com.velneto.relation.adapter.FindMaleGuestAdapter
import com.velneto.relation.databinding.DialogFindMaleGuestBinding
import statistics.BaseEvent
import api.RelationApi
import java.io.Serializable

class FindMaleGuestDialog : BaseDialogFragment() {
    companion object {
        const val BUNDLE_KEY_MEMBERS = "bundle_key_members"
        const val BUNDLE_KEY_RANK = "bundle_key_rank"
        const val BUNDLE_KEY_RESIDUE_TIMES = "bundle_key_residue_times"
        const val BUNDLE_KEY_FIND_FEMALE = "bundle_key_find_female"

        /**
         * A null rank is stored as -1 and a null residueTimes as 0. A list that is not
         * Serializable is stored as null, so the dialog then shows no members and the greeting
         * does nothing.
         */
        fun create(list: List<Member>?, rank: Int?, residueTimes: Int?, findFemale: Int = 0): FindMaleGuestDialog {
            return FindMaleGuestDialog().apply {
                arguments = Bundle().apply {
                    putSerializable(BUNDLE_KEY_MEMBERS, list as? Serializable)
                    putInt(BUNDLE_KEY_RANK, rank ?: -1)
                    putInt(BUNDLE_KEY_RESIDUE_TIMES, residueTimes ?: 0)
                    putInt(BUNDLE_KEY_FIND_FEMALE, findFemale)
                }
            }
        }
    }

    /**
     * The binding is kept for the fragment's lifetime, so a later onCreateView returns the same
     * views with their existing adapter and listeners.
     */
    private var binding: DialogFindMaleGuestBinding? = null
    private var members: List<Member>? = null
    private var rank = -1
    private var residueTimes = 0
    /**
     * Built from members in the same order; a member without an id contributes "" so the list
     * keeps one entry per member.
     */
    private var ids: List<String>? = null
    private var findFemale = 0
    /**
     * Used only as the target text of the analytics event.
     */
    private var memberIds: List<String>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            members = bundle.getSerializable(BUNDLE_KEY_MEMBERS) as? List<Member>
            // No default is given here because create always writes this key.
            rank = bundle.getInt(BUNDLE_KEY_RANK)
            residueTimes = bundle.getInt(BUNDLE_KEY_RESIDUE_TIMES, 0)
        }
        // Derived after the arguments are read, so both lists are null when no member list
        // arrived.
        ids = members?.map { it.id ?: "" }
        memberIds = members?.map { it.member_id ?: "" }
        findFemale = arguments?.getInt(BUNDLE_KEY_FIND_FEMALE) ?: 0
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // This runs on every onCreateView, including when the existing binding is reused.
        Router.inject(this)
        if (binding == null) {
            binding = DialogFindMaleGuestBinding.inflate(inflater, container, false)
            initView()
            initRecyclerView()
            initListeners()
        }
        return binding?.root
    }

    @SuppressLint("SetTextI18n")
    private fun initView() {
        // Any rank of 0 or below, including the -1 stored for a missing rank, shows the fallback
        // text. For example, rank 3 gives the title followed by 3.
        val rankStr = if (rank > 0) rank.toString() else LocaleManager.getString(RelationStrings.rankFallback)
        binding?.h?.text = "${LocaleManager.getString(RelationStrings.rankTitle)}$rankStr"
        // Only -1 shows the fallback text; any other value, including 0, is shown as a number.
        val residueTimesDes = if (residueTimes == -1) LocaleManager.getString(RelationStrings.residueTimesFallback) else "$residueTimes"
        binding?.i?.text = LocaleManager.getString(RelationStrings.residueTimesTitle) + "：" + residueTimesDes
    }

    @SuppressLint("SetTextI18n")
    private fun initRecyclerView() {
        // The adapter only receives the list when it is mutable
        val adapter = context?.let {
            // When there is no context, the adapter is null and the grid stays empty.
            FindMaleGuestAdapter(it, members as? MutableList<Member>)
        }
        binding?.d?.layoutManager = GridLayoutManager(context, 3)
        binding?.d?.adapter = adapter
    }

    private fun initListeners() {
        // dismissAllowingStateLoss avoids the exception a plain dismiss would raise after state
        // has been saved.
        binding?.e?.setOnClickListener { dismissAllowingStateLoss() }
        binding?.b?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                sayHiToGuests()
            }

        })
    }

    private fun sayHiToGuests() {
        // With null or empty ids, no request is sent and the dialog stays open.
        ids?.takeIf { it.isNotEmpty() }?.run {
            // A result that is not an Int becomes null, and the event then leaves out
            // attachment_id.
            val roomId = Router.navigate("/get/room_id") as? Int
            request(NetworkManager.createService(RelationApi::class.java)
                    .sayHi(this, findFemale)) {
                onSuccess { _, data ->
                    dismissAllowingStateLoss()
                    // The list is rendered with its toString, so ids a and b become "[a, b]".
                    sensorMutualClick("AudioTrystTriadic", "one_click_greeting", if(memberIds.isNullOrEmpty()) "" else "${memberIds}", roomId, true)
                }
                onError { _, result ->
                    dismissAllowingStateLoss()
                    sensorMutualClick("AudioTrystTriadic", "one_click_greeting", if(memberIds.isNullOrEmpty()) "" else "${memberIds}", roomId, false)
                }
                // This outcome logs false, like onError, but leaves the dialog open.
                onFailure { _, err ->
                    sensorMutualClick("AudioTrystTriadic", "one_click_greeting", if(memberIds.isNullOrEmpty()) "" else "${memberIds}", roomId, false)

                }
            }
        }
    }

    /**
     * Lets the layout extend under the status bar and makes that bar transparent.
     */
    private fun fullScreen() {
        dialog?.window?.apply {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            decorView.systemUiVisibility =
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            setStatusBarColor(Color.TRANSPARENT)
        }
    }

    override fun onStart() {
        // These window settings are applied on every start. With a null background and zero
        // padding, the MATCH_PARENT content reaches the screen edges.
        dialog?.window?.attributes?.gravity = Gravity.CENTER
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.window?.attributes?.width = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes?.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog?.setCanceledOnTouchOutside(true)
        fullScreen()
        super.onStart()
    }

    /**
     * Nothing is sent when no AnalyticsApi plugin is found. Keys written as "\$title" hold a
     * literal dollar sign.
     */
    private fun sensorMutualClick(title: String, element_content: String, targetId: String, roomId: Int? ,success: Boolean) {
        val analytics = AnalyticsSdk.findPlugin(AnalyticsApi::class.java)
        if (analytics != null) {
            val eventPageView = BaseEvent("mutual_click_template")
            eventPageView.put("\$title", title)
            eventPageView.put("\$element_content", element_content)
            eventPageView.put("mutual_click_is_success", success)
            eventPageView.put("mutual_object_id", targetId)
            if (roomId != null) {
                eventPageView.put("attachment_id", roomId)
            }
            analytics.handleEvent(eventPageView)
        }
    }
}
