package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

// Batch Driver for ReportMART

public class BatchDriver
{
   static Log log =  LoggerHelper.getLogger(BatchDriver.class);
   /**
    * Maps each verb to its handler Method; filled once by the static block and shared by every
    * instance. Verbs in the table must be lowercase, because run() lowercases the verb before the
    * lookup.
    */
   static Hashtable s_dispatch = new Hashtable();
	static final int VERB   = 0;
	static final int METHOD = 1;

	// static table of entities and corresponding processing methods
	static String s_methodTable [][] = 
	{
      {"accessor", "processAccessor"},
      {"bqydoc",   "processBQYDoc"},
		{"category", "processCategory"},
		{"control",  "processControl"},
		{"data",     "processData"},
		{"event",    "processEvent"},
		{"distrib",  "processDistribution"},
		{"group",    "processGroup"},
		{"job",      "processJob"},
      {"oce",      "processOCE"},
		{"schedule", "processSchedule"},
		{"task",     "processTask"},
		{"user",     "processUser"},
	};

	// initialize the dispatch table
	static
	{
		// Declared outside the loop so the catch below can name the table entry that failed.
		int i = 0;
		Method method = null;

		try
		{
			Class c = BatchDriver.class;

			// Every handler must be declared here with exactly (String, Hashtable) parameters.
			// getDeclaredMethod also finds private methods, and one missing name ends the JVM with
			// status 1 before main runs.
			for (i=0; i<s_methodTable.length; i++)
			{
				method = c.getDeclaredMethod
				(s_methodTable [i][METHOD], new Class[] {String.class, Hashtable.class});
				s_dispatch.put (s_methodTable [i][VERB], method);
			}
		}
		catch (Exception e)
		{
			log.debug("dispatch table error - no such method: "+s_methodTable [i][METHOD]);
			System.exit(1);
		}
	}

	// main class
	public static void main(String[] args) throws Exception
	{
		new BatchDriver(args).run();
	}

	// members
	private Session        m_session;
	private Repository     m_rep;
	private Scheduler      m_sched;
	private Authentication m_authen;
	private Authorization  m_auth;

	private int lines = 0;
	private int comments = 0;
	private int data = 0;
	private int errors = 0;
	BufferedReader m_reader = null;
	/**
	 * m_status and m_execTime keep these initial values until run() finishes.
	 */
	protected String m_status = "not executed";
	protected long m_execTime = -1;

	private Hashtable m_idTable = new Hashtable ();
	private Vector    m_users = new Vector();
	private Job       m_job = null;

	// constructor
	public BatchDriver(String[] args)
	{
		String controlFile = null;

		try
		{
			System.err.println("args: "+args.length);
			// Read before connecting, so a short argument list prints the usage text without
			// opening a session.
			controlFile = args[4];

			// create session for the server
			m_session = SessionFactory.getInstance (args[0], args[1], args[2], new Integer(args[3]).intValue());
			m_rep    = m_session.getRepository();
			m_sched  = m_session.getScheduler();
			m_authen = m_session.getAuthentication();
			m_auth   = m_session.getAuthorization();
			log.info("connected to HPS");

			setReader (controlFile);

		}
		catch (IndexOutOfBoundsException e)
		{
			System.err.println("Usage:  java BatchDriver <user> <pwd> <host> <port> <control_file>");
			System.exit(1);
		}
		catch (Exception e)
		{
			if (e instanceof InvocationTargetException)
			{
				log.warn("error, line "+lineNumber()+" - "+
				((InvocationTargetException)e).getTargetException().getMessage());
			}
			else
			{
				log.warn(e.getMessage());
			}
		}
	}


	/**
	 * Prepares the batch parm request stored in a parameter file for execution by run().
	 * The parm file is accessed using the file name path passed to this constructor.
	 *
	 * @param session Session to communicate with the ReportMART server
	 * @param fileName name of a valid, existing and parseable parameter file
	 */
	public BatchDriver (Session session, String fileName)
	{
		try
		{
			m_session = session;
			m_rep    = m_session.getRepository();
			m_sched  = m_session.getScheduler();
			m_authen = m_session.getAuthentication();
			m_auth   = m_session.getAuthorization();

			setReader (fileName);
		}
		catch (Exception e)
		{
			if (e instanceof InvocationTargetException)
			{
				log.error("error, line "+lineNumber()+" - "+
				((InvocationTargetException)e).getTargetException().getMessage());
			}
			else
			{
				log.error(e.getMessage());
			}
		}
	}


	private void setReader (String fileName) throws Exception
	{
		// The file must exist, be a regular file and be readable. Otherwise the RuntimeException
		// is logged by the constructor and run() later refuses to start.
		File controlFile = new File (fileName);
		
		// set the reader
		if (!controlFile.exists() || !controlFile.canRead() || !controlFile.isFile())
			throw new RuntimeException ("The parm file is not accessible: "+controlFile.getCanonicalPath());
		else
			m_reader = new BufferedReader (new FileReader(controlFile), 4096);
	}


	private String lineNumber()
	{
		// Pads to five digits: lines 42 gives "00000042" and then "00042". Above 99999 only the
		// last five digits remain, so 123456 shows as "23456".
		String ret = "00000"+lines;
		return ret.substring(ret.length()-5);
	}


	// runner
	public void run () throws Exception
	{
		// local variables
		String s = null;
		StringTokenizer tok = null;
		String verb = null;
		Hashtable attribs = null;

		// start the timer
		long time = System.currentTimeMillis();

		try
		{
			// Either constructor leaves these null when its setup failed, because both log the
			// exception instead of rethrowing it.
			if (m_session == null || m_reader == null)
			{
				throw new RuntimeException("invalid processing state");
			}

			log.info("processing parameter file: "+m_reader);

			// lines counts every physical line, comments included, so lineNumber() matches the
			// position in the file.
			while ( (s=m_reader.readLine()) !=null)
			{
				// track line number
				lines++;

				s = s.trim();
				// After trimming, blank lines and lines starting with '#', '//' or '!' count as
				// comments.
				if (  (s.length()==0)||
					  (s.toLowerCase().startsWith("#")) ||
					  (s.toLowerCase().startsWith("//")) ||
					  (s.toLowerCase().startsWith("!")) )
				{
					comments++;
				}
				else
				{
					// process the line to obtain the verb
					verb = s.toLowerCase();
					attribs = new Hashtable ();

					// first space encountered is the separator between the verb and its parameters
					int nol = s.indexOf(" ");
					// A line with no space is a bare verb with an empty attribute table. Otherwise
					// only the verb is lowercased. Attribute keys stay case-sensitive
					// ("metaUseThis", "allowSSO") and are taken verbatim, so a stray space becomes
					// part of the key.
					if (nol != -1)
					{
						verb = s.substring (0, nol).toLowerCase();
						s = s.substring(nol+1);
						// obtain the key=value pairs using a string tokenizer
						tok = new StringTokenizer (s, "^");

						Token t = null;
						String key = null;
						String value = null;

						int indexKeyValSplit = -1;
                  int count = 0;
						// Pairs are separated by '^'; the tokenizer skips the empty pieces left by
						// "^^".
						while (tok.hasMoreTokens())
						{
							s = tok.nextToken();
							// Every piece must contain '='. The key ends at the first '=', so
							// "a=b=c" gives key "a" and value "b=c". A piece without '=' makes
							// substring throw; the catch outside the loop takes that and ends the
							// whole file.
							indexKeyValSplit = s.indexOf("=");

                     key = s.substring (0, indexKeyValSplit);
                     value = s.substring(indexKeyValSplit+1);
							// check whether the key is available in the attribute list
							t = (Token) attribs.get(key);
                     System.out.println(++count + " token "+key);
							// A repeated key is chained onto the first Token rather than replacing
							// it. So "keyword=a^keyword=b" yields one Token with m_count 2 and the
							// values a, b in file order.
							if (t != null)
							{
								// attach the child to this node
								t.addChild(new Token (key, value));
							}
							else
							{
								// token is not present - safe to add a new one
								attribs.put (key, new Token(key, value));
							}
						}
					}

					// invoke the method corresponding to this verb
					try
					{
						  // Only exceptions thrown inside a handler arrive wrapped in
						  // InvocationTargetException; they are counted and the next line runs.
						  // Anything else, including a verb with no entry in s_dispatch, reaches
						  // the outer catch and stops the file.
						  log.debug("invoking verb: "+verb+" line: "+lineNumber());
						  ((Method)s_dispatch.get(verb)).invoke(this, new Object[] {verb, attribs});
						  data++;
					}
					catch (InvocationTargetException ite)
					{
						log.error("error, line "+lineNumber()+" - "+
						ite.getTargetException().getMessage());
						log.error(ite);
						errors++;
					}
				}
			}
		}
		catch (Exception e)
		{
			log.error(e);
		}
		finally
		{
			// Runs even when the file stops early, so m_status always reports the counters reached
			// so far.
			m_execTime = System.currentTimeMillis()-time;
			m_status = "parameter file processed, time: "+m_execTime+" ms, "+
			"lines read: "+lines+", "+
			"comments: "+comments+", "+
			"data: "+data+", "+
			"errors: "+errors;

			if (m_reader != null)
			{
				try
				{
					m_reader.close();
				}
				catch (Exception e)
				{
					log.error(e);
				}
			}
		}

	}


