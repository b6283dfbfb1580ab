/*
 * Music search screen: a trimmed keyword from the text field is saved at the front of a locally
 * stored history and sent to the server, and the reply replaces the history list with a song list
 * or an empty-state layout. The history is a JSON string array kept under one storage key. It is
 * re-read and redrawn at view creation and whenever the field is emptied. Tapping a history entry
 * fills the field and reruns the search, while deleting entries or clearing the history rewrites
 * that same key.
 */
package com.cydanix.dranolor.dranolor_api.music

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.client.NetworkManager
import app.dranolor.api.DranoLorApi
import app.image2.ImageLoader
import app.navigation2.NavigationManager
import app.storage.mmkv.StorageManager
import app.text.isNullish
import app.util5.JsonUtils
import app.util5.KeyboardUtils
import com.quararo.cydanix.dranolor.common.bean.SongInfo
import com.google.gson.reflect.TypeToken
import com.cydanix.dranolor.dranolor_api.databinding.FragmentMusicSearchBinding
import com.cydanix.dranolor.dranolor_api.dialog.music.PublicLiveHandleMenuDialog
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicHistoryAdapter
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicPlayListAdapter
import com.cydanix.dranolor.dranolor_api.music.adapter.PublicLiveMusicSearchListAdapter
import com.alrivio.core.common.api.enqueueApi
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseImmersiveFragment
import background.ImageUrlProvider

class MusicSearchFragment : BaseImmersiveFragment() {
    /**
     * Nullable binding, checked with safe calls everywhere, so a call made while it is null does
     * nothing.
     */
    private var mBinding: FragmentMusicSearchBinding? = null

    companion object {
        const val PREFS_KEY_SEARCH = "music_search_history"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflating only when null means a repeated onCreateView returns the same root and sets
        // its listeners again.
        if (mBinding == null) {
            mBinding = FragmentMusicSearchBinding.inflate(inflater, container, false)
        }
        initBackground()
        initView()
        initSearchHistory()
        return mBinding?.root
    }

    private fun initBackground() {
        ImageLoader.loadUrlWithDefaults(mBinding?.ivBackground,ImageUrlProvider.defaultBackgroundUrl())
    }

