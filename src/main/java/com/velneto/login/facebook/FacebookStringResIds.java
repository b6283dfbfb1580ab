package com.velneto.login.facebook;

/**
 * Holds a single string resource id as a compile-time int constant.
 */
public final class FacebookStringResIds {
  public static final int loginString = 2131886642;
}
