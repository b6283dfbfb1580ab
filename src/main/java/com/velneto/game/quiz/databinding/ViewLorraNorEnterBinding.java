/*
 * Implements ViewBinding by returning a root view kept in a public, non-final field that callers
 * assign directly.
 */
package com.velneto.game.quiz.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ViewLorraNorEnterBinding implements ViewBinding {
  @NonNull
  public View rootView;

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
