/*
 * Evaluates and renders the script language's boolean conditions, each node being a tagged union
 * selected by m_type (see the table above the fields). resolve() evaluates the tree directly,
 * recursing into child expressions and reading operand values from Terms. translateCondition()
 * emits the same tree as a Python condition, and toString() emits it as script source. A read node
 * pulls the next line from an open stream and splits it into the symbol table through
 * parseLineWithEnclosure, which fetches the current separator and enclosure settings at call time.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.PrintStream;
import java.util.Vector;

/** Class to represent an RMLboolExp object.  If unary, then the m_bool_exp
 * is non-null, if binary then both m_bool_exp and m_bool_exp2 are non-null.
 * Otherwise m_term1 (and for comparisons also m_term2) holds the operands. */
class RMLboolExp {


  /**
   * Binary node for and (9) or or (10); resolve and translation dereference both children.
   */
  RMLboolExp(int type, RMLboolExp e1, RMLboolExp e2) {
    m_type = type;
    m_bool_exp = e1;
    m_bool_exp = e1;
    m_bool_exp2 = e2;
  }


  /**
   * Unary node for not (8); only m_bool_exp is set.
   */
  RMLboolExp(int type, RMLboolExp e) {
    m_type = type;
    m_bool_exp = e;
  }

  /**
   * Single-operand node; for null check (7) and exists (11), only m_term1 is read.
   */
  RMLboolExp(int type, Term term) {
    m_type = type;
    m_term1 = term;
  }


  /**
   * Read node: m_term1 names the open stream, and list holds the Token identifiers that receive
   * the fields of each line.
   */
  RMLboolExp(Term t, Vector list) {
    m_type = 6; // read
    m_term1 = t;
    m_ident_list = list;
  }
   
  RMLboolExp(boolean val) {
    m_type = -1; // literal value
    m_val = val;
    m_term1 = null;
  }


  RMLboolExp(int oper, Term t1, Term t2) {
    m_type = oper;
    m_term1 = t1;
    m_term2 = t2;
  }

  /** Finds out if this boolean expression is true or false */
  boolean resolve() throws ReportMartException {

    // and/or use Java's short-circuit operators, so the right child is not evaluated when the left
    // already decides the result.
    switch (m_type) {
    case 6:   return read();
    case 11:  return exists();
    case 8:   return ! m_bool_exp.resolve();
    case 7:   return nullCheck();
    case 9:   return m_bool_exp.resolve() && m_bool_exp2.resolve();
    case 10:  return m_bool_exp.resolve() || m_bool_exp2.resolve();
    case -1:  return m_val;
    
    // Only comparison types 0 to 5 reach here, and both operands must have values, so an
    // unassigned variable is reported by name and location rather than compared.
    default:
      String o1 = m_term1.getValue();
      String o2 = m_term2.getValue();
      
      /* Check if o1 or o2 have not yet been assigned a value */
      if (o1 == null) throw new ReportMartException(m_term1.getVarName() + " referenced before assigned a value." + Utils.location(m_term1));
      else if (o2 == null) throw new ReportMartException(m_term2.getVarName() + " referenced before assigned a value." + Utils.location(m_term2));
      
      int n1 = 0, n2 = 0;
      
      /* Types 0 to 3 compare numerically */
      if (m_type < 4) {
        // Values are parsed as base-10 ints, so "10" > "9" is true here; a non-integer such as
        // "abc", or a value beyond int range, raises an error naming the variable.
        try { n1 = Integer.parseInt(o1); }
        catch (NumberFormatException e) { throw new ReportMartException("Executing boolean expression but value of " + m_term1.getVarName() + " equals " + o1 + Utils.location(m_term1)); }

        try { n2 = Integer.parseInt(o2); }
        catch (NumberFormatException e) { throw new ReportMartException("Executing boolean expression but value of " + m_term2.getVarName() + " equals " + o2 + Utils.location(m_term2)); }
      }

      // Equality (4, 5) compares the raw strings exactly, so "010" == "10" is false although the
      // two are numerically equal.
      switch (m_type) {
      case 0: return n1 > n2;
      case 1: return n1 < n2;
      case 2: return n1 >= n2;
      case 3: return n1 <= n2;
      case 4: return o1.equals(o2);
      case 5: return ! o1.equals(o2);
      }
      
      /* Unknown expression type: should never be reached */
      Thread.dumpStack();
      new RMLExitStatement("-1").execute();
      Thread.dumpStack();
      return false;
    }
  }

  /**
   * Any ReportMartException from the category lookup means false; the session is obtained outside
   * the try, so a failure there still propagates.
   */
  private boolean exists() throws ReportMartException {
    Session sess = RMLLoginStatement.getSession(m_term1.m_lineno);
    try {
      RMLCCStatement.getCategoryByName(m_term1, sess);
      return true;
    }
    catch (ReportMartException rme) {
      return false;
    }
  }

