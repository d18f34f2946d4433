/*
 * A fixed set of three values that wrap the transformer's section pregeneration settings: none,
 * selected and all. parseInt maps an integer back to one of them. equals compares the underlying
 * integers, so copies made by clone() are equal to the constants.
 */
package com.garsaza.rm;

import com.garsaza.transformer.SectionAttrForPregenEnum;

import java.io.Serializable;

////////////////////////////////////////////////////////////////
//
//  PregenEnum
//
////////////////////////////////////////////////////////////////

public final class PregenEnum implements Serializable
{
  public static final PregenEnum PREGEN_NONE = 
      new PregenEnum(SectionAttrForPregenEnum.NO_SECTIONS);

  public static final PregenEnum PREGEN_SELECTED = 
      new PregenEnum(SectionAttrForPregenEnum.SELECTED_SECTIONS);

  public static final PregenEnum PREGEN_ALL = 
      new PregenEnum(SectionAttrForPregenEnum.ALL_SECTIONS);

  private SectionAttrForPregenEnum m_value = null;

  private PregenEnum(SectionAttrForPregenEnum value)
  {
    m_value = value;
  }

  public SectionAttrForPregenEnum 
  value()
  {
    return m_value;
  }

  public static PregenEnum
  parseInt(int value)
  {
    if (value == SectionAttrForPregenEnum.ALL_SECTIONS.value())
      return PREGEN_ALL;

    if (value == SectionAttrForPregenEnum.SELECTED_SECTIONS.value())
      return PREGEN_SELECTED;

    // Any other integer maps to PREGEN_NONE.
    return PREGEN_NONE;
  }

  public static PregenEnum
  parseSectionAttrForPregenEnum(SectionAttrForPregenEnum value)
  {
    // value must not be null. Its integer goes through parseInt, so one of the three shared
    // constants is returned.
    return parseInt(value.value());
  }

  public boolean
  equals(Object other)
  {
    if (other == this)
      return true;

    if (other instanceof PregenEnum == false)
      return false;

    PregenEnum test = (PregenEnum)other;

    // Compare with equals rather than ==, because clone() returns a new instance that is equal but
    // not identical.
    return (m_value.value() == test.value().value());
  }

  public Object
  clone()
  {
    return new PregenEnum(m_value);
  }

  public String
  toString()
  {
    if (m_value.value() == SectionAttrForPregenEnum.ALL_SECTIONS.value()) return "Pregenerate All Sections";
    if (m_value.value() == SectionAttrForPregenEnum.SELECTED_SECTIONS.value()) return "Pregenerate Selected Sections";
    return "Pregenerate No Sections";
  }
}
