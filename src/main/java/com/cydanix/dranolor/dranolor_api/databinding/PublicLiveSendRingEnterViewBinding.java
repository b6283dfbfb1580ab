/*
 * Binds a FrameLayout-rooted layout with a title text, an info LinearLayout and a subtitle text to
 * typed fields. inflate creates the layout and passes the root to bind. bind finds the three
 * children by id and uses the root itself as container, so container and rootView are the same
 * FrameLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class PublicLiveSendRingEnterViewBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final android.widget.FrameLayout rootView;

    /**
     * Set from the cast root in bind rather than from a lookup, so when built by bind it is the
     * same view as rootView.
     */
    @androidx.annotation.NonNull
    public final android.widget.FrameLayout container;

    @androidx.annotation.NonNull
    public final android.widget.LinearLayout infoLayout;

    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    /**
     * Argument order is rootView, titleText, infoLayout, container, subtitleText; rootView and
     * container share a type, so a swap would still compile.
     */
    public PublicLiveSendRingEnterViewBinding(@androidx.annotation.NonNull android.widget.FrameLayout rootView, @androidx.annotation.NonNull android.widget.TextView titleText, @androidx.annotation.NonNull android.widget.LinearLayout infoLayout, @androidx.annotation.NonNull android.widget.FrameLayout container, @androidx.annotation.NonNull android.widget.TextView subtitleText) {
        this.rootView = rootView;
        this.container = container;
        this.infoLayout = infoLayout;
        this.subtitleText = subtitleText;
        this.titleText = titleText;
    }

    @Override
    @androidx.annotation.NonNull
    public android.widget.FrameLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PublicLiveSendRingEnterViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated detached so the layout root is returned to bind; a true attachToParent then
        // calls addView on parent, which must not be null.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.LiveResourceIds.ic_nrm_ntc_yuanfenquan_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PublicLiveSendRingEnterViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = com.cydanix.dranolor.dranolor_api.ViewIds2.title_text;
            android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.info_layout;
            android.widget.LinearLayout infoLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (infoLayout == null) {
                break missingId;
            }

            // Casting rather than searching is needed because the child search skips the root; a
            // root that is not a FrameLayout throws ClassCastException here.
            android.widget.FrameLayout container = (android.widget.FrameLayout) rootView;

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.subtitle_text;
            android.widget.TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (subtitleText == null) {
                break missingId;
            }

            return new PublicLiveSendRingEnterViewBinding((android.widget.FrameLayout) rootView, titleText, infoLayout, container, subtitleText);
        }
        // Gives the missing id's resource name, for example subtitle_text when the title and info
        // views were found but it was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
