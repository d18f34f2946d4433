/*
 * Creates a MIME type in the repository, attaches an optional icon file and registers file
 * extensions for it, or writes the equivalent script call. execute checks that the type name and
 * icon path have values and that the icon path is a readable regular file. It then adds the type,
 * sets its icon, updates it and adds each extension in order. Two nested catch blocks handle
 * errors: the inner one appends the statement's location, and the outer one either rethrows or,
 * when the ignore token is present, prints a warning and lets the script go on.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ObjectTypeInfo;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.Session;

import java.io.File;
import java.io.PrintStream;
import java.util.Vector;

class RMLmetatypeStatement extends RMLStatement {
  private Term m_metatype;
  private Vector m_extensions;
  private Term m_icon_file;
  /**
   * Only checked for null: when present, errors become warnings instead of stopping execution.
   */
  private Token m_ignore;
  private Term m_desc;
  
  RMLmetatypeStatement(Term metatype, Vector extensions, Term icon_file, Token ignore, Term desc) {
    m_metatype = metatype;
    m_extensions = extensions;
    m_icon_file = icon_file;
    m_ignore = ignore;
    m_desc = desc;
  }

  void execute() throws ReportMartException{
    // This lookup sits outside both try blocks, so any exception from it is not turned into a
    // warning even with the ignore token.
    Session session = RMLLoginStatement.getSession(m_metatype.m_lineno);
    
    try {
      if(m_metatype.getValue() == null) {
	throw new ReportMartException(m_metatype.getVarName() + 
			     " undefined." + Utils.location(m_metatype));
      }

      String icon_file = null;
      if(m_icon_file != null) {
	if(m_icon_file.getValue() == null) {
	  throw new ReportMartException(m_icon_file.getVarName() + 
			       " undefined." + Utils.location(m_icon_file));
	}
	File f = new File(m_icon_file.getValue());
	if(!f.exists() || !f.canRead() || !f.isFile()) {
	  throw new ReportMartException(m_icon_file.getVarName() + 
			       " is invalid icon source." + Utils.location(m_icon_file));
	}
	try {
	  // The canonical path is what gets loaded, so a relative icon path resolves against the
	  // working directory at execution time.
	  icon_file = f.getCanonicalPath();
	} catch (Exception e) {
	  throw new ReportMartException(e);
	}
      }

      try {
	String desc = null;
	if(m_desc != null) {
	  desc = m_desc.getValue();
	}
	Repository repository = session.getRepository();
	ObjectTypeInfo oinfo = repository.addObjectType(m_metatype.getValue(), desc);
	
	// The icon is set and the type updated before any extension is checked, so an undefined
	// extension term fails after the type already exists in the repository.
	oinfo.setIcon(repository.loadDataObject(icon_file));
	oinfo.update();
	for(int n = 0; n < m_extensions.size(); ++n) {
	  Term t = (Term) m_extensions.elementAt(n);
	  if(t.getValue() == null) {
	    throw new ReportMartException(t.getVarName() + " undefined." + Utils.location(t));
	  }
	  // The first extension is passed true and every later one false; for extensions "doc" then
	  // "dot" only doc gets true.
	  oinfo.addAssociatedExtension(t.getValue(), (n == 0 ? true : false));
	}
      } catch (ReportMartException e) {
	// Errors from this block get the metatype's location appended, so an undefined-extension
	// message carries both that term's location and this one.
	throw new ReportMartException(e.getMessage() + Utils.location(m_metatype));
      }
    } catch (ReportMartException e) {
      // Reached for validation errors as well as repository errors, so the ignore token also
      // suppresses an undefined name or a bad icon path.
      if (m_ignore == null) {
	throw e;
      }
      System.err.println("Warning: " + e.getMessage());
    }
  }
  
  /**
   * Rebuilds source text from current values; with the ignore token, type "text/x" and extension
   * "x" the result is "create_mimetype -i text/x, x;".
   */
  public String toString() {
    String result ="";

    if (m_ignore != null) {
      result += "-i ";
    }
    if (m_desc != null) {
      result += "-d " + m_desc.getValue() + " ";
    }
    if (m_icon_file != null) {
      result += "-icon " + m_icon_file.getValue() + " ";
    }
    result += m_metatype.getValue();
    if( m_extensions != null && m_extensions.size() > 0) {
      for(int n = 0; n < m_extensions.size(); ++n) {
	Term t = (Term) m_extensions.elementAt(n);
	result = result + ", " + t.getValue();
      }
    }
    return "create_mimetype " + result + ";";
  }

  void translate(PrintStream out) {
    super.translate(out);
    String icon_file = null;
    if (m_icon_file != null) {
      icon_file = m_icon_file.getReference();
    } else {
      icon_file = "None";
    }
    String desc = null;
    if (m_desc != null) {
      desc = m_desc.getReference();
    } else {
      desc = "None";
    }
    // Optional parts become the literal None; extensions referenced as a and b become "[ a, b ]".
    String exts = "None";
    if( m_extensions != null && m_extensions.size() > 0) {
      StringBuffer r = new StringBuffer("[ ");
      for(int n = 0; n < m_extensions.size(); ++n) {
	r.append(((Term) m_extensions.elementAt(n)).getReference() + ", ");
      }
      r.setLength(r.length() - 2);
      r.append(" ]");
      exts = r.toString();
    }
    println(out, "try:");
    indent();
    println(out, "meta = portal.createtype(sess, " + m_metatype.getReference() + ", " + 
	    icon_file + ", " + desc + ", " + exts + ")");
    undent();
    println(out, "except ReportMartException, e:");
    indent();
    // Mirrors execute: with the ignore token the error is printed and the script continues,
    // otherwise it goes to portal.exitHandler.
    if (m_ignore != null) {
      println(out, "print \"create metatype:\", e.getMessage()");
    } else {
      println(out, "portal.exitHandler(sess, e.getMessage())");
    }
    undent();
    out.flush();
  }

  void emitDeclarations(PrintStream out) {
    emitDeclaration(out, m_metatype);
    emitDeclaration(out, m_extensions);
    emitDeclaration(out, m_icon_file);
    emitDeclaration(out, m_desc);
  }
}
