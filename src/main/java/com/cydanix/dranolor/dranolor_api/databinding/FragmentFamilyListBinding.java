/*
 * Collects typed references to the twenty views of the family list layout so callers can use them
 * directly. Both inflate overloads create the tree from R.layout.fragment_family_list and hand its
 * root to bind, which can also bind a tree inflated elsewhere. bind resolves every id in a fixed
 * order and creates an instance only if all of them are present; at the first missing id it throws
 * a NullPointerException naming that id. The constructor is private, so every instance comes from
 * bind with all fields referring to views that were found.
 */
package com.cydanix.dranolor.dranolor_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitRefreshLayout;
import com.alrivio.core.uikit.view.UiKitTitleBar;
import com.cydanix.R;

/**
 * Binds R.layout.fragment_family_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class FragmentFamilyListBinding implements ViewBinding {
  /**
   * Private root of the bound tree, handed out by getRoot; stored as LinearLayout because bind
   * casts to that class.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so whatever the layout places under this id must be a TextView or a subclass,
   * or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final TextView btnCreateFamily;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ImageView ivFamilyAvatar;

  @NonNull
  public final ImageView ivFamilyGrade;

  @NonNull
  public final ImageView ivFamilyNameplate;

  @NonNull
  public final ImageView ivMyFamilyBg;

  @NonNull
  public final ImageView ivTopBg;

  /**
   * Plain View type, so any view class under this id passes the lookup; use as a narrower type
   * needs a cast.
   */
  @NonNull
  public final View myFamilyEntry;

  @NonNull
  public final ConstraintLayout myFamilyLayout;

  /**
   * Requires a CardView or a subclass under this id; a different class surfaces as a
   * ClassCastException in bind, not as a missing-view message.
   */
  @NonNull
  public final CardView noFamilyCard;

  @NonNull
  public final ConstraintLayout noFamilyContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final UiKitRefreshLayout refreshLayout;

  @NonNull
  public final UiKitTitleBar titleBar;

  @NonNull
  public final TextView tvFamilyGrade;

  @NonNull
  public final TextView tvFamilyLeague;

  @NonNull
  public final TextView tvFamilyMemberCount;

  @NonNull
  public final TextView tvFamilyNameplate;

  @NonNull
  public final TextView tvFamilyTheme;

  @NonNull
  public final TextView tvFamilyType;

  /**
   * Reached only from bind; parameters are positional and several share a type, so keeping this
   * order and the bind call in step is what keeps each field pointing at the right view.
   */
  private FragmentFamilyListBinding(@NonNull LinearLayout rootView, @NonNull TextView btnCreateFamily, @NonNull ConstraintLayout contentLayout, @NonNull ImageView ivFamilyAvatar, @NonNull ImageView ivFamilyGrade, @NonNull ImageView ivFamilyNameplate, @NonNull ImageView ivMyFamilyBg, @NonNull ImageView ivTopBg, @NonNull View myFamilyEntry, @NonNull ConstraintLayout myFamilyLayout, @NonNull CardView noFamilyCard, @NonNull ConstraintLayout noFamilyContainer, @NonNull RecyclerView recyclerView, @NonNull UiKitRefreshLayout refreshLayout, @NonNull UiKitTitleBar titleBar, @NonNull TextView tvFamilyGrade, @NonNull TextView tvFamilyLeague, @NonNull TextView tvFamilyMemberCount, @NonNull TextView tvFamilyNameplate, @NonNull TextView tvFamilyTheme, @NonNull TextView tvFamilyType) {
    this.rootView = rootView;
    this.btnCreateFamily = btnCreateFamily;
    this.contentLayout = contentLayout;
    this.ivFamilyAvatar = ivFamilyAvatar;
    this.ivFamilyGrade = ivFamilyGrade;
    this.ivFamilyNameplate = ivFamilyNameplate;
    this.ivMyFamilyBg = ivMyFamilyBg;
    this.ivTopBg = ivTopBg;
    this.myFamilyEntry = myFamilyEntry;
    this.myFamilyLayout = myFamilyLayout;
    this.noFamilyCard = noFamilyCard;
    this.noFamilyContainer = noFamilyContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
    this.tvFamilyGrade = tvFamilyGrade;
    this.tvFamilyLeague = tvFamilyLeague;
    this.tvFamilyMemberCount = tvFamilyMemberCount;
    this.tvFamilyNameplate = tvFamilyNameplate;
    this.tvFamilyTheme = tvFamilyTheme;
    this.tvFamilyType = tvFamilyType;
  }

  /**
   * Returns the view passed to bind, which is the inflated layout root when an inflate overload
   * built the binding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no layout params from its layout_ attributes and stays
   * detached until the caller adds it.
   */
  @NonNull
  public static FragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater generate layout params for the root, whether or not it is
   * then attached.
   */
  @NonNull
  public static FragmentFamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false so the inflater returns the layout root; attaching, when
    // asked for, happens just below.
    View root = inflater.inflate(R.layout.fragment_family_list, parent, false);
    // parent is used without a null check, so requesting attachment with a null parent throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * R.id values are shared by all layouts, so bind accepts any LinearLayout tree that contains
   * these twenty ids beneath it, not only one inflated from fragment_family_list.
   */
  @NonNull
  public static FragmentFamilyListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Any failed lookup leaves this labelled block through break and reaches the throw below; the
    // all-found path returns inside it, so the code after the block handles failure only.
    missingId: {
      // id is reassigned before each lookup so it still holds the failing id at a break; if
      // noFamilyCard and tvFamilyTheme were both absent, the block exits at noFamilyCard and only
      // that id is reported.
      id = R.id.btnCreateFamily;
      // findChildViewById searches the views under rootView for this id and returns null if it
      // finds none.
      TextView btnCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateFamily == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.ivFamilyAvatar;
      ImageView ivFamilyAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyAvatar == null) {
        break missingId;
      }

      id = R.id.ivFamilyGrade;
      ImageView ivFamilyGrade = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyGrade == null) {
        break missingId;
      }

      id = R.id.ivFamilyNameplate;
      ImageView ivFamilyNameplate = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyNameplate == null) {
        break missingId;
      }

      id = R.id.ivMyFamilyBg;
      ImageView ivMyFamilyBg = ViewBindings.findChildViewById(rootView, id);
      if (ivMyFamilyBg == null) {
        break missingId;
      }

      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.myFamilyEntry;
      View myFamilyEntry = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyEntry == null) {
        break missingId;
      }

      id = R.id.myFamilyLayout;
      ConstraintLayout myFamilyLayout = ViewBindings.findChildViewById(rootView, id);
      if (myFamilyLayout == null) {
        break missingId;
      }

      id = R.id.noFamilyCard;
      CardView noFamilyCard = ViewBindings.findChildViewById(rootView, id);
      if (noFamilyCard == null) {
        break missingId;
      }

      id = R.id.noFamilyContainer;
      ConstraintLayout noFamilyContainer = ViewBindings.findChildViewById(rootView, id);
      if (noFamilyContainer == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      UiKitRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      UiKitTitleBar titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tvFamilyGrade;
      TextView tvFamilyGrade = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyGrade == null) {
        break missingId;
      }

      id = R.id.tvFamilyLeague;
      TextView tvFamilyLeague = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyLeague == null) {
        break missingId;
      }

      id = R.id.tvFamilyMemberCount;
      TextView tvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberCount == null) {
        break missingId;
      }

      id = R.id.tvFamilyNameplate;
      TextView tvFamilyNameplate = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyNameplate == null) {
        break missingId;
      }

      id = R.id.tvFamilyTheme;
      TextView tvFamilyTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyTheme == null) {
        break missingId;
      }

      id = R.id.tvFamilyType;
      TextView tvFamilyType = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyType == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all twenty lookups succeed and throws a
      // ClassCastException if the root has another type.
      return new FragmentFamilyListBinding((LinearLayout) rootView, btnCreateFamily, contentLayout, ivFamilyAvatar, ivFamilyGrade, ivFamilyNameplate, ivMyFamilyBg, ivTopBg, myFamilyEntry, myFamilyLayout, noFamilyCard, noFamilyContainer, recyclerView, refreshLayout, titleBar, tvFamilyGrade, tvFamilyLeague, tvFamilyMemberCount, tvFamilyNameplate, tvFamilyTheme, tvFamilyType);
    }
    // Only a break leads here; getResourceName converts the numeric id into its package:type/entry
    // name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers do not have to catch it; the message is the fixed prefix
    // joined with the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
