/*
 * Declares the one binding-variable id, zero, which the mapper's reverse table names "_all".
 */
package cn.com.alrivio.login.api;

public class BR {
  public static final int _all = 0;
}
