/*
 * Shows a list of login partitions in a dialog and lets the user confirm one of them. newInstance
 * stores the list and a Type in the arguments. onCreate reads the type, and onCreateView builds
 * the list. The adapter keeps the choice in each RegionItem's selected flag and reports it after
 * every tap, so the confirm button is enabled only while a row is selected. Confirming opens a
 * hint dialog. If the user accepts, LOGIN sends the partition through EmailApi, and REGISTER hands
 * it to the listener given to setOnRegionSelectedListener. onStart then sizes and places the
 * window by type.
 */
package cn.com.alrivio.login.api.mvp.dialog

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.TextView

import androidx.lifecycle.coroutineScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.client.NetworkManager
import app.locale2.LocaleManager
import app.login.email.EmailApi
import app.navigation2.NavigationManager

import cn.com.alrivio.login.common.R

import com.cydanix.ViewUtils
import com.alrivio.core.common.api.handleError
import com.alrivio.core.common.data.login.LoginPartition
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseDialogFragment

class RegionPartitionDialog : BaseDialogFragment() {
    private var partitions: List<LoginPartition>? = null
    /**
     * REGISTER stays in effect when the argument is missing or is not a Type, because the cast in
     * onCreate falls back to it.
     */
    private var type = Type.REGISTER

    /**
     * Called only on the REGISTER path of confirmSelect, and only if a listener was set.
     */
    private var onRegionSelected: ((LoginPartition) -> Unit)? = null

    enum class Type {
        LOGIN, REGISTER
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        type = arguments?.getSerializable(ARG_TYPE) as? Type ?: Type.REGISTER
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Requesting the feature here, before any content is set, removes the title bar.
            window?.requestFeature(Window.FEATURE_NO_TITLE)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_region_partition, container, false)

        // The background depends on the type; onStart clears the window background so this
        // drawable is what shows.
        view.setBackgroundResource(
            when (type) {
                Type.REGISTER -> {
                    R.drawable.login_partition_selected_bg
                }

                Type.LOGIN -> {
                    R.drawable.login_partition_selected_bg2
                }
            }
        )

        // A missing or wrong-typed argument gives null here, which later becomes an empty list.
        partitions = arguments?.getSerializable(ARG_PARTITIONS) as? ArrayList<LoginPartition>

        val rvRegions = view.findViewById<RecyclerView>(R.id.rvRegions)!!
        val btnConfirm = view.findViewById<Button>(R.id.btnConfirm)!!

        rvRegions.layoutManager = LinearLayoutManager(requireContext())
        // Every partition starts unselected, so the list opens with nothing chosen.
        val items = partitions?.map { RegionItem(partition = it) } ?: mutableListOf()
        // The adapter passes its current selection after each tap; null means the user tapped the
        // selected row again and cleared it.
        val adapter = RegionAdapter(items) {
            if (it != null) {
                btnConfirm.isEnabled = true
                btnConfirm.alpha = 1f
            } else {
                btnConfirm.isEnabled = false
                btnConfirm.alpha = 0.4f
            }
        }
        rvRegions.adapter = adapter
        // These match the callback's null branch, since nothing is selected when the list first
        // appears.
        btnConfirm.isEnabled = false
        btnConfirm.alpha = 0.4f

