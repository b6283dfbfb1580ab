/*
 * Binds the logout layout, whose root is a ConstraintLayout holding one required ImageView.
 * inflate inflates the layout without attaching it, optionally adds it to the parent, and hands it
 * to bind. bind looks up the icon and either builds the binding or throws an exception naming the
 * missing id.
 */
package com.cydanix.member.info.databinding;

import member.route.LayoutIds;
import member.route.ViewIds;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * UI组件: 注销
 */
public final class FragmentMemberLogoutBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ImageView logoutIcon;

    public FragmentMemberLogoutBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView logoutIcon) {
        this.rootLayout = rootLayout;
        this.logoutIcon = logoutIcon;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    @NonNull
    public static FragmentMemberLogoutBinding bind(@NonNull View rootView) {
        int id;
        // The labeled block lets a failed lookup jump past the return to the error path, with id
        // still holding the id that failed.
        missingId: {
            id = ViewIds.logout_icon;
            ImageView logoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (logoutIcon == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentMemberLogoutBinding((ConstraintLayout) rootView, logoutIcon);
        }
        // getResourceName turns the numeric id into its resource name so the message identifies
        // the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static FragmentMemberLogoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false still lets parent supply layout params. Setting
        // attachToParent to true needs a non-null parent, since addView is then called on it.
        View root = inflater.inflate(LayoutIds.fragment_member_logout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
