/*
 * Lists the objects returned by a category search, one line each with owner, group, creation date,
 * name and MIME type, optionally prefixed by a row number. execute rebuilds the static listing and
 * drops repeated object IDs. It measures column widths from the kept objects only, then prints
 * each row padded to those widths. padding is shared with the user listing.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.ObjectTypeInfo;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.PrintStream;
import java.util.Vector;

class RMLlsStatement extends RMLStatement {
  private Token m_token;
  /**
   * Package-visible and static: holds the objects of the most recent listing in printed order, so
   * a row number shown with flag 1 is an index into it; each execute replaces it.
   */
  static Vector m_listing;
  private int m_flag;
  RMLlsStatement(int flag, Token token){
    m_token = token;
    m_flag = flag;
  }

  void execute() throws ReportMartException{
    // clear global
    // perform search
    // add elements from search to global
    // number global listing for -n flag.
    Session session = RMLLoginStatement.getSession(m_token.beginLine);
    int max_mimetype = 0;
    int max_owner = 0;
    int max_group = 0;
    int max_object_name = 0;
    m_listing = new Vector();
    
    QueryVector qv = session.getRepository().getQuery().categorySearch(null, null, true);
    // remove duplicates from qv(categorySearch can lead to duplicates)
    int i;
    // Each object is compared by object ID with all earlier entries, so the first occurrence is
    // kept and later repeats are skipped, at a cost that grows quadratically with the result size.
    for (i = 0; i < qv.size(); ++i) {
      BaseObject bo = (BaseObject) qv.elementAt(i);
      boolean dup = false;
      for (int j = 0; j < i; ++j) {
	BaseObject bo2 = (BaseObject) qv.elementAt(j);
	if (bo2.getObjectID().equals(bo.getObjectID())) {
	  dup = true;
	  break;
	}
      }
      if (!dup) {
	// get max widths for padding
	int n;
	if((n = bo.getObjectType().getMimeType().length()) > max_mimetype) {
	  max_mimetype = n;
	}
	if((n = bo.getOwner().getName().length()) > max_owner) {
	  max_owner = n;
	}
	if((n = bo.getGroup().getName().length()) > max_group) {
	  max_group = n;
	}
	if((n = bo.getName().length()) > max_object_name) {
	  max_object_name = n;
	}
	m_listing.addElement(bo);
      }
    }
    // format output
    for (i = 0; i < m_listing.size(); ++i) {
      BaseObject bo = (BaseObject)m_listing.elementAt(i);
      String leading_number = "";
      // Only flag value 1 adds row numbers; padding(3, num) gives "7" three trailing spaces and
      // "12" two.
      if (m_flag == 1) {
	String num;
	leading_number = (num = Integer.toString(i)) + padding(3, num);
      }
      ObjectTypeInfo oinfo = bo.getObjectType();
      System.out.println(leading_number + " " +
			 bo.getOwner().getName() + padding(max_owner, bo.getOwner().getName()) +
			 bo.getGroup().getName() + padding(max_group, bo.getGroup().getName()) +
			 bo.getDateCreated().toString() + " " +
			 bo.getName() + padding(max_object_name, bo.getName()) + 
			 "(" +oinfo.getMimeType() +  padding(max_mimetype, oinfo.getMimeType()) + ")");
    }
  }

  /**
   * Returns max_length minus the length of s, plus one, spaces; a string at or beyond max_length
   * still gets a single space, and max_length 8 with "alice" gives 4.
   */
  static String padding(int max_length, String s) {
    String padding = " ";
    for (int i = 0; i < max_length - s.length(); ++i) {
      padding = padding + " ";
    }
    return padding;
  }
  
  public String toString() {
    return "list ";
  }

  void translate(PrintStream out) {
    super.translate(out);
    println(out, "portal.listdir(sess, category, objecttype, true)");
    out.flush();
  }

  /**
   * Declares the category and objecttype names that the translated listdir call refers to.
   */
  void emitDeclarations(PrintStream out) {
    emitDeclaration(out, "category");
    emitDeclaration(out, "objecttype");
  }
}
