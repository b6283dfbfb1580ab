/*
 * Turns the item_caravan_battle_list layout into a holder of twelve typed child views and its
 * LinearLayout root. Both inflate overloads inflate the layout and pass its root to bind. bind
 * looks each child up by id in a fixed order and calls the private constructor only once all
 * twelve are found. The first child not found ends the lookups with a NullPointerException, so no
 * holder ever exists with only some of its views. Nothing here sets text, listeners or visibility;
 * the holder only keeps references.
 */
package com.velneto.feature.game_caravan.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;

/**
 * Binds R.layout.item_caravan_battle_list: each field is a view of that layout, looked up by id once in bind.
 */
public final class ItemCaravanBattleListBinding implements ViewBinding {
  /**
   * Holds the same object bind received, after the cast to LinearLayout; getRoot hands it back
   * unchanged as the view to attach or add to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivSex;

  @NonNull
  public final FrameLayout layoutBtnInProgress;

  @NonNull
  public final FrameLayout layoutBtnRub;

  @NonNull
  public final LinearLayout llCoinValue;

  @NonNull
  public final LinearLayout llRedPacketValue;

  @NonNull
  public final TextView tvBattlePower;

  @NonNull
  public final TextView tvCoinValue;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRedPacketValue;

  @NonNull
  public final TextView tvStamina;

  /**
   * Private, so a binding can only come from bind; it stores the looked-up views without checking
   * them again.
   */
  private ItemCaravanBattleListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull ImageView ivSex, @NonNull FrameLayout layoutBtnInProgress, @NonNull FrameLayout layoutBtnRub, @NonNull LinearLayout llCoinValue, @NonNull LinearLayout llRedPacketValue, @NonNull TextView tvBattlePower, @NonNull TextView tvCoinValue, @NonNull TextView tvCountry, @NonNull TextView tvNickname, @NonNull TextView tvRedPacketValue, @NonNull TextView tvStamina) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivSex = ivSex;
    this.layoutBtnInProgress = layoutBtnInProgress;
    this.layoutBtnRub = layoutBtnRub;
    this.llCoinValue = llCoinValue;
    this.llRedPacketValue = llRedPacketValue;
    this.tvBattlePower = tvBattlePower;
    this.tvCoinValue = tvCoinValue;
    this.tvCountry = tvCountry;
    this.tvNickname = tvNickname;
    this.tvRedPacketValue = tvRedPacketValue;
    this.tvStamina = tvStamina;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCaravanBattleListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build LayoutParams from, so the root's
    // layout_ attributes are not applied until a caller adds the root to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCaravanBattleListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. parent is passed only so the inflater builds
    // LayoutParams suited to it. The view is added by hand below, so the inflated root, not the
    // parent, reaches bind.
    View root = inflater.inflate(R.layout.item_caravan_battle_list, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with null, this call throws
      // NullPointerException and bind never runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCaravanBattleListBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Worked case: if the layout has no tvCountry child, the eight lookups from ivAvatar to
    // tvCoinValue succeed and the break leaves id at R.id.tvCountry. tvNickname, tvRedPacketValue
    // and tvStamina are then never searched.
    missingId: {
      id = R.id.ivAvatar;
      // findChildViewById returns null when rootView is not a ViewGroup; otherwise it searches the
      // children's subtrees but not rootView itself. The result is cast to ImageView, so a view of
      // another class under this id throws ClassCastException instead of reaching the null check.
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      id = R.id.layoutBtnInProgress;
      FrameLayout layoutBtnInProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnInProgress == null) {
        break missingId;
      }

      id = R.id.layoutBtnRub;
      FrameLayout layoutBtnRub = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnRub == null) {
        break missingId;
      }

      id = R.id.llCoinValue;
      LinearLayout llCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (llCoinValue == null) {
        break missingId;
      }

      id = R.id.llRedPacketValue;
      LinearLayout llRedPacketValue = ViewBindings.findChildViewById(rootView, id);
      if (llRedPacketValue == null) {
        break missingId;
      }

      id = R.id.tvBattlePower;
      TextView tvBattlePower = ViewBindings.findChildViewById(rootView, id);
      if (tvBattlePower == null) {
        break missingId;
      }

      id = R.id.tvCoinValue;
      TextView tvCoinValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinValue == null) {
        break missingId;
      }

      id = R.id.tvCountry;
      TextView tvCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvRedPacketValue;
      TextView tvRedPacketValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRedPacketValue == null) {
        break missingId;
      }

      id = R.id.tvStamina;
      TextView tvStamina = ViewBindings.findChildViewById(rootView, id);
      if (tvStamina == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast throws ClassCastException when the
      // layout's root is not a LinearLayout.
      return new ItemCaravanBattleListBinding((LinearLayout) rootView, ivAvatar, ivSex, layoutBtnInProgress, layoutBtnRub, llCoinValue, llRedPacketValue, tvBattlePower, tvCoinValue, tvCountry, tvNickname, tvRedPacketValue, tvStamina);
    }
    // getResourceName gives the full package:type/entry name of the failed id, and throws
    // Resources.NotFoundException if these resources do not define it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
