/*
 * Distribution parameter type that adds only a package-private constructor, taking session and
 * name, to BaseParameter.
 */
package com.garsaza.rm;

public class DistParameter extends BaseParameter
{

  DistParameter(Session session, String n)
  {
    super(session, n);
  }

}
