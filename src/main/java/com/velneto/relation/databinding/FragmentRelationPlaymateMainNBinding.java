/*
 * Inflates or wraps fragment_relation_playmate_main_n, the section that the main playmate binding
 * reaches as n, and exposes its required children as fields. bind looks up eight ids in
 * alphabetical order and throws an exception naming the first one missing. Four of the found views
 * are passed to ViewPlaymateMainAssetBinding.bind and stored as nested bindings. The constructor
 * then points three extra field names at those nested bindings, and getRoot returns the
 * LinearLayout given to bind.
 */
package com.velneto.relation.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.velneto.fr.view.GarteViaIconView;

/**
 * Binds R.layout.fragment_relation_playmate_main_n: each field is a view of that layout, looked up by id once in bind.
 * The page reads the counters by letter (d gold, e coins, f minerals, g power); its split updaters read three of
 * them by name: coinImageText is e, tokenText is d, mineImageText is f.
 */
public final class FragmentRelationPlaymateMainNBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GarteViaIconView b;

  @NonNull
  public final ViewPlaymateMainAssetBinding d;

  @NonNull
  public final ViewPlaymateMainAssetBinding e;

  @NonNull
  public final ViewPlaymateMainAssetBinding f;

  @NonNull
  public final ViewPlaymateMainAssetBinding g;

  @NonNull
  public final ImageView h;

  @NonNull
  public final ImageView i;

  @NonNull
  public final View j;

  @NonNull
  public final ViewPlaymateMainAssetBinding coinImageText;

  @NonNull
  public final ViewPlaymateMainAssetBinding tokenText;

  @NonNull
  public final ViewPlaymateMainAssetBinding mineImageText;

  /**
   * Takes only the eight looked-up results; the three alias fields have no parameters of their
   * own.
   */
  private FragmentRelationPlaymateMainNBinding(@NonNull LinearLayout rootView, @NonNull GarteViaIconView b, @NonNull ViewPlaymateMainAssetBinding d, @NonNull ViewPlaymateMainAssetBinding e, @NonNull ViewPlaymateMainAssetBinding f, @NonNull ViewPlaymateMainAssetBinding g, @NonNull ImageView h, @NonNull ImageView i, @NonNull View j) {
    this.rootView = rootView;
    this.b = b;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.i = i;
    this.j = j;
    // The aliases reuse instances that are already bound, so they need no ids in the layout and
    // cannot make bind fail.
    this.coinImageText = e;
    this.tokenText = d;
    this.mineImageText = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRelationPlaymateMainNBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRelationPlaymateMainNBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_relation_playmate_main_n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if R.id.h and R.id.j are both absent, the message names h, and j is never searched.
   */
  @NonNull
  public static FragmentRelationPlaymateMainNBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    missingId: {
      id = R.id.b;
      GarteViaIconView b = ViewBindings.findChildViewById(rootView, id);
      if (b == null) {
        break missingId;
      }

      id = R.id.d;
      // Found as a plain View first, so if the section is absent it is reported under its own id
      // before any of its children are checked.
      View d_ = ViewBindings.findChildViewById(rootView, id);
      if (d_ == null) {
        break missingId;
      }
      // The nested bind runs before the next lookup, so an exception thrown inside it stops bind
      // here and every later id goes unsearched.
      ViewPlaymateMainAssetBinding d = ViewPlaymateMainAssetBinding.bind(d_);

      id = R.id.e;
      View e_ = ViewBindings.findChildViewById(rootView, id);
      if (e_ == null) {
        break missingId;
      }
      ViewPlaymateMainAssetBinding e = ViewPlaymateMainAssetBinding.bind(e_);

      id = R.id.f;
      View f_ = ViewBindings.findChildViewById(rootView, id);
      if (f_ == null) {
        break missingId;
      }
      ViewPlaymateMainAssetBinding f = ViewPlaymateMainAssetBinding.bind(f_);

      id = R.id.g;
      View g_ = ViewBindings.findChildViewById(rootView, id);
      if (g_ == null) {
        break missingId;
      }
      ViewPlaymateMainAssetBinding g = ViewPlaymateMainAssetBinding.bind(g_);

      id = R.id.h;
      ImageView h = ViewBindings.findChildViewById(rootView, id);
      if (h == null) {
        break missingId;
      }

      id = R.id.i;
      ImageView i = ViewBindings.findChildViewById(rootView, id);
      if (i == null) {
        break missingId;
      }

      id = R.id.j;
      View j = ViewBindings.findChildViewById(rootView, id);
      if (j == null) {
        break missingId;
      }

      // The root must be a LinearLayout. When this binding is built as n of the main binding, that
      // root is the included view.
      return new FragmentRelationPlaymateMainNBinding((LinearLayout) rootView, b, d, e, f, g, h, i, j);
    }
    // id holds the last id searched, the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
