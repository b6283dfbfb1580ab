/*
 * Holds the views of the buy_rose_dialog_fragment layout under its LinearLayout root: back and
 * close buttons, coin balance and count texts, RecyclerViews for coins and products, a
 * GarteViaBannerView, a loading view, and a reload button with an error text. Both inflate
 * overloads end in bind, which finds every view once, in field order, and fails on the first
 * missing one. The binding keeps only references and fills no view itself.
 */
package com.cydanix.pay.api.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.cydanix.R;
import com.cydanix.view.GarteViaBannerView;

/**
 * Binds R.layout.buy_rose_dialog_fragment: each field is a view of that layout, looked up by id once in bind.
 */
public final class BuyRoseDialogFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView coinBalanceText;

  @NonNull
  public final TextView coinCountText;

  @NonNull
  public final RecyclerView coinRecyclerView;

  @NonNull
  public final GarteViaBannerView garteViaBannerView;

  /**
   * Typed as plain View, so the layout may use any view class for this id.
   */
  @NonNull
  public final View loadingView;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final TextView reloadButton;

  @NonNull
  public final TextView textErrorMsg;

  private BuyRoseDialogFragmentBinding(@NonNull LinearLayout rootView, @NonNull TextView backButton, @NonNull TextView closeButton, @NonNull TextView coinBalanceText, @NonNull TextView coinCountText, @NonNull RecyclerView coinRecyclerView, @NonNull GarteViaBannerView garteViaBannerView, @NonNull View loadingView, @NonNull RecyclerView productRecyclerView, @NonNull TextView reloadButton, @NonNull TextView textErrorMsg) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.closeButton = closeButton;
    this.coinBalanceText = coinBalanceText;
    this.coinCountText = coinCountText;
    this.coinRecyclerView = coinRecyclerView;
    this.garteViaBannerView = garteViaBannerView;
    this.loadingView = loadingView;
    this.productRecyclerView = productRecyclerView;
    this.reloadButton = reloadButton;
    this.textErrorMsg = textErrorMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are not turned into layout params; the caller
    // has to add the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach; addView does it afterwards when attachToParent is
    // true, which is why a true value needs a non-null parent.
    View root = inflater.inflate(R.layout.buy_rose_dialog_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BuyRoseDialogFragmentBinding bind(@NonNull View rootView) {
    // The id of the view being looked up; the first one not found is named in the exception.
    int id;
    // Each lookup searches rootView's descendants. A null result jumps past the constructor to the
    // throw, with id still holding the value that failed.
    missingId: {
      id = R.id.backButton;
      TextView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      TextView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.coinBalanceText;
      TextView coinBalanceText = ViewBindings.findChildViewById(rootView, id);
      if (coinBalanceText == null) {
        break missingId;
      }

      id = R.id.coinCountText;
      TextView coinCountText = ViewBindings.findChildViewById(rootView, id);
      if (coinCountText == null) {
        break missingId;
      }

      id = R.id.coinRecyclerView;
      RecyclerView coinRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (coinRecyclerView == null) {
        break missingId;
      }

      // The lookup result is cast to the declared type, so the view under this id must be a
      // GarteViaBannerView or a subclass; otherwise a ClassCastException is thrown here.
      id = R.id.garteViaBannerView;
      GarteViaBannerView garteViaBannerView = ViewBindings.findChildViewById(rootView, id);
      if (garteViaBannerView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.productRecyclerView;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.reloadButton;
      TextView reloadButton = ViewBindings.findChildViewById(rootView, id);
      if (reloadButton == null) {
        break missingId;
      }

      id = R.id.textErrorMsg;
      TextView textErrorMsg = ViewBindings.findChildViewById(rootView, id);
      if (textErrorMsg == null) {
        break missingId;
      }

      // Casting rootView throws ClassCastException unless the root is a LinearLayout. All ten
      // views are known to be non-null at this point.
      return new BuyRoseDialogFragmentBinding((LinearLayout) rootView, backButton, closeButton, coinBalanceText, coinCountText, coinRecyclerView, garteViaBannerView, loadingView, productRecyclerView, reloadButton, textErrorMsg);
    }
    // The resource name, in the form package:id/reloadButton, tells which of the ten ids the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
