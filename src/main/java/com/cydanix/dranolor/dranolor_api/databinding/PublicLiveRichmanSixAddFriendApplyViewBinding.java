/*
 * Binds a ConstraintLayout-rooted layout holding a RecyclerView, a FrameLayout, an ImageView and a
 * StateTextView to typed fields. inflate creates the layout from its resource and hands the root
 * to bind. bind looks up each child by id in a fixed order, then either builds the binding or
 * throws, naming the first id it could not find. The fields are final, so a binding keeps the
 * views found at bind time.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class PublicLiveRichmanSixAddFriendApplyViewBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout frameLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView imageView;

    @androidx.annotation.NonNull
    public final com.alrivio.core.uikit.view.stateview.StateTextView stateTextView;

    public PublicLiveRichmanSixAddFriendApplyViewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView recyclerView, @androidx.annotation.NonNull android.widget.FrameLayout frameLayout, @androidx.annotation.NonNull android.widget.ImageView imageView, @androidx.annotation.NonNull com.alrivio.core.uikit.view.stateview.StateTextView stateTextView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.frameLayout = frameLayout;
        this.imageView = imageView;
        this.stateTextView = stateTextView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PublicLiveRichmanSixAddFriendApplyViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent, which bind needs; parent still supplies layout params, and attaching is
        // done by hand just below.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.LiveResourceIds.ic_nrm_ntc_ntc_content, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PublicLiveRichmanSixAddFriendApplyViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // Each lookup assigns id before searching, so when any check breaks out of this block, id
        // still holds the missing view's id; ViewBindings.findChildViewById searches only the
        // root's children and their descendants, never the root itself.
        missingId: {
            id = com.cydanix.dranolor.dranolor_api.ViewIds2.recycler_view;
            androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.frame_layout;
            android.widget.FrameLayout frameLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (frameLayout == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.image_view;
            android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.state_text_view;
            com.alrivio.core.uikit.view.stateview.StateTextView stateTextView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (stateTextView == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast throws ClassCastException
            // rather than the missing-view error if the layout root is not a ConstraintLayout.
            return new PublicLiveRichmanSixAddFriendApplyViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, recyclerView, frameLayout, imageView, stateTextView);
        }
        // Turns the numeric id into its full resource name, so a missing frame_layout after a
        // found recycler_view is reported by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
