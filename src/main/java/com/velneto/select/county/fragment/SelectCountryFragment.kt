/*
 * Shows a list of countries, lets the user pick one, and narrows the list by typed search text.
 * onCreateView inflates the binding, then initView wires the list, the clear and continue buttons
 * and the search flow, and initViewModel feeds the view model's item flows into the adapter and
 * loads the data. The two flows and the search path all write to the same adapter, so whichever
 * updates last decides what is on screen. The choice lives in the view model's selectedItem, and
 * continuing pops to the root and hands the chosen item's data to onClickContinueButton.
 */
package com.velneto.select.county.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.cydanix.disableButton
import com.cydanix.enableButton
import com.cydanix.showHide
import com.alrivio.core.common.api.launchHttp
import com.alrivio.core.common.kotlin_ext.launchSafe
import com.alrivio.core.common.kotlin_ext.setOnNoDoubleClickListener
import com.alrivio.core.uikit.component.hintDialog
import com.alrivio.core.uikit.containers.BaseFragment
import com.alrivio.core.uikit.dialog.LoadingDialog
import com.velneto.select.county.adapter.SelectCountryAdapter
import com.velneto.select.county.databinding.FragmentSelectCountryBinding
import com.velneto.select.county.model.CountryListBean
import com.velneto.select.county.viewmodel.SelectCountryViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.locale2.LocaleManager
import app.navigation2.NavigationManager
import common.LocaleKeyR
import common.textFlow

class SelectCountryFragment : BaseFragment(true) {

    /**
     * Created once per fragment instance and attached to the list view again each time initView
     * runs.
     */
    private val adapter = SelectCountryAdapter()

    companion object {
        private const val TAG = "SelectCountry"
        private const val KEY_SHOW_HINT = "key_show_hint"
        // The flag goes into the arguments Bundle so it is kept when the fragment is recreated;
        // initView reads it to decide whether desc is visible.
        fun newInstance(showHint: Boolean = false): SelectCountryFragment {
            return SelectCountryFragment().also {
                it.arguments = Bundle().apply { putBoolean(KEY_SHOW_HINT, showHint) }
            }
        }

        // Returns the instance it navigated to, so the caller can still set onClickContinueButton
        // and countryListBean on it.
        fun createAndShow(showHint: Boolean): SelectCountryFragment {
            return newInstance(showHint).also {
                NavigationManager.navigate(it)
            }
        }
    }

    var onClickContinueButton: ((CountryListBean.CountryBean) -> Unit)? = null

    /**
     * When this is null, initViewModel builds a loading dialog and passes null to loadData; when
     * it is set, no dialog is built.
     */
    var countryListBean: CountryListBean? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun initView() {
        mBinding?.apply {
            desc.showHide(arguments?.getBoolean(KEY_SHOW_HINT) == true)
            continueButton.disableButton()
            countryList.adapter = this@SelectCountryFragment.adapter
            countryList.layoutManager = LinearLayoutManager(requireContext())
            // Single selection is kept by hand: tapping B after A clears A's flag, sets B's,
            // stores B and redraws every row so both changes show. Continue is enabled once an
            // item is stored.
            adapter.setOnItemClickListener {
                val selected = viewModel.selectedItem
                selected?.isSelected = false
                it.isSelected = true
                viewModel.selectedItem = it
                adapter.notifyDataSetChanged()
                viewModel.selectedItem?.let {
                    mBinding?.continueButton?.enableButton()
                }
            }
            // The empty text goes into the search flow, which restores the full list at once.
            clearButton.setOnNoDoubleClickListener {
                searchET.setText("")
            }
            observeSearch(searchET)
            // Does nothing while no item is selected.
            continueButton.setOnNoDoubleClickListener {
                viewModel.selectedItem?.let {
                    if (viewModel.selectedItem != viewModel.currentItem) {//确认选择
                        NavigationManager.showDialog(
                            hintDialog {
                                setTitle(
                                    LocaleManager.getString(
                                        LocaleKeyR.api_upgrade_progress_title
                                    )
                                )
                                setPositiveButton(
                                    LocaleManager.getString(
                                        LocaleKeyR.api_upgrade_progress_bottom
                                    )
                                ) {
                                    // Reads selectedItem again when the button is tapped, not when
                                    // the dialog was built.
                                    viewModel.selectedItem?.data?.let { data ->
                                        NavigationManager.popToRoot()
                                        onClickContinueButton?.invoke(data)
                                    }
                                }
                                // Cancel runs no action of its own, so the selection is kept.
                                setNegativeButton(LocaleManager.getString(LocaleKeyR.cancel)) {
                                }
                            }
                        )
                    } else {
                        // The chosen item equals currentItem, so no dialog is shown and it
                        // continues at once.
                        viewModel.selectedItem?.data?.let { data ->
                            NavigationManager.popToRoot()
                            onClickContinueButton?.invoke(data)
                        }
                    }
                }
            }
        }
    }

