package com.garsaza.rm;

/**
 * Describes a function by name, description, argument count and optional sample edit masks.
 */
public interface FunctionDescriptor {
  public String getName();
  public String getDescription();
  public int getArgumentCount();
  public boolean getHasEditMasks();
  public String[] getSampleEditMasks();
}
