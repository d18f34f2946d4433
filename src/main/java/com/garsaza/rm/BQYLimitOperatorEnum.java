/*
 * Publishes the service's limit operators as String constants, each taken from the service enum's
 * toString. At class load the static block collects the names of the public fields that start with
 * LIMITOP_. isValid and values read only that collected list, so they deal in field names, not in
 * the constants' values.
 */
package com.garsaza.rm;

import java.lang.reflect.Field;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/**
 * Constants for limit operators; the known operator names are collected by
 * reflection from the public fields starting with the LIMITOP_ prefix.
 */

public class BQYLimitOperatorEnum {

  /**
   * Public no-argument constructor; the static initializer uses it to get an instance on which to
   * call init.
   */
  public BQYLimitOperatorEnum() {
  }

  /**
   * Limit Operator EQUAL
   */

  public static final String LIMITOP_EQUAL = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_EQUAL.toString();
  
  /**
   * Limit Operator NOT EQUAL
   */

  public final static String LIMITOP_NOTEQUAL = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_NOTEQUAL.toString();
  
  /**
   * Limit Operator LESSTHAN
   */

  public final static String LIMITOP_LESSTHAN = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_LESSTHAN.toString();
  
  /**
   * Limit Operator LESSTHANOREQUAL
   */

  public final static String LIMITOP_LESSTHANOREQUAL = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_LESSTHANOREQUAL.toString();
  
  /**
   * Limit Operator GREATERTHAN
   */
  
  public final static String LIMITOP_GREATERTHAN = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_GREATERTHAN.toString();
  
  /**
   * Limit Operator GREATERTHANOREQUAL
   */

  public final static String LIMITOP_GREATERTHANOREQUAL = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_GREATERTHANOREQUAL.toString();
  
  /**
   * Limit Operator BEGINSWITH
   */

  public final static String LIMITOP_BEGINSWITH = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_BEGINSWITH.toString();
  
  /**
   * Limit Operator CONTAINS
   */

  public final static String LIMITOP_CONTAINS = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_CONTAINS.toString();
  
  /**
   * Limit Operator ENDSWITH
   */

  public final static String LIMITOP_ENDSWITH = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_ENDSWITH.toString();
  
  /**
   * Limit Operator LIKE
   */

  public final static String LIMITOP_LIKE = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_LIKE.toString();
  
  /**
   * Limit Operator BETWEEN
   */

  public final static String LIMITOP_BETWEEN = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_BETWEEN.toString();
  
  /**
   * Limit Operator ISNULL
   */

  public final static String LIMITOP_ISNULL = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_ISNULL.toString();
  
  /**
   * Limit Operator CUSTOMSQL
   */

  public final static String LIMITOP_CUSTOMSQL = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_CUSTOMSQL.toString();
  
  /**
   * Limit Operator NONE
   */

  public final static String LIMITOP_NONE = com.brio.one.services.bqservice.info.LimitOperatorEnum.LIMITOP_NONE.toString();

  private final static String PREFIX_STR = "LIMITOP_";
  /**
   * Holds field names such as LIMITOP_EQUAL, filled once by the static block and only read
   * afterwards.
   */
  private static List limitOps;

  static {
    // Runs once when the class is initialised; only field names are read, so the constants' values
    // play no part in what is collected.
    new BQYLimitOperatorEnum().init();
  }

  private void init() {
    // getFields returns public fields in no order the Java specification guarantees, so the order
    // of values() is not fixed.
    Field[] fieldArray = this.getClass().getFields();
    // Although written through this, limitOps is static, so the list built here is the one shared
    // by all callers.
    this.limitOps = new LinkedList();
    String valueOfField;
    for (int fIndex = 0; fIndex < fieldArray.length; fIndex++) {
      valueOfField = fieldArray[fIndex].getName();
      // Only names with the prefix are kept; for example LIMITOP_BETWEEN is added, while a public
      // field with any other name would be skipped.
      if (valueOfField.startsWith(PREFIX_STR)) {
        limitOps.add(valueOfField);
      }
    }
  }

  /**
   * Matches on field name: isValid("LIMITOP_EQUAL") is true, while passing the constant's value is
   * true only if that value has the same text as its name. A null argument gives false.
   */
  public static boolean isValid(String limitOpEnum) {
    return limitOps.contains(limitOpEnum);
  }

  public static String[] values() {
    // Copies into a fresh array on each call, so changes the caller makes to the array do not
    // reach the shared list.
    String[] returnList = new String[limitOps.size()];
    Iterator itr = limitOps.iterator();
    int index = 0;
    while (itr.hasNext()) {
      returnList[index] = (String) itr.next();
      index++;
    }
    return returnList;
  }

}