	/**
	 * Requires id, type, name and sysrole. type selects the lookup and must be exactly "user",
	 * "group" or "brole". The accessor is registered under id so that later perm= values can refer
	 * to it.
	 */
	private void processAccessor (String verb, Hashtable attribs) throws Exception
	{
		Token t = null;

		RMResource rmRes = null;

		// A role accessor is for a ReportMART user, group or brole
		// It can have multiple system roles on a single ReportMART entity
		// It can have multiple adaptive roles on a single rmentity
		// It can have a single Outputrole on a single category

		// get id to tag
		String id = null;
		t = (Token) attribs.get("id");
		if (t==null)
		{
			throw new RuntimeException("Accessor ID not specified");
		}
		else
		{
			id = ""+t;
		}

		t = null;
		// accessor type - user, group or brole
		String accessorType = null;
		t = (Token) attribs.get("type");
		if (t==null)
		{
			throw new RuntimeException("Accessor Type not specified");
		}
		else
		{
			accessorType = ""+t;
		}
		attribs.remove ("type");

		// get the name of the user to generate an accessor
		t = null;
		String name = null;
		t = (Token) attribs.get ("name");
		if (t==null)
		{
			throw new RuntimeException("Accessor Name not specified");
		}
		else
		{
			name = ""+t;
		}
		attribs.remove ("name");

		// Get the system role from the attributes
		t = null;
		String sysRole = null;
		t = (Token) attribs.get("sysrole");
		if (t==null)
		{
			throw new RuntimeException("System Role not specified");
		}
		else
		{
			sysRole = t+"";
		}
		attribs.remove("sysrole");

		t = null;
		String adRole = null;
		t = (Token) attribs.get("adaptiverole");
		if (t != null)
		{
			adRole = t+"";
		}
		attribs.remove("adaptiverole");

		t = null;
		String oRole = null;
		t = (Token) attribs.get("outputrole");
		if (t != null)
		{
			oRole = t+"";
		}
		attribs.remove("outputrole");

		Role role = null;
		if (accessorType.equals("user"))
			rmRes = m_authen.getUser(name);
		else if (accessorType.equals("group"))
			rmRes = m_authen.getGroup(name);
		else if (accessorType.equals("brole"))
			rmRes = m_auth.getRoleByName(name);
		// create the role accessor and add to the specified ReportMART entity (User or Group)
		RoleAccessor accessor = m_auth.createRoleAccessor (rmRes);

		// A sysrole or adaptiverole name that resolves to null is passed over without error.
		Role systemRole = m_auth.getRoleByName(sysRole);
		if (systemRole != null)
		{
			accessor.addSystemRole (systemRole);
		}
		Role adaptiveRole = (adRole == null ? null : m_auth.getRoleByName(adRole));
		if (adaptiveRole != null)
		{
			accessor.setAdaptiveStateRole (adaptiveRole);
		}

		// force=true rejects an accessor without an id. This call must come before checkAttribs,
		// since it is what removes "id".
		setEntity (accessor, attribs, true);
		// debug
		System.out.println ("Accessor is:  "+accessor.getName());
		QueryVector qv = accessor.getRoles();
		for (int i = 0; i < qv.size(); i++)
		{
			System.out.println ("Role "+((Role)qv.elementAt(i)).getName());
		}

		// Any attribute not consumed above, such as a misspelled key, fails the line here.
		checkAttribs (verb, attribs);
	}


	/**
	 * Shared by repository objects: browse, autodelete and keyword, then the entity attributes.
	 * Boolean values follow Boolean(String): only "true" in any case gives true, so "yes" or "1"
	 * give false.
	 */
	private void processBaseAttribs (BaseObject baseObj, String verb, Hashtable attribs) throws Exception
	{
		Token t = null;

		// BROWSE
		t = null;
		t = (Token) attribs.get("browse");
		if (t != null)
		{
			Boolean b = new Boolean (""+t);
			baseObj.setBrowsable (b.booleanValue());
			attribs.remove("browse");
		}

		// AUTODELETE
		t = null;
		t = (Token) attribs.get("autodelete");
		if (t != null)
		{
			Boolean b = new Boolean (""+t);
			baseObj.setAutoDelete (b.booleanValue());
			attribs.remove("autodelete");
		}

		// KEYWORDS
		t = null;
		t = (Token) attribs.get("keyword");
		if (t != null)
		{
			// get the keywords
			String kw[] = new String[t.m_count];
			for (int i=0; i<kw.length; i++)
			{
				kw[i] = ""+t;
				t = t.m_childList;
			}
			baseObj.setKeywords(kw);
			attribs.remove("keyword");
		}

		processEntityAttribs (baseObj, verb, attribs);
	}


	/**
	 * The entity is updated before leftover attributes are checked. A line with an unknown key
	 * therefore still saves its changes and then counts as an error.
	 */
	private void processEntityAttribs (ReportMartEntity entityObj, String verb, Hashtable attribs) throws Exception
	{
		Token t = null;

		// DESCRIPTION
		t = (Token) attribs.get("desc");
		if (t != null)
		{
			entityObj.setDescription(""+t);
			attribs.remove("desc");
		}

		// EXPIRATION
		t = null;
		t = (Token) attribs.get("expire");
		if (t != null)
		{
			entityObj.setExpiration (XML.parseDate(""+t));
			attribs.remove ("expire");
		}

      // Users skip perm handling.
      if (!(entityObj instanceof User))
      {
		   addAccessor (entityObj, attribs);
      }
		entityObj.update ();
		// The id is optional here. An object needs one only when a later line must refer to it,
		// such as a job named by a task's job=.
		setEntity (entityObj, attribs);

		checkAttribs (verb, attribs);
	}


	private void setEntity (Object obj, Hashtable attribs) throws Exception
	{
		setEntity (obj, attribs, false);
	}


