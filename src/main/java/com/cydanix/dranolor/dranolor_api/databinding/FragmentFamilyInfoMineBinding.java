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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.imageview.ShapeableImageView;
import com.cydanix.dranolor.dranolor_api.LiveResourceIds;
import com.cydanix.dranolor.dranolor_api.ViewIds2;
import com.alrivio.core.uikit.emoji.view.UiKitEmojiconTextView;
import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.alrivio.core.uikit.view.UiKitTabLayout;
import com.alrivio.core.uikit.view.stateview.StateConstraintLayout;
import com.alrivio.core.uikit.view.stateview.StateTextView;

/**
 * Holds a direct reference to each required view of the layout
 * LiveResourceIds.fragmentFamilyInfoMine, so callers do not repeat lookups. There are 47 fields:
 * the root appears twice and 45 child views are looked up. An instance from bind or inflate exists
 * only if all 45 lookups succeeded. There is no partially filled binding.
 */
public final class FragmentFamilyInfoMineBinding implements ViewBinding {
    /**
     * The view passed to bind. getRoot returns it.
     */
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * When built by bind, this is the same object as rootLayout, because bind passes the root for
     * both parameters. Changes made through either field affect the one view.
     */
    @NonNull
    public final ConstraintLayout rootConstraintLayout;
    @NonNull
    public final UiKitEmojiconTextView emojiconTextView;
    @NonNull
    public final ImageView imageView1;
    @NonNull
    public final UiKitTabLayout tabLayout;
    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final LinearLayout linearLayout1;
    @NonNull
    public final ImageView imageView2;
    @NonNull
    public final ImageView imageView3;
    @NonNull
    public final ImageView imageView4;
    @NonNull
    public final ImageView imageView5;
    @NonNull
    public final ShapeableImageView shapeableImageView;
    @NonNull
    public final ImageView imageView6;
    @NonNull
    public final ImageView imageView7;
    @NonNull
    public final ImageView imageView8;
    @NonNull
    public final ImageView imageView9;
    @NonNull
    public final ImageView imageView10;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout1;
    @NonNull
    public final ConstraintLayout constraintLayout1;
    @NonNull
    public final LinearLayout linearLayout2;
    @NonNull
    public final StateConstraintLayout stateConstraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout2;
    @NonNull
    public final ConstraintLayout constraintLayout3;
    @NonNull
    public final LinearLayout linearLayout3;
    @NonNull
    public final LinearLayout linearLayout4;
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final ImageView imageView11;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * Declared as plain View, so a view of any class with this id satisfies the lookup. Code that
     * needs a narrower type must cast it.
     */
    @NonNull
    public final View plainView;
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
    @NonNull
    public final TextView textView10;
    @NonNull
    public final StateTextView stateTextView;
    @NonNull
    public final TextView textView11;
    @NonNull
    public final TextView textView12;
    @NonNull
    public final TextView textView13;
    @NonNull
    public final TextView textView14;
    @NonNull
    public final TextView textView15;
    @NonNull
    public final TextView textView16;
    @NonNull
    public final TextView textView17;

