/*
 * Binds a screen-share container layout, a ConstraintLayout holding a cover image, a members
 * container and a TextureView, to typed fields. inflate creates the layout and passes its root to
 * bind. bind checks the three children by id in order and either returns a complete binding or
 * throws a NullPointerException naming the first missing one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class PublicLiveShareScreenContainerBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.ImageView coverImage;

    @androidx.annotation.NonNull
    public final com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenMembersContainer membersContainer;

    @androidx.annotation.NonNull
    public final android.view.TextureView textureView;

    public PublicLiveShareScreenContainerBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.ImageView coverImage, @androidx.annotation.NonNull com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenMembersContainer membersContainer, @androidx.annotation.NonNull android.view.TextureView textureView) {
        this.rootView = rootView;
        this.coverImage = coverImage;
        this.membersContainer = membersContainer;
        this.textureView = textureView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PublicLiveShareScreenContainerBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating detached keeps the returned view as the layout root; attaching is then done by
        // hand, so parent must be non-null when attachToParent is true.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.LiveResourceIds.ic_nrm_ntc_shareview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PublicLiveShareScreenContainerBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        // id is set before each lookup, so on a break it holds the id that was not found;
        // findChildViewById looks only below the root, never at the root.
        missingId: {
            id = com.cydanix.dranolor.dranolor_api.ViewIds2.cover_image;
            android.widget.ImageView coverImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (coverImage == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.members_container;
            com.cydanix.dranolor.dranolor_api.view.PublicLiveShareScreenMembersContainer membersContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (membersContainer == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.texture_view;
            android.view.TextureView textureView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (textureView == null) {
                break missingId;
            }

            // All three children exist here; the cast throws ClassCastException if the layout root
            // is not a ConstraintLayout.
            return new PublicLiveShareScreenContainerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, coverImage, membersContainer, textureView);
        }
        // For example, if cover_image and members_container are found but texture_view is not, id
        // still holds texture_view and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
