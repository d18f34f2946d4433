package com.garsaza.RMScript;

/**
  *  Utility functions.
  */
class Utils {
   /**
    * Both overloads give the same suffix, for example " at line 3, column 7.", which is appended
    * to messages.
    */
   static String location(Term t) {
        String line = Integer.toString(t.m_lineno);
        String column = Integer.toString(t.m_colno);
        return " at line " + line + ", column " + column + ".";
   }
   static String location(Token t) {
        String line = Integer.toString(t.beginLine);
        String column = Integer.toString(t.beginColumn);
        return " at line " + line + ", column " + column + ".";
   }
}
