/*
 * Binds the family task list tab layout, giving typed access to seventeen child views under a
 * LinearLayout root: three icons, two stateful layouts, a progress bar, two RecyclerViews, seven
 * TextViews and two StateTextViews. inflate creates LiveResourceIds.fragment_tab_family_task_list,
 * optionally attaches it, and calls bind. bind resolves the children in the order of the
 * constructor parameters and stops at the first one not found, throwing a NullPointerException
 * that names its id. The numbered field names follow lookup order, not the ids, so the id mapping
 * in bind is the reference when locating a view.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

public final class FragmentTabFamilyTaskListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Bound to ViewIds2.iv_1; secondIcon and thirdIcon follow with iv_2 and iv_3.
     */
    @NonNull
    public final ImageView firstIcon;

    @NonNull
    public final ImageView secondIcon;

    @NonNull
    public final ImageView thirdIcon;

    @NonNull
    public final StateLinearLayout stateLayout;

    @NonNull
    public final StateConstraintLayout constraintLayout;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final RecyclerView taskRecyclerView;

    @NonNull
    public final RecyclerView listRecyclerView;

    /**
     * firstText through thirdText come from tv_1_1, tv_1_2 and tv_1_3.
     */
    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    @NonNull
    public final TextView thirdText;

    /**
     * Comes from ViewIds2.title_text, looked up between the tv_1_ and tv_2_ ids.
     */
    @NonNull
    public final TextView fourthText;

    /**
     * fifthText uses tv_2_3, while sixthText and seventhText use tv_3_2 and tv_3_3.
     */
    @NonNull
    public final TextView fifthText;

    @NonNull
    public final TextView sixthText;

    @NonNull
    public final TextView seventhText;

    /**
     * The two StateTextViews come from state_text_1 and state_text_2 and are the last lookups in
     * bind.
     */
    @NonNull
    public final StateTextView firstStateText;

    @NonNull
    public final StateTextView secondStateText;

    /**
     * Eighteen parameters in one fixed order; since many share the TextView type, swapping two
     * arguments still compiles, so callers must match the order bind uses.
     */
    public FragmentTabFamilyTaskListBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView firstIcon, @NonNull ImageView secondIcon,
            @NonNull ImageView thirdIcon, @NonNull StateLinearLayout stateLayout,
            @NonNull StateConstraintLayout constraintLayout, @NonNull ProgressBar progressBar,
            @NonNull RecyclerView taskRecyclerView, @NonNull RecyclerView listRecyclerView,
            @NonNull TextView firstText, @NonNull TextView secondText, @NonNull TextView thirdText,
            @NonNull TextView fourthText, @NonNull TextView fifthText, @NonNull TextView sixthText,
            @NonNull TextView seventhText, @NonNull StateTextView firstStateText,
            @NonNull StateTextView secondStateText) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.stateLayout = stateLayout;
        this.constraintLayout = constraintLayout;
        this.progressBar = progressBar;
        this.taskRecyclerView = taskRecyclerView;
        this.listRecyclerView = listRecyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
        this.firstStateText = firstStateText;
        this.secondStateText = secondStateText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentTabFamilyTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; addView runs only when attachToParent is true, which then requires
        // a non-null parent.
        View root = inflater.inflate(LiveResourceIds.fragment_tab_family_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentTabFamilyTaskListBinding bind(@NonNull View rootView) {
        // Each required child is looked up in turn; the first missing id is reported.
        int id;
        // With seventeen lookups, id is what ties a failure back to its view: for example, if
        // progress_bar is absent, five lookups succeed, the sixth returns null, and the break
        // leaves id equal to ViewIds2.progress_bar.
        missingId: {
            id = ViewIds2.iv_1;
            ImageView firstIcon = ViewBindings.findChildViewById(rootView, id);
            if (firstIcon == null) {
                break missingId;
            }

            id = ViewIds2.iv_2;
            ImageView secondIcon = ViewBindings.findChildViewById(rootView, id);
            if (secondIcon == null) {
                break missingId;
            }

            id = ViewIds2.iv_3;
            ImageView thirdIcon = ViewBindings.findChildViewById(rootView, id);
            if (thirdIcon == null) {
                break missingId;
            }

            // state_layout and constraint_layout are assigned to their stateful subclasses, so the
            // views behind these ids must be of those types.
            id = ViewIds2.state_layout;
            StateLinearLayout stateLayout = ViewBindings.findChildViewById(rootView, id);
            if (stateLayout == null) {
                break missingId;
            }

            id = ViewIds2.constraint_layout;
            StateConstraintLayout constraintLayout = ViewBindings.findChildViewById(rootView, id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = ViewIds2.progress_bar;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
            if (progressBar == null) {
                break missingId;
            }

            // The two RecyclerViews are told apart only by id: task_recycler_view fills
            // taskRecyclerView and list_recycler_view fills listRecyclerView.
            id = ViewIds2.task_recycler_view;
            RecyclerView taskRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (taskRecyclerView == null) {
                break missingId;
            }

            id = ViewIds2.list_recycler_view;
            RecyclerView listRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (listRecyclerView == null) {
                break missingId;
            }

            id = ViewIds2.tv_1_1;
            TextView firstText = ViewBindings.findChildViewById(rootView, id);
            if (firstText == null) {
                break missingId;
            }

            id = ViewIds2.tv_1_2;
            TextView secondText = ViewBindings.findChildViewById(rootView, id);
            if (secondText == null) {
                break missingId;
            }

            id = ViewIds2.tv_1_3;
            TextView thirdText = ViewBindings.findChildViewById(rootView, id);
            if (thirdText == null) {
                break missingId;
            }

            id = ViewIds2.title_text;
            TextView fourthText = ViewBindings.findChildViewById(rootView, id);
            if (fourthText == null) {
                break missingId;
            }

            id = ViewIds2.tv_2_3;
            TextView fifthText = ViewBindings.findChildViewById(rootView, id);
            if (fifthText == null) {
                break missingId;
            }

            id = ViewIds2.tv_3_2;
            TextView sixthText = ViewBindings.findChildViewById(rootView, id);
            if (sixthText == null) {
                break missingId;
            }

            id = ViewIds2.tv_3_3;
            TextView seventhText = ViewBindings.findChildViewById(rootView, id);
            if (seventhText == null) {
                break missingId;
            }

            id = ViewIds2.state_text_1;
            StateTextView firstStateText = ViewBindings.findChildViewById(rootView, id);
            if (firstStateText == null) {
                break missingId;
            }

            id = ViewIds2.state_text_2;
            StateTextView secondStateText = ViewBindings.findChildViewById(rootView, id);
            if (secondStateText == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all seventeen lookups succeed, so a
            // wrong root type surfaces as ClassCastException, never as the missing-view error.
            return new FragmentTabFamilyTaskListBinding((LinearLayout) rootView, firstIcon,
                    secondIcon, thirdIcon, stateLayout, constraintLayout, progressBar,
                    taskRecyclerView, listRecyclerView, firstText, secondText, thirdText,
                    fourthText, fifthText, sixthText, seventhText, firstStateText, secondStateText);
        }
        // getResourceName turns the numeric id left by the break into its full resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
