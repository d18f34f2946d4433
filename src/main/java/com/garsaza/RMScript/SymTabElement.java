/*
 * Holds one symbol-table binding: a name matched by exact string equality, and a string value that
 * can be replaced in place.
 */
package com.garsaza.RMScript;

/**
 *  Symbol table entry.
 */ 
class SymTabElement {
     private String m_lhs;
     private String m_rhs;
     SymTabElement(String lhs, String rhs) {
           m_lhs = lhs;
           m_rhs = rhs;
     }
     boolean matches(String identifier) {
           return m_lhs.equals(identifier);
     }
     String getValue() {
           return m_rhs;
     }
     void setValue(String rhs) {
           m_rhs = rhs;
     }
}