	/**
	 * Ids share one namespace across all verbs for the life of this instance, and reusing an id
	 * anywhere throws. With force, an id is mandatory.
	 */
	private void setEntity (Object obj, Hashtable attribs, boolean force) throws Exception
	{
		// ID
		Token id = null;
		id = (Token) attribs.get("id");
		if (id != null)
		{
			if (m_idTable.get(""+id) != null)
				throw new RuntimeException ("id value is not unique");

			m_idTable.put (""+id, obj);
			log.info("entity added - id: "+id+" obj: "+obj);
			attribs.remove("id");
		}
		else if (force)
		{
			throw new RuntimeException ("object must have id value attached");
		}
	}


	/**
	 * Never returns null: an unknown id throws. Referenced objects must therefore appear on
	 * earlier lines.
	 */
	private Object getEntity (String id) throws Exception
	{
		Object obj = null;

		obj = m_idTable.get (id);
		if (obj == null)
			throw new RuntimeException ("specified object is not in entity table: "+id);

		return obj;
	}


	// method to check for any unrecognized attributes and flagging them as errors
	// only if the hashtable contains atlease one key-value pair
	private void checkAttribs (String verb, Hashtable attribs)
	{
		// Each handler removes the keys it consumed and whatever is left is reported, e.g. "error,
		// line 00012 - undefined attributes { colour, size }".
		if (!attribs.isEmpty())
		{
			StringBuffer sb = new StringBuffer("error, line "+lineNumber()+" - undefined attributes { ");
			Enumeration e = attribs.keys();
			while (e.hasMoreElements())
			{
				sb.append(e.nextElement()+", ");
			}
			// Drops the trailing ", " after the last key.
			sb.setLength (sb.length()-2);
			sb.append(" }");
			throw new RuntimeException (sb.toString());
		}
	}


	/**
	 * perm values are ids registered by earlier accessor lines.
	 */
	private void addAccessor (RMBase rmBaseObj, Hashtable attribs) throws Exception
	{
		// get the role accessors for the specified user
		// each role accessor is a mapping of either user or group to roles (system and short)
		// perm="Perm1^Perm2^Perm3" specifies the list of role accessors for this object

		String accessors[] = getValuesForKey (attribs, "perm");
		int numAccess = accessors.length;
		System.out.println ("# of accessors:  "+numAccess);

		// add the necessary role accessors to the object
		InstancePermission p = rmBaseObj.getInstancePermission();

		// clear the old role accessors and add the new ones
		p.clearRoleAccessors ();
      // The existing role accessors are cleared even when no perm value is given, but p.update()
      // only runs when at least one is.
      if (numAccess > 0)
      {
		   for (int i = 0; i < numAccess; i++)
		   {
			   p.addRoleAccessor ((RoleAccessor)getEntity(accessors[i]));
		   }

		   p.update();

		   if (rmBaseObj instanceof NamedObject)
			   log.info("Access control updated for the object:  "+((NamedObject)rmBaseObj).getName());

		   attribs.remove ("perms");
      }
	}


	/**
	 * path is required and passed to addCategory.
	 */
	private void processCategory (String verb, Hashtable attribs) throws Exception
	{
		System.out.println("verb:  "+verb);
		Token t = (Token)attribs.get("path");
		if (t==null)
			throw new RuntimeException ("category path not specified");

		System.out.println("Category token: "+t);
		Category cat = m_rep.addCategory(""+t);
		attribs.remove("path");
		processBaseAttribs (cat, verb, attribs);
	}


	private void processControl (String verb, Hashtable attribs) throws Exception
	{
		Token t = null;

		// check for the trace attribute
		t = (Token) attribs.get("trace");
	}


	/**
	 * file must be a readable regular file. path is optional, and name defaults to the file's own
	 * name.
	 */
	private void processData (String verb, Hashtable attribs) throws Exception
	{
		Token t = null;

		// load the specified file as a data object and add to a category
		t = (Token) attribs.get("file");
		if (t == null)
			throw new RuntimeException ("No file name specified for data load request");

		File f = null;
		f = new File (""+t);

		if (f.exists()==false || f.isFile()==false || f.canRead()==false)
			throw new RuntimeException ("specified file does not exist or is not accessible: "+f.getCanonicalPath());

		attribs.remove ("file");

		String cat = null;
		// see if the client prefers to store in a specific category
		t = null;
		t = (Token) attribs.get("path");
		if (t != null)
		{
			cat = ""+t;
			attribs.remove ("path");
		}

		String name = f.getName();
		t = null;
		t = (Token) attribs.get("name");
		if (t != null)
		{
			name = ""+t;
			attribs.remove("name");
		}

		// attach the object as a method parameter
		DataObject data = m_rep.loadDataObject (cat, name, null, f.getCanonicalPath());

		// proces the attributes
		processBaseAttribs (data, verb, attribs);
	}


	/**
	 * Defaults when absent: browse, prompt, metaUseThis and allowSSO are true. desc, dbuser,
	 * dbpass, metaoce, metauser and metapass stay null.
	 */
	private void processOCE (String verb, Hashtable attribs) throws Exception
	{
      Token t = null;

      // load the specified file as a data object and add to a category
		t = (Token) attribs.get("file");
		if (t == null)
			throw new RuntimeException ("No file name specified for publishing an OCE document");

		File f = null;
		f = new File (""+t);

		if (f.exists()==false || f.isFile()==false || f.canRead()==false)
			throw new RuntimeException ("specified file does not exist or is not accessible: "+f.getCanonicalPath());

		attribs.remove ("file");

      // Get the description of the oce component
      String desc = null;
      t = (Token) attribs.get("desc");
		if (t != null)
		{
			desc = ""+t;
         attribs.remove("desc");
		}

		String cat = null;
		// see if the client prefers to store in a specific category
		t = null;
		t = (Token) attribs.get("path");
		if (t != null)
		{
			cat = ""+t;
			attribs.remove ("path");
		}

		String name = f.getName();
		t = null;
		t = (Token) attribs.get("name");
		if (t != null)
		{
			name = ""+t;
			attribs.remove("name");
		}

      // Check for the browese property
      boolean browse = true;
      t = null;
		t = (Token) attribs.get("browse");
		if (t != null)
		{
			browse = new Boolean (""+t).booleanValue();
			attribs.remove("browse");
		}

      // Check for the promptForDBInfo property
      boolean promptForDBInfo = true;
      t = null;
		t = (Token) attribs.get("prompt");
		if (t != null)
		{
			promptForDBInfo = new Boolean (""+t).booleanValue();
			attribs.remove("prompt");
		}

      // Check for the DB user property
      String user = null;
      t = null;
		t = (Token) attribs.get("dbuser");
		if (t != null)
		{
			user = ""+t;
			attribs.remove("dbuser");
		}

      // Check for the DB password property
      String pwd = null;
      t = null;
		t = (Token) attribs.get("dbpass");
		if (t != null)
		{
			pwd = ""+t;
			attribs.remove("dbpass");
		}

      String metaOCEObjectPath = null;
      t = null;
		t = (Token) attribs.get("metaoce");
		if (t != null)
		{
			metaOCEObjectPath = ""+t;
			attribs.remove("metaoce");
		}

      boolean metaOCEActivation = true;
      t = null;
		t = (Token) attribs.get("metaUseThis");
		if (t != null)
		{
			metaOCEActivation = new Boolean (""+t).booleanValue();
			attribs.remove("metaUseThis");
		}

      String metaOCEUser = null;
      t = null;
		t = (Token) attribs.get("metauser");
		if (t != null)
		{
			metaOCEUser = ""+t;
			attribs.remove("metauser");
		}

      String metaOCEPwd = null;
      t = null;
		t = (Token) attribs.get("metapass");
		if (t != null)
		{
			metaOCEPwd = ""+t;
			attribs.remove("metapass");
		}

    // switch to the requested folder, fall back to the current one
    Category active = m_session.getActiveCategory();
    // If the requested category cannot be made active, the previously active one is restored and
    // publishing goes on there.
    try
    {
      m_session.setActiveCategory (cat);
    }
    catch (ReportMartException rme)
    {
      System.err.println ("Folder could not be changed to " + cat);
      System.err.println ("The file will be published to " + active);
      m_session.setActiveCategory (active);
    }

      String oceId=null;
      // A metaoce path that cannot be found only prints a warning, and the document is published
      // with a null meta OCE id.
      if (metaOCEObjectPath!=null)
      {
         OCEDocument oce = m_rep.getOCEDocument(metaOCEObjectPath);
         if (oce==null)
         {
            System.err.println ("Could not retrieve the MetaOCE "+metaOCEObjectPath);
            System.err.println ("Publishing without meta OCE");
         }
         else
            oceId = oce.getObjectID().toString();
      }

      System.out.println ("metaOCEId : "+oceId+"\tmetaUseThis: "+metaOCEActivation);

      // Each load gets a version label built from the current millisecond clock.
      String version = "ver:"+System.currentTimeMillis();
      OCEDocument oceDoc = m_rep.loadOCEDocument(name, desc, f.getCanonicalPath(), browse, version, 1,
      promptForDBInfo, user, pwd, oceId, metaOCEActivation, metaOCEUser, metaOCEPwd);

      // allowSSO is read after loading because it is applied to the loaded document. The update in
      // processEntityAttribs runs after it.
      boolean sso = true;
      t = null;
		t = (Token) attribs.get("allowSSO");
		if (t != null)
		{
			sso = new Boolean (""+t).booleanValue();
			attribs.remove("allowSSO");
		}
      oceDoc.setSSOAllowed(sso);

      // proces the attributes
		processBaseAttribs (oceDoc, verb, attribs);
   }


