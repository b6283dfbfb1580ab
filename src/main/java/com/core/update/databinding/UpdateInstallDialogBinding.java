/*
 * Binds the install dialog layout to typed view references, by inflating the layout or by wrapping
 * a root that is already inflated. inflate inflates without attaching, optionally adds the root to
 * the parent itself, and passes the root to bind. bind resolves six children by id in a fixed
 * order and builds the binding only if every one is present. The field names do not all match the
 * ids they are read from, so the id-to-field mapping in bind is the one to check when the layout
 * changes.
 */
package com.core.update.databinding;

import app.update.LayoutRes2;
import app.update.ViewIdRes;

/**
 * 安装弹窗布局绑定。
 */
public final class UpdateInstallDialogBinding implements androidx.viewbinding.ViewBinding {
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
    public final android.widget.TextView progressText;

    @androidx.annotation.NonNull
    public final android.widget.TextView detailText;

    /**
     * The constructor stores the views as given and checks nothing; only bind ensures each
     * reference came from a lookup under this root.
     */
    public UpdateInstallDialogBinding(
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
            @androidx.annotation.NonNull android.widget.Button confirmButton,
            @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout contentLayout,
            @androidx.annotation.NonNull android.widget.ImageView iconImage,
            @androidx.annotation.NonNull android.widget.TextView titleText,
            @androidx.annotation.NonNull android.widget.TextView progressText,
            @androidx.annotation.NonNull android.widget.TextView detailText
    ) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.titleText = titleText;
        this.progressText = progressText;
        this.detailText = detailText;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }

    @androidx.annotation.NonNull
    public static com.core.update.databinding.UpdateInstallDialogBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater layoutInflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
        // Inflating with false and adding the view separately keeps the parent's layout params
        // while leaving attachment to the flag; attachToParent true requires a non-null parent,
        // since addView is called on it directly.
        final android.view.View root = layoutInflater.inflate(LayoutRes2.updateInstallDialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @androidx.annotation.NonNull
    public static com.core.update.databinding.UpdateInstallDialogBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
        // The lookup order is installButton, contentLayout, iconImage, headerText, titleText,
        // messageText. Each step runs only if the previous view was found, and the first absence
        // throws before any later id is examined.
        final int id = ViewIdRes.installButton;
        final android.widget.Button confirmButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
        if (confirmButton != null) {
            final int contentId = ViewIdRes.contentLayout;
            final androidx.constraintlayout.widget.ConstraintLayout contentLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, contentId);
            if (contentLayout != null) {
                final int iconId = ViewIdRes.iconImage;
                final android.widget.ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, iconId);
                if (iconImage != null) {
                    // The titleText field is bound to the headerText id. The next lookup puts the
                    // titleText id into progressText, so renaming ids in the layout shifts which
                    // field each view lands in.
                    final int titleId = ViewIdRes.headerText;
                    final android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, titleId);
                    if (titleText != null) {
                        final int progressId = ViewIdRes.titleText;
                        final android.widget.TextView progressText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, progressId);
                        if (progressText != null) {
                            // detailText is read from the messageText id, the same id the
                            // immediate-update dialog uses for its message view.
                            final int detailId = ViewIdRes.messageText;
                            final android.widget.TextView detailText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, detailId);
                            if (detailText != null) {
                                // This cast requires the root view to be a ConstraintLayout; any
                                // other root type throws ClassCastException here, after all six
                                // children were resolved.
                                return new com.core.update.databinding.UpdateInstallDialogBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, confirmButton, contentLayout, iconImage, titleText, progressText, detailText);
                            }
                            // Each failure branch reports the id it stopped on. Because lookups
                            // stop at the first absence, only one missing id is named even if
                            // several are absent; for example, if both icon and header are
                            // missing, only iconImage appears.
                            final String missingId = rootView.getResources().getResourceName(detailId);
                            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
                        }
                        final String missingId = rootView.getResources().getResourceName(progressId);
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
