/*
 * Gives typed access to fifteen descendants of an inflated LinearLayout: an avatar view, two
 * ImageViews, eight TextViews, three ConstraintLayout sections, a RecyclerView and a plain
 * profileEntry view. inflate builds the tree and passes it to bind, which looks each id up in
 * alphabetical order of its name and constructs the binding only if all fifteen resolve, so every
 * public field is non-null afterward. Any miss throws a NullPointerException naming that id, and
 * the root must be a LinearLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.UiKitAvatarView;
import com.cydanix.R;

/**
 * Binds R.layout.find_cp_dialog_member: each field is a view of that layout, looked up by id once in bind.
 */
public final class FindCpDialogMemberBinding implements ViewBinding {
  /**
   * Returned by getRoot already typed as LinearLayout, so a host can add this root to a container
   * without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final UiKitAvatarView avatarView;

  @NonNull
  public final ImageView blurImage;

  /**
   * Typed TextView, so the layout element with id closeButton must be a TextView or subclass, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout limitLayout;

  @NonNull
  public final RecyclerView momentImagesList;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView pledgeText;

  /**
   * Typed plain View, so any widget type with this id satisfies bind.
   */
  @NonNull
  public final View profileEntry;

  /**
   * The three tag text views are separate fields, each found by its own id and each required; a
   * layout with only two of them fails at tagText3.
   */
  @NonNull
  public final TextView tagText1;

  @NonNull
  public final TextView tagText2;

  @NonNull
  public final TextView tagText3;

  @NonNull
  public final ImageView wealthIcon;

  @NonNull
  public final ConstraintLayout wealthLayout;

  @NonNull
  public final TextView wealthLevelText;

  /**
   * Private and reached only from bind, which passes the views in the same alphabetical order as
   * these parameters.
   */
  private FindCpDialogMemberBinding(@NonNull LinearLayout rootView, @NonNull UiKitAvatarView avatarView, @NonNull ImageView blurImage, @NonNull TextView closeButton, @NonNull ConstraintLayout contentLayout, @NonNull ConstraintLayout limitLayout, @NonNull RecyclerView momentImagesList, @NonNull TextView nicknameText, @NonNull TextView pledgeText, @NonNull View profileEntry, @NonNull TextView tagText1, @NonNull TextView tagText2, @NonNull TextView tagText3, @NonNull ImageView wealthIcon, @NonNull ConstraintLayout wealthLayout, @NonNull TextView wealthLevelText) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.blurImage = blurImage;
    this.closeButton = closeButton;
    this.contentLayout = contentLayout;
    this.limitLayout = limitLayout;
    this.momentImagesList = momentImagesList;
    this.nicknameText = nicknameText;
    this.pledgeText = pledgeText;
    this.profileEntry = profileEntry;
    this.tagText1 = tagText1;
    this.tagText2 = tagText2;
    this.tagText3 = tagText3;
    this.wealthIcon = wealthIcon;
    this.wealthLayout = wealthLayout;
    this.wealthLevelText = wealthLevelText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FindCpDialogMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FindCpDialogMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed false even when attachToParent is true, because inflating with attach true
    // would return the parent rather than the new view that bind needs; attaching then happens
    // through addView.
    View root = inflater.inflate(R.layout.find_cp_dialog_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FindCpDialogMemberBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Lookups run in alphabetical order of id name, so when several ids are missing the message
    // names the alphabetically first; for example, with both tagText2 and wealthIcon absent, the
    // block breaks at tagText2 and reports it.
    missingId: {
      id = R.id.avatarView;
      // The generic return type is inferred from this declaration, so a view of another class
      // under avatarView throws ClassCastException rather than returning null.
      UiKitAvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.blurImage;
      ImageView blurImage = ViewBindings.findChildViewById(rootView, id);
      if (blurImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.limitLayout;
      ConstraintLayout limitLayout = ViewBindings.findChildViewById(rootView, id);
      if (limitLayout == null) {
        break missingId;
      }

      id = R.id.momentImagesList;
      RecyclerView momentImagesList = ViewBindings.findChildViewById(rootView, id);
      if (momentImagesList == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.pledgeText;
      TextView pledgeText = ViewBindings.findChildViewById(rootView, id);
      if (pledgeText == null) {
        break missingId;
      }

      id = R.id.profileEntry;
      View profileEntry = ViewBindings.findChildViewById(rootView, id);
      if (profileEntry == null) {
        break missingId;
      }

      id = R.id.tagText1;
      TextView tagText1 = ViewBindings.findChildViewById(rootView, id);
      if (tagText1 == null) {
        break missingId;
      }

      id = R.id.tagText2;
      TextView tagText2 = ViewBindings.findChildViewById(rootView, id);
      if (tagText2 == null) {
        break missingId;
      }

      id = R.id.tagText3;
      TextView tagText3 = ViewBindings.findChildViewById(rootView, id);
      if (tagText3 == null) {
        break missingId;
      }

      id = R.id.wealthIcon;
      ImageView wealthIcon = ViewBindings.findChildViewById(rootView, id);
      if (wealthIcon == null) {
        break missingId;
      }

      id = R.id.wealthLayout;
      ConstraintLayout wealthLayout = ViewBindings.findChildViewById(rootView, id);
      if (wealthLayout == null) {
        break missingId;
      }

      id = R.id.wealthLevelText;
      TextView wealthLevelText = ViewBindings.findChildViewById(rootView, id);
      if (wealthLevelText == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned non-null views.
      return new FindCpDialogMemberBinding((LinearLayout) rootView, avatarView, blurImage, closeButton, contentLayout, limitLayout, momentImagesList, nicknameText, pledgeText, profileEntry, tagText1, tagText2, tagText3, wealthIcon, wealthLayout, wealthLevelText);
    }
    // getResourceName can itself throw Resources.NotFoundException if the root's resources do not
    // know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