  /**
   * True for an unassigned variable or an empty string, which is also what parseLine stores for a
   * missing field.
   */
  private boolean nullCheck() {
    return (m_term1.getValue() == null) || (m_term1.getValue().equals(""));
  }

  /**
   * Consumes one line per call, so as a loop condition it walks the file until end of stream; it
   * then returns false and leaves the identifiers unchanged.
   */
  boolean read() throws ReportMartException {
    BufferedReader br = RMLopenStatement.getReadStream(m_term1);
    String line = null;
    
    try {
      line = br.readLine();
    } 
    catch (IOException e) {
      throw new ReportMartException("Error reading file :" + e.getMessage());
    }

    if (line == null) return false;  // eof found
        
    /* Split the string according to RMLseparators semantics, assign values
      of tokens to corresponding identifiers in the symbol table */
    parseLine(line, m_ident_list, false);
    return true;
  }

  /**
   * The read path passes delimited false, so adjacent separators yield an empty field between
   * them.
   */
  static void parseLine(String line, Vector tokens, boolean delimited) {
    parseLineWithEnclosure(line, tokens, delimited);
    return;
  }

  /**
   * Assigns successive fields of line to the identifiers in tokens, one per Token; an empty field
   * or one missing at the end of the line stores "", so every identifier is set. With separator
   * ',' and enclosure '"', a,"b c",d gives a, b c and d, while a,,b gives a, "" and b.
   */
  static void parseLineWithEnclosure(String line, Vector tokens, boolean delimited) {
      char l[] = new char[line.length()];
      String enc = RMLsetEnclosureStatement.getEnclosure();
      String sep = RMLseparatorStatement.getSeparators();
      int len = line.length();
      line.getChars(0, len, l, 0);
    
      // j is the scan position carried across fields, and pos marks where the current field
      // starts.
      for (int i = 0, j = 0; i < tokens.size(); i++) {
          Token t = (Token) tokens.elementAt(i);
          int pos = j;
          String token = null;

          if (pos < len) {
              /* If delimited flag is set, skip any leading separator 
                characters */
              if (delimited)
                  while (sep.indexOf(l[j]) == -1 ? false : ++j < len) pos = j;

              // An enclosed field runs to the next enclosure character and may contain separators;
              // an empty pair yields null and therefore "".
              if (j < len  &&  enc != null  &&  enc.indexOf(l[j]) != -1) {
                  /* Eat up opening enclosure character */
                  j++;

                  while (j < len  &&  enc.indexOf(l[j]) == -1) j++;

                  // pos is the opening enclosure and j the closing one: with pos 2 and j 6, the
                  // field is the 3 characters starting at index 3, excluding both enclosure
                  // characters.
                  if (pos < j - 1) token = new String(l, pos + 1, j - 1 - pos);

                  /* Eat up closing enclosure character */
                  j++;
              } else if (j < len  &&  sep.indexOf(l[j]) == -1) {
                  while (++j < len  &&  sep.indexOf(l[j]) == -1);
            
                  // Unenclosed field: j stops on the next separator or at the end of the line, so
                  // the token is l[pos..j-1].
                  if (j > pos)
                      token = new String(l, pos, j - pos);
              }
          }

          if (token != null)
              RMLassignStatement.storeInSymbolTable(t.image, token);
          else
              RMLassignStatement.storeInSymbolTable(t.image, "");
          // Steps over the separator that ended this field, or the character after a closing
          // enclosure.
          j++;
      }
  }


