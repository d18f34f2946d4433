/*
 * Opens script-level file descriptors and records them in a static table of 256 slots, keyed by
 * the statement's identifier. Later statements find a stream through getReadStream or
 * getWriteStream, and close releases the slot, so execute must run before either lookup can
 * succeed. Reopening an identifier first closes and drops its earlier entry. translate renders the
 * same open as a call with an "r", "w" or "a" mode.
 */
package com.garsaza.RMScript;

import com.garsaza.rm.ReportMartException;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintStream;

class RMLopenStatement extends RMLStatement
  {

  /**
   * Each token is non-null only when its option was given: -w truncates, -wa appends, and -f
   * allows -w to overwrite an existing file.
   */
  private Token m_write;
  private Token m_force;
  private Token m_write_append;

  private Term m_fname;
  private BufferedWriter m_writer = null;
  private BufferedReader m_reader = null;
  private String m_ident;


  /**
   * Shared by every open statement; a null slot is free, and entries are found by identifier
   * rather than by index.
   */
  private static RMLopenStatement[] m_open_files = 
          new RMLopenStatement[256];

  /**
   * Highest slot ever filled; it is raised on insert and never lowered, so loops bounded by it
   * still reach every occupied slot.
   */
  private static int m_max_file_desc = -1;

  RMLopenStatement(String ident, Term fname, Token write, 
          Token force, Token write_append)
    {

    m_ident = ident;
    m_fname = fname;
    m_write = write;
    m_force = force;
    m_write_append = write_append;
    }

  void execute() throws ReportMartException
    {

    if (m_fname.getValue() == null)
      throw new ReportMartException("File open failed. " +
              m_fname.getVarName() + " not assigned a value." +
              Utils.location(m_fname));

    try 
      {
      int x;

      // Only the first entry with the same identifier is closed and removed. This happens before
      // the new open, so if that open fails, the identifier is left with no open file.
      for (x = 0; x <= m_max_file_desc; ++x)
        if (m_open_files[x] == null || !m_open_files[x].m_ident.equals(m_ident))
          continue;
        else
          {
          // Close errors are swallowed so that a stale stream never blocks the reopen, and the
          // slot is freed either way.
          try
            { 
            if (m_open_files[x].m_reader != null)
              m_open_files[x].m_reader.close();
            else if (m_open_files[x].m_writer != null)
              m_open_files[x].m_writer.close();
            }
          catch (IOException e) {}
          m_open_files[x] = null;
          break;
          }

      if (m_write_append != null || m_write != null)
        {
        FileWriter writer;
        File f;
        String name;

        name = m_fname.getValue();

        f = new File(name);
        // Plain -w refuses an existing file unless -f is given, while -wa alone may target an
        // existing file.
        if (f.exists() && m_write != null && m_force == null)
          throw new ReportMartException(name + " exists." +
                  " Use the \"-f\" option to overwrite the file" +
                  Utils.location(m_fname));
        if (f.exists() && !f.canWrite())
          throw new ReportMartException("Unable to write " +
                  name + Utils.location(m_fname));

        try
          {
          // The append argument depends only on -wa, so the file is truncated only when -wa is
          // absent.
          writer = new FileWriter(name, m_write_append != null);
          }
        catch (IOException e)
          {
          throw new ReportMartException(e.getMessage() + 
                  Utils.location(m_fname));
          }
        m_writer = new BufferedWriter(writer);
        }
      else
        {
        // A missing file raises FileNotFoundException here; the outer catch reports it with the
        // file name.
        FileReader reader = new FileReader(m_fname.getValue());
        m_reader = new BufferedReader(reader);
        }

      // Takes the lowest free slot by scanning the whole array. For example, with slots 0 and 2
      // filled, this entry gets slot 1 and the high-water mark stays at 2.
      for (x = 0; x < m_open_files.length; ++x)
        if (m_open_files[x] == null)
          {
          m_open_files[x] = this;
          if (x > m_max_file_desc)
            m_max_file_desc = x;
          return;
          }

      // With no free slot, the stream just opened is closed so that it is not left open before the
      // error is raised.
      try
        {
        if (m_reader != null)
          m_reader.close();
        if (m_writer != null)
          m_writer.close();
        }
      catch (IOException e) {}
      throw new ReportMartException("50009: Maximum number of open files exceeded");
      }
    catch (FileNotFoundException e)
      {
      throw new ReportMartException("Unable to open file: " + m_fname.getValue() +
              Utils.location(m_fname));
      }
    }

  static BufferedReader getReadStream(Term ident) 
          throws ReportMartException
    {
    // A descriptor opened for writing has no reader, so it fails here with "not opened for
    // reading".
    for (int x = 0; x < m_open_files.length; ++x)
      if (m_open_files[x] != null && 
              ident.getVarName().equals(m_open_files[x].m_ident) &&
              m_open_files[x].m_reader != null)
        return m_open_files[x].m_reader;
    throw new ReportMartException("File descriptor " + ident.getVarName() +
            " not opened for reading." + Utils.location(ident));
    }

  static BufferedWriter getWriteStream(String ident) 
    throws ReportMartException
    {
    for (int x = 0; x < m_open_files.length; ++x)
      if (m_open_files[x] != null && 
              ident.equals(m_open_files[x].m_ident) &&
              m_open_files[x].m_writer != null)
        return m_open_files[x].m_writer;
    throw new ReportMartException("File descriptor " + 
            ident + " not opened for writing.");
    }

  static void close(String ident) throws ReportMartException
    {
    // Frees only the first match. An I/O error on close is printed, but the slot is still cleared,
    // and an unknown identifier throws.
    for (int x = 0; x <= m_max_file_desc; ++x)
      if (m_open_files[x] != null && 
              m_open_files[x].m_ident.equals(ident))
        {
        try
          { 
          if (m_open_files[x].m_reader != null)
            m_open_files[x].m_reader.close();
          else if (m_open_files[x].m_writer != null)
            m_open_files[x].m_writer.close();
          }
        catch (IOException e)
          {
          e.printStackTrace();
          }
        m_open_files[x] = null;
        return;
        }
    throw new ReportMartException(ident + " not opened.");
    }

  public String toString()
    {
    // Rebuilds the script form, for example "out = open -w -f name;"; -w is shown in preference to
    // -wa.
    StringBuffer s = new StringBuffer(m_ident + " = open");
    if (m_write != null)
      s.append(" -w");
    else if (m_write_append != null)
      s.append( " -wa");
    if (m_force != null)
      s.append(" -f");

    s.append(" " + m_fname.getReference());
    s.append(";");
    return s.toString();
    }

  /**
   * Mode is "r" with neither write flag, "w" whenever -w is present (even alongside -wa),
   * otherwise "a".
   */
  void translate(PrintStream out)
    {
    super.translate(out);

    String mode;
    if (m_write == null && m_write_append == null)
      mode = "\"r\"";
    else
      if (m_write != null)
        mode = "\"w\"";
      else
        mode = "\"a\"";

    println(out, m_ident + " = open(" + 
            m_fname.getReference() + ", " + mode + ")");
    out.flush();
    }

  void emitDeclarations(PrintStream out)
    {

    emitDeclaration(out, m_fname);
    }

  }
