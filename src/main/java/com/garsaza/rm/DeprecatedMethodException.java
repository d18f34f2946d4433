package com.garsaza.rm;

/**
 * A <code>DeprecatedMethodException</code> is used to indicate that a
 * deprecated method has been called. The method should no longer be used.
 * 
 */
public class DeprecatedMethodException extends RuntimeException
{
  /**
   * Create a new <code>DeprecatedMethodException</code>.
   * 
   * @param method
   *          The name of the invalid method.
   */
  DeprecatedMethodException(String method)
  {
    // The message always starts with this fixed text, followed by the given method name.
    super("this method has been deprecated, do not use: " + method);
  }
}
