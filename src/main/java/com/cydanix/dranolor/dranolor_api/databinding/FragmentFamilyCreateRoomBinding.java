/*
 * Gives typed, final references to the views of the fragment_family_create_room layout: two
 * EditTexts, a title bar, five TextViews and a plain View under a ConstraintLayout root. inflate
 * builds the tree and passes its root to bind. bind casts the root first and then resolves each
 * ViewIds2 id in turn. It either constructs the binding with all views or throws, naming the first
 * missing one.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.alrivio.core.uikit.view.UiKitTitleBar;

public final class FragmentFamilyCreateRoomBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    /**
     * Holds the same object as rootView, because bind passes the cast root twice.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final EditText firstEdit;
    @NonNull
    public final EditText secondEdit;
    /**
     * Uses its own family_room_title_bar id, not the shared title_bar id that the other bindings
     * use.
     */
    @NonNull
    public final UiKitTitleBar titleBar;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    /**
     * Typed as View, so bind casts nothing and any view with family_room_plain_view is accepted.
     */
    @NonNull
    public final View plainView;
    /**
     * Takes 11 views in field order and stores them unchanged, with no checks of its own.
     */
    public FragmentFamilyCreateRoomBinding(@NonNull ConstraintLayout constraintLayout, @NonNull ConstraintLayout constraintLayout2, @NonNull EditText editText, @NonNull EditText editText2, @NonNull UiKitTitleBar uiKitTitleBar, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull View view) {
        this.rootView = constraintLayout;
        this.rootLayout = constraintLayout2;
        this.firstEdit = editText;
        this.secondEdit = editText2;
        this.titleBar = uiKitTitleBar;
        this.firstText = textView;
        this.secondText = textView2;
        this.thirdText = textView3;
        this.fourthText = textView4;
        this.fifthText = textView5;
        this.plainView = view;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Each lookup is nested inside the previous non-null check, so the first absent id stops the
     * search, and i holds that id for the message.
     */
    @NonNull
    public static FragmentFamilyCreateRoomBinding bind(@NonNull View view) {
        // The root is cast before any lookup, so a root that is not a ConstraintLayout fails with
        // ClassCastException before any missing child is reported.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = ViewIds2.family_room_first_edit;
        EditText editText = (EditText) ViewBindings.findChildViewById(view, i);
        if (editText != null) {
            i = ViewIds2.family_room_second_edit;
            EditText editText2 = (EditText) ViewBindings.findChildViewById(view, i);
            if (editText2 != null) {
                i = ViewIds2.family_room_title_bar;
                UiKitTitleBar uiKitTitleBar = (UiKitTitleBar) ViewBindings.findChildViewById(view, i);
                if (uiKitTitleBar != null) {
                    i = ViewIds2.family_room_first_text;
                    TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                    if (textView != null) {
                        i = ViewIds2.family_room_second_text;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                        if (textView2 != null) {
                            i = ViewIds2.family_room_third_text;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                            if (textView3 != null) {
                                i = ViewIds2.family_room_fourth_text;
                                TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                if (textView4 != null) {
                                    i = ViewIds2.family_room_fifth_text;
                                    TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                    if (textView5 != null) {
                                        i = ViewIds2.family_room_plain_view;
                                        View childView = ViewBindings.findChildViewById(view, i);
                                        if (childView != null) {
                                            // constraintLayout is passed first and second, so
                                            // rootView and rootLayout are the same object.
                                            return new FragmentFamilyCreateRoomBinding(constraintLayout, constraintLayout, editText, editText2, uiKitTitleBar, textView, textView2, textView3, textView4, textView5, childView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, if both edits exist but family_room_title_bar is missing, i equals that id
        // and the message names its resource.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates without attaching so the root gets the parent's layout params. With attachToRoot
     * true, viewGroup must be non-null or addView throws NullPointerException. Attaching happens
     * before bind, so a failing bind leaves the view attached.
     */
    @NonNull
    public static FragmentFamilyCreateRoomBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToRoot) {
        View inflate = layoutInflater.inflate(LiveResourceIds.fragment_family_create_room, viewGroup, false);
        if (attachToRoot) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
