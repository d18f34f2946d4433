package com.garsaza.rm;

import com.brio.one.mgmt.logging.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Properties;

/**
 * Global settings and helpers of the API.
 *
 */

public class RM implements Message
{

	private static boolean s_debug = false;
	private static boolean s_localMove = false;
	private static boolean s_xferCompress;
	private static boolean s_xferSockets = false;

	private static ThreadGroup s_threadGroup = null;

	public static final String obscured_password = "********";

	static int BUFF_SIZE = 4096;

	/**
	 * Logger for quick global access.
	 */
	static Log logger = LoggerHelper.getLogger("com.garsaza.rm");


	private static ResourceManager m_resources = null;

	/**
	 * Static blocks and initializers run in textual order, so resources load before properties are
	 * read, and s_classTest is set before the second block reads it.
	 */
	static
	{
		// load resources first ...
		try
		{
			m_resources = ResourceManager.getResourceManager();
		}
		catch (Throwable t)
		{
			System.err.println("exception loading resource bundle: ");
			t.printStackTrace();
		}

		// ... then props

		try
		{
			// Runs before the property reads below, so values from the rmapi.props file override
			// these defaults.
			checkPropsFile();

			s_threadGroup = new ThreadGroup(System.getProperty("rmapi.threadgroup", "rmapi"));

			s_localMove = (new Boolean(System.getProperty("rmapi.storedata.move", "false")).booleanValue());

			s_xferCompress = (new Boolean(System.getProperty("rmapi.transfer.compress", "true")).booleanValue());

			s_xferSockets = (new Boolean(System.getProperty("rmapi.transfer.sockets", "false")).booleanValue());

			// A failure here leaves earlier settings applied and later fields at their declared
			// values. s_xferCompress has no initializer, so it stays false if its line is not
			// reached.
			BUFF_SIZE = new Integer(System.getProperty("rmapi.buffsize", "4096")).intValue();
		}
		catch (Throwable t)
		{
			t.printStackTrace();
		}
	}

	static ResourceManager getResourceManager()
	{
		return m_resources;
	}

	/** Real simple exit call to terminate this jvm's processing. */
	public static void exit()
	{
		exit(0);
	}

	/**
	 * Same as the other exit but a particular status.
	 *
	 * @param status  the exit status
	 */
	public static void exit(int status)
	{

		// Runs pending finalizers and a collection before the JVM stops.
		System.runFinalization();

		System.gc();

		System.exit(status);
	}

	/**
	 * Returns debug boolean.
	 *
	 * @return   The debug value
	 */
	public static boolean getDebug()
	{
		return s_debug;
	}

	public static ThreadGroup getThreadGroup()
	{
		return s_threadGroup;
	}

	/**
	 * Formats the resource string with the given key.
	 *
	 * @param key   the resource key
	 * @param args  the format arguments
	 *
	 * @return      the formatted string
	 */
	static String formatString(int key, Object[] args)
	{
		return m_resources.formatString(m_resources.getString(key), args);
	}

	/**
	 * Formats the resource string for the key, or the key itself
	 * if it cannot be looked up.
	 *
	 * @param key   the resource key or text
	 * @param args  the format arguments
	 *
	 * @return      the formatted string
	 */
	public static String formatString(String key, Object[] args)
	{

		try
		{
			// If the lookup throws, the key itself is used as the format pattern.
			key = m_resources.getString(key);
		}
		catch (Throwable t)
		{
			;
		}

		return m_resources.formatString(key, args);
	}

	/**
	 * Sets a flag that tells the api whether it is allowed to move rather than copy 
	 * a source file to a local repo when storing data.
	 *
	 * @param flag  The new moveOnLocalStore value
	 */
	public static void setMoveOnLocalStore(boolean flag)
	{
		s_localMove = flag;
	}

	/**
	 * Returns tru if set to move on local store
	 *
	 * @return   The moveOnLocalStore value
	 */
	public static boolean getMoveOnLocalStore()
	{
		return s_localMove;
	}

	/**
	 * Sets a flag that when true tells API it's ok to compress a file when transferring
	 * to or from the server. Set to true by default.
	 *
	 * @param flag  The new compressOnTransfer value
	 */
	public static void setCompressOnTransfer(boolean flag)
	{
		s_xferCompress = flag;
	}

	public static boolean getCompressOnTransfer()
	{
		return s_xferCompress;
	}

	/**
	 * Sets a flag that when true tells API it's ok to use sockets when transferring
	 * to or from the server. Default is false.
	 *
	 * @param flag  The new useSocketsOnTransfer value
	 */
	public static void setUseSocketsOnTransfer(boolean flag)
	{
		s_xferSockets = flag;
	}

