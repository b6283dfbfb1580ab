/*
 * Binds the shared music dialog layout, holding its StateLinearLayout root, a RecyclerView and a
 * TextView. inflate builds the tree from LiveResourceIds.public_live_dialog_shared_music and
 * passes the root to bind, which needs both children present and throws a NullPointerException
 * naming the missing one otherwise.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;

public final class PublicLiveDialogSharedMusicBinding implements ViewBinding {
    @NonNull
    public final StateLinearLayout rootLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView textView;

    public PublicLiveDialogSharedMusicBinding(@NonNull StateLinearLayout rootLayout,
            @NonNull RecyclerView recyclerView,
            @NonNull TextView textView) {
        this.rootLayout = rootLayout;
        this.recyclerView = recyclerView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public StateLinearLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates unattached, then adds the root to parent only when attachToParent is true; parent
     * may be null only when attachToParent is false.
     */
    @NonNull
    public static PublicLiveDialogSharedMusicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_shared_music, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogSharedMusicBinding bind(@NonNull View rootView) {

        // 静态绑定
        int viewID = ViewIds2.shared_music_list;
        // Looked up first, so when both children are missing the exception names
        // shared_music_list, not dialog_text.
        RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, viewID);
        if (recyclerView != null) {
            viewID = ViewIds2.dialog_text;
            TextView textView = ViewBindings.findChildViewById(rootView, viewID);
            if (textView != null) {
                // The root must be a StateLinearLayout, or this cast throws ClassCastException
                // after both lookups have already succeeded.
                return new PublicLiveDialogSharedMusicBinding((StateLinearLayout) rootView, recyclerView, textView);
            }
        }
        // viewID names whichever of the two lookups returned null, because it is reassigned just
        // before each one.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewID)));
    }

}
