/*
 * Holds the two layout resource ids inflated by the Facebook login bindings.
 */
package com.velneto.login.facebook;

public final class FacebookLayoutResIds {
  public static final int itemUserListLayout = 2131558828;
  
  public static final int dialogUserListLayout = 2131558829;
}