    /**
     * Arguments are positional, and bind passes them in exactly this order. Many parameters share
     * a type: 17 TextViews, 11 ImageViews, 4 LinearLayouts and 5 ConstraintLayouts counting the
     * root twice. Swapping two of them still compiles but binds the wrong view to a field. Nothing
     * here checks for null, so direct callers must supply real views.
     */
    public FragmentFamilyInfoMineBinding(@NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout rootConstraintLayout,
            @NonNull UiKitEmojiconTextView emojiconTextView, @NonNull ImageView imageView1, @NonNull UiKitTabLayout tabLayout,
            @NonNull ViewPager viewPager, @NonNull LinearLayout linearLayout1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
            @NonNull ImageView imageView4, @NonNull ImageView imageView5, @NonNull ShapeableImageView shapeableImageView, @NonNull ImageView imageView6,
            @NonNull ImageView imageView7, @NonNull ImageView imageView8, @NonNull ImageView imageView9, @NonNull ImageView imageView10,
            @NonNull StateConstraintLayout stateConstraintLayout1, @NonNull ConstraintLayout constraintLayout1,
            @NonNull LinearLayout linearLayout2, @NonNull StateConstraintLayout stateConstraintLayout2, @NonNull ConstraintLayout constraintLayout2,
            @NonNull ConstraintLayout constraintLayout3, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4,
            @NonNull UiKitLoadingView loadingView, @NonNull ImageView imageView11, @NonNull ProgressBar progressBar,
            @NonNull View plainView, @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
            @NonNull TextView textView4, @NonNull TextView textView5, @NonNull TextView textView6, @NonNull TextView textView7,
            @NonNull TextView textView8, @NonNull TextView textView9, @NonNull TextView textView10, @NonNull StateTextView stateTextView,
            @NonNull TextView textView11, @NonNull TextView textView12, @NonNull TextView textView13, @NonNull TextView textView14,
            @NonNull TextView textView15, @NonNull TextView textView16, @NonNull TextView textView17) {
        // Only references are stored. The views stay owned by their hierarchy, and this object
        // keeps them reachable as long as it is held.
        this.rootLayout = rootLayout;
        this.rootConstraintLayout = rootConstraintLayout;
        this.emojiconTextView = emojiconTextView;
        this.imageView1 = imageView1;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.linearLayout1 = linearLayout1;
        this.imageView2 = imageView2;
        this.imageView3 = imageView3;
        this.imageView4 = imageView4;
        this.imageView5 = imageView5;
        this.shapeableImageView = shapeableImageView;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.imageView8 = imageView8;
        this.imageView9 = imageView9;
        this.imageView10 = imageView10;
        this.stateConstraintLayout1 = stateConstraintLayout1;
        this.constraintLayout1 = constraintLayout1;
        this.linearLayout2 = linearLayout2;
        this.stateConstraintLayout2 = stateConstraintLayout2;
        this.constraintLayout2 = constraintLayout2;
        this.constraintLayout3 = constraintLayout3;
        this.linearLayout3 = linearLayout3;
        this.linearLayout4 = linearLayout4;
        this.loadingView = loadingView;
        this.imageView11 = imageView11;
        this.progressBar = progressBar;
        this.plainView = plainView;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.stateTextView = stateTextView;
        this.textView11 = textView11;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
    }

