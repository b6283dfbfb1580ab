/*
 * Gives typed access to an inflated layout whose FrameLayout root holds a background image, a
 * frame image and a title text. inflate builds the view tree from
 * LiveResourceIds.itemFamilyBackground and passes it to bind. bind looks up the three children by
 * their ViewIds2 ids in a fixed order and creates the binding only when all of them are found. Any
 * absent child ends in a NullPointerException naming that id, so the layout and this class must
 * agree on ids and view types.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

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

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class ItemFamilyBackgroundBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final ImageView backgroundImage;

    @NonNull
    public final ImageView frameImage;

    @NonNull
    public final TextView titleText;

    public ItemFamilyBackgroundBinding(@NonNull FrameLayout rootView,
            @NonNull ImageView backgroundImage, @NonNull ImageView frameImage,
            @NonNull TextView titleText) {
        this.rootView = rootView;
        this.backgroundImage = backgroundImage;
        this.frameImage = frameImage;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFamilyBackgroundBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching lets the parent supply layout parameters for the
        // root, and leaves the choice of attaching to the caller.
        View root = inflater.inflate(LiveResourceIds.itemFamilyBackground, parent, false);
        // With attachToParent true, a null parent reaches addView and throws a
        // NullPointerException, so that combination needs a real parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFamilyBackgroundBinding bind(@NonNull View rootView) {
        // Breaks out with the id of the first view that is missing.
        int id;
        missingId: {
            id = ViewIds2.backgroundImage;
            ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
            if (backgroundImage == null) {
                break missingId;
            }

            id = ViewIds2.frameImage;
            ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
            if (frameImage == null) {
                break missingId;
            }

            id = ViewIds2.backgroundTitleText;
            TextView titleText = ViewBindings.findChildViewById(rootView, id);
            if (titleText == null) {
                break missingId;
            }

            // The root is cast only after all three children are found; a root of any type other
            // than FrameLayout fails here with a ClassCastException.
            return new ItemFamilyBackgroundBinding((FrameLayout) rootView, backgroundImage,
                    frameImage, titleText);
        }
        // id still holds the lookup that failed, for example ViewIds2.frameImage when the
        // background image was found but the frame was not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