   private void processBQYDoc (String verb, Hashtable attribs) throws Exception
	{
      Token t = null;
      // load the specified file as a data object and add to a category
		t = (Token) attribs.get("file");
		if (t == null)
			throw new RuntimeException ("No file name specified for publishing a bqy docuemnt");

		File f = null;
		f = new File (""+t);

		if (f.exists()==false || f.isFile()==false || f.canRead()==false)
			throw new RuntimeException ("specified file does not exist or is not accessible: "+f.getCanonicalPath());
		attribs.remove ("file");

      // Get the description of the oce component
      String desc = null;
      t = (Token) attribs.get("desc");
		if (t != null)
		{
			desc = ""+t;
         attribs.remove("desc");
		}

		String cat = null;
		// see if the client prefers to store in a specific category
		t = null;
		t = (Token) attribs.get("path");
		if (t != null)
		{
			cat = ""+t;
			attribs.remove ("path");
		}

		String name = f.getName();
		t = null;
		t = (Token) attribs.get("name");
		if (t != null)
		{
			name = ""+t;
			attribs.remove("name");
		}

      // Check for the browese property
      boolean browse = true;
      t = null;
		t = (Token) attribs.get("browse");
		if (t != null)
		{
			browse = new Boolean (""+t).booleanValue();
			attribs.remove("browse");
		}

      // switch to the requested folder, fall back to the current one
      Category active = m_session.getActiveCategory();
      try
      {
        m_session.setActiveCategory (cat);
      }
      catch (ReportMartException rme)
      {
        System.err.println ("Folder could not be changed to " + cat);
        System.err.println ("The file will be published to " + active);
        m_session.setActiveCategory (active);
      }

      String version = "ver:"+System.currentTimeMillis();
      BQYDocument bqyDoc = m_rep.loadBQYDocument(name, desc, f.getCanonicalPath(), browse, version, 1);

      boolean ihtmlEnabled = true;
      t = null;
      t = (Token) attribs.get("ihtml");
      if (t != null)
		{
         ihtmlEnabled = new Boolean (""+t).booleanValue();
         attribs.remove("ihtml");
      }
      bqyDoc.setThinClientView(ihtmlEnabled);

      // pregen is an integer passed to PregenEnum.parseInt. When it is absent or negative, pgEnum
      // stays PREGEN_NONE and setPregenerate is not called.
      int enum1 = -1;
      t = null;
      t = (Token) attribs.get("pregen");
      if (t != null)
		{
         enum1 = new Integer(""+t).intValue();
         attribs.remove("pregen");
      }

      PregenEnum pgEnum = PregenEnum.PREGEN_NONE;
      if (enum1 >= 0)
      {
         pgEnum = PregenEnum.parseInt(enum1);
         bqyDoc.setPregenerate(pgEnum);
      }

      // Each oce value is used twice: as an id registered by an earlier oce line, and as the
      // section name matched below. A value "Sales" must be both the id of its OCE line and the
      // name of a BQY section.
      String[] oceIds = getValuesForKey(attribs, "oce");
      OCEDocument[] oceDocs = new OCEDocument[oceIds.length];
      for (int i=0; i < oceIds.length; i++)
      {
         // text is the full oce file path which includes the folder path
         log.info ("OCEs are: "+oceIds[i]);
         // get the oce from the repo
         OCEDocument doc = (OCEDocument) m_idTable.get(oceIds[i]);
         if (doc == null)
         {
            doc = m_rep.getOCEDocument (oceIds[i]);
            log.info("OCE is retrieved from the database: "+oceIds[i]);
         }
         else
         {
            log.info("OCE is returned from the object list: "+doc.getName());
         }

         oceDocs[i] = doc;
      }

      int promptForDBInfo = 0;
      t = null;
      t = (Token)attribs.get("oceprompt");
      if (t != null)
      {
         promptForDBInfo = new Integer(""+t).intValue();
         attribs.remove ("oceprompt");
      }

      String dbUserName = null;
      t = null;
      t = (Token)attribs.get("dbuser");
      if (t != null)
      {
         dbUserName = ""+t;
         attribs.remove ("dbuser");
      }

      String dbPwd = null;
      t = null;
      t = (Token)attribs.get("dbpass");
      if (t != null)
      {
         dbPwd = ""+t;
         attribs.remove ("dbpass");
      }

      BQYSectionInfo secInfoArray[] = bqyDoc.getBQYSectionInfo();
      // Sections without OCE are detached with NULL_UUID and skip the settings below. Only
      // OCE-enabled sections receive oceprompt, dbuser and dbpass.
      for (int i=0; i < secInfoArray.length; i++)
      {
         if (!secInfoArray[i].isOCEEnabled())
         {
            // instead of null objectID, pass a UUID.NIL for disassociation
            secInfoArray[i].setOCEDocument(ObjectID.NULL_UUID);
            continue;
         }
         // if the section info relates to an OCE section then there will be a match
         for (int j=0; j < oceIds.length; j++)
         {
            // Matching is exact and case-sensitive. An OCE-enabled section with no matching oce
            // value keeps its current OCE reference.
            if (secInfoArray[i].getSectionName().equals(oceIds[j]))
            {
               // found the oce - set the same
               System.out.println ("Matched section name:  "+oceIds[j]);
               // check for null
               if (oceDocs[j] != null)
                  secInfoArray[i].setOCEDocument(oceDocs[j].getObjectID());
               else
               {
                  System.err.println ("Could not retrieve the OCE "+oceIds[j]);
                  log.warn("Could not retrieve the OCE "+oceIds[j]);
               }
               break;
            }
         }

         secInfoArray[i].setPromptForDBInfo(promptForDBInfo);
         secInfoArray[i].setDBUserName(dbUserName);
         secInfoArray[i].setDBPassword(dbPwd);

      }
      // Thin-client sections are marked for pregeneration when pregen is ALL or SELECTED; every
      // other section is cleared.
      for (int i=0; i < secInfoArray.length; i++)
      {
         if (!secInfoArray[i].isThinClientEnabled())
         {
            secInfoArray[i].setForPregeneration(false);
         }
         else
         {
            if (pgEnum.equals(PregenEnum.PREGEN_ALL))
               secInfoArray[i].setForPregeneration(true);
            else if (pgEnum.equals(PregenEnum.PREGEN_SELECTED))
               secInfoArray[i].setForPregeneration(true);
            else
               secInfoArray[i].setForPregeneration(false);
         }
      }

      // Section settings, inlining and update come before processBaseAttribs, which updates the
      // document again.
      bqyDoc.setBQYSectionInfo(secInfoArray);
      bqyDoc.setInlinedState (true);
      bqyDoc.update();
      // proces the attributes
		processBaseAttribs (bqyDoc, verb, attribs);
	}


