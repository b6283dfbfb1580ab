/*
 * Binds the guard section layout to typed fields for four images, a row, a label and a divider.
 * bind checks seven children in order and returns the binding when all exist. Otherwise it throws
 * NullPointerException naming the first missing id. With no inflate method here, callers must
 * supply an inflated root.
 */
package com.cydanix.member.info.databinding;

import member.route.ViewIds;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * 用户中心守护视图
 */
public final class MemberInfoGuardViewBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView guardImageOne;

    @NonNull
    public final ImageView guardImageTwo;

    @NonNull
    public final ImageView guardImageThree;

    /**
     * Filled from the shared icon_image id, not a guard-prefixed one.
     */
    @NonNull
    public final ImageView guardImageFour;

    /**
     * From the shared image_row id, which the badge binding also uses for its row.
     */
    @NonNull
    public final LinearLayout guardRow;

    @NonNull
    public final TextView guardText;

    @NonNull
    public final View guardDivider;

    /**
     * Arguments are positional, so the same-typed images must be passed in order one to four or
     * they land in the wrong fields.
     */
    public MemberInfoGuardViewBinding(@NonNull ConstraintLayout root, @NonNull ImageView guardImageOne, @NonNull ImageView guardImageTwo, @NonNull ImageView guardImageThree, @NonNull ImageView guardImageFour, @NonNull LinearLayout guardRow, @NonNull TextView guardText, @NonNull View guardDivider) {
        this.root = root;
        this.guardImageOne = guardImageOne;
        this.guardImageTwo = guardImageTwo;
        this.guardImageThree = guardImageThree;
        this.guardImageFour = guardImageFour;
        this.guardRow = guardRow;
        this.guardText = guardText;
        this.guardDivider = guardDivider;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberInfoGuardViewBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before every lookup. For example, if guard_image_two is missing, the break
            // leaves id equal to guard_image_two and the later views are never searched.
            id = ViewIds.guard_image_one;
            ImageView guardImageOne = ViewBindings.findChildViewById(rootView, id);
            if (guardImageOne != null) {
                id = ViewIds.guard_image_two;
                ImageView guardImageTwo = ViewBindings.findChildViewById(rootView, id);
                if (guardImageTwo != null) {
                    id = ViewIds.guard_image_three;
                    ImageView guardImageThree = ViewBindings.findChildViewById(rootView, id);
                    if (guardImageThree != null) {
                        // From here the ids switch from guard-prefixed to shared names:
                        // icon_image, image_row, label_text and divider_line.
                        id = ViewIds.icon_image;
                        ImageView guardImageFour = ViewBindings.findChildViewById(rootView, id);
                        if (guardImageFour != null) {
                            id = ViewIds.image_row;
                            LinearLayout guardRow = ViewBindings.findChildViewById(rootView, id);
                            if (guardRow != null) {
                                id = ViewIds.label_text;
                                TextView guardText = ViewBindings.findChildViewById(rootView, id);
                                if (guardText != null) {
                                    id = ViewIds.divider_line;
                                    View guardDivider = ViewBindings.findChildViewById(rootView, id);
                                    if (guardDivider != null) {
                                        // The ConstraintLayout cast runs only after all seven
                                        // children are found.
                                        return new MemberInfoGuardViewBinding((ConstraintLayout) rootView, guardImageOne,
                                                guardImageTwo, guardImageThree, guardImageFour, guardRow, guardText,
                                                guardDivider);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            break missingId;
        }
        // getResourceName turns the saved id into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
