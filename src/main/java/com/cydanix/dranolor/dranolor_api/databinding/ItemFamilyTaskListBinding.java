/*
 * Wraps one list-item layout rooted at a ConstraintLayout that holds two StateButtons, a
 * FlexboxLayout and numbered groups of ImageViews, LinearLayouts and TextViews, all kept as final
 * fields. The static bind method is the entry point. It resolves every child by its ViewIds
 * constant in a fixed order and stops at the first lookup that comes back null. Otherwise it
 * passes all the views to the constructor. Callers then read the public fields directly, and
 * getRoot hands back the same ConstraintLayout that was bound.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cydanix.dranolor.dranolor_api.ViewIds;
import com.alrivio.core.uikit.view.stateview.StateButton;

public final class ItemFamilyTaskListBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    /**
     * bind assigns the lookup result straight into a StateButton variable, so a view of another
     * class under button_1 or button_2 makes bind throw ClassCastException rather than report a
     * missing view.
     */
    @NonNull
    public final StateButton button1;

    @NonNull
    public final StateButton button2;

    @NonNull
    public final FlexboxLayout flexLayout;

    /**
     * image1 through image7 map one-to-one to ViewIds.image_1 through image_7, and the digit in
     * each field name matches the digit in its id.
     */
    @NonNull
    public final ImageView image1;

    @NonNull
    public final ImageView image2;

    @NonNull
    public final ImageView image3;

    @NonNull
    public final ImageView image4;

    @NonNull
    public final ImageView image5;

    @NonNull
    public final ImageView image6;

    @NonNull
    public final ImageView image7;

    /**
     * liner1 through liner7 follow the same numbering against ViewIds.liner_1 through liner_7.
     */
    @NonNull
    public final LinearLayout liner1;

    @NonNull
    public final LinearLayout liner2;

    @NonNull
    public final LinearLayout liner3;

    @NonNull
    public final LinearLayout liner4;

    @NonNull
    public final LinearLayout liner5;

    @NonNull
    public final LinearLayout liner6;

    @NonNull
    public final LinearLayout liner7;

    /**
     * text1 through text7 come from ViewIds.text_1 through text_7.
     */
    @NonNull
    public final TextView text1;

    @NonNull
    public final TextView text2;

    @NonNull
    public final TextView text3;

    @NonNull
    public final TextView text4;

    @NonNull
    public final TextView text5;

    @NonNull
    public final TextView text6;

    @NonNull
    public final TextView text7;

    /**
     * text8 breaks the numbering because bind looks it up under ViewIds.subtitle. Renaming or
     * removing the subtitle id in the layout makes bind fail on this field.
     */
    @NonNull
    public final TextView text8;

    /**
     * Stores each view without checks. bind forwards its locals in exactly this parameter order,
     * and many neighbouring parameters share a type. Reordering parameters here without reordering
     * bind's argument list would still compile but would put views into the wrong fields.
     */
    public ItemFamilyTaskListBinding(@NonNull ConstraintLayout rootView, @NonNull StateButton button1,
            @NonNull StateButton button2, @NonNull FlexboxLayout flexLayout, @NonNull ImageView image1,
            @NonNull ImageView image2, @NonNull ImageView image3, @NonNull ImageView image4,
            @NonNull ImageView image5, @NonNull ImageView image6, @NonNull ImageView image7,
            @NonNull LinearLayout liner1, @NonNull LinearLayout liner2, @NonNull LinearLayout liner3,
            @NonNull LinearLayout liner4, @NonNull LinearLayout liner5, @NonNull LinearLayout liner6,
            @NonNull LinearLayout liner7, @NonNull TextView text1, @NonNull TextView text2, @NonNull TextView text3,
            @NonNull TextView text4, @NonNull TextView text5, @NonNull TextView text6, @NonNull TextView text7,
            @NonNull TextView text8) {
        this.rootView = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.flexLayout = flexLayout;
        this.image1 = image1;
        this.image2 = image2;
        this.image3 = image3;
        this.image4 = image4;
        this.image5 = image5;
        this.image6 = image6;
        this.image7 = image7;
        this.liner1 = liner1;
        this.liner2 = liner2;
        this.liner3 = liner3;
        this.liner4 = liner4;
        this.liner5 = liner5;
        this.liner6 = liner6;
        this.liner7 = liner7;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
    }

    /**
     * Returns the ConstraintLayout that bind received; the narrowed return type spares callers a
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Looks up all 25 child views under rootView and builds the binding. If any is absent, it
     * throws NullPointerException naming the first id that could not be found.
     */
    @NonNull
    public static ItemFamilyTaskListBinding bind(@NonNull View rootView) {
        // id is set just before every lookup, so when the block is left early it still holds the
        // id of the view that was missing.
        int id;
        // The labelled block lets any failed lookup jump past the constructor call straight to the
        // error path. Normal flow never reaches the code after the block because the block ends in
        // a return.
        missingId: {
            StateButton button1;
            id = ViewIds.button_1;
            // ViewBindings.findChildViewById searches the views below rootView and returns null
            // when none has the id; rootView itself is not matched.
            button1 = ViewBindings.findChildViewById(rootView, id);
            if (button1 == null) {
                break missingId;
            }
            StateButton button2;
            id = ViewIds.button_2;
            button2 = ViewBindings.findChildViewById(rootView, id);
            if (button2 == null) {
                break missingId;
            }
            FlexboxLayout flexLayout;
            id = ViewIds.flex_layout;
            flexLayout = ViewBindings.findChildViewById(rootView, id);
            if (flexLayout == null) {
                break missingId;
            }
            ImageView image1;
            id = ViewIds.image_1;
            image1 = ViewBindings.findChildViewById(rootView, id);
            if (image1 == null) {
                break missingId;
            }
            ImageView image2;
            id = ViewIds.image_2;
            image2 = ViewBindings.findChildViewById(rootView, id);
            if (image2 == null) {
                break missingId;
            }
            ImageView image3;
            id = ViewIds.image_3;
            image3 = ViewBindings.findChildViewById(rootView, id);
            if (image3 == null) {
                break missingId;
            }
            ImageView image4;
            id = ViewIds.image_4;
            image4 = ViewBindings.findChildViewById(rootView, id);
            if (image4 == null) {
                break missingId;
            }
            ImageView image5;
            id = ViewIds.image_5;
            image5 = ViewBindings.findChildViewById(rootView, id);
            if (image5 == null) {
                break missingId;
            }
            ImageView image6;
            id = ViewIds.image_6;
            image6 = ViewBindings.findChildViewById(rootView, id);
            if (image6 == null) {
                break missingId;
            }
            ImageView image7;
            id = ViewIds.image_7;
            image7 = ViewBindings.findChildViewById(rootView, id);
            if (image7 == null) {
                break missingId;
            }
            LinearLayout liner1;
            id = ViewIds.liner_1;
            liner1 = ViewBindings.findChildViewById(rootView, id);
            if (liner1 == null) {
                break missingId;
            }
            LinearLayout liner2;
            id = ViewIds.liner_2;
            liner2 = ViewBindings.findChildViewById(rootView, id);
            if (liner2 == null) {
                break missingId;
            }
            LinearLayout liner3;
            id = ViewIds.liner_3;
            liner3 = ViewBindings.findChildViewById(rootView, id);
            if (liner3 == null) {
                break missingId;
            }
            LinearLayout liner4;
            id = ViewIds.liner_4;
            liner4 = ViewBindings.findChildViewById(rootView, id);
            if (liner4 == null) {
                break missingId;
            }
            LinearLayout liner5;
            id = ViewIds.liner_5;
            liner5 = ViewBindings.findChildViewById(rootView, id);
            if (liner5 == null) {
                break missingId;
            }
            LinearLayout liner6;
            id = ViewIds.liner_6;
            liner6 = ViewBindings.findChildViewById(rootView, id);
            if (liner6 == null) {
                break missingId;
            }
            LinearLayout liner7;
            id = ViewIds.liner_7;
            liner7 = ViewBindings.findChildViewById(rootView, id);
            if (liner7 == null) {
                break missingId;
            }
            TextView text1;
            id = ViewIds.text_1;
            text1 = ViewBindings.findChildViewById(rootView, id);
            if (text1 == null) {
                break missingId;
            }
            TextView text2;
            id = ViewIds.text_2;
            text2 = ViewBindings.findChildViewById(rootView, id);
            if (text2 == null) {
                break missingId;
            }
            TextView text3;
            id = ViewIds.text_3;
            text3 = ViewBindings.findChildViewById(rootView, id);
            if (text3 == null) {
                break missingId;
            }
            TextView text4;
            id = ViewIds.text_4;
            text4 = ViewBindings.findChildViewById(rootView, id);
            if (text4 == null) {
                break missingId;
            }
            TextView text5;
            id = ViewIds.text_5;
            text5 = ViewBindings.findChildViewById(rootView, id);
            if (text5 == null) {
                break missingId;
            }
            TextView text6;
            id = ViewIds.text_6;
            text6 = ViewBindings.findChildViewById(rootView, id);
            if (text6 == null) {
                break missingId;
            }
            TextView text7;
            id = ViewIds.text_7;
            text7 = ViewBindings.findChildViewById(rootView, id);
            if (text7 == null) {
                break missingId;
            }
            TextView text8;
            id = ViewIds.subtitle;
            text8 = ViewBindings.findChildViewById(rootView, id);
            if (text8 == null) {
                break missingId;
            }
            // The cast runs only after all 25 lookups succeed. A root that is not a
            // ConstraintLayout therefore fails with ClassCastException instead of the missing-view
            // message.
            return new ItemFamilyTaskListBinding((ConstraintLayout) rootView, button1, button2, flexLayout, image1,
                image2, image3, image4, image5, image6, image7, liner1, liner2, liner3, liner4, liner5, liner6,
                liner7, text1, text2, text3, text4, text5, text6, text7, text8);
        }
        // Example: if image_3 is absent, the block exits with id equal to ViewIds.image_3 and the
        // message ends with that id's resource name. The views after it in the sequence are never
        // looked up.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
