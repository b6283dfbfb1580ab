/*
 * Returns the fragment captured at construction wherever a Fragment producer is expected.
 */
package com.cydanix.feature.echo.echo_api.ui

import androidx.fragment.app.Fragment

public class ParentFragmentProvider(
  private val `fragment`: Fragment,
) : Function0<Fragment> {
  public override operator fun invoke(): Fragment = fragment
}
