/*
 * Gives typed access to the 29 views of dialog_skill_boss_ranking_results. inflate builds the tree
 * and binds its root, or bind takes a tree built elsewhere; bind looks up every view in
 * alphabetical order of field name and throws at the first absent one, so a returned binding has
 * all 29 fields set. The fields fall into three numbered sets of six views each, one unnumbered
 * set of seven and four views of their own, and the binding holds nothing beyond these references.
 */
package com.velneto.skill.boss.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.alrivio.core.uikit.view.ArtisticTextView;
import com.cydanix.R;

/**
 * Binds R.layout.dialog_skill_boss_ranking_results: each field is a view of that layout, looked up by id once in bind.
 */
public final class DialogSkillBossRankingResultsBinding implements ViewBinding {
  /**
   * getRoot returns this as a LinearLayout, narrower than ViewBinding's View type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * atvRank1Damage to atvRank3Damage are ArtisticTextView, so each of those ids must name a view
   * of that class, while the matching tvRank1TotalDamage to tvRank3TotalDamage fields are plain
   * TextView.
   */
  @NonNull
  public final ArtisticTextView atvRank1Damage;

  @NonNull
  public final ArtisticTextView atvRank2Damage;

  @NonNull
  public final ArtisticTextView atvRank3Damage;

  /**
   * Typed as plain View, as is atvTabRanking, so bind accepts any view class under these ids and
   * callers get only View methods without a cast.
   */
  @NonNull
  public final View atvRankingRewards;

  /**
   * atvSelfTotalDamage is an ArtisticTextView and tvTotalDamage a TextView; both ids are required,
   * though neither carries a number.
   */
  @NonNull
  public final ArtisticTextView atvSelfTotalDamage;

  @NonNull
  public final View atvTabRanking;

  /**
   * ivAvatar carries no number and is a separate id from ivAvatar1 to ivAvatar3; all four are
   * required.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivAvatar1;

  @NonNull
  public final ImageView ivAvatar2;

  @NonNull
  public final ImageView ivAvatar3;

  @NonNull
  public final ImageView ivClose;

  /**
   * The numbered icons ivRank1Sex to ivRank3Sex sit apart from the unnumbered ivSex, which bind
   * looks up after them.
   */
  @NonNull
  public final ImageView ivRank1Sex;

  @NonNull
  public final ImageView ivRank2Sex;

  @NonNull
  public final ImageView ivRank3Sex;

  @NonNull
  public final ImageView ivSex;

  /**
   * rvRank is a RecyclerView, distinct in id and type from the TextView tvRank.
   */
  @NonNull
  public final RecyclerView rvRank;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRank;

  /**
   * Each of the three numbered sets has a country, nickname and total-damage TextView, looked up
   * in that order, set 1 before 2 before 3.
   */
  @NonNull
  public final TextView tvRank1Country;

  @NonNull
  public final TextView tvRank1Nickname;

  @NonNull
  public final TextView tvRank1TotalDamage;

  @NonNull
  public final TextView tvRank2Country;

  @NonNull
  public final TextView tvRank2Nickname;

  @NonNull
  public final TextView tvRank2TotalDamage;

  @NonNull
  public final TextView tvRank3Country;

  @NonNull
  public final TextView tvRank3Nickname;

  @NonNull
  public final TextView tvRank3TotalDamage;

  @NonNull
  public final TextView tvTotalDamage;

  /**
   * Takes the root and then all 29 views positionally, in the order bind looks them up; most are
   * TextView or ImageView, so two swapped arguments of one type still compile.
   */
  private DialogSkillBossRankingResultsBinding(@NonNull LinearLayout rootView, @NonNull ArtisticTextView atvRank1Damage, @NonNull ArtisticTextView atvRank2Damage, @NonNull ArtisticTextView atvRank3Damage, @NonNull View atvRankingRewards, @NonNull ArtisticTextView atvSelfTotalDamage, @NonNull View atvTabRanking, @NonNull ImageView ivAvatar, @NonNull ImageView ivAvatar1, @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivClose, @NonNull ImageView ivRank1Sex, @NonNull ImageView ivRank2Sex, @NonNull ImageView ivRank3Sex, @NonNull ImageView ivSex, @NonNull RecyclerView rvRank, @NonNull TextView tvCountry, @NonNull TextView tvNickname, @NonNull TextView tvRank, @NonNull TextView tvRank1Country, @NonNull TextView tvRank1Nickname, @NonNull TextView tvRank1TotalDamage, @NonNull TextView tvRank2Country, @NonNull TextView tvRank2Nickname, @NonNull TextView tvRank2TotalDamage, @NonNull TextView tvRank3Country, @NonNull TextView tvRank3Nickname, @NonNull TextView tvRank3TotalDamage, @NonNull TextView tvTotalDamage) {
    this.rootView = rootView;
    this.atvRank1Damage = atvRank1Damage;
    this.atvRank2Damage = atvRank2Damage;
    this.atvRank3Damage = atvRank3Damage;
    this.atvRankingRewards = atvRankingRewards;
    this.atvSelfTotalDamage = atvSelfTotalDamage;
    this.atvTabRanking = atvTabRanking;
    this.ivAvatar = ivAvatar;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivClose = ivClose;
    this.ivRank1Sex = ivRank1Sex;
    this.ivRank2Sex = ivRank2Sex;
    this.ivRank3Sex = ivRank3Sex;
    this.ivSex = ivSex;
    this.rvRank = rvRank;
    this.tvCountry = tvCountry;
    this.tvNickname = tvNickname;
    this.tvRank = tvRank;
    this.tvRank1Country = tvRank1Country;
    this.tvRank1Nickname = tvRank1Nickname;
    this.tvRank1TotalDamage = tvRank1TotalDamage;
    this.tvRank2Country = tvRank2Country;
    this.tvRank2Nickname = tvRank2Nickname;
    this.tvRank2TotalDamage = tvRank2TotalDamage;
    this.tvRank3Country = tvRank3Country;
    this.tvRank3Nickname = tvRank3Nickname;
    this.tvRank3TotalDamage = tvRank3TotalDamage;
    this.tvTotalDamage = tvTotalDamage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with no parent, so the root's layout_ attributes go unused until it is placed in a
   * container.
   */
  @NonNull
  public static DialogSkillBossRankingResultsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false so inflate returns the layout's root rather than parent; attaching is
   * then done by hand and needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static DialogSkillBossRankingResultsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_skill_boss_ranking_results, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind searches only under the new root, so other views already in parent cannot satisfy its
    // lookups.
    return bind(root);
  }

