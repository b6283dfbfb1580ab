/*
 * Binds the team convene dialog layout: a FrameLayout root holding one StateButton, a
 * StateLinearLayout, an EditText, three ImageViews, a LinearLayout, four StateRelativeLayouts,
 * three RecyclerViews and nine TextViews. inflate builds the tree from
 * LiveResourceIds.public_live_dialog_team_convene and passes its root to bind. bind performs 23
 * child lookups in a fixed order, from team_convene_button to team_convene_text_9, and creates the
 * binding only when every one succeeds, throwing on the first miss. The root is stored in two
 * fields, rootLayout and frameLayout.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.view.stateview.StateButton;
import com.alrivio.core.uikit.view.stateview.StateLinearLayout;
import com.alrivio.core.uikit.view.stateview.StateRelativeLayout;

public final class PublicLiveDialogTeamConveneBinding implements ViewBinding {
    /**
     * Set to the root view itself; bind passes the same cast FrameLayout here and to frameLayout.
     */
    @NonNull
    public final FrameLayout rootLayout;

    /**
     * Filled from team_convene_button, the first ID bind looks up, so a layout missing several
     * views reports this one if it is among them.
     */
    @NonNull
    public final StateButton button;

    /**
     * Filled from team_convene_state_layout, the second lookup.
     */
    @NonNull
    public final StateLinearLayout stateLinearLayout;

    /**
     * Filled from team_convene_edit; a view of another class under that ID throws
     * ClassCastException when bind assigns the lookup result.
     */
    @NonNull
    public final EditText editText;

    /**
     * imageView1 to imageView3 come from team_convene_image_1 to team_convene_image_3 and are
     * looked up in that order.
     */
    @NonNull
    public final ImageView imageView1;

    @NonNull
    public final ImageView imageView2;

    @NonNull
    public final ImageView imageView3;

    /**
     * Filled from team_convene_layout, the lookup between the images and the relative layouts.
     */
    @NonNull
    public final LinearLayout linearLayout;

    /**
     * relativeLayout1 to relativeLayout3 come from team_convene_relative_1 to
     * team_convene_relative_3; relativeLayout4 is looked up later, after the three lists.
     */
    @NonNull
    public final StateRelativeLayout relativeLayout1;

    @NonNull
    public final StateRelativeLayout relativeLayout2;

    @NonNull
    public final StateRelativeLayout relativeLayout3;

    /**
     * Not a child lookup: bind casts the root to FrameLayout and stores it here as well as in
     * rootLayout.
     */
    @NonNull
    public final FrameLayout frameLayout;

    /**
     * recyclerView1 to recyclerView3 come from team_convene_list_1 to team_convene_list_3.
     */
    @NonNull
    public final RecyclerView recyclerView1;

    @NonNull
    public final RecyclerView recyclerView2;

    @NonNull
    public final RecyclerView recyclerView3;

    /**
     * Filled from team_convene_relative_4, the lookup that follows the three lists.
     */
    @NonNull
    public final StateRelativeLayout relativeLayout4;

    /**
     * textView1 to textView9 come from team_convene_text_1 to team_convene_text_9, the last nine
     * lookups in bind.
     */
    @NonNull
    public final TextView textView1;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView textView4;

    @NonNull
    public final TextView textView5;

    @NonNull
    public final TextView textView6;

    @NonNull
    public final TextView textView7;

    @NonNull
    public final TextView textView8;

    @NonNull
    public final TextView textView9;

    /**
     * Takes all 25 views in field order and stores them without checks; bind passes the root in
     * both the first and the twelfth position, which keeps rootLayout and frameLayout the same
     * object.
     */
    public PublicLiveDialogTeamConveneBinding(@NonNull FrameLayout rootLayout,
            @NonNull StateButton button,
            @NonNull StateLinearLayout stateLinearLayout,
            @NonNull EditText editText,
            @NonNull ImageView imageView1,
            @NonNull ImageView imageView2,
            @NonNull ImageView imageView3,
            @NonNull LinearLayout linearLayout,
            @NonNull StateRelativeLayout relativeLayout1,
            @NonNull StateRelativeLayout relativeLayout2,
            @NonNull StateRelativeLayout relativeLayout3,
            @NonNull FrameLayout frameLayout,
            @NonNull RecyclerView recyclerView1,
            @NonNull RecyclerView recyclerView2,
            @NonNull RecyclerView recyclerView3,
            @NonNull StateRelativeLayout relativeLayout4,
            @NonNull TextView textView1,
            @NonNull TextView textView2,
            @NonNull TextView textView3,
            @NonNull TextView textView4,
            @NonNull TextView textView5,
            @NonNull TextView textView6,
            @NonNull TextView textView7,
            @NonNull TextView textView8,
            @NonNull TextView textView9) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.stateLinearLayout = stateLinearLayout;
        this.editText = editText;
        this.imageView1 = imageView1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.linearLayout = linearLayout;
        this.relativeLayout1 = relativeLayout1;
        this.relativeLayout2 = relativeLayout2;
        this.relativeLayout3 = relativeLayout3;
        this.frameLayout = frameLayout;
        this.recyclerView1 = recyclerView1;
        this.recyclerView2 = recyclerView2;
        this.recyclerView3 = recyclerView3;
        this.relativeLayout4 = relativeLayout4;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootLayout;
    }

    /**
     * Inflates with the parent only for layout params and never attaches during inflation; when
     * attachToParent is true the root is added to parent, which then must be non-null.
     */
    @NonNull
    public static PublicLiveDialogTeamConveneBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(LiveResourceIds.public_live_dialog_team_convene, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static PublicLiveDialogTeamConveneBinding bind(@NonNull View rootView) {

        // 静态绑定
        int viewID = ViewIds2.team_convene_button;
        // Each step stores its ID in viewID first and only moves on to the next check when the
        // result is non-null; the generic lookup result is cast on assignment, so a view of the
        // wrong class under an ID throws ClassCastException instead of being skipped.
        StateButton button = ViewBindings.findChildViewById(rootView, viewID);
        if (button != null) {
            viewID = ViewIds2.team_convene_state_layout;
            StateLinearLayout stateLinearLayout = ViewBindings.findChildViewById(rootView, viewID);
            if (stateLinearLayout != null) {
                viewID = ViewIds2.team_convene_edit;
                EditText editText = ViewBindings.findChildViewById(rootView, viewID);
                if (editText != null) {
                    viewID = ViewIds2.team_convene_image_1;
                    ImageView imageView1 = ViewBindings.findChildViewById(rootView, viewID);
                    if (imageView1 != null) {
                        viewID = ViewIds2.team_convene_image_2;
                        ImageView imageView2 = ViewBindings.findChildViewById(rootView, viewID);
                        if (imageView2 != null) {
                            viewID = ViewIds2.team_convene_image_3;
                            ImageView imageView3 = ViewBindings.findChildViewById(rootView, viewID);
                            if (imageView3 != null) {
                                viewID = ViewIds2.team_convene_layout;
                                LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, viewID);
                                if (linearLayout != null) {
                                    viewID = ViewIds2.team_convene_relative_1;
                                    StateRelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, viewID);
                                    if (relativeLayout1 != null) {
                                        viewID = ViewIds2.team_convene_relative_2;
                                        StateRelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, viewID);
                                        if (relativeLayout2 != null) {
                                            viewID = ViewIds2.team_convene_relative_3;
                                            StateRelativeLayout relativeLayout3 = ViewBindings.findChildViewById(rootView, viewID);
                                            if (relativeLayout3 != null) {
                                                // The root cast sits between relative_3 and list_1,
                                                // so a root of the wrong class fails only after the
                                                // first ten lookups succeed; any earlier miss throws
                                                // the NullPointerException first.
                                                FrameLayout frameLayout = (FrameLayout) rootView;
                                                viewID = ViewIds2.team_convene_list_1;
                                                // From here the lookups cover the three lists, then
                                                // relative_4, then the nine texts, matching the
                                                // order of the later constructor parameters.
                                                RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, viewID);
                                                if (recyclerView1 != null) {
                                                    viewID = ViewIds2.team_convene_list_2;
                                                    RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, viewID);
                                                    if (recyclerView2 != null) {
                                                        viewID = ViewIds2.team_convene_list_3;
                                                        RecyclerView recyclerView3 = ViewBindings.findChildViewById(rootView, viewID);
                                                        if (recyclerView3 != null) {
                                                            viewID = ViewIds2.team_convene_relative_4;
                                                            StateRelativeLayout relativeLayout4 = ViewBindings.findChildViewById(rootView, viewID);
                                                            if (relativeLayout4 != null) {
                                                                viewID = ViewIds2.team_convene_text_1;
                                                                TextView textView1 = ViewBindings.findChildViewById(rootView, viewID);
                                                                if (textView1 != null) {
                                                                    viewID = ViewIds2.team_convene_text_2;
                                                                    TextView textView2 = ViewBindings.findChildViewById(rootView, viewID);
                                                                    if (textView2 != null) {
                                                                        viewID = ViewIds2.team_convene_text_3;
                                                                        TextView textView3 = ViewBindings.findChildViewById(rootView, viewID);
                                                                        if (textView3 != null) {
                                                                            viewID = ViewIds2.team_convene_text_4;
                                                                            TextView textView4 = ViewBindings.findChildViewById(rootView, viewID);
                                                                            if (textView4 != null) {
                                                                                viewID = ViewIds2.team_convene_text_5;
                                                                                TextView textView5 = ViewBindings.findChildViewById(rootView, viewID);
                                                                                if (textView5 != null) {
                                                                                    viewID = ViewIds2.team_convene_text_6;
                                                                                    TextView textView6 = ViewBindings.findChildViewById(rootView, viewID);
                                                                                    if (textView6 != null) {
                                                                                        viewID = ViewIds2.team_convene_text_7;
                                                                                        TextView textView7 = ViewBindings.findChildViewById(rootView, viewID);
                                                                                        if (textView7 != null) {
                                                                                            viewID = ViewIds2.team_convene_text_8;
                                                                                            TextView textView8 = ViewBindings.findChildViewById(rootView, viewID);
                                                                                            if (textView8 != null) {
                                                                                                viewID = ViewIds2.team_convene_text_9;
                                                                                                TextView textView9 = ViewBindings.findChildViewById(rootView, viewID);
                                                                                                if (textView9 != null) {
                                                                                                    // frameLayout is passed twice, as the root and as
                                                                                                    // the twelfth argument, matching the constructor's
                                                                                                    // parameter order.
                                                                                                    return new PublicLiveDialogTeamConveneBinding(frameLayout, button, stateLinearLayout, editText, imageView1, imageView2, imageView3, linearLayout, relativeLayout1, relativeLayout2, relativeLayout3, frameLayout, recyclerView1, recyclerView2, recyclerView3, relativeLayout4, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9);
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
        // viewID holds the first ID whose lookup returned null: for example, if all views up to
        // team_convene_text_4 exist but team_convene_text_5 does not, the message names
        // team_convene_text_5, since later IDs are never assigned. getResourceName turns the
        // integer ID back into its package:type/entry name from the root's resources.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(viewID)));
    }

}