	private void processDistribution (String verb, Hashtable attribs) throws Exception
	{
		log.info("processing distribution request");
		Token         t = null;
		int           type = -1;
		DistributionInfo data = null;
		String        subject = null;
		String        body = null;
		String        localLineFeed = System.getProperty("line.separator", "\n");

		// TYPE
		t = (Token) attribs.get("type");
		if (t == null)
		{
			throw new RuntimeException ("distribution type must be specified");
		}
		else
		{
			// Type names map to codes email 0, async 1, sched 2, compared ignoring case.
			if ("email".equalsIgnoreCase(""+t))
			{
				type = 0;
			}
			else
			if ("sched".equalsIgnoreCase(""+t))
			{
				type = 2;
			}
			else
			if ("async".equalsIgnoreCase(""+t))
			{
				type = 1;
			}
			else
				throw new RuntimeException ("invalid distribution type was specified: "+t);
		}
		attribs.remove ("type");

		// USER
		String[] user = new String[0];
		t = null;
		t = (Token) attribs.get("user");
		if (t != null)
		{
			// One recipient per repeated user= entry.
			user = new String[t.m_count];
			for (int i=0; i<user.length; i++)
			{
				user[i] = ""+t;
				t = t.m_childList;
			}
			// remove the attribute
			attribs.remove ("user");
		}

		// ATTACH
		t = null;
		t = (Token) attribs.get("attach");
		boolean attach = true;
		if (t != null)
		{
			attach = new Boolean (""+t).booleanValue();
			attribs.remove ("attach");
		}

		// SUBJECT
		t = null;
		t = (Token) attribs.get("subject");
		if (t != null)
		{
			subject = (""+t);
			attribs.remove ("subject");
		}
		else
		{
			subject = "no subject";
		}

		// BODY
		body = "";
		t = null;
		t = (Token) attribs.get("body");
		if (t != null)
		{
			// body names a file that is read line by line. Every line gets the platform line
			// separator, the last one included, so lines "a" and "b" give "a\nb\n" where the
			// separator is "\n".
			File bodyFile = new File (""+t);
			if (bodyFile.exists()==false || bodyFile.isFile()==false || bodyFile.canRead()==false)
			{
				throw new RuntimeException ("file does not exist or is inacessible: "+bodyFile.getCanonicalPath());
			}
			else
			{
				StringBuffer sbFile = new StringBuffer ();
				BufferedReader br = new BufferedReader (new FileReader(bodyFile), 4096);
				String s = null;
				while ((s=br.readLine())!=null)
				{
					sbFile.append(s+localLineFeed);
				}

				body = sbFile.toString();

				// close the file and cleanup
				br.close();
				br = null;
			}
			attribs.remove ("body");
		}

		data = new DistributionInfoImpl (m_session, subject, body, attach, user);
		// The id is required so that task lines can name this distribution with distrib=.
		setEntity (data, attribs, true);

		checkAttribs (verb, attribs);

		log.info("DistributionInfo created");
	}

   private void processEvent (String verb, Hashtable attribs) throws Exception
   {
      // create a ReportMART event
      log.info("processing event request");
      Token t = null;
      Event event = null;
      int intBegin = -1;
      int intEnd = -1;
      Date begin = null;
      Date end = null;
      User user = null;
      Group groupObj = null;
      SchedTime sched = null;

      // check for the name
      t = (Token) attribs.get("name");
      if (t == null)
      {
         throw new RuntimeException ("event name must be specified");
      }
      String eventName = ""+t;
      attribs.remove("name");

      // get the schedTime object to be associated to an event
      SchedTime[] schedTime;
      t = (Token) attribs.get("sched");
      if (t == null)
      {
         throw new RuntimeException ("schedule reference must be provided");
      }
      attribs.remove("sched");
      // sched must be the id of an earlier line.
      schedTime = (SchedTime[]) getEntity(""+t);

      t = null;
      // perms is accepted and discarded.
      t = (Token) attribs.get("perms");
      if (t != null)
      {
         attribs.remove("perms");
      }

      t = null;
      t = (Token) attribs.get("hold");
      boolean hold = false;
      if (t != null)
      {
         hold = new Boolean (""+t).booleanValue();
         attribs.remove("hold");
      }

      t = null;
      String desc = null;
      t= (Token) attribs.get ("desc");
      if (t != null)
      {
         desc = (""+t);
         attribs.remove("desc");
      }

      t = null;
      begin = new Date();
      t = (Token) attribs.get ("begin");
      if (t != null)
      {
         // An absent begin, or "today" in any case, keeps the current time.
         if (!(""+t).equalsIgnoreCase("today"))
         {
            begin = XML.parseDate(""+t);
         }
         attribs.remove("begin");
      };

      t = null;
      end = null;
      // an end time is only set when the endtime attribute is present
      t = (Token) attribs.get ("endtime");
      if (t != null)
      {
         // The endtime value itself is ignored. Its presence alone sets the end 190080000 ms (52.8
         // hours) from now.
         end = new Date (System.currentTimeMillis()+190080000L);
         attribs.remove("endtime");
      }

      t = null;
      t = (Token) attribs.get ("owner");
      if (t != null)
      {
         user = m_authen.getUser(""+t);
         attribs.remove("owner");
      }

      t = null;
      t = (Token) attribs.get ("group");
      if (t != null)
      {
         groupObj = m_authen.getGroup(""+t);
         attribs.remove("group");
      }

      event = null;
      try
      {
         // An existing recurring event is reused as found, and absence is signalled by
         // ReportMartException. desc, hold, begin, end and the schedule only apply when the event
         // has to be created.
         event = m_sched.getRecurringEvent (eventName, user, groupObj);
         log.info("Event '"+eventName+"' obtained from portal");
      }
      catch (ReportMartException rme)
      {
         try
         {
            event = m_sched.createRecurringEvent (eventName, desc, schedTime, hold, begin, end, 1);

            log.info("Event '"+eventName+"' created");
         }
         catch (Exception e)
         {
            e.printStackTrace();

            // Rethrown as ReportMartException so the line counts as an error.
            if (e instanceof ReportMartException)
               throw (ReportMartException)e;
            else
               throw new ReportMartException (e);
         }
      }


      setEntity (event, attribs, true);

      checkAttribs (verb, attribs);
   }

