package com.garsaza.rm.testdriver;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.util.Properties;
import java.util.Vector;

/**
 * Provides I/O services for the TestDriver. This class can be initialized
 * to provide automatic input and output. To that end, the jvm system
 * properties "runscript" and "buildscript" should
 * be assigned valid file names. If the runscript property specifies
 * a valid file, all input is assumed to come from that file.
 * If buildscript is a valid file, all input
 * collected from the input method is written to that file, in the
 * order received.
 * the command line could be:<p>
 * java -Dbuildscript=filename -Drunscript=filename classname <p>  
 * or 
 * java -Drunscript=filename classname  <p>
 * 
 */
public class InputOutput implements NoShip {
  private BufferedReader m_inbuf = null;
  private BufferedWriter m_outbuf = null;
  private boolean m_read_runscript = false;
  private boolean m_write_runscript = false;
  private String m_from_file = null;
  private String m_to_file = null;
  private PrintStream m_ps = null;
  private String m_output_redirect_file = null;
  /**
   * Read once when the class loads; only the text "true" in any letter case makes script errors
   * end the JVM.
   */
  private static boolean m_abort_qa = System.getProperty("abort_qa", "false")
      .equalsIgnoreCase("true");
  private static String m_err_header = "Test Script Error: ";
  /**
   * Counts every line consumed, including skipped '!' lines, so error messages point at the
   * physical line in the runscript.
   */
  private int m_lineno;
  /** True when the last read reached the end of input. */
  private boolean m_eof = false;

  /**
   * Initialize from system properties, if they exist. Otherwise default to stdin and stdout.
   */
  InputOutput() {
    m_from_file = System.getProperty("runscript", null);
    m_to_file = System.getProperty("buildscript", null);
    m_output_redirect_file = System.getProperty("output", null);
    init();
  }

  /**
   * Initialize with file names.
   * @param from input file name
   * @param to output file name
   * @param output_error file that standard output and error are redirected to. Null leaves them unchanged
   */
  InputOutput(String from, String to, String output_error) {
    m_from_file = from;
    m_to_file = to;
    m_output_redirect_file = output_error;
    init();
  }

