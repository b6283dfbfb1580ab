/*
 * Binds an already inflated layout with a ConstraintLayout root to fields for a Button named act,
 * four end icons, a LinearLayout and four text views. bind looks up each child by id under the
 * root and casts the root to ConstraintLayout only in its return, after every lookup has passed.
 * The first missing id throws with that id's resource name.
 */
package com.cydanix.msg.msg_api.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.msgapi.ViewIds;

public final class TopFloatBossLingBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as Button, so the view under ViewIds.act must be a Button or a subclass. Another class
   * throws ClassCastException during the lookup rather than the missing-view exception.
   */
  @NonNull
  public final Button act;

  /**
   * The four end icons come from ViewIds.iconFirst, bossIconSecond, iconThird and bossIconFourth.
   * The first and third are shared with TopCpMatchLiveRoomBinding, which works because lookups
   * stay inside the root passed to bind.
   */
  @NonNull
  public final ImageView topShowIconEnd1;

  @NonNull
  public final ImageView topShowIconEnd2;

  @NonNull
  public final ImageView topShowIconEnd3;

  @NonNull
  public final ImageView topShowIconEnd4;

  @NonNull
  public final LinearLayout topShowLl;

  @NonNull
  public final TextView topShowText;

  @NonNull
  public final TextView topShowText2;

  @NonNull
  public final TextView topShowText3;

  @NonNull
  public final TextView topShowText4;

  /**
   * Stores the views with no checks; only bind guarantees that all are present and of the declared
   * types.
   */
  public TopFloatBossLingBinding(@NonNull ConstraintLayout rootView, @NonNull Button act,
      @NonNull ImageView topShowIconEnd1, @NonNull ImageView topShowIconEnd2,
      @NonNull ImageView topShowIconEnd3, @NonNull ImageView topShowIconEnd4,
      @NonNull LinearLayout topShowLl, @NonNull TextView topShowText,
      @NonNull TextView topShowText2, @NonNull TextView topShowText3,
      @NonNull TextView topShowText4) {
    this.rootView = rootView;
    this.act = act;
    this.topShowIconEnd1 = topShowIconEnd1;
    this.topShowIconEnd2 = topShowIconEnd2;
    this.topShowIconEnd3 = topShowIconEnd3;
    this.topShowIconEnd4 = topShowIconEnd4;
    this.topShowLl = topShowLl;
    this.topShowText = topShowText;
    this.topShowText2 = topShowText2;
    this.topShowText3 = topShowText3;
    this.topShowText4 = topShowText4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopFloatBossLingBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = ViewIds.act;
      Button act = ViewBindings.findChildViewById(rootView, id);
      if (act == null) {
        break missingId;
      }

      // The numbered field names map to ids that follow a different naming, so the order of these
      // four lookups is what ties each id to its field.
      id = ViewIds.iconFirst;
      ImageView topShowIconEnd1 = ViewBindings.findChildViewById(rootView, id);
      if (topShowIconEnd1 == null) {
        break missingId;
      }

      id = ViewIds.bossIconSecond;
      ImageView topShowIconEnd2 = ViewBindings.findChildViewById(rootView, id);
      if (topShowIconEnd2 == null) {
        break missingId;
      }

      id = ViewIds.iconThird;
      ImageView topShowIconEnd3 = ViewBindings.findChildViewById(rootView, id);
      if (topShowIconEnd3 == null) {
        break missingId;
      }

      id = ViewIds.bossIconFourth;
      ImageView topShowIconEnd4 = ViewBindings.findChildViewById(rootView, id);
      if (topShowIconEnd4 == null) {
        break missingId;
      }

      id = ViewIds.topShowLl;
      LinearLayout topShowLl = ViewBindings.findChildViewById(rootView, id);
      if (topShowLl == null) {
        break missingId;
      }

      id = ViewIds.topShowText;
      TextView topShowText = ViewBindings.findChildViewById(rootView, id);
      if (topShowText == null) {
        break missingId;
      }

      id = ViewIds.topShowText2;
      TextView topShowText2 = ViewBindings.findChildViewById(rootView, id);
      if (topShowText2 == null) {
        break missingId;
      }

      id = ViewIds.topShowText3;
      TextView topShowText3 = ViewBindings.findChildViewById(rootView, id);
      if (topShowText3 == null) {
        break missingId;
      }

      id = ViewIds.topShowText4;
      TextView topShowText4 = ViewBindings.findChildViewById(rootView, id);
      if (topShowText4 == null) {
        break missingId;
      }

      // The root is cast only here, so with a root that is not a ConstraintLayout, all lookups run
      // first and the ClassCastException comes last.
      return new TopFloatBossLingBinding((ConstraintLayout) rootView, act, topShowIconEnd1,
          topShowIconEnd2, topShowIconEnd3, topShowIconEnd4, topShowLl, topShowText,
          topShowText2, topShowText3, topShowText4);
    }
    // Reached only by a break, when id holds the value set for the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
