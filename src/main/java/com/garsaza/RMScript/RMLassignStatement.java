/*
 * Evaluates and translates assignments into a static symbol table that other statements read with
 * getIdentValue and write with storeInSymbolTable. Type 0 joins a list of terms, adding them as
 * integers while the value so far and the next term both parse, and appending text otherwise.
 * Types 1 to 3 apply minus, multiply or divide to two terms parsed by convert. Lookups scan the
 * shared Vector in order, and storing a name that already matches updates that entry instead of
 * adding one.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;
import java.util.Vector;

class RMLassignStatement extends RMLStatement
{
  /**
   * Static, so every statement in the run sees the same bindings.
   */
  private static Vector m_sybtab = new Vector();


  private Term m_term1, m_term2;
  private Vector m_termlist;
  private String m_ident;
  /**
   * 0 selects joining m_termlist; 1, 2 and 3 select -, * and / on m_term1 and m_term2, matching
   * the index into ops.
   */
  private int m_type = 0;


  RMLassignStatement(String id, Vector terms)
  {
    m_ident = id;
    m_termlist = terms;
  }

  RMLassignStatement(int type, String id, Term t1, Term t2)
  {
    m_type = type;
    m_ident = id;
    m_term1 = t1;
    m_term2 = t2;
  }

  void execute() throws ReportMartException
  {
    int val;
    String value;

    switch (m_type)
    {
      case 0:
        value = "";
        //  Simple string assignment

        for (int i = 0; i < m_termlist.size(); i++)
        {
          Term trm;
          int    prev = 0;
          int    num = 0;
          boolean conv   = false;
          boolean convprev = false;
          trm = (Term)m_termlist.elementAt(i);

          // Terms with no value are skipped.
          if (trm.getValue() != null)
          {
            // While value still holds the initial literal, the previous total counts as the
            // integer 0.
            if (value == "")     //  First time through
            {
              convprev = true;
            }
            else
              try
              {
                prev = Integer.parseInt(value);
                convprev = true;
              }
            catch(Exception e) {
            }

             try
             {
               num=Integer.parseInt(trm.getValue());
               conv = true;
             }
             catch(Exception e) { }

             // Example: terms 2 and 3 give 5; a and 3 give a3, because a does not parse. Likewise
             // 2 and b give 2b, and a later 4 gives 2b4, since 2b no longer parses.
             if(convprev && conv ) {
               value = Integer.toString(num + prev);
             }
             else {
               value += trm.getValue();
             }
          }
        }

        storeInSymbolTable(m_ident, value);
        break;

      case 1:
        //  Mathematical expression for minus
        val = convert(m_term1) - convert(m_term2);
        storeInSymbolTable(m_ident,Integer.toString(val));
        break;

      case 2:
        //  Mathematical expression for mult.
        val = convert(m_term1) * convert(m_term2);
        storeInSymbolTable(m_ident,Integer.toString(val));
        break;

      case 3:
        //  Mathematical expression for division
        try
        {
          // Integer division truncates toward zero, so 7 / 2 stores 3. A zero divisor raises
          // ArithmeticException, which is reported at the divisor's location.
          val = convert(m_term1) / convert(m_term2);
        }
        catch (ArithmeticException e)
        {
          throw(new ReportMartException("Division by zero in mathematical expression." + Utils.location(m_term2)));
        }
        storeInSymbolTable(m_ident,Integer.toString(val));
        break;

      default:
        // An unknown type only prints a stack trace and stores nothing.
        Thread.dumpStack();
    }
  }

  /**
   * Parses the term's value as a decimal int; a null term or a value that does not parse raises
   * ReportMartException.
   */
  static int convert(Term trm) throws ReportMartException
  {
    int      val;
    String   str_val;
    if (trm == null)
    {
      Thread.dumpStack();
      throw(new ReportMartException("Can't convert a null"));
    }
    str_val = trm.getValue();
    try
    {
      val = Integer.parseInt(str_val);
    }
    catch (Exception e)
    {
      throw(new ReportMartException(str_val + " used in mathematical expression." + Utils.location(trm)));

    }
    return val;
  }



static void storeInSymbolTable(String ident,String value)
{
  SymTabElement elem;
  elem = getSymTabElement(ident);

  if (elem == null)
  {
    elem = new SymTabElement(ident,value);
    m_sybtab.addElement(elem);
  }
  else
  {
    elem.setValue(value);
  }
}

  private static SymTabElement getSymTabElement(String ident)
  {
    SymTabElement elem;
    int ii;
    for (ii = 0; ii < m_sybtab.size(); ii++)
    {
      elem = (SymTabElement)m_sybtab.elementAt(ii);
      if (elem.matches(ident) == true)
        return elem;
    }
    return null;
  }

/**
 * Returns null both for a null name and for a name never stored.
 */
static String getIdentValue(String ident)
{
  SymTabElement elem;
  String ret_val = null;
  if (ident != null)
  {
    elem = getSymTabElement(ident);

    if (elem != null)
    {
      ret_val = elem.getValue();
    }
  }
  return ret_val;
}

  public String toString()
  {
    String ops[] = {"+", "-", "*", "/"};
    StringBuffer str = new StringBuffer(m_ident + " = ");
    if (m_type == 0)
    {
      Term tm;

      boolean ns = false;
      for (int ii = 0; ii < m_termlist.size(); ii++)
      {
        tm = (Term)m_termlist.elementAt(ii);
        if (ns) str.append(" + ");
        str.append(tm.getReference());
        ns = true;
      }
    }
    else
    {
      str.append(m_term1.getReference());
      if (m_term2 != null)
      {
        // ops is indexed by m_type, so type 1 prints -, 2 prints * and 3 prints /.
        str.append(" " + ops[m_type] + " ");
        str.append(m_term2.getReference());
      }
    }
    str.append(";");
    return str.toString();
  }

 void translate(PrintStream out)
  {
    String ops[] = {"+", "-", "*", "/"};
    super.translate(out);
    switch (m_type)
    {
      case 0:
        StringBuffer str = new StringBuffer(m_ident + " = ");
        Term tm;

        boolean ns = false;
        for (int ii = 0; ii < m_termlist.size(); ii++)
        {
          tm = (Term)m_termlist.elementAt(ii);
          if (ns) str.append(" + ");
          str.append(tm.getReference());
          ns = true;
        }
        println(out, str.toString());
        break;
      case 1:
      case 2:
      case 3:
        // Unlike toString, the operator is written without spaces, e.g. x = a-b.
        println(out, m_ident + " = " + m_term1.getReference() + ops[m_type] + m_term2.getReference());
        break;
      default:
        Thread.dumpStack();
    }
 }

 void emitDeclarations(PrintStream out)
 {
   // Only one form's fields are set; the other is null, and emitDeclaration skips null arguments.
   emitDeclaration(out, m_termlist);
   emitDeclaration(out, m_term1);
   emitDeclaration(out, m_term2);
 }
}