  /**
   * Nested not/and/or children are rendered through translateCondition, so they appear in their
   * Python form.
   */
  @Override
  public String toString() {
    StringBuffer sb = new StringBuffer();

    /* Terms of type 1 are shown by variable name, others by value */
    switch (m_type) {
    case 6: 
      sb.append("read ");
      if (m_term1 != null) sb.append ("(" + (m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + ") ");
      if (m_ident_list != null && m_ident_list.size() > 0) {
        for (int i = 0; i < m_ident_list.size(); i++) 
           sb.append(((Token) m_ident_list.elementAt(i)).image + ", ");
        // Drops the trailing ", " after the last identifier.
        sb.setLength(sb.length() - 2);
      }
      break;
    case 0:  
      sb.append((m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + " > " + (m_term2.getType() == 1 ? m_term2.getVarName() : m_term2.getValue()));
      break;

    case 1:  
      sb.append((m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + " < " + (m_term2.getType() == 1 ? m_term2.getVarName() : m_term2.getValue()));
      break;
    case 2:  
      sb.append((m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + " >= " + (m_term2.getType() == 1 ? m_term2.getVarName() : m_term2.getValue()));
      break;
    case 3:  
      sb.append((m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + " <= " + (m_term2.getType() == 1 ? m_term2.getVarName() : m_term2.getValue()));
      break;

    case 4:  
      sb.append((m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + " == " + (m_term2.getType() == 1 ? m_term2.getVarName() : m_term2.getValue()));
      break;
    case 5:  
      sb.append((m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + " != " + (m_term2.getType() == 1 ? m_term2.getVarName() : m_term2.getValue()));
      break;
    case 7:
      sb.append((m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + " == \"\"");
      break;
    case 8:  
      sb.append("not " + m_bool_exp.translateCondition());
      break;

    case 9:  
      sb.append(m_bool_exp.translateCondition() + " and " + m_bool_exp2.translateCondition());
      break;

    case 10:  
      sb.append(m_bool_exp.translateCondition() + " or " + m_bool_exp2.translateCondition());
      break;
    case 11:  
      sb.append("exists(" + (m_term1.getType() == 1 ? m_term1.getVarName() : m_term1.getValue()) + ")");
      break;
    case -1:
      sb.append(m_val);
    }
    return sb.toString();
  }

  /** Returns a String, which is valid python code that can be used
      as a condition associated with an if or while statement */
  String translateCondition() {
    StringBuffer sb = new StringBuffer();

    // Terms are written through getReference(), and logical nodes recurse into their children.
    switch (m_type) {
    case 0:  
      sb.append(m_term1.getReference() + " > " + m_term2.getReference());
      break;

    case 1:  
      sb.append(m_term1.getReference() + " < " + m_term2.getReference());
      break;

    case 2:  
      sb.append(m_term1.getReference() + " >= " + m_term2.getReference());
      break;

    case 3:  
      sb.append(m_term1.getReference() + " <= " + m_term2.getReference());
      break;

    case 4:  
      sb.append(m_term1.getReference() + " == " + m_term2.getReference());
      break;

    case 5:  
      sb.append(m_term1.getReference() + " != " + m_term2.getReference());
      break;

    case 7:
      sb.append(m_term1.getReference() + " == None");
      break;
      
    case 8:  
      sb.append("not " + m_bool_exp.translateCondition());
      break;

    case 9:  
      sb.append(m_bool_exp.translateCondition() + " and " + m_bool_exp2.translateCondition());
      break;

    case 10:  
      sb.append(m_bool_exp.translateCondition() + " or " + m_bool_exp2.translateCondition());
      break;

    case 6: 
      sb.append(translateRead());
      break;
    case 11: 
      sb.append("portal.categoryexists(sess, " + m_term1.getReference() + ") == 1");
      break;
    case -1:
      sb.append(m_val ? "True" : "False");
      break;

    }
    return sb.toString();
  }

  /**
   * With identifiers x and y and stream reference fh, this yields ([ x, y ] =
   * portal.readstream(fh)) != [ None ]; with no identifiers, the assignment target is None.
   */
  private String translateRead() {
    String read_vars = "None";
    if (m_ident_list != null && m_ident_list.size() > 0) {
      StringBuffer sb = new StringBuffer("[ ");
    
      for (int i = 0; i < m_ident_list.size(); i++) 
        sb.append(((Token) m_ident_list.elementAt(i)).image + ", ");
      sb.setLength(sb.length() - 2);
      sb.append(" ]");
      read_vars = sb.toString();
    }
    return "(" + read_vars + " = portal.readstream(" + m_term1.getReference() + ")) != [ None ]";
  }


  /** Emit declarations of filehandles to the specified PrintStream */
  void emitDeclarations(PrintStream ps) {
    // Declares this node's terms and identifier list, then recurses so that every filehandle used
    // anywhere in the tree is declared.
    RMLStatement.emitDeclaration(ps, m_term1);
    RMLStatement.emitDeclaration(ps, m_term2);
    RMLStatement.emitDeclaration(ps, m_ident_list);
    if (m_bool_exp != null)  m_bool_exp.emitDeclarations(ps);
    if (m_bool_exp2 != null)  m_bool_exp2.emitDeclarations(ps);
  }


  /* Type of boolean expression this object represents:
     -1 literal value, 0 >, 1 <, 2 >=, 3 <=, 4 ==, 5 !=, 6 read,
     7 null check, 8 not, 9 and, 10 or, 11 exists */
  private int             m_type;

  /* term associated with boolean expression */
  private Term            m_term1;
  private Term            m_term2;
  /**
   * Identifier Tokens filled by a read (type 6).
   */
  private Vector          m_ident_list;

  /* boolean expr associated with boolean expression */
  private RMLboolExp      m_bool_exp;
  /**
   * Right operand of and/or.
   */
  private RMLboolExp      m_bool_exp2;

  private boolean         m_val;   // for type -1 
}