	public static boolean getUseSocketsOnTransfer()
	{
		return s_xferSockets;
	}

	/** Directory used for I/O, or null if none is set. */
	private static File s_ioDir = null;

	/**
	 * Sets the iODirectory attribute of the RM class
	 *
	 * @param s                      The new iODirectory value, or null to clear it
	 * @exception ReportMartException the directory is missing or not accessible
	 */
	public static void setIODirectory(String s) throws ReportMartException
	{
		// null clears the directory; any other path must already exist and be both readable and
		// writable.
		if (s == null)
		{
			s_ioDir = null;
			return;
		}
		try
		{
			File dir = new File(s);

			if (!dir.exists())
				throw new ReportMartException("I/O directory does not exist: " + dir.getCanonicalPath());
			if (!(dir.canRead() && dir.canWrite()))
				throw new ReportMartException("I/O directory is not accessible: " + dir.getCanonicalPath());

			s_ioDir = dir;
		}
		catch (ReportMartException e)
		{
			// Rethrown unchanged so only the IOException from getCanonicalPath gets wrapped.
			throw e;
		}
		catch (IOException e)
		{
			throw new ReportMartException(e);
		}
	}

	public static File getIODirectory()
	{
		return s_ioDir;
	}

	/**
	 * Loads the key=value lines of the file named by the "rmapi.props"
	 * property into the system properties.
	 *
	 */
	private static void checkPropsFile()
	{
		String propsFile = System.getProperty("rmapi.props", null);

		if (propsFile == null)
			return;

		File f = new File(propsFile);

		// A missing or unreadable file is ignored silently.
		if (!f.exists() || !f.canRead())
			return;

		BufferedReader in = null;

		Properties systemProps = System.getProperties();

		try
		{
			in = new BufferedReader(new FileReader(f));
			String line;

			while ((line = in.readLine()) != null)
			{
				line = line.trim();

				if (line.equals("") || line.startsWith("#"))
					continue;

				// Splits at the first '=', so "a=b=c" sets "a" to "b=c". Keys keep inner spaces:
				// "a = b" sets "a " to " b". Lines without '=' or ending in '=' are skipped, so
				// empty values cannot be set.
				int pos = line.indexOf("=");
				if (pos == -1 || pos == (line.length() - 1))
					continue;

				// Overwrites any existing system property of the same name.
				systemProps.put(line.substring(0, pos), line.substring(pos + 1, line.length()));
			}
			// Cleared after closing so the finally block does not close the reader again.
			in.close();
			in = null;
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		finally
		{
			if (in != null)
				try
				{
					in.close();
				}
				catch (Exception ignore)
				{
				}
		}
	}

	/**
	 * Logs the command line args and the system properties.
	 *
	 * @param args  the command line args
	 */
	static void logEnvironment(String[] args)
	{
		StringBuffer sb = new StringBuffer("Command line args: ");
		for (int i = 0; i < args.length; i++)
			sb.append(args[i] + " ");
		// Removes the trailing space. With no args it removes the space after the colon instead.
		sb.setLength(sb.length() - 1);
		logger.info(sb.toString());

		Properties pr = System.getProperties();
		Enumeration enum1 = pr.keys();
		logger.info("System.properties");
		String key;
		while (enum1.hasMoreElements())
		{
			key = (String) enum1.nextElement();
			logger.info(key + ": " + pr.getProperty(key));
		}
	}

	/**
	 * Package-private, so no instances are created outside this package.
	 */
	RM() throws ReportMartException
	{

	}

	/**
	 * Prints the API version and build number.
	 *
	 * @param args The command line args.
	 */
	public static void main(String[] args)
	{

		System.err.println("ONE/API Version " + VERSION + " Build " + BUILD);
	}

	public static final int BUILD = RMVersion.getBuildNumber();

	public static final String VERSION = RMVersion.getVersion();

	/**
	 * Each row pairs a class to load with the jar named in the message when loading fails.
	 */
	private static String[][] s_classTest =
			new String[][]{
			{"com.garsaza.spf.SPFRead", "spf.jar"},
			{"com.garsaza.transformer.Command", "foundation.jar"},
			{"com.garsaza.comutil.Msg", "comutil1_01.jar"},
			{"com.brio.one.client.Session", "foundation.jar"}
		};

	static
	{
		// report libraries missing from the classpath
		boolean doTest = (new Boolean(System.getProperty("oneapi.class.verify", "true"))).booleanValue();

		if (doTest)
		{
			for (int i = 0; i < s_classTest.length; i++)
				try
				{
					Class.forName(s_classTest[i][0]);
				}
				catch (Throwable e)
				{
					System.err.println("library not available, add it to your classpath: " + s_classTest[i][1]);
				}
		}
	}

}