  @NonNull
  public static DialogSkillBossRankingResultsBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // A failed lookup breaks to the throw with id still at that lookup; since the order is
    // alphabetical, with both ivAvatar2 and tvNickname absent, ivAvatar2 is reached first and is
    // the one named.
    missingId: {
      id = R.id.atvRank1Damage;
      ArtisticTextView atvRank1Damage = ViewBindings.findChildViewById(rootView, id);
      if (atvRank1Damage == null) {
        break missingId;
      }

      id = R.id.atvRank2Damage;
      ArtisticTextView atvRank2Damage = ViewBindings.findChildViewById(rootView, id);
      if (atvRank2Damage == null) {
        break missingId;
      }

      id = R.id.atvRank3Damage;
      ArtisticTextView atvRank3Damage = ViewBindings.findChildViewById(rootView, id);
      if (atvRank3Damage == null) {
        break missingId;
      }

      id = R.id.atvRankingRewards;
      View atvRankingRewards = ViewBindings.findChildViewById(rootView, id);
      if (atvRankingRewards == null) {
        break missingId;
      }

      id = R.id.atvSelfTotalDamage;
      ArtisticTextView atvSelfTotalDamage = ViewBindings.findChildViewById(rootView, id);
      if (atvSelfTotalDamage == null) {
        break missingId;
      }

      id = R.id.atvTabRanking;
      View atvTabRanking = ViewBindings.findChildViewById(rootView, id);
      if (atvTabRanking == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }

      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }

      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivRank1Sex;
      ImageView ivRank1Sex = ViewBindings.findChildViewById(rootView, id);
      if (ivRank1Sex == null) {
        break missingId;
      }

      id = R.id.ivRank2Sex;
      ImageView ivRank2Sex = ViewBindings.findChildViewById(rootView, id);
      if (ivRank2Sex == null) {
        break missingId;
      }

      id = R.id.ivRank3Sex;
      ImageView ivRank3Sex = ViewBindings.findChildViewById(rootView, id);
      if (ivRank3Sex == null) {
        break missingId;
      }

      id = R.id.ivSex;
      ImageView ivSex = ViewBindings.findChildViewById(rootView, id);
      if (ivSex == null) {
        break missingId;
      }

      // Assigning the lookup to a RecyclerView local makes a view of another class under
      // R.id.rvRank fail here with ClassCastException instead of a null result.
      id = R.id.rvRank;
      RecyclerView rvRank = ViewBindings.findChildViewById(rootView, id);
      if (rvRank == null) {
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

      id = R.id.tvRank;
      TextView tvRank = ViewBindings.findChildViewById(rootView, id);
      if (tvRank == null) {
        break missingId;
      }

      id = R.id.tvRank1Country;
      TextView tvRank1Country = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1Country == null) {
        break missingId;
      }

      id = R.id.tvRank1Nickname;
      TextView tvRank1Nickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1Nickname == null) {
        break missingId;
      }

      id = R.id.tvRank1TotalDamage;
      TextView tvRank1TotalDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvRank1TotalDamage == null) {
        break missingId;
      }

      id = R.id.tvRank2Country;
      TextView tvRank2Country = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2Country == null) {
        break missingId;
      }

      id = R.id.tvRank2Nickname;
      TextView tvRank2Nickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2Nickname == null) {
        break missingId;
      }

      id = R.id.tvRank2TotalDamage;
      TextView tvRank2TotalDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvRank2TotalDamage == null) {
        break missingId;
      }

      id = R.id.tvRank3Country;
      TextView tvRank3Country = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3Country == null) {
        break missingId;
      }

      id = R.id.tvRank3Nickname;
      TextView tvRank3Nickname = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3Nickname == null) {
        break missingId;
      }

      id = R.id.tvRank3TotalDamage;
      TextView tvRank3TotalDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvRank3TotalDamage == null) {
        break missingId;
      }

      // The last of the 29 lookups; reaching the return means every view was found.
      id = R.id.tvTotalDamage;
      TextView tvTotalDamage = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDamage == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout, and the arguments must
      // stay in the constructor's parameter order.
      return new DialogSkillBossRankingResultsBinding((LinearLayout) rootView, atvRank1Damage, atvRank2Damage, atvRank3Damage, atvRankingRewards, atvSelfTotalDamage, atvTabRanking, ivAvatar, ivAvatar1, ivAvatar2, ivAvatar3, ivClose, ivRank1Sex, ivRank2Sex, ivRank3Sex, ivSex, rvRank, tvCountry, tvNickname, tvRank, tvRank1Country, tvRank1Nickname, tvRank1TotalDamage, tvRank2Country, tvRank2Nickname, tvRank2TotalDamage, tvRank3Country, tvRank3Nickname, tvRank3TotalDamage, tvTotalDamage);
    }
    // getResourceName turns the numeric id back into its package:type/name form, naming the view
    // that stopped bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
