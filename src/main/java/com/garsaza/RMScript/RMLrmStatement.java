/*
 * Deletes a repository data object in the current login session, found by name and optional mime
 * type through RMLgetStatement.getDataObject. translate emits the matching portal.remove call
 * inside a try/except.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.DataObject;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;

class RMLrmStatement extends RMLStatement
  {

  private Term m_container_name;
  private Term m_mimetype;
  private Token m_ignore;

  RMLrmStatement(Term name, Term mime_type, Token ignore)
    {

    m_container_name = name;
    m_mimetype = mime_type;
    m_ignore = ignore;
    }

  void execute() throws ReportMartException
    {
    DataObject obj;
    Session session;


    session = RMLLoginStatement.getSession(m_container_name.m_lineno);
    try
      {
      obj = RMLgetStatement.getDataObject(session, 
              m_container_name, m_mimetype);

      // A null lookup result is not treated as an error here: nothing is deleted and no warning is
      // printed.
      if (obj != null)  
        {
        obj.delete();
        }
      }
    catch (ReportMartException e)
      {
      // With -i, lookup and delete errors only print a warning to stderr; otherwise they
      // propagate.
      if (m_ignore != null)
        System.err.println("Warning: " + e.getMessage());
      else
        throw e;
      }
    }

  public String toString()
    {
    StringBuffer t = new StringBuffer("rm");
    if (m_ignore != null)
      t.append(" -i");
    if (m_mimetype != null)
      t.append(" -mimetype " + m_mimetype.getReference());
    t.append(" " + m_container_name.getReference());
    t.append(";");
    return t.toString();
    }

  void translate(PrintStream out)
    {
    super.translate(out);

    String mimetype;
    // The mime type is passed as None when it was not given.
    mimetype = m_mimetype == null ? "None" : m_mimetype.getReference();
    println(out, "try:");
    indent();
    println(out, "portal.remove(sess, " + 
                m_container_name.getReference() + ", " +
                mimetype + ")");
    undent();
    println(out, "except ReportMartException, e:");
    indent();
    // Mirrors execute: under -i the error is printed, otherwise portal.exitHandler is called.
    if (m_ignore != null)
      println(out, "print \"remove error:\", e.getMessage()");
    else
      println(out, "portal.exitHandler(sess, e.getMessage())");
    undent();
    out.flush();
    }

  void emitDeclarations(PrintStream out)
    {
    emitDeclaration(out, m_container_name);
    emitDeclaration(out, m_mimetype);
    }

  }