  /**
   * reset the output file for errors and warnings
   * @param file redirect output file for messages
   */
  void initOutput(String file) {
    m_output_redirect_file = file;
    /*
     * redirect System.out and System.err if an output file was given
     */
    try {

      // A null name leaves System.out and System.err pointing wherever they already point; it does
      // not restore the console.
      if (m_output_redirect_file != null) {
        m_ps = new PrintStream(new FileOutputStream(m_output_redirect_file));
        System.setOut(m_ps);
        System.setErr(m_ps);
      }
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  /**
   *  reset the buildscript file
   */
  void initBuildscript(String file) {
    m_to_file = file;
    try {
      if (m_to_file != null) {
        if (m_outbuf != null) {
          m_outbuf.close();
        }
        // FileWriter truncates the file. With a null name, any earlier buildscript writer stays in
        // use.
        m_outbuf = new BufferedWriter(new FileWriter(this.m_to_file));
        m_write_runscript = true;
      }
    } catch (IOException exc) {
      exc.printStackTrace();
    }
  }

  /**
   * reset the runscript file.
   */
  void initRunscript(String file) {
    m_from_file = file;
    try {
      // With a null name, input keeps coming from the current source.
      if (m_from_file != null) {
        BufferedReader inbuf = new BufferedReader(new InputStreamReader(new FileInputStream(
            new File(m_from_file))));
        if (m_read_runscript) {
          m_inbuf.close();
        }
        m_lineno = 0;
        m_inbuf = inbuf;
        m_read_runscript = true;
      }
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Common initialization.
   */
  void init() {
    // Line numbers restart whenever the sources are reopened.
    m_lineno = 0;
    try {
      if (m_from_file != null) {
        m_inbuf = new BufferedReader(new InputStreamReader(new FileInputStream(
            new File(m_from_file))));
        m_read_runscript = true;
      } else {
        m_inbuf = new BufferedReader(new InputStreamReader(System.in));
      }

      if (m_to_file != null) {
        m_outbuf = new BufferedWriter(new FileWriter(this.m_to_file));
        m_write_runscript = true;
      }

      /*
       * redirect System.out and System.err if an output file was given
       * (e.g. -Doutput=filename on the command-line)
       */
      if (m_output_redirect_file != null) {
        // FileOutputStream truncates an existing file. Output and error share one stream, so
        // prompts and script errors end up in the same file.
        m_ps = new PrintStream(new FileOutputStream(m_output_redirect_file));
        System.setOut(m_ps);
        System.setErr(m_ps);
      }
    } catch (IOException exc) {
      exc.printStackTrace();
      if (m_inbuf == null) {
        m_inbuf = new BufferedReader(new InputStreamReader(System.in));
      }
    }
  }

  /**
   * Call this if you want to close the m_outbuffer.
   */
  void closeFiles() {
    try {

      // Recorded lines sit in the BufferedWriter until close, so a buildscript is only complete
      // once this runs. A runscript reader is closed as well.
      if (m_write_runscript == true) {

        m_outbuf.close();
      }
      if (m_read_runscript == true) {
        m_inbuf.close();
      }

    } catch (IOException exc) {}
  }

  /**
   * get an integer value
   */
  public int getInt(String prompt) {
    String result = null;
    // The -100 is never returned; the loop only ends after a successful parse.
    int value = -100;
    boolean isDone = false;
    while (!isDone) {
      try {
        if (!this.m_read_runscript) {
          System.out.println(prompt);
        }

        result = readline();
        if (result == null && m_eof) {
          throw new IllegalStateException(m_err_header + "Unexpected end of file");
        }
        // An empty line comes back from readline as null, which fails to parse, so the prompt is
        // repeated. With a runscript, each retry consumes the next line.
        value = new Integer(result).intValue();
        isDone = true;
      } catch (NumberFormatException exception) {
        error(" Invalid number specified. " + exception.getMessage());
      }
    }
    if (m_write_runscript) {
      // Only the accepted line is recorded, so a replay never sees the rejected attempts.
      writeline(result);
    }

    return value;
  }

  /**
   * get an long value
   */
  public long getLong(String prompt) {
    String result = null;
    long value = -100;
    boolean isDone = false;
    while (!isDone) {
      try {
        if (!this.m_read_runscript) {
          System.out.println(prompt);
        }

        result = readline();
        if (result == null && m_eof) {
          throw new IllegalStateException(m_err_header + "Unexpected end of file");
        }
        value = new Long(result).longValue();
        isDone = true;
      } catch (NumberFormatException exception) {
        error(" Invalid number specified. " + exception.getMessage());
      }
    }
    if (m_write_runscript) {
      writeline(result);
    }

    return value;
  }

  /**
   * get an integer value. If pre-recorded value contains empty string,
   * defaultValue is returned.
   * 
   */
  public int getInt(String prompt, int defaultValue) {
    String result = null;
    int value = -100;
    boolean isDone = false;
    while (!isDone) {
      try {
        if (!this.m_read_runscript) {
          System.out.println(prompt);
        }

        result = readline();
        // An empty line gives the default. It is recorded as an empty line, so a replay also takes
        // the default.
        if (result == null) {
          value = defaultValue;
        } else {
          value = new Integer(result).intValue();
        }
        isDone = true;
      } catch (NumberFormatException exception) {
        error(" Invalid number specified. " + exception.getMessage());
      }
    }
    if (m_write_runscript) {
      writeline(result);
    }

    return value;
  }

  /**
   * Get a true/false value.
   * @param prompt message usually asking for a yes/no
   * @param defaultValue TRUE or FALSE
   */
  public boolean getBoolean(String prompt, boolean defaultValue) {
    String result = null;
    int value = -100;
    boolean rVal = defaultValue;
    boolean isDone = false;

    // Produces, for example, "...\n1=true; 0=false; <ret>=true".
    prompt += "\n1=true; 0=false; <ret>=" + new Boolean(defaultValue).toString();
    while (!isDone) {
      try {
        if (!this.m_read_runscript) {
          System.out.println(prompt);
        }

        result = readline();
        if (result != null) {
          value = new Integer(result).intValue();
        } else {
          rVal = defaultValue;
          isDone = true;
          continue;
        }
        // Numbers other than 0 or 1 silently repeat the prompt without an error message.
        if (value == 0) {
          isDone = true;
          rVal = false;
        } else if (value == 1) {
          isDone = true;
          rVal = true;
        }
      } catch (NumberFormatException ne) {
        error(" Invalid boolean specified. " + ne.getMessage());
      }
    }
    if (m_write_runscript) {
      writeline(result);
    }

    return rVal;
  }

  /**
   * get a String value
   */
  public String getString(String prompt) {
    String result = null;
    boolean isDone = false;
    while (!isDone) {
      if (!this.m_read_runscript) {
        System.out.println(prompt);
      }
      // An empty line returns null and is recorded as an empty line.
      result = readline();
      isDone = true;
    }
    if (m_write_runscript) {
      writeline(result);
    }

    return result;
  }

  /**
   * get a String value
   */
  public String getString(String prompt, String defaultValue) {
    String result = null;
    boolean isDone = false;
    while (!isDone) {
      if (!this.m_read_runscript) {
        System.out.println(prompt);
      }
      result = readline();
      // On carriage return assign default value.
      if (result == null) {
        // The default text itself is recorded, not an empty line, so a replay yields this value
        // even if the default later changes.
        result = defaultValue;
      }
      isDone = true;
    }
    if (m_write_runscript) {
      writeline(result);
    }

    return result;
  }

  /** 
   * Get an array of String.
   */
  public String[] getStringArray(String prompt) {
    int number = getInt("Number of " + prompt);
    String[] rval = null;
    // A count of 0 returns null rather than an empty array. A negative count throws
    // NegativeArraySizeException.
    if (number == 0) {
      return null;
    }

    rval = new String[number];

    for (int i = 0; i < number; i++) {
      rval[i] = getString(prompt + "[" + Integer.toString(i) + "]");
    }
    return rval;
  }

  /** get a set of properties
   */
  public Properties getProperties(String prompt) {
    int number = getInt("Number of " + prompt + " properties");
    Properties rval = null;
    if (number == 0) {
      return null;
    }

    rval = new Properties();

    for (int i = 0; i < number; i++) {
      String name = getString(prompt + " key[" + Integer.toString(i) + "]");
      String value = getString(prompt + " value[" + Integer.toString(i) + "]");
      // A repeated key replaces the value stored earlier.
      rval.put(name, value);
    }
    return rval;
  }

  /**
   * get a numeric menu choice.
   * @param menu_heading heading printed above the menu
   * @param choices to display
   * @return an integer representing the menu selection
   *
   * When reading from a runscript, the literal text of a menu entry is
   * expected; otherwise a numeric selection is read, falling back to
   * matching the entry text if the input is not a number.
   */
  public int getMenuChoice(String menu_heading, Vector choices) {
    String result = null;
    int value = -100;
    int l_val = choices.size();
    boolean isDone = false;
    String prompt = "Enter choice: ";

    if (!m_read_runscript) {
      System.out.println(menu_heading + "\n");
      for (int i = 0; i < l_val; i++) {
        String ltyp = (String) choices.elementAt(i);
        System.out.println(Integer.toString(i) + ") " + ltyp);

      }
      System.out.println("\n");
    }
    int min_sel = 0;
    // The valid range is 0 to size-1; for example, 9 entries accept 0 through 8.
    int max_sel = l_val;

    while (!isDone) {
      try {
        if (!this.m_read_runscript) {
          System.out.println(prompt);
        }

        result = readline();
        // At end of input every menu takes entry 0 ("Exit"), so the menus unwind and the run ends.
        if (result == null && m_eof) {
          return 0;
        }

        // Runscripts hold entry text, not numbers, so reordering the menu does not break them.
        // Input matches if it equals the entry or the all-lowercase form of the entry. The loop
        // does not stop at the first match, so the last matching entry wins.
        if (m_read_runscript) {
          // issue a literal menu selection (hopefully) 
          for (int i = 0; i < l_val; i++) {
            String ltyp = (String) choices.elementAt(i);
            if (ltyp.equals(result)) {
              value = i;
              isDone = true;
            } else {
              if (ltyp.toLowerCase().equals(result)) {
                value = i;
                isDone = true;
              }
            }
          }
          if (isDone == false) {
            error("Invalid menu selection: " + result);
          }
        } else {
          value = new Integer(result).intValue();
          if (value >= min_sel && value <= (max_sel - 1)) {
            isDone = true;
          } else {
            error("Invalid menu selection: " + result);
          }
        }
      } catch (NumberFormatException exception) {
        // not a number: try matching the literal menu text
        for (int i = 0; i < l_val; i++) {
          String ltyp = (String) choices.elementAt(i);
          if (ltyp.equals(result)) {
            value = i;
            isDone = true;
          } else {
            if (ltyp.toLowerCase().equals(result)) {
              value = i;
              isDone = true;
            }
          }
        }
        if (isDone == false) {
          error("Invalid menu selection: " + result);
        }
      }
    }
    if (m_write_runscript) {
      // The entry text is recorded, not the number, so a buildscript replays through the
      // text-matching path above.
      writeline((String) choices.elementAt(value));
    }

    return value;
  }

  /**
   * private method to read the next line from a test script.
   * works differently from the readline method in a BufferedReader.
   * A line is ignored if the first character is '!'.
   * An empty line is returned as null.
   */
  private String readline() {
    // The '!' seed forces at least one read.
    String retVal = "!";

    try {
      // Lines starting with '!' are comments in a script and are skipped.
      while (retVal != null && retVal.length() > 0 && retVal.charAt(0) == '!') {
        retVal = m_inbuf.readLine();
        m_lineno++;
        if (retVal == null) {
          // At end of input this reports an error and returns null.
          error("Unexpected end of file");
        }
      }
      m_eof = (retVal == null);
      // An empty line maps to null, which callers treat as "use the default".
      if (retVal != null && retVal.length() == 0) {
        retVal = null;
      }

    } catch (IOException ex) {
      ex.printStackTrace();
    }

    return retVal;
  }

  /**
   * private method to write a line to the output file.
   */
  private void writeline(String text) {
    try {
      if (text == null) {
        // A null value is written as an empty line, mirroring readline's empty-to-null rule so
        // recordings replay the same way.
        m_outbuf.newLine();
      } else {
        m_outbuf.write(text, 0, text.length());
        m_outbuf.newLine();
      }
    } catch (IOException ex) {
      System.out.println("writeline: IOException thrown");
    }
  }

  private void error(String msg) {
    // only report errors when reading from a runscript
    if (m_from_file == null) {
      return;
    }
    // The message looks like "Test Script Error: file:12: msg".
    String err = m_err_header + m_from_file + ":" + m_lineno + ": " + msg;
    System.err.println(err);
    if (m_abort_qa == true) {
      System.exit(1);
    }

  }
}