    /**
     * Satisfies ViewBinding. The return type is narrowed to ConstraintLayout, which holds only
     * because bind cast the root to that type.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When inflate attached the view, this is still the inflated layout root and not the
        // parent it was added to.
        return rootLayout;
    }

    /**
     * The given view must be the root of this layout and must be a ConstraintLayout. If it is not,
     * the cast below throws ClassCastException before any lookup runs. The method never returns
     * null. If a child is missing, it throws NullPointerException whose message names the first
     * missing id.
     */
    @NonNull
    public static FragmentFamilyInfoMineBinding bind(@NonNull View view) {
        // The root is not looked up by id. It is the view itself, so the root needs no id of its
        // own.
        ConstraintLayout rootLayout = (ConstraintLayout) view;
        // id always holds the id of the lookup in progress. It is reassigned before each
        // findChildViewById. When a lookup returns null, control falls out of the nested ifs with
        // id still naming the view that was not found, and the error message relies on that.
        int id = ViewIds2.emojiconTextView;
        // findChildViewById returns null when no descendant has this id. Assigning the result to a
        // typed local casts it. A view that exists with this id but is of another class therefore
        // throws ClassCastException here, and does not reach the missing-view message at the end.
        UiKitEmojiconTextView emojiconTextView = ViewBindings.findChildViewById(view, id);
        // Each check gates all later lookups. At the first null, the remaining ids are never
        // searched. If several views are missing, only the earliest one in this order is reported.
        // Reordering the lookups changes which id appears in the error.
        if (emojiconTextView != null) {
            id = ViewIds2.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(view, id);
            if (imageView1 != null) {
                id = ViewIds2.tabLayout;
                UiKitTabLayout tabLayout = ViewBindings.findChildViewById(view, id);
                if (tabLayout != null) {
                    id = ViewIds2.viewPager;
                    ViewPager viewPager = ViewBindings.findChildViewById(view, id);
                    if (viewPager != null) {
                        id = ViewIds2.linearLayout1;
                        LinearLayout linearLayout1 = ViewBindings.findChildViewById(view, id);
                        if (linearLayout1 != null) {
                            id = ViewIds2.imageView2;
                            ImageView imageView2 = ViewBindings.findChildViewById(view, id);
                            if (imageView2 != null) {
                                id = ViewIds2.imageView3;
                                ImageView imageView3 = ViewBindings.findChildViewById(view, id);
                                if (imageView3 != null) {
                                    id = ViewIds2.imageView4;
                                    ImageView imageView4 = ViewBindings.findChildViewById(view, id);
                                    if (imageView4 != null) {
                                        id = ViewIds2.imageView5;
                                        ImageView imageView5 = ViewBindings.findChildViewById(view, id);
                                        if (imageView5 != null) {
                                            id = ViewIds2.shapeableImageView;
                                            // The declared type is ShapeableImageView, so a plain
                                            // ImageView with this id fails the cast even though it
                                            // would fit the ImageView fields above.
                                            ShapeableImageView shapeableImageView = ViewBindings.findChildViewById(view, id);
                                            if (shapeableImageView != null) {
                                                id = ViewIds2.imageView6;
                                                ImageView imageView6 = ViewBindings.findChildViewById(view, id);
                                                if (imageView6 != null) {
                                                    id = ViewIds2.imageView7;
                                                    ImageView imageView7 = ViewBindings.findChildViewById(view, id);
                                                    if (imageView7 != null) {
                                                        id = ViewIds2.imageView8;
                                                        ImageView imageView8 = ViewBindings.findChildViewById(view, id);
                                                        if (imageView8 != null) {
                                                            id = ViewIds2.imageView9;
                                                            ImageView imageView9 = ViewBindings.findChildViewById(view, id);
                                                            if (imageView9 != null) {
                                                                id = ViewIds2.imageView10;
                                                                ImageView imageView10 = ViewBindings.findChildViewById(view, id);
                                                                if (imageView10 != null) {
                                                                    id = ViewIds2.stateConstraintLayout1;
                                                                    // StateConstraintLayout is matched by its declared
                                                                    // class. A stock ConstraintLayout with this id would
                                                                    // not satisfy this local.
                                                                    StateConstraintLayout stateConstraintLayout1 = ViewBindings.findChildViewById(view, id);
                                                                    if (stateConstraintLayout1 != null) {
                                                                        id = ViewIds2.constraintLayout1;
                                                                        ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(view, id);
                                                                        if (constraintLayout1 != null) {
                                                                            id = ViewIds2.linearLayout2;
                                                                            LinearLayout linearLayout2 = ViewBindings.findChildViewById(view, id);
                                                                            if (linearLayout2 != null) {
                                                                                id = ViewIds2.stateConstraintLayout2;
                                                                                StateConstraintLayout stateConstraintLayout2 = ViewBindings.findChildViewById(view, id);
                                                                                if (stateConstraintLayout2 != null) {
                                                                                    id = ViewIds2.constraintLayout2;
                                                                                    ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(view, id);
                                                                                    if (constraintLayout2 != null) {
                                                                                        id = ViewIds2.constraintLayout3;
                                                                                        ConstraintLayout constraintLayout3 = ViewBindings.findChildViewById(view, id);
                                                                                        if (constraintLayout3 != null) {
                                                                                            id = ViewIds2.linearLayout3;
                                                                                            LinearLayout linearLayout3 = ViewBindings.findChildViewById(view, id);
                                                                                            if (linearLayout3 != null) {
                                                                                                id = ViewIds2.linearLayout4;
                                                                                                LinearLayout linearLayout4 = ViewBindings.findChildViewById(view, id);
                                                                                                if (linearLayout4 != null) {
                                                                                                    id = ViewIds2.loadingView;
                                                                                                    // The loading view is looked up like every other
                                                                                                    // child. It must be present in the layout even if it
                                                                                                    // is only shown at times.
                                                                                                    UiKitLoadingView loadingView = ViewBindings.findChildViewById(view, id);
                                                                                                    if (loadingView != null) {
                                                                                                        id = ViewIds2.imageView11;
                                                                                                        ImageView imageView11 = ViewBindings.findChildViewById(view, id);
                                                                                                        if (imageView11 != null) {
                                                                                                            id = ViewIds2.progressBar;
                                                                                                            ProgressBar progressBar = ViewBindings.findChildViewById(view, id);
                                                                                                            if (progressBar != null) {
                                                                                                                id = ViewIds2.plainView;
                                                                                                                // Any view class with this id passes here, unlike
                                                                                                                // the typed lookups around it.
                                                                                                                View plainView = ViewBindings.findChildViewById(view, id);
                                                                                                                if (plainView != null) {
                                                                                                                    id = ViewIds2.textView1;
                                                                                                                    TextView textView1 = ViewBindings.findChildViewById(view, id);
                                                                                                                    if (textView1 != null) {
                                                                                                                        id = ViewIds2.textView2;
                                                                                                                        TextView textView2 = ViewBindings.findChildViewById(view, id);
                                                                                                                        if (textView2 != null) {
                                                                                                                            id = ViewIds2.textView3;
                                                                                                                            TextView textView3 = ViewBindings.findChildViewById(view, id);
                                                                                                                            if (textView3 != null) {
                                                                                                                                id = ViewIds2.textView4;
                                                                                                                                TextView textView4 = ViewBindings.findChildViewById(view, id);
                                                                                                                                if (textView4 != null) {
                                                                                                                                    id = ViewIds2.textView5;
                                                                                                                                    TextView textView5 = ViewBindings.findChildViewById(view, id);
                                                                                                                                    if (textView5 != null) {
                                                                                                                                        id = ViewIds2.textView6;
                                                                                                                                        TextView textView6 = ViewBindings.findChildViewById(view, id);
                                                                                                                                        if (textView6 != null) {
                                                                                                                                            id = ViewIds2.textView7;
                                                                                                                                            TextView textView7 = ViewBindings.findChildViewById(view, id);
                                                                                                                                            if (textView7 != null) {
                                                                                                                                                id = ViewIds2.textView8;
                                                                                                                                                TextView textView8 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                if (textView8 != null) {
                                                                                                                                                    id = ViewIds2.textView9;
                                                                                                                                                    TextView textView9 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                    if (textView9 != null) {
                                                                                                                                                        id = ViewIds2.textView10;
                                                                                                                                                        TextView textView10 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                        if (textView10 != null) {
                                                                                                                                                            id = ViewIds2.stateTextView;
                                                                                                                                                            // stateTextView sits between textView10 and
                                                                                                                                                            // textView11 in the lookup order and in the
                                                                                                                                                            // constructor call. Keep the two orders in step when
                                                                                                                                                            // adding or removing views.
                                                                                                                                                            StateTextView stateTextView = ViewBindings.findChildViewById(view, id);
                                                                                                                                                            if (stateTextView != null) {
                                                                                                                                                                id = ViewIds2.textView11;
                                                                                                                                                                TextView textView11 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                if (textView11 != null) {
                                                                                                                                                                    id = ViewIds2.textView12;
                                                                                                                                                                    TextView textView12 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                    if (textView12 != null) {
                                                                                                                                                                        id = ViewIds2.textView13;
                                                                                                                                                                        TextView textView13 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                        if (textView13 != null) {
                                                                                                                                                                            id = ViewIds2.textView14;
                                                                                                                                                                            TextView textView14 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                            if (textView14 != null) {
                                                                                                                                                                                id = ViewIds2.textView15;
                                                                                                                                                                                TextView textView15 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                if (textView15 != null) {
                                                                                                                                                                                    id = ViewIds2.textView16;
                                                                                                                                                                                    TextView textView16 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                    if (textView16 != null) {
                                                                                                                                                                                        id = ViewIds2.textView17;
                                                                                                                                                                                        TextView textView17 = ViewBindings.findChildViewById(view, id);
                                                                                                                                                                                        if (textView17 != null) {
                                                                                                                                                                                            // rootLayout is passed twice, once for rootLayout
                                                                                                                                                                                            // and once for rootConstraintLayout, so both fields
                                                                                                                                                                                            // alias the same view. The argument order here must
                                                                                                                                                                                            // match the constructor's parameter order exactly.
                                                                                                                                                                                            return new FragmentFamilyInfoMineBinding(rootLayout,
                                                                                                                                                                                                    rootLayout, emojiconTextView,
                                                                                                                                                                                                    imageView1, tabLayout,
                                                                                                                                                                                                    viewPager, linearLayout1,
                                                                                                                                                                                                    imageView2, imageView3,
                                                                                                                                                                                                    imageView4, imageView5,
                                                                                                                                                                                                    shapeableImageView,
                                                                                                                                                                                                    imageView6, imageView7,
                                                                                                                                                                                                    imageView8, imageView9,
                                                                                                                                                                                                    imageView10,
                                                                                                                                                                                                    stateConstraintLayout1,
                                                                                                                                                                                                    constraintLayout1,
                                                                                                                                                                                                    linearLayout2,
                                                                                                                                                                                                    stateConstraintLayout2,
                                                                                                                                                                                                    constraintLayout2,
                                                                                                                                                                                                    constraintLayout3,
                                                                                                                                                                                                    linearLayout3,
                                                                                                                                                                                                    linearLayout4,
                                                                                                                                                                                                    loadingView,
                                                                                                                                                                                                    imageView11,
                                                                                                                                                                                                    progressBar, plainView,
                                                                                                                                                                                                    textView1, textView2,
                                                                                                                                                                                                    textView3, textView4,
                                                                                                                                                                                                    textView5, textView6,
                                                                                                                                                                                                    textView7, textView8,
                                                                                                                                                                                                    textView9, textView10,
                                                                                                                                                                                                    stateTextView,
                                                                                                                                                                                                    textView11, textView12,
                                                                                                                                                                                                    textView13, textView14,
                                                                                                                                                                                                    textView15, textView16,
                                                                                                                                                                                                    textView17);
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
        // Reached only when some lookup returned null, since every full success returns from
        // inside the nested ifs. id is the one assigned just before that lookup. getResourceName
        // throws Resources.NotFoundException for an id with no resource entry, which would replace
        // the message below.
        String missingId = view.getResources().getResourceName(id);
        // Throwing here makes a layout that does not match this binding fail at bind time. It does
        // not fail later with a null field. For example, a missing textView9 reports that id, and
        // textView10 onward are never checked.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Inflates the layout and binds it in one call. parent may be null only when attachToParent is
     * false. Otherwise the addView call below throws NullPointerException.
     */
    @NonNull
    public static FragmentFamilyInfoMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is forced to false here so that inflate returns the layout's own root and
        // not the parent. bind needs that root, which it casts to ConstraintLayout. parent is
        // still passed so the root's layout parameters are resolved against it.
        View root = inflater.inflate(LiveResourceIds.fragmentFamilyInfoMine, parent, false);
        // Attaching is done by hand, after inflation and before binding. This keeps the returned
        // root and the attached view the same object.
        if (attachToParent) {
            // This runs before bind. If bind then throws for a missing view, the inflated view
            // stays in parent. No binding is returned to refer to it.
            parent.addView(root);
        }
        // bind gets the inflated root itself, so its cast to ConstraintLayout depends on the
        // layout's top element being one.
        return bind(root);
    }
}
