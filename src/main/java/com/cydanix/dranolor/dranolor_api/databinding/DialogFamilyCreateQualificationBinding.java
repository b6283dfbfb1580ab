/*
 * Binds the dialog_family_create_qualification layout, giving typed access to two buttons, a
 * LinearLayout and three text views under a ConstraintLayout root. inflate creates the tree and
 * passes it to bind. bind resolves the six children in order and returns a binding only if all are
 * present, throwing with the missing id's name otherwise.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class DialogFamilyCreateQualificationBinding implements ViewBinding {
    @NonNull
    public final Button btnLeft;
    @NonNull
    public final Button btnRight;
    @NonNull
    public final LinearLayout llContent;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TextView tvContent;
    @NonNull
    public final TextView tvNotice;
    @NonNull
    public final TextView tvTitle;

    /**
     * Parameters come in the order bind resolves the views, which differs from the field order
     * above.
     */
    public DialogFamilyCreateQualificationBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnLeft, @NonNull Button btnRight, @NonNull LinearLayout llContent, @NonNull TextView tvTitle, @NonNull TextView tvContent, @NonNull TextView tvNotice) {
        this.rootView = rootView;
        this.btnLeft = btnLeft;
        this.btnRight = btnRight;
        this.llContent = llContent;
        this.tvTitle = tvTitle;
        this.tvContent = tvContent;
        this.tvNotice = tvNotice;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Inflated unattached, so a given parent only informs layout parameters. The root is added
     * afterwards when attachToParent is true, which then needs a non-null parent.
     */
    @NonNull
    public static DialogFamilyCreateQualificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.dialog_family_create_qualification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogFamilyCreateQualificationBinding bind(@NonNull View rootView) {
        // i is reassigned before each lookup, so it names the failed id when the nested checks
        // fall through.
        int i = ViewIds2.btn_left;
        Button button = (Button) ViewBindings.findChildViewById(rootView, i);
        if (button != null) {
            i = ViewIds2.btn_right;
            Button button2 = (Button) ViewBindings.findChildViewById(rootView, i);
            if (button2 != null) {
                i = ViewIds2.ll_content;
                LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                if (linearLayout != null) {
                    i = ViewIds2.tv_title;
                    TextView textView = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (textView != null) {
                        i = ViewIds2.tv_content;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(rootView, i);
                        if (textView2 != null) {
                            i = ViewIds2.tv_notice;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (textView3 != null) {
                                // The cast requires rootView to be a ConstraintLayout; otherwise
                                // it throws ClassCastException.
                                return new DialogFamilyCreateQualificationBinding((ConstraintLayout) rootView, button, button2, linearLayout, textView, textView2, textView3);
                            }
                        }
                    }
                }
            }
        }
        // Example: if tv_title is missing, the buttons and ll_content resolve first and the
        // message reports tv_title.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
