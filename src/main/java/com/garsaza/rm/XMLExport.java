/*
 * Connects a session to a server and writes an XML export of the items chosen by a mode argument.
 * internalMain maps the fifth argument to a policy through s_cmdTable, or loads a named policy
 * class for custom mode, then sets up a copy of that policy from the table row and the optional
 * sixth argument. It opens a session from the first four arguments, writes a header to an
 * XMLOutputDataStream on stdout or a file, and then has the session write the body. main turns
 * usage errors into the syntax text with exit code 1, and any other failure into a message or
 * stack trace with exit code 1.
 */
package com.garsaza.rm;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/***************************************************************************
 * Export security and setup data to an XML file stream.
 */

public class XMLExport implements Message {

    /**
     * Each row holds the mode word matched against args[4], the shared policy for that mode, the
     * comment written into the output, the data-move flag, and whether args[5] is read as a root
     * category. The custom row has no policy, so matching it leaves the policy null and leads to
     * class loading.
     */
    static Object[][]	s_cmdTable = {
        { "all",		ExportPolicy.EVERYTHING,
				RM.formatString ("XML_033",new String[] { "GLOBAL" }),
							new Boolean (true), 
							new Boolean (false)
							},
        { "users", 		ExportPolicy.USERS,
				RM.formatString ("XML_033",new String[] { "USERS"  } ), 
							new Boolean (false),
						new Boolean (false)
                        },
        { "groups", 	ExportPolicy.GROUPS,
				RM.formatString ("XML_033",new String[] { "GROUPS"  } ),
						new Boolean (false), 
						new Boolean (false)
                },
        { "types", 		ExportPolicy.TYPES,
				RM.formatString ("XML_033",new String[] { "OBJECTTYPES"  } ),
						new Boolean (true),
						new Boolean (false)
						},
        { "hierarchy",	ExportPolicy.CATEGORY,
				RM.formatString ("XML_033",new String[] { "HIERARCHY"  } ), 
							new Boolean (true),
						new Boolean (true)
						},
        { "data",		ExportPolicy.DATA,
				RM.formatString ("XML_033",new String[] { "DATA"  } ),
						new Boolean (true),
						new Boolean (true)
						},
        { "domain",		ExportPolicy.DOMAIN,
				RM.formatString ("XML_033",new String[] { "DOMAIN"  } ),
							new Boolean (false),
						new Boolean (false)
						},
        { "scheduler",	ExportPolicy.SCHEDULER,
				RM.formatString ("XML_033",new String[] { "SCHEDULER"  } ),
							new Boolean (false),
						new Boolean (false)
						},
        { "subscriptions", ExportPolicy.SUBSCRIPTIONS,
				RM.formatString ("XML_033",new String[] { "SUBSCRIPTION"  } ),
							new Boolean (true),
						new Boolean (false)
						},
        { "searchables",ExportPolicy.SEARCHABLES,
				RM.formatString ("XML_033",new String[] { "SEARCHABLES"  } ),
							new Boolean (false),
						new Boolean (false)
						},
        { "object",		ExportPolicy.OBJECT,
				RM.formatString ("XML_033",new String[] { "OBJECT"  } ),
							new Boolean (true),
							new Boolean (false)
							},
		{ "objlist",	ExportPolicy.OBJLIST,
				RM.formatString ("XML_033",new String[] { "OBJECT LIST"  } ),
							new Boolean (true),
							new Boolean (false)
							},
		{ "custom",		null,
				RM.formatString ("XML_033",new String[] { "CUSTOM"  } ),
							new Boolean (true),
							new Boolean (false)
							}
							};

    public static void main (String[] args) {
        try {
            RM.logEnvironment (args);
            internalMain (args);
        }
        catch (IndexOutOfBoundsException exc) {
            // Reached from the explicit throws for a wrong argument count or an unknown mode, and
            // also when a mode that needs args[5], such as object with only five arguments,
            // indexes past the end of the array.
            showSyntax();
            System.exit (1);
        }
        catch (Throwable t) {
            // A parse error is also a SAXException, so it is tested first to get its own message.
            if (t instanceof SAXParseException) {
                System.err.println("SAX xml parsing error detected: " +
                    t.getMessage());
            }
            else if (t instanceof SAXException) {
                System.err.println("general xml import error detected: " +
                    t.getMessage());
            } else {
                // Anything else, such as a NumberFormatException from a non-numeric port, prints a
                // full stack trace.
                t.printStackTrace ();
            }
            RM.exit (1);
        }
	}

	/**
	 * Creates className through its public no-argument constructor. Any failure, from a missing
	 * class to a constructor that throws or a result that is not an ExportPolicy, prints the
	 * message and ends the process, so callers never get null back.
	 */
	private static ExportPolicy loadCustomPolicy (String className) {
		try {
			java.lang.reflect.Constructor ctor = Class.forName (className).getConstructor(new Class[0]);
			ExportPolicy ep = (ExportPolicy)ctor.newInstance(new Class[0]);
			return ep;
		} catch (Throwable t) {
			System.err.println ("error loading custom policy: " + t.getMessage());
			System.exit (1);
			// Needed only because the compiler requires a return after System.exit.
			return null;
		}
	}

