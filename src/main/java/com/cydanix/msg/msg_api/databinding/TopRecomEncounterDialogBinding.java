/*
 * Provides final, typed references to the eleven child views of
 * R.layout.top_recom_encounter_dialog: four ImageViews and seven TextViews. Both inflate methods
 * end in bind, and bind can also take a root built elsewhere. bind resolves ids in field order,
 * which is alphabetical, so tagThree is checked before tagTwo. The binding is constructed only
 * after every lookup succeeds.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.top_recom_encounter_dialog: each field is a view of that layout, looked up by id once in bind.
 */
public final class TopRecomEncounterDialogBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView ageText;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final ImageView frameImage;

  @NonNull
  public final ImageView genderIcon;

  @NonNull
  public final TextView joinButton;

  @NonNull
  public final TextView nicknameText;

  @NonNull
  public final TextView tagOne;

  @NonNull
  public final TextView tagThree;

  @NonNull
  public final TextView tagTwo;

  /**
   * Parameter order matches the field order, including tagThree before tagTwo. A call with tagTwo
   * and tagThree swapped would still compile and would silently exchange the two views.
   */
  private TopRecomEncounterDialogBinding(@NonNull View rootView, @NonNull TextView ageText, @NonNull ImageView avatar, @NonNull ImageView backgroundImage, @NonNull TextView closeButton, @NonNull ImageView frameImage, @NonNull ImageView genderIcon, @NonNull TextView joinButton, @NonNull TextView nicknameText, @NonNull TextView tagOne, @NonNull TextView tagThree, @NonNull TextView tagTwo) {
    this.rootView = rootView;
    this.ageText = ageText;
    this.avatar = avatar;
    this.backgroundImage = backgroundImage;
    this.closeButton = closeButton;
    this.frameImage = frameImage;
    this.genderIcon = genderIcon;
    this.joinButton = joinButton;
    this.nicknameText = nicknameText;
    this.tagOne = tagOne;
    this.tagThree = tagThree;
    this.tagTwo = tagTwo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TopRecomEncounterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no layout parameters until a
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopRecomEncounterDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. Attaching, when wanted, happens below, so the same
    // bind call covers both cases.
    View root = inflater.inflate(R.layout.top_recom_encounter_dialog, parent, false);
    if (attachToParent) {
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopRecomEncounterDialogBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.ageText;
      TextView ageText = ViewBindings.findChildViewById(rootView, id);
      if (ageText == null) {
        break missingId;
      }

      id = R.id.avatar;
      // avatar is the second lookup; if ageText was missing this line never runs and the error
      // names ageText.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.backgroundImage;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.frameImage;
      ImageView frameImage = ViewBindings.findChildViewById(rootView, id);
      if (frameImage == null) {
        break missingId;
      }

      id = R.id.genderIcon;
      ImageView genderIcon = ViewBindings.findChildViewById(rootView, id);
      if (genderIcon == null) {
        break missingId;
      }

      id = R.id.joinButton;
      TextView joinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinButton == null) {
        break missingId;
      }

      id = R.id.nicknameText;
      TextView nicknameText = ViewBindings.findChildViewById(rootView, id);
      if (nicknameText == null) {
        break missingId;
      }

      id = R.id.tagOne;
      TextView tagOne = ViewBindings.findChildViewById(rootView, id);
      if (tagOne == null) {
        break missingId;
      }

      // tagThree is looked up before tagTwo, so when both are absent the message names tagThree.
      id = R.id.tagThree;
      TextView tagThree = ViewBindings.findChildViewById(rootView, id);
      if (tagThree == null) {
        break missingId;
      }

      id = R.id.tagTwo;
      TextView tagTwo = ViewBindings.findChildViewById(rootView, id);
      if (tagTwo == null) {
        break missingId;
      }

      // All eleven locals are non-null at this point.
      return new TopRecomEncounterDialogBinding(rootView, ageText, avatar, backgroundImage, closeButton, frameImage, genderIcon, joinButton, nicknameText, tagOne, tagThree, tagTwo);
    }
    // Turns the failing id into its full resource name for the exception below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
