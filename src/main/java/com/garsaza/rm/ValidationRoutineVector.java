/*
 * Parses a text stream of script source into ValidationRoutine objects and keeps them, in the
 * order their function statements appear, as the elements of this Vector. Lines that start with
 * "//!" carry "keyword: value" forms: a function form declares a pending routine, and later
 * description and maskSuggestions forms attach to it. A later "function name(params)" line with
 * the same name, compared without case, completes the routine by setting its parameter count and
 * applying any pending masks. The pending state then resets. All parsing happens in the
 * constructor, so a built instance is already complete.
 */
package com.garsaza.rm;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * ValidationRoutineVector Reads a text file that defines Javascript validation
 * routines and creates ValidationRoutine objects holding their data.
 */
public class ValidationRoutineVector extends Vector
{
    /**
     * Matches both the "//! function:" keyword, compared without case, and the start of a real
     * function statement, compared with case.
     */
    private static final String KEYWORD_FUNCTION = "function";

    private static final String KEYWORD_DESC = "description";

    private static final String KEYWORD_MASKS = "maskSuggestions";

    private static final String FORM_COMMENT_PREFIX = "//!";

    private static final String KEYWORD_DELIMITER = ":";

    private static final String MASK_DELIMITER = "|";

    private static final String PARAM_DELIMITER = ",";

    private static final String OPEN_PAREN = "(";

    private static final String CLOSE_PAREN = ")";

    /**
     * Routines declared by a "//! function:" form and not yet matched by a function statement,
     * keyed by lower-cased name so "IsDate" and "isdate" meet.
     */
    private Hashtable pendingRoutines = new Hashtable();

    /**
     * Target for description and maskSuggestions forms. It is null before any declaration and
     * after each reset, so such forms are then ignored.
     */
    private ValidationRoutine lastValidationRoutine = null;

    /**
     * Masks gathered from the latest maskSuggestions form. They are applied only when the next
     * function statement has more than one parameter.
     */
    private Vector pendingMaskSuggestions = null;

    /** constructor for ValidationRoutineVector */
    public ValidationRoutineVector(InputStream in) throws IOException
    {
        // The whole stream is read and closed here, so a constructed vector never needs further
        // parsing calls.
        parseStream(in);
    }

    private void parseStream(InputStream in) throws IOException
    {
        // InputStreamReader decodes with the platform default charset.
        BufferedReader br = new BufferedReader(new InputStreamReader(in));
        String line = null;
        String trimLine = null;
        try
        {
        while ((line = br.readLine()) != null)
        {
            // Trimming lets indented "//!" and function lines match the prefixes below.
            trimLine = line.trim();

            try
            {
                if (trimLine.startsWith(FORM_COMMENT_PREFIX))
                {
                    String form = trimLine.substring(
                        FORM_COMMENT_PREFIX.length()).trim();
                    String keyword = null;
                    String value = null;
                    // split the form into the various parts
                    int where = form.indexOf(KEYWORD_DELIMITER);
                    // A colon at index 0, or no colon at all, leaves keyword null, and
                    // processKeyword then ignores the line. For example "//! function: isDate"
                    // gives form "function: isDate", where 8, keyword "function" and value
                    // "isDate".
                    if (where > 0)
                    {
                        keyword = form.substring(0, where).trim();
                        value = form.substring(where + 1).trim();
                    }
                    processKeyword(keyword, value);
                }
                else if (trimLine.startsWith(KEYWORD_FUNCTION))
                {
                    // == "function xxx(a,b,c,d,f)"
                    // remove function xxx
                    String funcParams = trimLine.substring(
                        KEYWORD_FUNCTION.length()).trim();
                    // For "function isDate(value, mask) {" the text passed on is "isDate(value,
                    // mask) {".
                    parseFunctionStatement(funcParams);
                }
            }

            // guard against short strings
            catch (StringIndexOutOfBoundsException skip)
            {
            }

        }
        }
        finally
        {
            // Closing the BufferedReader also closes the wrapped InputStream, even if a read
            // throws.
            br.close();
        }
    }

    private void processKeyword(String keyword, String value)
    {
        if (ValidationRoutineVector.hasCharacters(keyword))
        {
            if (keyword.equalsIgnoreCase(KEYWORD_FUNCTION))
            {
                if (ValidationRoutineVector.hasCharacters(value))
                {
                    // A second declaration with the same lower-cased name replaces the earlier
                    // pending routine. Any description set on the earlier one is lost.
                    lastValidationRoutine = new ValidationRoutine(value);
                    pendingRoutines.put(value.toLowerCase(),
                        lastValidationRoutine);
                }
            }
            else if (keyword.equalsIgnoreCase(KEYWORD_DESC))
            {
                if (lastValidationRoutine != null
                    && ValidationRoutineVector.hasCharacters(value))
                {
                    lastValidationRoutine.setDescription(value);
                }
            }
            else if (keyword.equalsIgnoreCase(KEYWORD_MASKS))
            {
                if (lastValidationRoutine != null
                    && ValidationRoutineVector.hasCharacters(value))
                {
                    StringTokenizer tk = new StringTokenizer(value,
                        MASK_DELIMITER);

                    if (tk.hasMoreTokens())
                    {
                        // A new vector is made only when the value has at least one token. A value
                        // such as "|" yields none, so any earlier pending masks stay.
                        pendingMaskSuggestions = new Vector();
                    }

                    while (tk.hasMoreTokens())
                    {
                        pendingMaskSuggestions.addElement(tk.nextToken());
                    }
                }
            }
        }
    }