	private void processSchedule (String verb, Hashtable attribs) throws Exception
	{
		log.info("processing schedule");
		Token t = null;
		Date startDate = null;

		// DATE
		t = (Token) attribs.get("date");
		if (t == null)
		{
			throw new RuntimeException ("No starting date specified for schedule");
		}
		attribs.remove ("date");
		// parse and obtain the date object
		startDate = XML.parseDate (""+t);
		log.info("schedule date is '"+startDate+"'");

		// INTERVAL
		int interval = -1;
		t = null;
		t = (Token) attribs.get ("interval");
		if (t != null)
		{
			// interval stays -1 when absent.
			interval = new Integer(""+t).intValue();
			attribs.remove("interval");
		}

		// DOW, WOM, DOM, MONTH, YEAR definition arrays
		int[] dow = null;
		t = null;
		t = (Token) attribs.get("dow");
		if (t != null)
		{
			// Each value must parse as an integer; otherwise NumberFormatException fails the line.
			dow = new int[t.m_count];
			for (int i=0; i<dow.length; i++)
			{
				dow[i] = (new Integer (""+t)).intValue();
				t = t.m_childList;
			}
			attribs.remove ("dow");
		}

		int[] wom = null;
		t = null;
		t = (Token) attribs.get("wom");
		if (t != null)
		{
			wom = new int[t.m_count];
			for (int i=0; i<wom.length; i++)
			{
				wom[i] = (new Integer (""+t)).intValue();
				t = t.m_childList;
			}
			attribs.remove ("wom");
		}

		int[] dom = null;
		t = null;
		t = (Token) attribs.get("dom");
		if (t != null)
		{
			dom = new int[t.m_count];
			for (int i=0; i<dom.length; i++)
			{
				dom[i] = (new Integer (""+t)).intValue();
				t = t.m_childList;
			}
			attribs.remove ("dom");
		}

		int[] month = null;
		t = null;
		t = (Token) attribs.get("month");
		if (t != null)
		{
			month = new int[t.m_count];
			for (int i=0; i<month.length; i++)
			{
				month[i] = (new Integer (""+t)).intValue();
				t = t.m_childList;
			}
			attribs.remove ("month");
		}

		int[] year = null;
		t = null;
		t = (Token) attribs.get("year");
		if (t != null)
		{
			year = new int[t.m_count];
			for (int i=0; i<year.length; i++)
			{
				year[i] = (new Integer (""+t)).intValue();
				t = t.m_childList;
			}
			attribs.remove ("year");
		}

		// Use end date in the future for the schedule
		Date endDate = new Date (System.currentTimeMillis()+190080000L);
		// The end date is 190080000 ms (52.8 hours) after now.
		SchedTime sched = m_sched.createSchedule(interval, startDate, endDate, 1);
		((SchedTimeDOP) sched).setDaysOfPeriod(dom);
		((SchedTimeDOP) sched).setPeriods(month);
		sched.setYears(year);
		SchedTime[] scheds = new SchedTime[] {sched};
		if (dow != null || wom != null)
		{
			// dow and wom need a day-of-week rule, which replaces the day-of-month rule unless dom
			// is given too.
			SchedTime week = m_sched.createSchedule(interval, startDate, endDate, 2);
			((SchedTimeDOW_WOP) week).setDaysOfWeek(dow);
			((SchedTimeDOW_WOP) week).setWeeksOfPeriod(wom);
			((SchedTimeDOW_WOP) week).setPeriods(month);
			week.setYears(year);
			scheds = (dom == null) ? new SchedTime[] {week} : new SchedTime[] {sched, week};
		}
		// The id is required so that event lines can reference this schedule with sched=.
		setEntity (scheds, attribs, true);

		checkAttribs (verb, attribs);
		log.info("schedule created");
	}


	private void processTask (String verb, Hashtable attribs) throws Exception
	{
		log.info("processing task request");
		Token t = null;

		ParameterList pList = null;
		Group group = null;
		boolean hold = false;

		// NAME
		t = (Token) attribs.get("name");
		if (t == null)
		{
			throw new RuntimeException ("Task must have a name associated with it");
		}
		String taskName = null;
		attribs.remove ("name");

		// parameter list attributes - name, description, owner and runInHoldState
		taskName = ""+t;
		t = null;
		String desc = null;
		t = (Token) attribs.get("desc");
		if (t != null)
		{
			desc = (""+t);
			attribs.remove ("desc");
		}

		t = null;
		t = (Token) attribs.get("hold");
		if (t != null)
		{
			hold = new Boolean(""+t).booleanValue();
			attribs.remove("hold");
		}

		t = null;
		User user = null;
		t = (Token) attribs.get ("owner");
		if (t != null)
		{
			user = m_authen.getUser(""+t);
			attribs.remove("owner");
		}

		// NOTE: we let Group object to be null if client has not specified any value for ths attribute
		t = null;
		t = (Token) attribs.get ("group");
		if (t!=null)
		{
			group = m_authen.getGroup(""+t);
			attribs.remove("group");
		}
		t = null;
		t = (Token) attribs.get ("perms");
		if (t != null)
		{
			attribs.remove("perms");
		}


		// job attributes - job reference, ask async parms, job level parms
		t = null;
		t = (Token) attribs.get("job");
		if (t == null)
		{
			throw new RuntimeException ("job reference must be specified");
		}
		// job must be an id given on an earlier job line. processJob registers an id only when
		// that line carries one.
		Object obj = getEntity (""+t);
		attribs.remove ("job");

		Job job = (Job) obj;

		Vector asks = new Vector ();
		t = null;
		t = (Token) attribs.get ("ask");
		AskParameter askParm = null;
		String askData = null;
		String prompt = null;
		String data = null;
		if (t != null)
		{
			for (int i=0, n=t.m_count; i<n; i++)
			{
				askData = ""+t;
				// Values split at the first colon: "Region:East" gives prompt "Region" and data
				// "East". Without a colon, the one-argument constructor receives the whole value.
				int nol = askData.indexOf(":");
				if (nol == -1)
				{
					askParm = new AskParameter (m_session, askData);
				}
				else
				{
					prompt = askData.substring(0, nol);
					data = askData.substring(nol+1);
					askParm = new AskParameter (m_session, prompt, data);
				}
				asks.addElement(askParm);
				t = t.m_childList;
			}
			attribs.remove ("ask");
		}

		Vector jobParams = new Vector ();
		t = null;
		t = (Token) attribs.get ("parm");
		JobParameter parm = null;
		String parmText = null;
		if (t != null)
		{
			for (int i=0, n=t.m_count; i<n; i++)
			{
				parmText = ""+t;
				int nol = parmText.indexOf(":");
				if (nol == -1)
				{
					parm = new JobParameter (m_session, parmText);
				}
				else
				{
					prompt = parmText.substring(0, nol);
					data = parmText.substring(nol+1);
					parm = new JobParameter (m_session, prompt, data);
				}
				jobParams.addElement (parm);
				t = t.m_childList;
			}
			attribs.remove ("parm");
		}

		// get the parameter list defn. for the scheduled task and create job output
		pList = null;
		try
		{
			// An existing parameter list for this name and owner is reused unchanged. desc, hold
			// and the parameters only apply when it is created.
			pList = m_sched.getParameterList(taskName, user);
		}
		catch (ReportMartException rme)
		{
			pList = m_sched.createParameterList (taskName, desc, hold, (SQRJob)job, jobParams, asks);
      }
		// Registered before any scheduling, and its id is required.
		setEntity (pList, attribs, true);

		// See if scheduling is required
		// exec="true", distrib=<distrib ref>, event=<event ref>, ttl=<ttl>, initial=<true|false>
		t = null;
		boolean scheduleTask = false;
		t = (Token) attribs.get ("exec");
		if (t != null)
		{
			if (new Boolean (""+t).booleanValue())
			{
				log.info("Scheduling the execution of the task");
				DistributionInfo di = null;
				Event event = null;
				// ttl defaults to 10 and initial to true.
				int ttl = 10;
				boolean initial = true;

				// distribution info definition
				t = null;
				t = (Token) attribs.get("distrib");
				if (t == null)
				{
					throw new ReportMartException ("distribution info must be provided for scheduled task");
				}
				else
				{
					di = (DistributionInfo)getEntity(""+t);
				}

				// event information for scheduling a job
				t = null;
				t = (Token) attribs.get("event");
				if (t == null)
				{
					throw new ReportMartException ("event reference must be provided for scheduled task");
				}
				else
				{
					event = (Event)getEntity(""+t);
				}

				// parse the ttl (if specified)
				t = null;
				t = (Token) attribs.get("ttl");
				if (t == null)
				{
					// default ttl - 10 - no checking on the value
					ttl = 10;
				}
				else
				{
					ttl = new Integer(""+t).intValue();
				}

				// parse the initial flag - initial="true" or initial="false"
				t = null;
				t = (Token) attribs.get("initial");
				if (t == null)
				{
					// default initial flag
					initial = true;
				}
				else
				{
					initial = new Boolean(""+t).booleanValue();
				}

				ScheduledTask schTask = null;
				try
				{
					// An existing scheduled task with this name and owner (without one, the session
					// user's) is kept; scheduleTask only runs when the lookup throws.
					schTask = (user == null ? m_sched.getScheduledTask(taskName) : m_sched.getScheduledTask(taskName, user));
				}
				catch (ReportMartException rme)
				{
					schTask = m_sched.scheduleTask (taskName, desc, pList, di, event, ttl, initial, hold);
            }
				scheduleTask = true;
			}
		}
		// Removed whether or not exec was true, so these keys never trip checkAttribs.
		attribs.remove ("exec");
		attribs.remove ("distrib");
		attribs.remove ("event");
		attribs.remove ("ttl");
		attribs.remove ("initial");

		checkAttribs (verb, attribs);

		log.info("task created and scheduled: "+scheduleTask);
	}