        btnConfirm.setOnClickListener {
            // Does nothing when no row is selected.
            adapter.getSelectedItem()?.let { selected ->
                val partition = selected.partition

                NavigationManager.showDialog(hintDialog {
                    setTitle(
                        LocaleManager.getFormattedString(R.string.register_partition_selected_confirm_title, partition.name)
                            .toString()
                    )
                    // Only the positive button goes on to confirmSelect.
                    setPositiveButton(LocaleManager.getString2(R.string.uikit_confirm)) { confirmSelect(partition) }
                    setNegativeButton(LocaleManager.getString2(R.string.common_cancel)) {}
                    setOnBackListener {}
                })
            }
        }
        return view
    }

    private fun confirmSelect(selected: LoginPartition) {
        if (type == Type.LOGIN) {
            // In LOGIN mode the dialog closes whether the request succeeds or fails; on failure
            // the error goes to handleError first.
            lifecycle.coroutineScope.launchSafe {
                try {
                    NetworkManager.createService(EmailApi::class.java).modifyPartition(selected.partition)
                    dismissAllowingStateLoss()
                } catch (th: Throwable) {
                    th.handleError()
                    dismissAllowingStateLoss()
                }
            }
        } else {
            // REGISTER makes no network call and only passes the partition back.
            onRegionSelected?.invoke(selected)
            dismissAllowingStateLoss()
        }
    }

    override fun onStart() {
        super.onStart()
        // LOGIN is centered with side margins, and REGISTER sits at the bottom at full width.
        val gravity = when (type) {
            Type.LOGIN -> Gravity.CENTER
            Type.REGISTER -> Gravity.BOTTOM
        }

        dialog?.window?.attributes?.gravity = gravity
        dialog?.window?.setBackgroundDrawable(null)
        dialog?.setCanceledOnTouchOutside(false)

        // The LOGIN width is the screen width minus 16 dp on each side; for example, a 1080 px
        // screen with pm of 48 gives 984.
        val pm = ViewUtils.dp(16)
        val widthPixels = resources.displayMetrics.widthPixels
        val width = when (type) {
            Type.LOGIN -> widthPixels - pm * 2
            Type.REGISTER -> ViewGroup.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * Needed for REGISTER mode, since confirmSelect otherwise has no one to report to.
     */
    fun setOnRegionSelectedListener(listener: (LoginPartition) -> Unit) {
        this.onRegionSelected = listener
    }

    /**
     * The mutable selected flag is the state shared by the adapter and the view holder.
     */
    data class RegionItem(
        val partition: LoginPartition,
        var selected: Boolean = false
    )

    class RegionAdapter(
        val partitions: List<RegionItem>,
        val listener: (RegionItem?) -> Unit
    ) : RecyclerView.Adapter<RegionViewHolder>() {

        /**
         * The listener is set again on every bind, so a recycled row always acts on the item it
         * currently shows.
         */
        override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
            val item = partitions[position]
            holder.bind(item)
            holder.itemView.setOnClickListener {
                changeSelectStatus(item)
                listener.invoke(getSelectedItem())
            }
        }

        // 变更选中状态
        @SuppressLint("NotifyDataSetChanged")
        private fun changeSelectStatus(item: RegionItem) {
            // Tapping a selected row unselects it and leaves nothing chosen.
            val isSelect = !item.selected
            item.selected = isSelect
            // Other rows are matched by their partition value rather than by identity, and each is
            // cleared, so normally at most one stays selected.
            for (i in partitions) {
                if ((i.partition.partition != item.partition.partition) && i.selected) {
                    i.selected = false
                }
            }
            // Redraws every row so the old and new selections both update.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = partitions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.item_region_partition, parent, false)
            return RegionViewHolder(view)
        }

        fun getSelectedItem(): RegionItem? {
            // Returns the first selected item, or null.
            return partitions.find { it.selected }
        }
    }

    class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bind(item: RegionItem) {
            val tvName = itemView.findViewById<TextView>(R.id.tvRegionName)!!
            val ivChecked = itemView.findViewById<View>(R.id.ivChecked)!!

            tvName.text = item.partition.name

            tvName.setTextColor(
                if (item.selected) {
                    // Selected rows use the highlight color, and all other rows use the plain text
                    // color.
                    Color.parseColor("#B241FF")
                } else {
                    Color.parseColor("#333333")
                }
            )

            ivChecked.visibility = if (item.selected) {
                View.VISIBLE
            } else {
                // INVISIBLE keeps the check mark's space, so row text does not shift when the
                // selection changes.
                View.INVISIBLE
            }
        }
    }

    companion object {
        const val TAG = "RegionPartitionDialog"
        private const val ARG_PARTITIONS = "arg_partitions"

        private const val ARG_TYPE = "arg_type"

        @JvmStatic
        fun newInstance(list: ArrayList<LoginPartition>, type: Type): RegionPartitionDialog {
            val dialog = RegionPartitionDialog()
            val args = Bundle()
            args.putSerializable(ARG_PARTITIONS, list)

            args.putSerializable(ARG_TYPE, type)
            dialog.arguments = args
            return dialog
        }
    }
}
