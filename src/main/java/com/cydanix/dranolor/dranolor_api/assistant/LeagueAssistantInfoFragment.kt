/*
 * Shows one league form's title, content and images, using a form that Router.inject places in
 * mLeagueForm during onCreate. onCreateView builds the binding only once and calls initView, which
 * fills the text views and attaches a vertical image list. SimpleImageAdapter loads each URL with
 * rounded corners and opens the preview route with just the tapped image. The back arrow pops the
 * navigation stack to its root.
 */
package com.cydanix.dranolor.dranolor_api.assistant

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util5.dpToPx
import app.image2.ImageLoader
import app.navigation2.NavigationManager
import app.router2.Router
import com.cydanix.dranolor.dranolor_api.assistant.bean.LeagueFormBean
import com.cydanix.dranolor.dranolor_api.databinding.FragmentLeagueAssistantInfoBinding
import com.alrivio.core.common.listeners.NoDoubleClickListener
import com.alrivio.core.uikit.containers.BaseFragment

class LeagueAssistantInfoFragment : BaseFragment() {
    private var mBinding: FragmentLeagueAssistantInfoBinding? = null
    private val TAG = LeagueAssistantInfoFragment::class.java.simpleName

    /**
     * Set by LeagueAssistantInfoFragmentInjection during Router.inject; it stays null when no
     * "league_form" parameter was routed.
     */
    var mLeagueForm: LeagueFormBean? = null

    private fun initView() {
        mBinding?.apply {
            // Calling toString on a null title gives the text "null", while tvTitle below takes
            // the nullable value directly.
            titleBar.setMiddleTitle(mLeagueForm?.title.toString())
                .leftImg.setOnClickListener { v ->
                    NavigationManager.popToRoot()
                }
            tvTitle.text = mLeagueForm?.title
            tvContent.text = mLeagueForm?.content
            // A null context, as on a detached fragment, skips the list setup entirely, so no
            // adapter is attached.
            context?.let {
                recyclerView.layoutManager = LinearLayoutManager(it)
                recyclerView.adapter = SimpleImageAdapter(it, mLeagueForm?.images)
            }

        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fills route parameters such as mLeagueForm
        Router.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so initView runs only on the first call and
        // later calls return the same root.
        if (mBinding == null) {
            mBinding = FragmentLeagueAssistantInfoBinding.inflate(inflater, container, false)
            initView()
        }
        return mBinding?.root
    }

    class SimpleImageAdapter(
        val context: Context, val imageUrls: List<String>?,
    ) : RecyclerView.Adapter<SimpleImageAdapter.SimpleImageViewHolder>() {
        override fun onBindViewHolder(holder: SimpleImageViewHolder, position: Int) {
            // Positions come from getItemCount, so they stay inside the list whenever the list is
            // non-null.
            val image = imageUrls?.get(position)
            ImageLoader.load(holder.imageView, image, corner = 4.dpToPx())
            holder.imageView.setOnClickListener(object : NoDoubleClickListener() {
                override fun onNoDoubleClick(v: View?) {
                    // The preview gets a one-element list that holds only the tapped image, not
                    // the whole gallery.
                    Router.route("/media/preview")
                        .addParameter("imgList", listOf(image))
                        .build()
                }
            })
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleImageViewHolder {
            val imageView = ImageView(context)
            val lp =
                ViewGroup.MarginLayoutParams(ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.WRAP_CONTENT)
            // A 6 dp top margin separates the stacked full-width images.
            lp.topMargin = 6.dpToPx()
            imageView.setLayoutParams(lp)
            return SimpleImageViewHolder(imageView)
        }

        /**
         * A null image list counts as zero rows, so nothing is bound.
         */
        override fun getItemCount() = imageUrls?.size ?: 0
        inner class SimpleImageViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView) {

        }
    }
}
