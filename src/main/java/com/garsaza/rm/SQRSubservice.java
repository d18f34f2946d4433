package com.garsaza.rm;

/**
 * SQR Subservice
 */

public interface SQRSubservice
{
  /**
   * get the unique name of this subservice
   */

  public String getName();

  /**
   * get the engine associated with this subservice
   */

  public SQREngine getEngine();
}
