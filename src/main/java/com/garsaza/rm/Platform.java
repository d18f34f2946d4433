/*
 * Describes a platform by its architecture and operating system.
 */
package com.garsaza.rm;

public interface Platform extends RMBase
{
  public String getArchitecture();
  public String getOperatingSystem();
}