   /**
    * Returns every value of a repeated key in file order, or an empty array when the key is
    * absent. A present key is removed so that checkAttribs does not report it.
    */
   private String[] getValuesForKey (Hashtable ht, String key)
   {
      String[] values = new String[0];

      Token t = null;
      t = (Token)ht.get(key);
      if (t != null)
      {
         // get the names of the objects
         ArrayList arrayList = new ArrayList();
         do
         {
            arrayList.add(""+t);
            t = t.m_childList;
         }
         while(t != null);

         values = new String[arrayList.size()];
         arrayList.toArray(values);
         arrayList.clear();
         arrayList = null;
         ht.remove(key);
      }

      return values;
   }


	private void processGroup (String verb, Hashtable attribs) throws Exception
	{
		Token t = null;
		Group group = null;

		// get the name of the group
		t = (Token) attribs.get ("name");
		if (t==null)
		{
			throw new RuntimeException("group name not specified");
		}
		String name = ""+t;
		attribs.remove ("name");

		// DESCRIPTION
		String desc = null;
		t = null;
		t = (Token) attribs.get ("desc");
		if (t != null)
		{
			desc = (""+t);
			attribs.remove("desc");
		}

		// Check to see if we already have a group object - create it otherwise
		group = null;
		try
		{
			// An existing group is reused, and desc only applies when the group is created.
			group = m_authen.getGroup(name);
		}
		catch (ReportMartException rme)
		{
			group = m_authen.addGroup(name);
			group.setDescription(desc);
		}

		// set the member attribute - members may be groups or users
		t = null;
		t = (Token) attribs.get ("member");
		if (t != null)
		{
			// Each member name is tried as a group first, then as a user. A name that is neither
			// fails the line.
			do
			{
				try
				{
					group.addMember (m_authen.getGroup(""+t));
				}
				catch (ReportMartException rme1)
				{
					try
					{
						group.addMember (m_authen.getUser(""+t));
					}
					catch (ReportMartException rme2)
					{
						throw new RuntimeException ("group member name not valid: "+t);
					}
				}
				t = t.m_childList;
			}
			while (t!=null);
			attribs.remove("member");
		}

		// Now work on group roles
		String[] adaptiveRoles = getValuesForKey(attribs, "role");
		int numRoles = adaptiveRoles.length;
		Role[] roles = new Role[numRoles];
		for (int i=0; i < numRoles; i++)
      {
         // Role names are resolved one by one, and all of them are added in a single addRoles
         // call.
         roles[i] = m_auth.getRoleByName(adaptiveRoles[i]);
      }

		if (numRoles > 0)
		{
			group.addRoles(roles);
		}
		group.update();

		checkAttribs (verb, attribs);
	}


	private void processUser (String verb, Hashtable attribs) throws Exception
	{
		Token t = null;
		User user = null;

		// get the user ID
		t = (Token) attribs.get ("uid");
		if (t==null)
		{
			throw new RuntimeException("user ID not specified");
		}
		String uid = ""+t;
		attribs.remove ("uid");

		// see if we have a password attribute
		t = null;
		String pwd = null;
		t = (Token) attribs.get("pwd");
		if (t != null)
		{
			pwd = (""+t);
			attribs.remove("pwd");
		}

		// first name
		t = null;
		String firstName = null;
		t = (Token) attribs.get("fname");
		if (t != null)
		{
			firstName = (""+t);
			attribs.remove ("fname");
		}

		// last name
		t = null;
		String lastName = null;
		t = (Token) attribs.get("lname");
		if (t != null)
		{
			lastName = (""+t);
			attribs.remove("lname");
		}

		// user desc
		t = null;
		String desc = null;
		t = (Token) attribs.get("desc");
		if (t != null)
		{
			desc = (""+t);
			attribs.remove("desc");
		}

		// user default category

		t = null;
		Category defCat = null;
		t = (Token) attribs.get("defcat");
		if (t != null)
		{
			defCat = m_rep.getCategory(""+t);
			attribs.remove("defcat");
		}

		// email
		t = null;
		String emailAddr = null;
		t = (Token) attribs.get ("email");
		if (t != null)
		{
			emailAddr = (""+t);
			attribs.remove("email");
		}

		// get the groups to which the user belongs
		String groups[] = getValuesForKey (attribs, "group");

		// Get a reference to an existing user with the same name - create a new user otherwise
		user = null;
		try
		{
			// An existing user is reused. pwd, fname, lname, desc, defcat, email and group only
			// take effect when the user is created, while the roles below apply in both cases.
			user = m_authen.getUser(uid);
		}
		catch (ReportMartException rme)
		{
			user = m_authen.addUser (uid, pwd, firstName, lastName, desc, groups, defCat, emailAddr);
		}

		// add the user to a set of adaptive roles as needed
		String adaptiveRoles[] = getValuesForKey (attribs, "role");
		int numRoles = adaptiveRoles.length;
		Role[] roles = new Role[numRoles];
		for (int i=0; i < numRoles; i++)
		{
			roles[i] = m_auth.getRoleByName(adaptiveRoles[i]);
		}

		if (numRoles > 0)
		{
			user.addRoles (roles);
		}

		// Handles expire and id; desc was already consumed above.
		processEntityAttribs (user, verb, attribs);

		addUser (user);
	}


	// caches the user object, keeping one entry per user name
	void addUser (User user)
	{
		// Linear scan by name. A second line for the same user keeps the first cached object.
		for (int i=0; i<m_users.size(); i++)
		{
			if (((User)m_users.elementAt(i)).getName().equals(user.getName()))
			{
				return;
			}
		}
		m_users.addElement(user);
	}


