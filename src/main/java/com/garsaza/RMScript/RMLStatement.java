/*
 * Base for every script statement, with shared helpers for tracing and for translating statements
 * into script text. Indentation is one static counter moved in steps of four, so each indent in a
 * nested translation must be paired with an undent. Declarations pass through a static registry,
 * so a name yields one "= None" line per run however many statements use it.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;
import java.util.Hashtable;
import java.util.Vector;

abstract class RMLStatement
{
   abstract void execute() throws ReportMartException;
   protected static String m_prefix = "<TRACE>";
   /**
    * Shared by all statements and all streams; print and println prefix each line with this many
    * spaces.
    */
   protected static int m_indent = 0;

   void print()
   {
      System.out.println(m_prefix + toString());
   }

   static void print(PrintStream out, String s)
   {
      indent(out);
      out.print(s);
   }

   static void println(PrintStream out, String s)
   {
      indent(out);
      out.println(s);
   }

   void translate(PrintStream out)
   {
      println(out, "#");
      println(out, "# "+ toString());
      println(out, "#");
   }

   void emitDeclarations(PrintStream out) {}

   static void emitDeclaration(PrintStream out, Term t)
   {
     // type 1 marks a variable reference
     if(t != null && t.getType() == 1 &&
        varIsRegistered(t.getReference()) == false) {
       println(out, t.getReference()+" = None");
     }
   }

   static void emitDeclaration(PrintStream out, Token t)
   {
     if(t != null && varIsRegistered(t.image) == false) {
       println(out, t.image+" = None");
     }
   }

   static void emitDeclaration(PrintStream out, String t)
   {
     if(t != null && varIsRegistered(t) == false) {
       println(out, t+" = None");
     }
   }

   /**
    * Elements that are neither Token nor Term are skipped.
    */
   static void emitDeclaration(PrintStream out, Vector terms)
   {
     if(terms != null && terms.size() > 0) {
       for(int i=0; i < terms.size(); i++) {
         if(terms.elementAt(i) instanceof Token) {
           emitDeclaration(out, (Token)terms.elementAt(i));
         } else if(terms.elementAt(i) instanceof Term) {
           emitDeclaration(out, (Term)terms.elementAt(i));
         }
       }
     }
   }


  /**
   * Checks and registers in one step: the first call for a name stores it and returns false, and
   * every later call returns true. For example, "x" gives false, then true.
   */
  static boolean varIsRegistered(String name)
  {
    if(s_varRegistry == null) {
      s_varRegistry = new Hashtable();
    }
    boolean rc = (s_varRegistry.get(name) != null);
    if(rc == false) {
      s_varRegistry.put(name, name);
    }
    return rc;
  }

  static void undent()
  {
    m_indent -= 4;
  }

  static void indent()
  {
    m_indent += 4;
  }

  static void indent(PrintStream out)
  {
    for(int x=0; x < m_indent; x++) {
      out.print(" ");
    }
  }

  static Hashtable s_varRegistry = null;
}
