/*
 * Binds the immediate-update dialog layout to typed view references, either by inflating the
 * layout or by wrapping a root that is already inflated. inflate always inflates without
 * attaching, adds the root to the parent itself when asked, then hands the root to bind. bind
 * looks up each required child by id and builds the binding only when all five are found. The
 * resulting object only holds final references, and getRoot returns the root that was passed to
 * bind.
 */
package com.core.update.databinding;

import app.update.LayoutRes2;
import app.update.ViewIdRes;

/**
 * 立即更新弹窗布局绑定。
 */
public final class UpdateImmediateDialogBinding implements androidx.viewbinding.ViewBinding {
    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final android.widget.Button confirmButton;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout contentLayout;

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconImage;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;

    @androidx.annotation.NonNull
    public final android.widget.TextView messageText;

    /**
     * The constructor does no lookup or check; bind is the path that guarantees each reference was
     * actually found under the root.
     */
    public UpdateImmediateDialogBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.Button confirmButton,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @androidx.annotation.NonNull android.widget.ImageView iconImage,
            @androidx.annotation.NonNull android.widget.TextView titleText,
            @androidx.annotation.NonNull android.widget.TextView messageText
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.messageText = messageText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.core.update.databinding.UpdateImmediateDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with false and calling addView below means layout params are still generated
        // from parent when it is non-null, while attaching happens as a separate step; with
        // attachToParent true, parent must be non-null or addView throws a NullPointerException.
        final android.view.View root = layoutInflater.inflate(LayoutRes2.updateImmediateDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.core.update.databinding.UpdateImmediateDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // Children are looked up in a fixed order: button, content layout, icon, title, message.
        // The first one missing ends the lookup with a NullPointerException. For example, if the
        // button is found but the content layout is not, the message names the contentLayout
        // resource and the later ids are never checked. The confirmButton field is filled from the
        // immediateButton id.
        final int id = ViewIdRes.immediateButton;
        final android.widget.Button confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            final int contentId = ViewIdRes.contentLayout;
            final androidx.constraintlayout.widget.ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, contentId);
            if (contentLayout != null) {
                final int iconId = ViewIdRes.iconImage;
                final android.widget.ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, iconId);
                if (iconImage != null) {
                    final int titleId = ViewIdRes.titleText;
                    final android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, titleId);
                    if (titleText != null) {
                        final int messageId = ViewIdRes.messageText;
                        final android.widget.TextView messageText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, messageId);
                        if (messageText != null) {
                            // The root itself must be a ConstraintLayout, otherwise this cast
                            // throws ClassCastException even though every child was found.
                            return new com.core.update.databinding.UpdateImmediateDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, confirmButton, contentLayout, iconImage, titleText, messageText);
                        }
                        // getResourceName turns the numeric id into its package:type/name form, so
                        // the exception shows which view the layout lacks.
                        final String missingId = rootView.getResources().getResourceName(messageId);
                        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                    }
                    final String missingId = rootView.getResources().getResourceName(titleId);
                    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                }
                final String missingId = rootView.getResources().getResourceName(iconId);
                throw new NullPointerException("Missing required view with ID: ".concat(missingId));
            }
            final String missingId = rootView.getResources().getResourceName(contentId);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