	public static void internalMain (String[] args)
		throws Throwable {
		SessionImpl			s = null;
		XMLOutputDataStream	os = null;
		try
		{
			int				i;

			// Five arguments are user, password, host, port and mode; the sixth is the category,
			// object id, file or class name that the mode uses.
			if (args.length != 5 && args.length != 6) {
				throw new IndexOutOfBoundsException("");
			}

			ExportPolicy policy = null;
			for (i = 0; i < s_cmdTable.length; ++i) {
				// Matching is case sensitive and stops at the first matching row, leaving i on
				// that row for the steps below.
				if (args[4].equals((String)s_cmdTable[i][0])) {
					policy = (ExportPolicy)s_cmdTable[i][1];
					break;
				}
			}

			// if there was found no policy and no policy class was
			// provided, throw syntax exception

			// otherwise use the provided classname to attempt to load and
			// use the custom factory/policy
	
			if (policy == null) {
				// The lowercase test also admits other casings such as CUSTOM, which no table row
				// matches. Any other unknown word, or custom without a class name, is a usage
				// error.
				if (!args[4].toLowerCase().equals("custom") || 
					args.length != 6) {
				
					System.err.println("");
					System.err.println(RM.formatString("XML_034",new String[]{"EXPORT",args[4]}));
					throw new IndexOutOfBoundsException("");
				}
				// attempt to load policy class specified
				policy = loadCustomPolicy (args[5]);
			} else {
				// Settings are applied to the clone, not to the ExportPolicy constant held in the
				// table.
				policy = (ExportPolicy)policy.clonePolicy ();
				policy.setOutputComment ((String)s_cmdTable[i][2]);
				policy.setDataMove (((Boolean)s_cmdTable[i][3]).booleanValue());
				// Boolean(String) is true only for the text true in any case, so an unset property
				// or any other value leaves bypass off.
				policy.setDependentBypass(new Boolean (System.getProperty ("oneapi.export.bypass", "false")));
				// Only the hierarchy and data rows set this flag; with five arguments no root
				// category is set here.
				if (((Boolean)s_cmdTable[i][4]).booleanValue() && 
					args.length == 6) {
					policy.setRootCategory (args[5]);
				}
				
				// if the policy is for object dump, set the object id
				if (s_cmdTable[i][1].hashCode() == ExportPolicy.OBJECT.hashCode()) {
					policy.setObjectToDump (args[5]);
				}
				// if policy is dump objects named in file, set the file
				// path with prefix
				if (s_cmdTable[i][1].hashCode() == ExportPolicy.OBJLIST.hashCode()) {
					File f = new File (args[5]);
					// The canonical path is resolved before the checks, so both the error message
					// and the file: prefix carry the resolved name.
					String path = f.getCanonicalPath();
					if (f.exists() == false || f.canRead() == false || f.isFile() == false) {
						// This IOException is printed by the catch below and passed on, so main
						// then exits with code 1.
						throw new IOException ("unable to access file: " + path);
					}
					policy.setObjectToDump ("file:"+path);
				}
			}
			// Port text that is not an integer throws NumberFormatException here, after the policy
			// is fully set up.
			s = (SessionImpl)SessionFactory.getInstance(args[0], args[1], args[2], new Integer(args[3]).intValue());

			OutputStream output;
			// Any value other than stdout is opened as a file path, which FileOutputStream creates
			// or truncates.
			String target = System.getProperty ("oneapi.export.target", "stdout");
			if (target.equals ("stdout")) {
				output = System.out;
			} else {
				output = new FileOutputStream (target);
			}

			os = new XMLOutputDataStream (output, "onedata", 
											   policy.getOutputComment(),
											   null,
											   s.getHostAddress(),
											   s.getDomainDescriptor().getName());
			// The header has to be written before the session writes the exported body into the
			// same stream.
			os.writeHeader();
			s.xmlExport(os, policy);
		}
		catch (IOException ioe) {
			System.err.println (ioe.getMessage());
			// The message is printed here and the exception is rethrown, so main also prints its
			// stack trace and exits with code 1.
			throw ioe;
		}
		finally {
			// Either one can still be null if setup failed earlier; the session is closed before
			// the output stream.
			if (s != null) {
				s.close();
			}
			if (os != null) {
				os.close();
			}
		}
	}

	/**
	 * Usage goes to stderr, so it never mixes with XML written to stdout.
	 */
	private static void showSyntax() {
		System.err.println("");
		System.err.println("usage: XMLExport user pass host port mode");
		System.err.println("\tmode:");
		System.err.println("\t  all\t\t\texport all objects");
		System.err.println("\t  users\t\t\texport user accounts");
		System.err.println("\t  groups\t\texport group info");
		System.err.println("\t  types\t\t\texport type information");
		System.err.println("\t  hierarchy <category> \texport category hierarchy");
		System.err.println("\t  data <category>\texport hierarchy and data objects");
		System.err.println("\t  domain\t\texport domain attributes");
		System.err.println("\t  scheduler\t\texport scheduler objects");
		System.err.println("\t  subscriptions\t\texport subscription data");
		System.err.println("\t  searchables\t\texport search data");
		System.err.println("\t  object <objectid>\texport specified object");
		System.err.println("\t  objlist < file>\texport list of objs named in file");
		System.err.println("\t  custom <classname>\tuse custom export policy");
		System.err.println("\tcategory:\toptional category from where hierachy and data modes should begin");

	}

}
