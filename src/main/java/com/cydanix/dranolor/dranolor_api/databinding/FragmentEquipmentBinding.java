/*
 * Wraps the fragment_equipment layout and resolves its single required child, gameContainer, below
 * a ConstraintLayout root. Both inflate overloads end in bind, which throws when gameContainer is
 * missing.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.R;

/**
 * Binds R.layout.fragment_equipment: the root (toneSetLayout) and gameContainer, the frame the
 * game page loads its game into.
 */
public final class FragmentEquipmentBinding implements ViewBinding {
    @NonNull
    public ConstraintLayout toneSetLayout;

    @NonNull
    public final FrameLayout gameContainer;

    /**
     * Private, so instances come only from bind, either directly or through inflate, and
     * gameContainer has always been found first.
     */
    private FragmentEquipmentBinding(@NonNull ConstraintLayout toneSetLayout, @NonNull FrameLayout gameContainer) {
        this.toneSetLayout = toneSetLayout;
        this.gameContainer = gameContainer;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return toneSetLayout;
    }

    /**
     * Passes no parent, so the root gets no parent layout params and stays detached.
     */
    @NonNull
    public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEquipmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_equipment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEquipmentBinding bind(@NonNull View rootView) {
        int id = R.id.gameContainer;
        FrameLayout gameContainer = ViewBindings.findChildViewById(rootView, id);
        if (gameContainer == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        }
        // The root cast comes after the gameContainer check, so a missing container is reported
        // before a root that is not a ConstraintLayout.
        return new FragmentEquipmentBinding((ConstraintLayout) rootView, gameContainer);
    }
}