    /**
     * The name is taken from before the first "(" and the parameter list from between it and the
     * first ")". Text without both, in that order, or with "(" first, is ignored and does not
     * reset state.
     */
    private void parseFunctionStatement(String func)
    {
        int whereOPEN = func.indexOf(OPEN_PAREN);
        int whereCLOSE = func.indexOf(CLOSE_PAREN);

        String name = null;
        String params = null;
        if (whereOPEN > 0 && whereCLOSE > whereOPEN)
        {
            name = func.substring(0, whereOPEN).trim();
            params = func.substring(whereOPEN + 1, whereCLOSE).trim();

            if (!name.equalsIgnoreCase(""))
            {

                int fnum = 0;
                ValidationRoutine vr;
                fnum = getParameterCount(params);
                // A function with an empty parameter list is never added, but the reset below
                // still clears its pending declaration.
                if (fnum > 0)
                {
                    // A function statement with no matching "//! function:" declaration finds null
                    // here and is skipped.
                    vr = (ValidationRoutine) pendingRoutines.get(name.toLowerCase());
                    if (vr != null)
                    {
                        vr.setNoOfParams(fnum);

                        // did we have mask above the function?
                        if (fnum > 1 && pendingMaskSuggestions != null)
                        {
                            Enumeration elements = pendingMaskSuggestions.elements();
                            while (elements.hasMoreElements())
                            {
                                vr.addMaskSuggestion((String) elements
                                    .nextElement());
                            }
                        }

                        addElement(vr);
                    }
                }

                // reset this puppy...
                reset(name);
            }
        }
    }

    private void reset(String nameFunction)
    {
        pendingRoutines.remove(nameFunction.toLowerCase());
        lastValidationRoutine = null;
        pendingMaskSuggestions = null;
    }

    /**
     * StringTokenizer skips empty tokens, so "a,,b" counts 2 and "a, b" counts 2. Whitespace
     * between commas counts as a token.
     */
    private int getParameterCount(String parms)
    {
        if (parms == null || parms.equalsIgnoreCase(""))
        {
            return 0;
        }
        else
        {
            StringTokenizer tk = new StringTokenizer(parms, PARAM_DELIMITER);
            return tk.countTokens();
        }
    }

    private static boolean hasCharacters(String character)
    {
        return (character != null && !character.equalsIgnoreCase(""));
    }

    /** test the class */
    public static void main(String args[])
    {
        // This is a command-line entry that takes one file path, parses it and prints each routine
        // and the total.
        if (args.length != 1)
        {
            System.err
                .println("Usage: java com.brio.portal.jsvalidation.ValidationRoutineVector file");
            return;
        }

        try
        {
            ValidationRoutineVector vrv = new ValidationRoutineVector(
                new FileInputStream(args[0]));
            System.out.println("Contents of ValidationRoutineVector:\n\n");
            Enumeration e = vrv.elements();

            while (e.hasMoreElements())
            {
                ValidationRoutine vr = (ValidationRoutine) e.nextElement();
                printValidationRoutine(vr);
            }

            System.out.println("A total of " + vrv.size()
                + " validation routines.");

        }

        catch (Exception e1)
        {
            e1.printStackTrace();
        }
    }

    /**
     * static function to pretty print a ValidationRoutine
     * 
     * @param vr the validation routine to print
     */
    private static void printValidationRoutine(ValidationRoutine vr)
    {
        System.out.println(" -- ValidationRoutine --\n");
        System.out.println("\tName: " + vr.getScriptName());
        System.out.println("\tDescription: " + vr.getDescription());
        System.out.println("\tNum Parameters: " + vr.getNoOfParams());
        System.out.println("\tHas Mask: " + vr.hasMask());
        if (vr.hasMask())
        {
            Vector maskSuggestions = vr.getMaskSuggestions();

            if (maskSuggestions != null)
            {
                System.out.print("\tMask suggestions: ");
                Enumeration maskE = maskSuggestions.elements();
                StringBuffer tmpMasks = new StringBuffer();
                while (maskE.hasMoreElements())
                {
                    // The masks are rejoined with "|" between them, the same delimiter the input
                    // used.
                    if (tmpMasks.length() > 0)
                    {
                        tmpMasks.append(MASK_DELIMITER);
                    }
                    tmpMasks.append((String) maskE.nextElement());
                }
                System.out.println(tmpMasks.toString());
            }
        }
        System.out.println("\n -- End ValidationRoutine --\n");
    }
}
