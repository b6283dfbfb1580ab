/*
 * Binds a floating gift view layout, a ConstraintLayout holding a gift icon, a message text and a
 * marquee view, to typed fields. inflate creates the layout and passes its root to bind, which
 * finds the children by id and reuses the root itself as container, so container and rootView
 * refer to the same object.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class PublicLiveSendGiftFloatViewBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    /**
     * Not a separate child: bind assigns the root view here, so changes made through container
     * apply to the whole layout.
     */
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;

    @androidx.annotation.NonNull
    public final android.widget.ImageView giftIcon;

    @androidx.annotation.NonNull
    public final android.widget.TextView messageText;

    @androidx.annotation.NonNull
    public final com.alrivio.core.uikit.view.UiKitMarqueeView marqueeView;

    /**
     * Parameters run rootView, giftIcon, messageText, container, marqueeView, matching bind's
     * order rather than field order.
     */
    public PublicLiveSendGiftFloatViewBinding(@androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView, @androidx.annotation.NonNull android.widget.ImageView giftIcon, @androidx.annotation.NonNull android.widget.TextView messageText, @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout container, @androidx.annotation.NonNull com.alrivio.core.uikit.view.UiKitMarqueeView marqueeView) {
        this.rootView = rootView;
        this.container = container;
        this.giftIcon = giftIcon;
        this.messageText = messageText;
        this.marqueeView = marqueeView;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static PublicLiveSendGiftFloatViewBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so that inflate returns the layout root for bind; a true
        // attachToParent requires a non-null parent.
        android.view.View root = inflater.inflate(com.cydanix.dranolor.dranolor_api.LiveResourceIds.ic_nrm_ntc_sgf_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static PublicLiveSendGiftFloatViewBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        int id;
        missingId: {
            id = com.cydanix.dranolor.dranolor_api.ViewIds2.gift_icon;
            android.widget.ImageView giftIcon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (giftIcon == null) {
                break missingId;
            }

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.message_text;
            android.widget.TextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (messageText == null) {
                break missingId;
            }

            // The root is cast instead of searched because the child search never matches the
            // root; this cast and the one below throw ClassCastException for a root that is not a
            // ConstraintLayout, and since no lookup happens here, id still holds message_text.
            androidx.constraintlayout.widget.ConstraintLayout container = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

            id = com.cydanix.dranolor.dranolor_api.ViewIds2.marquee_view;
            com.alrivio.core.uikit.view.UiKitMarqueeView marqueeView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (marqueeView == null) {
                break missingId;
            }

            return new PublicLiveSendGiftFloatViewBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, giftIcon, messageText, container, marqueeView);
        }
        // Only a failed lookup breaks to here; the first missing view of gift_icon, message_text
        // and marquee_view is named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