    private fun initView() {
        mBinding?.ivBack?.setOnClickListener {
            KeyboardUtils.hideKeyboard(mBinding?.etSearch)
            NavigationManager.popToRoot()
        }


        // Only the change to empty text matters here: typing never starts a search, but erasing
        // everything or tapping ivClear brings the history back.
        mBinding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null || s.isEmpty()) {
                    initSearchHistory()
                }
            }
        })

        mBinding?.tvSearch?.setOnClickListener(object : NoDoubleClickListener() {
            override fun onNoDoubleClick(v: View?) {
                searchAndSaveHistory()
            }
        })

        // Returning true consumes the keyboard's search action; any other action is left to
        // default handling.
        mBinding?.etSearch?.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchAndSaveHistory()
                true
            } else {
                false
            }
        }


        mBinding?.ivClear?.setOnClickListener {
            mBinding?.etSearch?.setText("")
        }
    }

    private fun searchAndSaveHistory() {
        // Trimming makes "  rock " be saved and searched as "rock".
        val textTrim: CharSequence? = mBinding?.etSearch?.getText()?.trim()
        val keyword = textTrim.toString()
        if (keyword.isNullish()) return
        // The keyboard is hidden and focus cleared before the keyword is stored and the request is
        // sent.
        KeyboardUtils.hideKeyboardClearFocus(requireActivity(), mBinding?.etSearch)
        saveSearchToLocal(keyword)
        searchFromServer(keyword)
    }

    private fun searchFromServer(keyWord: String) {
        NetworkManager.createService(DranoLorApi::class.java)
            .searchMusic(keyWord).enqueueApi {
                // A successful reply, even an empty or null list, goes to showSearchResult, which
                // picks the list or the empty layout.
                onSuccess { _, data ->
                    showSearchResult(data)
                }
                onError { _, _ ->
                    showSearchResult(null)
                }
                // A failed call changes nothing on screen, unlike onError, which shows the empty
                // layout.
                onFailure { _, _ ->
                }
            }
    }

    /**
     * History views are always hidden first; a non-empty list shows the results, and null or empty
     * shows layoutEmpty.
     */
    internal fun showSearchResult(data: List<SongInfo>?) {
        mBinding?.rvHistory?.visibility = View.GONE
        mBinding?.tvClearHistory?.visibility = View.GONE
        if (data != null && data.isNotEmpty()) {
            mBinding?.layoutEmpty?.visibility = View.GONE
            mBinding?.rvSearchResult?.visibility = View.VISIBLE
            context?.let {
                mBinding?.rvSearchResult?.layoutManager = LinearLayoutManager(it)
                // as? yields null when the list is not a MutableList, and that null is what the
                // adapter receives.
                val adapter = PublicLiveMusicSearchListAdapter(it, data as? MutableList<SongInfo>)
                adapter.setSongActionListener(object : PublicLiveMusicPlayListAdapter.SongActionListener {
                    // onRemoveSong opens the handle-menu dialog for the song with false as its
                    // second argument, and onPlaySong does nothing.
                    override fun onRemoveSong(songInfo: SongInfo?) {
                        PublicLiveHandleMenuDialog.create(songInfo, false)
                            .show(childFragmentManager, "PublicLiveHandleMenuDialog")
                    }

                    override fun onPlaySong(songInfo: SongInfo?) {
                    }

                })
                mBinding?.rvSearchResult?.adapter = adapter
            }
        } else {
            mBinding?.layoutEmpty?.visibility = View.VISIBLE
            mBinding?.rvSearchResult?.visibility = View.GONE

        }

    }

    /**
     * With stored history, the history list and clear button are shown and both result views are
     * hidden; otherwise all four views are hidden.
     */
    private fun initSearchHistory() {
        val storage = StorageManager.getDefaultStorage()
        val json = storage.getString(PREFS_KEY_SEARCH)
        if (!json.isNullish()) {
            val type = object : TypeToken<List<String>>() {}.type
            val history = JsonUtils.fromJson<List<String>>(json, type)
            mBinding?.rvHistory?.visibility = View.VISIBLE
            mBinding?.tvClearHistory?.visibility = View.VISIBLE
            mBinding?.layoutEmpty?.visibility = View.GONE
            mBinding?.rvSearchResult?.visibility = View.GONE
            context?.let {
                mBinding?.rvHistory?.layoutManager = LinearLayoutManager(it, RecyclerView.VERTICAL, false)
                val adapter = PublicLiveMusicHistoryAdapter(it, history?.toMutableList())
                mBinding?.rvHistory?.adapter = adapter
                adapter.setDeleteCallback { keyWord ->
                    deleteHistory(keyWord)
                }
                adapter.setClickCallback { searchKeyword->
                    mBinding?.etSearch?.setText(searchKeyword)
                    searchAndSaveHistory()
                }
                // The clear button's listener is attached only in this branch, when stored history
                // exists.
                mBinding?.tvClearHistory?.setOnClickListener(object :NoDoubleClickListener(){
                    override fun onNoDoubleClick(v: View?) {
                        clearAllHistory()
                        // Redrawing after clearing re-reads the key, so the list reflects the
                        // now-empty value.
                        initSearchHistory()
                    }
                })
            }
        } else {

            mBinding?.rvHistory?.visibility = View.GONE
            mBinding?.tvClearHistory?.visibility = View.GONE
            mBinding?.layoutEmpty?.visibility = View.GONE
            mBinding?.rvSearchResult?.visibility = View.GONE
        }

    }

    private fun clearAllHistory() {
        // Clearing writes an empty string rather than removing the key.
        StorageManager.getDefaultStorage().putString(PREFS_KEY_SEARCH, "")
    }

    /**
     * Returns a fresh empty ArrayList when nothing is stored, so callers can add to it; a stored
     * value yields whatever the JSON parse returns.
     */
    private fun getHistoryFromLocal(): MutableList<String>? {
        val storage = StorageManager.getDefaultStorage()
        val json = storage.getString(PREFS_KEY_SEARCH)
        if (!json.isNullish()) {
            val type = object : TypeToken<List<String?>?>() {}.type
            return JsonUtils.fromJson(json, type)
        }
        return ArrayList<String>()
    }

    private fun saveSearchToLocal(keyWord: String) {
        if(keyWord.isNullish()) return
        val storage = StorageManager.getDefaultStorage()
        val history = getHistoryFromLocal()
        var newHistory: String? =""
        if (!history.isNullOrEmpty()) {
            // remove drops only the first equal entry, then the keyword goes to the front:
            // ["jazz","rock"] searching "rock" becomes ["rock","jazz"].
            history.remove(keyWord)
            history.add(0, keyWord)
            // Only the 10 most recent keywords are kept
            val take = history.take(10)
            newHistory = JsonUtils.toJson(take)
        } else {
            // With no stored history, the keyword is saved as a one-element array.
            val list = arrayListOf(keyWord)
            newHistory = JsonUtils.toJson(list)
        }
        storage.putString(PREFS_KEY_SEARCH, newHistory)
    }

    private fun deleteHistory(keyWord: String) {
        if(keyWord.isNullish()) return
        val history = getHistoryFromLocal()
        // Only the first matching entry is removed.
        history?.remove(keyWord)
        var newHistory = ""
        // When the last entry is removed, an empty string is written in place of an empty JSON
        // array.
        if (!history.isNullOrEmpty()) {
            newHistory = JsonUtils.toJson(history)
        }
        StorageManager.getDefaultStorage().putString(PREFS_KEY_SEARCH, newHistory)
    }


}
