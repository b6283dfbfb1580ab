/*
 * Gives typed access to the family data item layout: a LinearLayout root, a FlexboxLayout of tags,
 * seven section layouts and fifteen text views. inflate creates the tree from
 * LiveResourceIds.fragmentTabFamilyMemberListItemFamilyData and delegates to bind, which looks up
 * all twenty-three children in the order tags, sections, texts and builds the binding only if
 * every one is found. If any lookup fails, bind throws naming the first missing view, so a binding
 * is either complete or never created. Fields are declared alphabetically, while the constructor
 * and bind follow that lookup order, so mapping between them goes by name, not position.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.flexbox.FlexboxLayout;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;

public final class FragmentTabFamilyMemberListItemFamilyDataBinding implements ViewBinding {
    /**
     * The seven section fields are declared alphabetically (fifth, first, fourth, ...), not in
     * section order; the constructor assigns each by parameter position, so reordering
     * declarations is harmless but reordering parameters is not.
     */
    @NonNull
    public final LinearLayout fifthSection;
    @NonNull
    public final LinearLayout firstSection;
    @NonNull
    public final LinearLayout fourthSection;
    @NonNull
    public final LinearLayout secondSection;
    @NonNull
    public final LinearLayout seventhSection;
    @NonNull
    public final LinearLayout sixthSection;
    /**
     * rootView sits among the sections alphabetically, but it is the first constructor parameter
     * and is the very view bind was called with.
     */
    @NonNull
    public final LinearLayout rootView;
    /**
     * tagsLayout is the only FlexboxLayout child and the first child bind looks up.
     */
    @NonNull
    public final FlexboxLayout tagsLayout;
    @NonNull
    public final LinearLayout thirdSection;
    /**
     * The fifteen text fields also follow alphabetical order (eight, eleven, fifteen, ...);
     * textOne through textFifteen map to textView through textView15 in the constructor.
     */
    @NonNull
    public final TextView textEight;
    @NonNull
    public final TextView textEleven;
    @NonNull
    public final TextView textFifteen;
    @NonNull
    public final TextView textFive;
    @NonNull
    public final TextView textFour;
    @NonNull
    public final TextView textFourteen;
    @NonNull
    public final TextView textNine;
    @NonNull
    public final TextView textOne;
    @NonNull
    public final TextView textSeven;
    @NonNull
    public final TextView textSix;
    @NonNull
    public final TextView textTen;
    @NonNull
    public final TextView textThree;
    @NonNull
    public final TextView textThirteen;
    @NonNull
    public final TextView textTwelve;
    @NonNull
    public final TextView textTwo;

    /**
     * Twenty-four parameters: root, tags, then the seven sections as linearLayout2 to
     * linearLayout8, then the fifteen texts as textView to textView15; bind passes its locals in
     * exactly this order.
     */
    public FragmentTabFamilyMemberListItemFamilyDataBinding(@NonNull LinearLayout linearLayout, @NonNull FlexboxLayout flexboxLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull LinearLayout linearLayout5, @NonNull LinearLayout linearLayout6, @NonNull LinearLayout linearLayout7, @NonNull LinearLayout linearLayout8, @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7, @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14, @NonNull TextView textView15) {
        this.rootView = linearLayout;
        this.tagsLayout = flexboxLayout;
        this.firstSection = linearLayout2;
        this.secondSection = linearLayout3;
        this.thirdSection = linearLayout4;
        this.fourthSection = linearLayout5;
        this.fifthSection = linearLayout6;
        this.sixthSection = linearLayout7;
        this.seventhSection = linearLayout8;
        // Text parameters are unsuffixed for the first and numbered from 2 onward, so textView
        // becomes textOne and textView15 becomes textFifteen.
        this.textOne = textView;
        this.textTwo = textView2;
        this.textThree = textView3;
        this.textFour = textView4;
        this.textFive = textView5;
        this.textSix = textView6;
        this.textSeven = textView7;
        this.textEight = textView8;
        this.textNine = textView9;
        this.textTen = textView10;
        this.textEleven = textView11;
        this.textTwelve = textView12;
        this.textThirteen = textView13;
        this.textFourteen = textView14;
        // Every field is final and set exactly once here, so a binding never changes which views
        // it points to after construction.
        this.textFifteen = textView15;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public LinearLayout getRoot() {
        // Returns the same LinearLayout that bind received, so attaching getRoot to a parent
        // attaches all twenty-three bound children with it.
        return this.rootView;
    }

    @NonNull
    public static FragmentTabFamilyMemberListItemFamilyDataBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // viewGroup is used only to give the inflated root its layout params; the view is added to
        // it just below, and only when attachToParent is true, which then needs a non-null
        // viewGroup.
        View inflate = layoutInflater.inflate(LiveResourceIds.fragmentTabFamilyMemberListItemFamilyData, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        // bind runs whether or not the view was attached, since findChildViewById searches the
        // inflated tree itself, not the parent.
        return bind(inflate);
    }

    @NonNull
    public static FragmentTabFamilyMemberListItemFamilyDataBinding bind(@NonNull View view) {
        // Lookups start with the tags layout, then the seven sections, then the fifteen texts;
        // each runs only after the previous one found its view, so a missing early view hides any
        // later ones from the error.
        int i = ViewIds2.familyDataTagsLayout;
        // findChildViewById searches the descendants of the root, not the root itself, so none of
        // these IDs can be placed on the root view.
        FlexboxLayout flexboxLayout = (FlexboxLayout) ViewBindings.findChildViewById(view, i);
        if (flexboxLayout != null) {
            // Section locals here are numbered one lower than in the constructor: bind's
            // linearLayout is firstSection and reaches the constructor as linearLayout2.
            i = ViewIds2.familyDataFirstSection;
            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
            if (linearLayout != null) {
                i = ViewIds2.familyDataSecondSection;
                LinearLayout linearLayout2 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                if (linearLayout2 != null) {
                    i = ViewIds2.familyDataThirdSection;
                    LinearLayout linearLayout3 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                    if (linearLayout3 != null) {
                        i = ViewIds2.familyDataFourthSection;
                        LinearLayout linearLayout4 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                        if (linearLayout4 != null) {
                            i = ViewIds2.familyDataFifthSection;
                            LinearLayout linearLayout5 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                            if (linearLayout5 != null) {
                                i = ViewIds2.familyDataSixthSection;
                                LinearLayout linearLayout6 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                if (linearLayout6 != null) {
                                    // Example: if familyDataSeventhSection is absent, i still
                                    // holds that ID when the check below fails, and the message
                                    // names it even if several text views are missing too.
                                    i = ViewIds2.familyDataSeventhSection;
                                    LinearLayout linearLayout7 = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (linearLayout7 != null) {
                                        // Text lookups go from familyDataTextOne to
                                        // familyDataTextFifteen; unlike the section locals, these
                                        // local names keep the same numbering as the constructor's
                                        // text parameters.
                                        i = ViewIds2.familyDataTextOne;
                                        TextView textView = (TextView) ViewBindings.findChildViewById(view, i);
                                        if (textView != null) {
                                            i = ViewIds2.familyDataTextTwo;
                                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, i);
                                            if (textView2 != null) {
                                                i = ViewIds2.familyDataTextThree;
                                                TextView textView3 = (TextView) ViewBindings.findChildViewById(view, i);
                                                if (textView3 != null) {
                                                    i = ViewIds2.familyDataTextFour;
                                                    TextView textView4 = (TextView) ViewBindings.findChildViewById(view, i);
                                                    if (textView4 != null) {
                                                        i = ViewIds2.familyDataTextFive;
                                                        TextView textView5 = (TextView) ViewBindings.findChildViewById(view, i);
                                                        if (textView5 != null) {
                                                            i = ViewIds2.familyDataTextSix;
                                                            TextView textView6 = (TextView) ViewBindings.findChildViewById(view, i);
                                                            if (textView6 != null) {
                                                                i = ViewIds2.familyDataTextSeven;
                                                                TextView textView7 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                if (textView7 != null) {
                                                                    i = ViewIds2.familyDataTextEight;
                                                                    TextView textView8 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                    if (textView8 != null) {
                                                                        i = ViewIds2.familyDataTextNine;
                                                                        TextView textView9 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                        if (textView9 != null) {
                                                                            i = ViewIds2.familyDataTextTen;
                                                                            TextView textView10 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                            if (textView10 != null) {
                                                                                i = ViewIds2.familyDataTextEleven;
                                                                                TextView textView11 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                if (textView11 != null) {
                                                                                    i = ViewIds2.familyDataTextTwelve;
                                                                                    TextView textView12 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (textView12 != null) {
                                                                                        i = ViewIds2.familyDataTextThirteen;
                                                                                        TextView textView13 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (textView13 != null) {
                                                                                            i = ViewIds2.familyDataTextFourteen;
                                                                                            TextView textView14 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (textView14 != null) {
                                                                                                i = ViewIds2.familyDataTextFifteen;
                                                                                                // Twenty-third and final lookup; only when it
                                                                                                // succeeds are all children known to be non-null.
                                                                                                TextView textView15 = (TextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (textView15 != null) {
                                                                                                    // The root is cast to LinearLayout without a check,
                                                                                                    // so a different root type throws ClassCastException
                                                                                                    // here rather than the missing-view exception.
                                                                                                    return new FragmentTabFamilyMemberListItemFamilyDataBinding((LinearLayout) view, flexboxLayout, linearLayout, linearLayout2, linearLayout3, linearLayout4, linearLayout5, linearLayout6, linearLayout7, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, textView11, textView12, textView13, textView14, textView15);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached from any of the twenty-three failed checks; i holds the failed lookup's ID,
        // which getResourceName turns into its full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
