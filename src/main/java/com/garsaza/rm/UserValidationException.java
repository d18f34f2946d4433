package com.garsaza.rm;

/** is thrown when the validation of a user fails.
 */
public class UserValidationException extends ReportMartException{

  /**
   * Package-private: only com.garsaza.rm classes raise it. The cause is wrapped under the fixed
   * code SEC_002.
   */
  UserValidationException(Throwable t) {
    super("SEC_002", t);
  }

  UserValidationException(String s) {
    super(s);
  }

}
