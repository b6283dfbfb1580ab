/*
 * Binds the upload-music fragment layout, a LinearLayout root with an empty-state icon, a loading
 * view, a RecyclerView and a TextView. inflate creates LiveResourceIds.fragment_upload_music,
 * attaches it by hand if asked, and delegates to bind. bind resolves the four children in
 * declaration order and returns a binding only when every one is found; otherwise the first
 * missing id is thrown as a NullPointerException. The fields are final, so a binding keeps
 * referring to the views it was built with.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.UiKitLoadingView;

public final class FragmentUploadMusicBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Comes from ViewIds2.empty_icon.
     */
    @NonNull
    public final ImageView iconView;

    @NonNull
    public final UiKitLoadingView loadingView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public FragmentUploadMusicBinding(@NonNull LinearLayout rootView, @NonNull ImageView iconView,
            @NonNull UiKitLoadingView loadingView, @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.rootView = rootView;
        this.iconView = iconView;
        this.loadingView = loadingView;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentUploadMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; when attachToParent is true the root is added by addView, so parent
        // must then be non-null.
        View root = inflater.inflate(LiveResourceIds.fragment_upload_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentUploadMusicBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // Labeled block: a null lookup breaks out with id still set to the view being sought, so
        // the constructor is skipped.
        missingId: {
            id = ViewIds2.empty_icon;
            ImageView iconView = ViewBindings.findChildViewById(rootView, id);
            if (iconView == null) {
                break missingId;
            }

            id = ViewIds2.loading_view;
            UiKitLoadingView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = ViewIds2.music_recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = ViewIds2.text_view;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The LinearLayout cast happens only after all four lookups succeed.
            return new FragmentUploadMusicBinding((LinearLayout) rootView, iconView, loadingView,
                    recyclerView, textView);
        }
        // For example, if music_recycler_view is missing, the icon and loading view are found, the
        // third lookup returns null and the message carries that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
