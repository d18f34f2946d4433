package com.garsaza.rm;

/**
 * JobFailedException class is a subclass of ReportMartException class
 * and is specifically used when the Job has error or exception while running and
 * we need to determine, if the Job Failed or Not.
 */

public class BQYJobFailedException extends ReportMartException
{
  // CONSTRUCTOR :
  public BQYJobFailedException(int message)
  {
    // The int form is passed to ReportMartException unchanged, like the String form.
    super(message);
  }

  public BQYJobFailedException(String message)
  {
    super(message);
  }
 
}
