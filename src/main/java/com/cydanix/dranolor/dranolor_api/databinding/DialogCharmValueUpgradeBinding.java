/*
 * Wraps the views of the dialog_charm_value_upgrade layout so callers reach them through typed
 * final fields instead of repeated lookups. Callers either call inflate, which builds the layout
 * and hands it to bind, or call bind directly on a root inflated elsewhere. bind looks up six
 * children in a fixed order and builds the binding only when every one is present; otherwise it
 * throws. getRoot returns the ConstraintLayout the lookups were made against.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.valrivia.charm.CharmLevelView;

public final class DialogCharmValueUpgradeBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * first, second and third hold the views found under the ids iv_first, iv_second and iv_third,
     * in that order.
     */
    @NonNull
    public final ImageView first;
    @NonNull
    public final ImageView second;
    @NonNull
    public final ImageView third;
    @NonNull
    public final CharmLevelView tvCharmLevel;
    @NonNull
    public final TextView tvMustChar;
    @NonNull
    public final TextView tvNextLevel;

    public DialogCharmValueUpgradeBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView first, @NonNull ImageView second, @NonNull ImageView third, @NonNull CharmLevelView tvCharmLevel, @NonNull TextView tvMustChar, @NonNull TextView tvNextLevel) {
        this.rootView = rootView;
        this.first = first;
        this.second = second;
        this.third = third;
        this.tvCharmLevel = tvCharmLevel;
        this.tvMustChar = tvMustChar;
        this.tvNextLevel = tvNextLevel;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflates with attachToParent false, so a given parent only supplies layout parameters, then
     * adds the root itself when asked. Passing true therefore needs a non-null parent, since
     * addView is called on it.
     */
    @NonNull
    public static DialogCharmValueUpgradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.dialog_charm_value_upgrade, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogCharmValueUpgradeBinding bind(@NonNull View rootView) {
        // i always holds the id of the lookup in progress, so when a check fails the code after
        // the nested ifs knows which view was missing. The lookups run in a fixed order and stop
        // at the first null.
        int i = ViewIds2.iv_first;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, i);
        if (imageView != null) {
            i = ViewIds2.iv_second;
            ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(rootView, i);
            if (imageView2 != null) {
                i = ViewIds2.iv_third;
                ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(rootView, i);
                if (imageView3 != null) {
                    i = ViewIds2.tv_charm_level;
                    CharmLevelView charmLevelView = (CharmLevelView) ViewBindings.findChildViewById(rootView, i);
                    if (charmLevelView != null) {
                        i = ViewIds2.tv_must_char;
                        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView != null) {
                            i = ViewIds2.tv_next_level;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView2 != null) {
                                // rootView must be a ConstraintLayout here, or the cast throws
                                // ClassCastException.
                                return new DialogCharmValueUpgradeBinding((ConstraintLayout) rootView, imageView, imageView2, imageView3, charmLevelView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Example: if iv_first and iv_second resolve but iv_third does not, i still equals
        // iv_third, and the NullPointerException message names that resource.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
