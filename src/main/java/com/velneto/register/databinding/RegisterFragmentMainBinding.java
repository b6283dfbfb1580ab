/*
 * Gives typed access to the ScrollView-rooted layout named by LayoutIds.fragmentMainLayout. Its
 * children include two EditTexts, a RecyclerView, a loading view, a Group, eight icon images and
 * nine labels. inflate builds the tree and hands it to bind. bind resolves 28 children by
 * RegisterIds constants in a fixed order, casts the root for contentScroll partway through, and
 * only then builds the binding. Both rootScroll and contentScroll hold that root. The first child
 * not found stops binding with a NullPointerException that names its resource id, so bind never
 * returns a binding with a null field.
 */
package com.velneto.register.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alrivio.core.uikit.view.UiKitLoadingView;
import com.velneto.register.LayoutIds;
import com.velneto.register.RegisterIds;

public final class RegisterFragmentMainBinding implements ViewBinding {
    @NonNull
    public final LinearLayout actionRow;
    /**
     * bind fills contentScroll and rootScroll with the same root ScrollView, so changes made
     * through either act on one view.
     */
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final ConstraintLayout contentLayout;
    /**
     * phoneEdit and codeEdit are the two EditText children, resolved third and fourth in bind.
     */
    @NonNull
    public final EditText phoneEdit;
    @NonNull
    public final EditText codeEdit;
    /**
     * optionGroup is a ConstraintLayout Group, a helper view that draws nothing itself. Setting
     * its visibility applies to every view it references.
     */
    @NonNull
    public final Group optionGroup;
    @NonNull
    public final RecyclerView listView;
    /**
     * loadingView is the last lookup before the root cast for contentScroll.
     */
    @NonNull
    public final UiKitLoadingView loadingView;
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView footerImage;
    /**
     * iconImage1 to iconImage8 pair one to one with RegisterIds.iconImage1 to iconImage8 and are
     * looked up in ascending order.
     */
    @NonNull
    public final ImageView iconImage1;
    @NonNull
    public final ImageView iconImage2;
    @NonNull
    public final ImageView iconImage3;
    @NonNull
    public final ImageView iconImage4;
    @NonNull
    public final ImageView iconImage5;
    @NonNull
    public final ImageView iconImage6;
    @NonNull
    public final ImageView iconImage7;
    @NonNull
    public final ImageView iconImage8;
    @NonNull
    public final TextView hintText;
    @NonNull
    public final ScrollView rootScroll;
    /**
     * labelText1 to labelText9 pair one to one with the RegisterIds constants of the same names.
     * They are looked up in ascending order after submitButton.
     */
    @NonNull
    public final TextView labelText1;
    @NonNull
    public final TextView labelText2;
    @NonNull
    public final TextView labelText3;
    @NonNull
    public final TextView labelText4;
    @NonNull
    public final TextView labelText5;
    @NonNull
    public final TextView labelText6;
    @NonNull
    public final TextView labelText7;
    @NonNull
    public final TextView labelText8;
    @NonNull
    public final TextView labelText9;
    /**
     * submitButton is looked up right after listView and before the nine labels.
     */
    @NonNull
    public final Button submitButton;

