/*
 * Minimal view binding whose root ConstraintLayout is a public mutable field set by callers;
 * getRoot returns that field unchanged.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

public final class PublicLiveRichmanGameLoadingBinding implements androidx.viewbinding.ViewBinding {

    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout rootView;

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
        return rootView;
    }


}