	private void processJob (String verb, Hashtable attribs) throws Exception
	{
		Token t = null;

		// NAME - this is the only mandatory attribute for the job element
		t = (Token) attribs.get("name");
		// name is the local .sqr file path. It serves both as the job name for the lookup and as
		// the file loadJob reads.
		if (t == null)
		{
			throw new RuntimeException ("job name not specified");
		}
		attribs.remove("name");

		String ds = "ReportMART";
		if (attribs.get("datasource") != null)
		{
			ds = ""+((Token)attribs.get("datasource"));
			attribs.remove("datasource");
		}

		Token pathToken = (Token) attribs.get ("path");
		attribs.remove ("path");

		m_job = null;
		try
		{
			Token replaceToken = (Token) attribs.get ("replace");
			if (replaceToken != null)
			{
				// replace=true throws into the load branch, so the file is always loaded again.
				if (new Boolean(""+replaceToken).booleanValue())
				throw new ReportMartException ("");
			}

			if (pathToken != null)
			{
				m_job = m_rep.getSQRJob (""+pathToken, (""+t));
			}
			else
			{
				m_job = m_rep.getSQRJob (""+t);
			}
			log.info("job found in portal: "+m_job+" modified: "+m_job.getLastModified());
		}
		catch (ReportMartException rme)
		{
			if (pathToken != null)
			{
				m_job = loadJob (""+pathToken, (""+t), ds, attribs);
			}
			else
			{
				// Without path, the job goes into the session's active category.
				m_job = loadJob (m_session.getActiveCategory().getPath(), (""+t), ds, attribs);
			}
			log.info("job loaded: "+m_job+" created: "+m_job.getDateCreated()+" modified: "+m_job.getLastModified());
		}

		// drop the attributes used for loading the job
		attribs.remove ("compile");
		// loadJob reads these but this method removes them, so they are dropped even when an
		// existing job was found.
		attribs.remove ("extrafile");
		attribs.remove ("flags");
		attribs.remove ("lifespan");
		// autodelete is removed here, so processBaseAttribs never applies it to jobs.
		attribs.remove ("autodelete");
		attribs.remove ("rerun");
		attribs.remove ("replace");
		attribs.remove ("parm");
		attribs.remove ("owner");
		attribs.remove ("ask");
		// other baseobject attributes

		processBaseAttribs (m_job, verb, attribs);
	}


	/**
	 * name must be an existing non-directory file whose name ends in ".sqr" in any case. The
	 * file's last path component is passed as the job's file name.
	 */
	private SQRJob loadJob (String path, String name, String ds, Hashtable attribs) throws Exception
	{
		SQRJob job = null;

		// check to see if the client side file is valid
		File qy = null;

		qy = new File (name);
		if (!qy.exists() || qy.isDirectory())
		{
			throw new ReportMartException ("file doesn't exist or is directory: "+qy.getCanonicalPath());
		}
		else
		{
			if (!qy.getName().toLowerCase().endsWith(".sqr"))
				throw new ReportMartException ("file must be of type .sqr: "+qy.getCanonicalPath());
		}

		SQRProgramDescriptor sqrProgDesc = null;
		sqrProgDesc = new SQRProgramDescriptor(m_session);

		Token t = null;
		// BOOLEAN datatypes - compile, rerun, replace
		t = (Token) attribs.get ("compile");
		if (t != null)
		{
			sqrProgDesc.setCompile((new Boolean(""+t)).booleanValue());
		}

		// INT datatypes: lifeSpan
		t = null;
		t = (Token) attribs.get ("lifespan");
		if (t != null)
		{
			sqrProgDesc.setLifespan (new Integer (""+t).intValue());
		}

		// STRING datatypes: runtimeFlags, extraDataFiles[], ask parameters array
		t = null;
		t = (Token) attribs.get ("flags");
		if (t != null)
		{
			sqrProgDesc.setRuntimeFlags(""+t);
		}

		// Values are true or false
		t = null;
		t = (Token) attribs.get ("rerun");
		if (t != null)
		{
			sqrProgDesc.setRerun((new Boolean(""+t)).booleanValue());
		}

		// Values are true or false
		t = null;
		t = (Token) attribs.get ("replace");
		if (t != null)
		{
			sqrProgDesc.setReplaceable((new Boolean(""+t)).booleanValue());
		}

		// owner user name
		t = null;
		t = (Token) attribs.get ("owner");
		if (t != null)
		{
			sqrProgDesc.setUser(m_authen.getUser(""+t));
		}

		// extra files
		t = null;
		t = (Token) attribs.get ("extrafile");
		if (t != null)
		{
			String[] efile = new String[t.m_count];
			for (int i=0; i<efile.length; i++)
			{
				efile[i] = ""+t;
				t = t.m_childList;
			}
			sqrProgDesc.setExtraFiles(efile);
		}

		// ask parameters - "prompt:data" or "data"
		t = null;
		t = (Token) attribs.get ("ask");
		AskParameter[] askParm = null;
		String askData = null;
		String prompt = null;
		String data = null;
		if (t != null)
		{
			// Ask values take the same "prompt:data" form as in processTask.
			askParm = new AskParameter[t.m_count];
			for (int i=0; i<askParm.length; i++)
			{
				askData = ""+t;
				int nol = askData.indexOf(":");
				if (nol == -1)
				{
					askParm[i] = new AskParameter (m_session, askData);
				}
				else
				{
					prompt = askData.substring(0, nol);
					data = askData.substring(nol+1);
					askParm[i] = new AskParameter (m_session, prompt, data);
				}
				t = t.m_childList;
			}
			sqrProgDesc.setAskParameters(askParm);
			attribs.remove ("ask");
		}

		// create the SQR job
		job = m_rep.loadSQRProgram(path, qy.getName(), name, ds, sqrProgDesc);
		return job;
	}


	private void processRequests (String[] args) throws ReportMartException
	{
		// get the job definition details
		Job job = null;

		// execute the job
		log.info("executing job");
		SQRJobOutput out = (SQRJobOutput) job.execute();
		log.info("job completed: "+out);

		//---------------------------------------------------------------------------------------
		// display the contents - data objects
		//---------------------------------------------------------------------------------------
		// get the output content vector
		DataObject[] dataObjects = out.getDataObjects();
		log.info("output vector has "+dataObjects.length+" data objects");
		for (int i=0; i<dataObjects.length; i++)
		{
			// the contents of the vector element are populated upon this API call
			dataObjects[i].saveContentsIntoFile();
		}

		//---------------------------------------------------------------------------------------
		// save the SPF and the listing of the output
		//---------------------------------------------------------------------------------------
		SPFSet[] spfsets = out.getSPFSets();
		log.info(spfsets.length+" elements in SPFSets");
		DataObject sp, lp;
		for (int i=0; i<spfsets.length; i++)
		{
			sp = spfsets[0].getSPF();
			if (sp != null)
				sp.saveContentsIntoFile ();

			lp = spfsets[0].getListing();
			if (lp != null)
				lp.saveContentsIntoFile ();
		}

		RM.exit (0);
	}

	/**
	 * One attribute value plus a chain of later values for the same key. m_count and the full
	 * chain are only meaningful on the head Token.
	 */
	private class Token
	{
		String m_token;
		String m_value;
		int m_count;
		Token m_childList;

		Token (String token, String value)
		{
			m_token = token;
			m_value = value;
			m_count = 1;
		}

		void addChild (Token child)
		{
			if (child==null)
				return;

			// Appends at the tail so values keep file order; each add walks the whole chain.
			Token c = this;
			while (c.m_childList != null)
				c = c.m_childList;

			c.m_childList = child;
			m_count++;
		}

		/**
		 * Concatenating a Token yields only its own value, so ""+t reads the first value of a
		 * repeated key.
		 */
		public String toString()
		{
			return m_value;
		}
	}
}