    /**
     * Takes 30 views in the order bind resolves them, with contentScroll at the point where bind
     * casts the root, and stores each one as given. Field declaration order plays no part. A view
     * added to the layout needs a field, a parameter at the matching position, an assignment and a
     * lookup in bind.
     */
    public RegisterFragmentMainBinding(@NonNull ScrollView rootView, @NonNull ConstraintLayout contentLayout, @NonNull ImageView backImage, @NonNull EditText phoneEdit, @NonNull EditText codeEdit, @NonNull Group optionGroup, @NonNull ImageView iconImage1, @NonNull ImageView iconImage2, @NonNull ImageView iconImage3, @NonNull ImageView iconImage4, @NonNull ImageView iconImage5, @NonNull ImageView iconImage6, @NonNull ImageView iconImage7, @NonNull ImageView iconImage8, @NonNull TextView hintText, @NonNull LinearLayout actionRow, @NonNull UiKitLoadingView loadingView, @NonNull ScrollView contentScroll, @NonNull RecyclerView listView, @NonNull Button submitButton, @NonNull TextView labelText1, @NonNull TextView labelText2, @NonNull TextView labelText3, @NonNull TextView labelText4, @NonNull TextView labelText5, @NonNull TextView labelText6, @NonNull TextView labelText7, @NonNull TextView labelText8, @NonNull TextView labelText9, @NonNull ImageView footerImage) {
        // bind passes this same object again as contentScroll.
        this.rootScroll = rootView;
        this.contentLayout = contentLayout;
        this.backImage = backImage;
        this.phoneEdit = phoneEdit;
        this.codeEdit = codeEdit;
        this.optionGroup = optionGroup;
        this.iconImage1 = iconImage1;
        this.iconImage2 = iconImage2;
        this.iconImage3 = iconImage3;
        this.iconImage4 = iconImage4;
        this.iconImage5 = iconImage5;
        this.iconImage6 = iconImage6;
        this.iconImage7 = iconImage7;
        this.iconImage8 = iconImage8;
        this.hintText = hintText;
        this.actionRow = actionRow;
        this.loadingView = loadingView;
        this.contentScroll = contentScroll;
        this.listView = listView;
        this.submitButton = submitButton;
        this.labelText1 = labelText1;
        this.labelText2 = labelText2;
        this.labelText3 = labelText3;
        this.labelText4 = labelText4;
        this.labelText5 = labelText5;
        this.labelText6 = labelText6;
        this.labelText7 = labelText7;
        this.labelText8 = labelText8;
        this.labelText9 = labelText9;
        this.footerImage = footerImage;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ScrollView getRoot() {
        // The ScrollView return type narrows the View declared by ViewBinding.getRoot, so callers
        // can use ScrollView methods without a cast.
        return this.rootScroll;
    }

    @NonNull
    public static RegisterFragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater build layout params for the root. attachToRoot false
        // keeps the inflated root, not parent, as the return value.
        View view = inflater.inflate(LayoutIds.fragmentMainLayout, parent, false);
        // attachToParent true requires a non-null parent, because addView is called on it
        // directly. The view is added before bind runs, so a failed bind leaves the view inside
        // parent.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static RegisterFragmentMainBinding bind(@NonNull View rootView) {
        // id always ends up holding the id of the lookup that failed. It starts at the first
        // lookup's id, and each else branch below overwrites it with the deeper id that was
        // missing.
        int id = RegisterIds.contentLayout;
        // ViewBindings.findChildViewById returns null when no child of rootView carries the id. A
        // child of an unexpected type fails the cast with ClassCastException instead.
        ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (contentLayout != null) {
            int id2 = RegisterIds.backImage;
            ImageView backImage = (ImageView) ViewBindings.findChildViewById(rootView, id2);
            if (backImage != null) {
                int id3 = RegisterIds.phoneEdit;
                EditText phoneEdit = (EditText) ViewBindings.findChildViewById(rootView, id3);
                // Both EditText lookups run before the Group, so a layout missing both EditTexts
                // reports phoneEdit.
                if (phoneEdit != null) {
                    int id4 = RegisterIds.codeEdit;
                    EditText codeEdit = (EditText) ViewBindings.findChildViewById(rootView, id4);
                    if (codeEdit != null) {
                        int id5 = RegisterIds.optionGroup;
                        Group optionGroup = (Group) ViewBindings.findChildViewById(rootView, id5);
                        // The Group is found by id like any other child, because it is a View in
                        // the hierarchy.
                        if (optionGroup != null) {
                            int id6 = RegisterIds.iconImage1;
                            ImageView iconImage1 = (ImageView) ViewBindings.findChildViewById(rootView, id6);
                            // The eight icon lookups run in ascending order. The first one that is
                            // absent decides which id the exception names.
                            if (iconImage1 != null) {
                                int id7 = RegisterIds.iconImage2;
                                ImageView iconImage2 = (ImageView) ViewBindings.findChildViewById(rootView, id7);
                                if (iconImage2 != null) {
                                    int id8 = RegisterIds.iconImage3;
                                    ImageView iconImage3 = (ImageView) ViewBindings.findChildViewById(rootView, id8);
                                    if (iconImage3 != null) {
                                        int id9 = RegisterIds.iconImage4;
                                        ImageView iconImage4 = (ImageView) ViewBindings.findChildViewById(rootView, id9);
                                        if (iconImage4 != null) {
                                            int id10 = RegisterIds.iconImage5;
                                            ImageView iconImage5 = (ImageView) ViewBindings.findChildViewById(rootView, id10);
                                            if (iconImage5 != null) {
                                                int id11 = RegisterIds.iconImage6;
                                                ImageView iconImage6 = (ImageView) ViewBindings.findChildViewById(rootView, id11);
                                                if (iconImage6 != null) {
                                                    int id12 = RegisterIds.iconImage7;
                                                    ImageView iconImage7 = (ImageView) ViewBindings.findChildViewById(rootView, id12);
                                                    if (iconImage7 != null) {
                                                        int id13 = RegisterIds.iconImage8;
                                                        ImageView iconImage8 = (ImageView) ViewBindings.findChildViewById(rootView, id13);
                                                        if (iconImage8 != null) {
                                                            // hintText comes after iconImage8, so a layout
                                                            // lacking both an icon and hintText reports the
                                                            // icon.
                                                            int id14 = RegisterIds.hintText;
                                                            TextView hintText = (TextView) ViewBindings.findChildViewById(rootView, id14);
                                                            if (hintText != null) {
                                                                int id15 = RegisterIds.actionRow;
                                                                LinearLayout actionRow = (LinearLayout) ViewBindings.findChildViewById(rootView, id15);
                                                                if (actionRow != null) {
                                                                    int id16 = RegisterIds.loadingView;
                                                                    UiKitLoadingView loadingView = (UiKitLoadingView) ViewBindings.findChildViewById(rootView, id16);
                                                                    if (loadingView != null) {
                                                                        // contentScroll is not looked up: it is the root,
                                                                        // cast once the first 16 lookups have passed. A root
                                                                        // that is not a ScrollView throws ClassCastException
                                                                        // here, before listView is searched.
                                                                        ScrollView contentScroll = (ScrollView) rootView;
                                                                        int id17 = RegisterIds.listView;
                                                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, id17);
                                                                        if (listView != null) {
                                                                            int id18 = RegisterIds.submitButton;
                                                                            Button submitButton = (Button) ViewBindings.findChildViewById(rootView, id18);
                                                                            if (submitButton != null) {
                                                                                int id19 = RegisterIds.labelText1;
                                                                                TextView labelText1 = (TextView) ViewBindings.findChildViewById(rootView, id19);
                                                                                // The nine label lookups run in ascending order
                                                                                // after submitButton. footerImage is the last of the
                                                                                // 28 lookups.
                                                                                if (labelText1 != null) {
                                                                                    int id20 = RegisterIds.labelText2;
                                                                                    TextView labelText2 = (TextView) ViewBindings.findChildViewById(rootView, id20);
                                                                                    if (labelText2 != null) {
                                                                                        int id21 = RegisterIds.labelText3;
                                                                                        TextView labelText3 = (TextView) ViewBindings.findChildViewById(rootView, id21);
                                                                                        if (labelText3 != null) {
                                                                                            int id22 = RegisterIds.labelText4;
                                                                                            TextView labelText4 = (TextView) ViewBindings.findChildViewById(rootView, id22);
                                                                                            if (labelText4 != null) {
                                                                                                int id23 = RegisterIds.labelText5;
                                                                                                TextView labelText5 = (TextView) ViewBindings.findChildViewById(rootView, id23);
                                                                                                if (labelText5 != null) {
                                                                                                    int id24 = RegisterIds.labelText6;
                                                                                                    TextView labelText6 = (TextView) ViewBindings.findChildViewById(rootView, id24);
                                                                                                    if (labelText6 != null) {
                                                                                                        int id25 = RegisterIds.labelText7;
                                                                                                        TextView labelText7 = (TextView) ViewBindings.findChildViewById(rootView, id25);
                                                                                                        if (labelText7 != null) {
                                                                                                            int id26 = RegisterIds.labelText8;
                                                                                                            TextView labelText8 = (TextView) ViewBindings.findChildViewById(rootView, id26);
                                                                                                            if (labelText8 != null) {
                                                                                                                int id27 = RegisterIds.labelText9;
                                                                                                                TextView labelText9 = (TextView) ViewBindings.findChildViewById(rootView, id27);
                                                                                                                if (labelText9 != null) {
                                                                                                                    int id28 = RegisterIds.footerImage;
                                                                                                                    ImageView footerImage = (ImageView) ViewBindings.findChildViewById(rootView, id28);
                                                                                                                    if (footerImage != null) {
                                                                                                                        // Reached only after all 28 lookups return non-null.
                                                                                                                        // The root is cast to ScrollView a second time for
                                                                                                                        // the rootScroll argument, and that cast cannot fail
                                                                                                                        // once the contentScroll cast has passed.
                                                                                                                        return new RegisterFragmentMainBinding((ScrollView) rootView, contentLayout, backImage, phoneEdit, codeEdit, optionGroup, iconImage1, iconImage2, iconImage3, iconImage4, iconImage5, iconImage6, iconImage7, iconImage8, hintText, actionRow, loadingView, contentScroll, listView, submitButton, labelText1, labelText2, labelText3, labelText4, labelText5, labelText6, labelText7, labelText8, labelText9, footerImage);
                                                                                                                    }
                                                                                                                    // Each else branch assigns id exactly once. Control
                                                                                                                    // then falls out of every enclosing if with no
                                                                                                                    // further assignment, so it reaches the throw
                                                                                                                    // holding the first missing id.
                                                                                                                    id = id28;
                                                                                                                } else {
                                                                                                                    id = id27;
                                                                                                                }
                                                                                                            } else {
                                                                                                                id = id26;
                                                                                                            }
                                                                                                        } else {
                                                                                                            id = id25;
                                                                                                        }
                                                                                                    } else {
                                                                                                        id = id24;
                                                                                                    }
                                                                                                } else {
                                                                                                    id = id23;
                                                                                                }
                                                                                            } else {
                                                                                                id = id22;
                                                                                            }
                                                                                        } else {
                                                                                            id = id21;
                                                                                        }
                                                                                    } else {
                                                                                        id = id20;
                                                                                    }
                                                                                } else {
                                                                                    // Example: every lookup up to submitButton succeeds
                                                                                    // but labelText1 is absent. id becomes id19, which
                                                                                    // is RegisterIds.labelText1, and the message names
                                                                                    // that id.
                                                                                    id = id19;
                                                                                }
                                                                            } else {
                                                                                id = id18;
                                                                            }
                                                                        } else {
                                                                            // A missing listView lands here, after the root
                                                                            // cast, so the ScrollView check has already passed.
                                                                            id = id17;
                                                                        }
                                                                    } else {
                                                                        // A missing loadingView lands here with id16. The
                                                                        // root cast for contentScroll has not run yet, so
                                                                        // the exception names loadingView even when the root
                                                                        // is also the wrong type.
                                                                        id = id16;
                                                                    }
                                                                } else {
                                                                    id = id15;
                                                                }
                                                            } else {
                                                                id = id14;
                                                            }
                                                        } else {
                                                            id = id13;
                                                        }
                                                    } else {
                                                        id = id12;
                                                    }
                                                } else {
                                                    id = id11;
                                                }
                                            } else {
                                                id = id10;
                                            }
                                        } else {
                                            id = id9;
                                        }
                                    } else {
                                        id = id8;
                                    }
                                } else {
                                    id = id7;
                                }
                            } else {
                                id = id6;
                            }
                        } else {
                            id = id5;
                        }
                    } else {
                        id = id4;
                    }
                } else {
                    id = id3;
                }
            } else {
                // id2 is set here, but contentLayout, the first lookup, needs no assignment: id
                // already holds its id when contentLayout is null.
                id = id2;
            }
        }
        // getResourceName turns the id into its full package:type/entry name for the message. An
        // id the resources do not know makes it throw Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here instead of returning null keeps bind's @NonNull contract. The message
        // tells callers which required view the layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
