/*
 * Prints usage text for one script command, or a compact command list when no command name is
 * given. The constructor stores the optional name, and execute picks the matching text through a
 * chain of exact, case-sensitive string comparisons. It writes that text to standard output.
 * toString rebuilds the statement as it would appear in a script. Many commands match under both a
 * short alias and a long name, so either spelling gives the same text.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.PrintStream;

class RMLhelpStatement extends RMLStatement {
  /**
   * Command name to describe; null means help was given without an argument, which selects the
   * summary list.
   */
  private String m_command;

  RMLhelpStatement(String aCommand) {m_command = aCommand;}

  /**
   * Nothing here throws: each branch only prints, and an unknown name ends in a one-line message
   * rather than an exception.
   */
  void execute() throws ReportMartException{
    // The null check must come first, since every later branch calls equals on m_command.
    if (m_command == null) {
      // The summary keeps its three-column layout only through the spaces written inside each
      // string literal, so adding a name means re-spacing these lines by hand.
      System.out.println("cd         cg              cm");
      System.out.println("cu         echo            jg");
      System.out.println("login      ls              list_mimetypes");
      System.out.println("mkdir      put             rm");
      System.out.println("rmdir      set_group       set_keywords");
      System.out.println("umask      unset_keywords");
    } else if (m_command.equals("cd") || m_command.equals("change_category")) {
      System.out.println("cd - Change category. Can specify absolute or relative category.");
      // println adds its own newline after the embedded \n, so every Examples heading is followed
      // by a blank line.
      System.out.println("Examples:\n");
      System.out.println("  cd top; // go to root category.");
      System.out.println("  cd parent; // go to parent category.");
      System.out.println("  cd \"home\"; // go to category named \"home\" in the current category.");
      System.out.println("  cd /\"home\"; // go to category named \"home\" in the root category.");
    } else if (m_command.equals("lm") || m_command.equals("list_mimetypes")) {
      System.out.println("lm - Lists mimetypes.");
      System.out.println("Examples:\n");
      System.out.println("  lm ;  // Writes the MIME type names to stdout.");
    } else if (m_command.equals("cg") || m_command.equals("create_group")) {
      System.out.println("cg - Create group.");
      System.out.println("Examples:\n");
      System.out.println("  cg \"raiders\";  // creates a group named raiders.");
    } else if (m_command.equals("cm") || m_command.equals("create_mimetype")) {
      System.out.println("cm - Create mimetype. Associates mimetype to a file extension. Supports MIME type icon file.");
      System.out.println("Examples:\n");
      System.out.println("  cm \"application/msword\",\"doc\"; // create MS-Word mime type");
      System.out.println("  cm \"application/msword\",\"doc\", \"C:\\ms.gif\"; // create MS-Word mime type with specified icon file");
    } else if (m_command.equals("cu") || m_command.equals("create_user")) {
      System.out.println("cu - Create user. Specify username, password, group, and description. Optionally can specify super user flag and execute flag.");
      System.out.println("By default, super user flag is false and execute flag is true.");
      System.out.println("Examples:\n");
      System.out.println("  cu \"alexq\", \"12345\", \"raiders\", \"Alex Quill\"; // Creates a user alexq with password 12345 and is member of raiders group");
      System.out.println("  cu \"alexq\", \"12345\", \"raiders\", \"Alex Quill\", true, false; // Same as before. Execute flag is true and super user flag is false.");
    } else if (m_command.equals("echo")) {
      System.out.println("Echo a string to sdtout.");
      System.out.println("Examples:\n");
      System.out.println("  echo \"Hello\";");
    } else if (m_command.equals("jg") || m_command.equals("join_group")) {
      System.out.println("jg - Join group. The user that is logged in is added as a member of the specified group.");
      System.out.println("Examples:\n");
      System.out.println("  jg \"raiders\"; // Joined the raiders group.");
    } else if (m_command.equals("login")) {
      System.out.println("login - Connects you to a ReportMart server.");
      System.out.println("Examples:\n");
      System.out.println("  login \"alexq\", \"12345\"; // Login to service broker on same machine using default port number.");
      System.out.println("  login \"alexq\", \"12345\", \"rmhost.example\"; // Login to service broker on rmhost.example using default port number.");
      System.out.println("  login \"alexq\", \"12345\", \"rmhost.example\", 4597; // Login to service broker on rmhost.example using 4597 as the port number.");
    } else if (m_command.equals("ls") || m_command.equals("dir")) {
      System.out.println("ls - List category. Can use DIR also.");      
      System.out.println("Examples:\n");
      System.out.println("  ls;  // List everything in the current category.");
      System.out.println("  ls -n;  // List everything in the current category. Prepends line numbers that can be used with the rm command.");
    } else if (m_command.equals("mkdir") || m_command.equals("create_category")) {
      System.out.println("mkdir - Makes a category.");      
      System.out.println("Examples:\n");
      System.out.println("  mkdir \"home\"; // Create a category named home in the current category.");
    } else if (m_command.equals("put")) {
      System.out.println("put - Puts a file into the Repository. Similar to ftp's put.");      
      System.out.println("Keywords can be associated with the file by using the set_keywords command.");
      System.out.println("Description and mimetypes are optional.");      
System.out.println("If mimetype is not specified, the mimetype will be determined by the file extension.");
      System.out.println("Examples:\n");
      System.out.println("  put \"C:\\mydoc.doc\", \"My Doc\";");
      // The multi-line example is one string joined with +, so the embedded \n sequences print it
      // as four lines.
      System.out.println("  put \"C:\\mydoc.foo\", \n" +
			 "      \"My Doc\",\n"  +
			 "      description=\"Some description\",\n" +
			 "      mimetype = \"application/foo\";");
    } else if (m_command.equals("rm") || m_command.equals("delete")) {
      System.out.println("rm - Remove an object from the repository. Used in conjunction with the ls -n command.");
      System.out.println("Examples:\n");
      System.out.println("  rm 4;  // Removes the forth object from the last listing. The first element starts at zero.");
    } else if (m_command.equals("rmdir") || m_command.equals("delete_category")) {
      System.out.println("rmdir - Removes a category. Supports recursive deletes.");      
      System.out.println("Examples:\n");
      System.out.println("  rmdir \"home\"; // Deletes the category named home. If home is not empty, then will not delete it.");
      System.out.println("  rmdir -r \"home\"; // Deletes the category named home. Performs a recursive delete.");
    } else if (m_command.equals("set_group")) {
      System.out.println("set_group - Sets the current working group. Objects created in ReportMart will inherit the current working group. You must be a member of the group.");
      System.out.println("Examples:\n");
      System.out.println("  set_group \"raiders\"; // Set raiders as your current working group.");
    } else if (m_command.equals("delete_group")) {
      System.out.println("delete_group - Remove the specified group. You must be a superuser to perform this command.");
      System.out.println("Examples:\n");
      System.out.println("  delete_group \"raiders\"; // delete the raiders group.");
    } else if (m_command.equals("delete_user")) {
      System.out.println("delete_user - Remove the specified user. You must be a superuser to perform this command.");
      System.out.println("Examples:\n");
      System.out.println("  delete_user \"jsmith\"; // delete account jsmith.");
    } else if (m_command.equals("umask")) {
      System.out.println("umask - Sets the current working permissions. Objects created in ReportMart will inherit the current permissions.");      
      System.out.println("Examples:\n");
      System.out.println("  umask 644; // Owner has read-write access. Everyone else has read-only access for objects that are created.");
    } else if (m_command.equals("unset_keywords")) {
      System.out.println("unset_keywords - Undoes the effect of the set_keywords command.");      
      System.out.println("Examples:\n");
      System.out.println("  unset_keywords;");
    } else if (m_command.equals("set_keywords")) {
      System.out.println("set_keywords - Sets the keywords property. Data containers will have these keywords. See the \"put\" command.");
      System.out.println("Examples:\n");
      System.out.println("  set_keywords \"grammar\", \"languages\";");     
    } else {
      // Any name not matched above, including a correctly spelled name in different letter case,
      // ends here.
      System.out.println("Unrecognized command");
    }
  }
  
  /**
   * Rebuilds the statement text; with no command the result is "help " with a trailing space, and
   * command "cd" gives "help cd".
   */
  public String toString() {
    return "help " + (m_command == null ? "" : m_command);
  }
  void translate(PrintStream out) { }
}
