/*
 * Wraps a small button layout whose root is a FrameLayout holding a text label and an icon. The
 * inflate methods inflate the layout and pass the root to bind. bind checks the two children in
 * order and builds the binding, or throws naming the first one that is missing. The btnLayout and
 * rootView fields refer to the same FrameLayout.
 */
package cn.com.alrivio.login.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.com.alrivio.login.api.LoginResources;

public final class LoginFragmentHorizontalBtnBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * Same instance as rootView: bind fills it by casting the root, not by an ID lookup.
     */
    @NonNull
    public final FrameLayout btnLayout;

    @NonNull
    public final TextView loginBtnAction;

    @NonNull
    public final ImageView loginBtnIc;

    private LoginFragmentHorizontalBtnBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnLayout, @NonNull TextView loginBtnAction, @NonNull ImageView loginBtnIc) {
        this.rootView = rootView;
        this.btnLayout = btnLayout;
        this.loginBtnAction = loginBtnAction;
        this.loginBtnIc = loginBtnIc;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static LoginFragmentHorizontalBtnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LoginFragmentHorizontalBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the view to parent afterwards only when asked;
        // parent must be non-null in that case.
        View root = inflater.inflate(LoginResources.layout.login_fragment_horizontal_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LoginFragmentHorizontalBtnBinding bind(@NonNull View rootView) {
        int id;
        // Leaves the block with the ID of the first required view that is missing.
        missingId: {
            // A root that is not a FrameLayout fails here with ClassCastException before either
            // child is checked.
            FrameLayout btnLayout = (FrameLayout) rootView;

            id = LoginResources.id.login_btn_action;
            TextView loginBtnAction = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnAction == null) {
                break missingId;
            }

            // This layout's icon ID is login_btn_ic, unlike the guide layout's loginBtnIc, so each
            // binding must use its own layout's ID.
            id = LoginResources.id.login_btn_ic;
            ImageView loginBtnIc = ViewBindings.findChildViewById(rootView, id);
            if (loginBtnIc == null) {
                break missingId;
            }

            return new LoginFragmentHorizontalBtnBinding((FrameLayout) rootView, btnLayout, loginBtnAction, loginBtnIc);
        }
        // For example, a missing icon yields a message ending in ":id/login_btn_ic" after the
        // package name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
