/*
 * Command-line importer that connects to a Portal session and loads an XML document under an
 * import policy chosen by a mode word. The arguments are user, password, host, port and mode, then
 * an optional class name for custom mode and an optional file; without a file the document is read
 * from stdin. main maps a shortage of arguments or an unknown mode to the usage text and exit
 * status 1. internalMain picks the policy, opens the session, runs the import and always closes
 * the session.
 */
package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.BufferedInputStream;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XMLImport implements Message
{
    private static Log log = LoggerHelper.getLogger(XMLImport.class);
    /**
     * Each mode word maps to a policy cloned once when the class loads. "custom" has no policy
     * here, so the lookup leaves it null.
     */
    static Object[][] s_cmdTable = {
        {"all", ImportPolicy.EVERYTHING.clonePolicy()},
        {"users", ImportPolicy.USERS.clonePolicy()},
        {"groups", ImportPolicy.GROUPS.clonePolicy()},
        {"types", ImportPolicy.TYPES.clonePolicy()},
        {"hierarchy", ImportPolicy.CATEGORY.clonePolicy()},
        {"data", ImportPolicy.DATA.clonePolicy()},
        {"domain", ImportPolicy.DOMAIN.clonePolicy()},
        {"scheduler", ImportPolicy.SCHEDULER.clonePolicy()},
        {"subscriptions", ImportPolicy.SUBSCRIPTIONS.clonePolicy()},
        {"custom", null}
    };

    private static ImportPolicy loadCustomPolicy(Session session, String className)
    {
        ImportPolicy cip = null;

        try
        {
            try
            {
                // The constructor taking a Session is tried first. If any error occurs, the
                // no-argument constructor is tried, and if that also fails the process exits with
                // status 1.
                cip = (ImportPolicy)Class.forName(className).getConstructor(Session.class).newInstance(session);
            }
            catch (Throwable t)
            { // failsafe constructor
                cip = (ImportPolicy)Class.forName(className).getConstructor().newInstance();
            }
        }
        catch (Throwable t)
        {
            System.err.println("error loading custom policy: " + t.getMessage());
            System.exit(1);
        }

        return cip;
    }

    public static void main(String[] argv)
    {
        try
        {
            internalMain(argv);
        }
        catch (IndexOutOfBoundsException iobe)
        {
            // IndexOutOfBoundsException signals a syntax fault, from too few arguments, an unknown
            // mode or a missing custom class name.
            showSyntax();
            System.exit(1);
        }
        catch (Throwable t)
        {
            if (t instanceof SAXParseException)
                System.err.println("SAX xml parsing error detected: " + t.getMessage());
            else if (t instanceof SAXException)
                System.err.println("general xml import error detected: " + t.getMessage());
            else
                t.printStackTrace(XMLProxyRoot.s_debugStream);
            RM.exit(1);
        }
    }

    /**
     * main-line method for XMLImport
     */
    public static void internalMain(String[] argv) throws Throwable
    {
        // Fewer than five arguments means at least user, pass, host, port or mode is absent.
        if (argv.length < 5)
            throw new IndexOutOfBoundsException(""); // syntax fault

        log.always("PROPS_INIT");

        ImportPolicy policy = null;
        for (int x = 0; x < s_cmdTable.length; x++)
        {
            // Matching is exact and case-sensitive; "Users" finds nothing and falls to the check
            // below.
            if (argv[4].equals((String)s_cmdTable[x][0]))
            {
                policy = ((ImportPolicy)s_cmdTable[x][1]);
                break;
            }
        }

        boolean isCustom = false;
        if (policy == null)
        {
            // Only the custom check ignores case, so "CUSTOM" selects a custom policy while other
            // words must match exactly.
            if (argv[4].toLowerCase().equals("custom"))
                isCustom = true;
            else
            {
                System.err.println("");
                System.err.println(RM.formatString("XML_034", new String[]{"IMPORT",argv[4]}));
                throw new IndexOutOfBoundsException(""); // syntax fault
            }
        }
        else
        {
            // The URL remap is taken from a system property and applied to the shared table
            // policy; custom policies skip it.
            policy.setUrlRemap(System.getProperty("rmapi.xml.urlmask"));
        }
        Session session = null;
        try
        {
            long startimetme = System.currentTimeMillis();
            // The port must parse as an integer; otherwise NumberFormatException reaches main and
            // is printed as a stack trace.
            session = SessionFactory.getInstance(argv[0], argv[1], argv[2], new Integer(argv[3]).intValue());
            System.err.println("connection to Portal established, " +
                    XML.calculateElapsedTime(System.currentTimeMillis() - startimetme));

            if (isCustom)
                policy = loadCustomPolicy(session, argv[5]);

            // Worked cases: a built-in mode with five arguments reads stdin, and with six it reads
            // argv[5]. A custom mode with six arguments reads stdin, and with seven it reads
            // argv[6].
            if (argv.length != 5 && (argv.length != 6 || !isCustom))
                session.xmlImport(isCustom ? argv[6] : argv[5], policy);
            else
                session.xmlImport(new BufferedInputStream(System.in), policy); // stdin
        }
        finally
        {
            if (session != null)
                session.close();
        }
    }

    private static void showSyntax()
    {
        System.err.println("");
        System.err.println("usage: XMLImport user pass host port mode [ file ]");
        System.err.println("\tmode:");
        System.err.println("\t  all\t\t\timport all objects");
        System.err.println("\t  users\t\t\timport user accounts");
        System.err.println("\t  groups\t\timport group info");
        System.err.println("\t  types\t\t\timport type information");
        System.err.println("\t  hierarchy\t\timport category hierarchy");
        System.err.println("\t  data\t\t\timport hierarchy and data objects");
        System.err.println("\t  domain\t\timport domain attributes");
        System.err.println("\t  scheduler\t\timport scheduler objects");
        System.err.println("\t  subscriptions\t\timport subscription data");
        System.err.println("\t  searchables\t\timport search definitions");
        System.err.println("\t  custom <classname>\tuse custom import policy");
        System.err.println("\t[file]:\t\tthe file containing xml data. If not specified, reads from stdin");
    }
}