    private val viewModel by viewModels<SelectCountryViewModel>()

    private fun initViewModel() {
        // Both collectors call setItems, so the flow that emits last replaces the other's list.
        viewLifecycleOwner.lifecycleScope.launchSafe {
            viewModel.showItems.collect {
                adapter.setItems(it)
            }
        }
        viewLifecycleOwner.lifecycleScope.launchSafe {
            viewModel.countryShowItems.collect {
                adapter.setItems(it)
            }
        }
        val loadingDialog = if (countryListBean == null)
            LoadingDialog.newInstance(true, false)
        else null
        // On success and on error the dialog is dismissed; dismissAllowingStateLoss avoids a crash
        // if the state is already saved.
        viewLifecycleOwner.lifecycleScope.launchHttp(
            onError = { _, _, _ ->
                loadingDialog?.dismissAllowingStateLoss()
            }
        ) {
            viewModel.loadData(countryListBean)
            // A selectedItem set while loading data (for example the current country) enables
            // continue without a tap.
            viewModel.selectedItem?.let {
                mBinding?.continueButton?.enableButton()
            }
            loadingDialog?.dismissAllowingStateLoss()
        }
    }

    @OptIn(FlowPreview::class)
    private fun observeSearch(editText: EditText) {
        editText.textFlow()
            .filter {
                // Blank input restores the full list instead of searching
                val hasNotSearchKey = it.isNullOrEmpty() || it.isBlank()
                // The clear button's selected state follows whether any search text is present.
                mBinding?.clearButton?.isSelected = !hasNotSearchKey
                if (hasNotSearchKey) {
                    // This bypasses the debounce, so clearing the text restores the list at once.
                    // Blank text still passes on, so a pending query is dropped and the next term counts as new.
                    adapter.setItems(viewModel.showItems.value)
                }
                // Every value passes; the filter is used only for its side effects above.
                true
            }
            .debounce(1000)
            .distinctUntilChangedBy {
                it.toString()
            }
            .onEach {
                // Blank text cancels any search still running so its result cannot overwrite the
                // restored full list.
                if (it.isNullOrBlank()) searchJob?.cancel() else performSearch(it.toString())
            }
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Holds only the most recent search, so starting a new one cancels the one before it.
     */
    private var searchJob: Job? = null

    fun performSearch(searchText: String) {
        searchJob?.cancel() // 取消之前的搜索任务
        // The search runs on the IO dispatcher in the fragment's own lifecycle scope, not the
        // view's, and returns to Main before touching the adapter.
        searchJob = lifecycleScope.launchSafe(Dispatchers.IO) {
            viewModel.searchCountries(searchText)
            // A result equal to the last one is not emitted again, so it is shown here as well.
            withContext(Dispatchers.Main) { adapter.setItems(viewModel.countryShowItems.value) }
        }
    }

    private var mBinding: FragmentSelectCountryBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated first because initView and initViewModel reach every view
        // through mBinding, and with a null binding their calls would silently do nothing.
        mBinding = FragmentSelectCountryBinding.inflate(inflater, container, false)
        initView()
        initViewModel()
        return mBinding?.root
    }
}
