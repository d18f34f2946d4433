/*
 * Wraps a transformer Host record, held as the persistent object, and reaches the server only by
 * submitting commands through the session to list, create, change and delete hosts. Setters edit
 * the record in memory and set FLAG_HPROPS_CHANGED, and update() submits the change, clearing the
 * flag only when submission returns. getHost matches a name to a defined host by comparing
 * resolved IP addresses. main prints the defined hosts on standard error, given account, password,
 * server host and port arguments.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ChangeHostCommand;
import com.garsaza.transformer.CreateHostCommand;
import com.garsaza.transformer.DeleteHostCommand;
import com.garsaza.transformer.ListHostsCommand;
import com.garsaza.transformer.ResultVector;

import java.net.InetAddress;

public class HostImpl
extends RMBaseImpl
implements Host, Updateable
{

	/**

	 * The FLAG_HPROPS_CHANGED for a Host persistent object.

	 */

	protected static final int FLAG_HPROPS_CHANGED = 2;

	protected static final int FLAG_LAST = FLAG_HPROPS_CHANGED;

	/**
	 * Transient, so it is null after deserialization; getPlatform, setPlatform, update and delete
	 * all depend on it.
	 */
	private transient Session m_session = null;

	/**

	 * Scalar getter: PropsChanged

	 */

	protected boolean isPropsChanged()

	{

		return m_flags.isSet(FLAG_HPROPS_CHANGED);

	}

	/**

	 * Marks the host properties as changed.

	 */

	protected void setPropsChanged()

	{

		m_flags.set(FLAG_HPROPS_CHANGED);

	}

	/**

	 * Clears the changed mark of the host properties.

	 */

	protected void clearPropsChanged()

	{

		m_flags.clear(FLAG_HPROPS_CHANGED);

	}

	/**
	 * On any failure the stack trace is printed and rethrown as an unchecked exception, so a
	 * failed listing is not mistaken for no hosts.
	 */
	public static Host[] listDefinedHosts(Session session)

	{

		Host[] hArr = new Host[0];

		ResultVector vec = null;

		try

		{

			vec = (ResultVector) session.submit(new ListHostsCommand());

			// Sized from the result vector; each element must be a transformer Host.
			hArr = new Host[vec.size()];

			for (int ii = 0; ii < hArr.length; ii++)

			{

				hArr[ii] = new HostImpl(session,

								(com.garsaza.transformer.Host) vec.elementAt(ii));

			}

		}

		catch (Throwable e)

		{

			e.printStackTrace();

			throw new RuntimeException(e);

		}

		return hArr;

	}

	public static Host getHost(Session session, String hostname)

	throws ReportMartException

	{

		try

		{

			InetAddress hostInfo = InetAddress.getByName(hostname);

			Host[] hosts = listDefinedHosts(session);

			for (int ii = 0; ii < hosts.length; ii++)

			{

				if (InetAddress.getByName(hosts[ii].getName()).getHostAddress()

						.equals(hostInfo.getHostAddress()))

					return hosts[ii];

			}

		}

		catch (Throwable e)

		{

			throw new ReportMartException(e);

		}

		// Reached only when no defined host resolves to the same address.
		throw new ReportMartException("host not defined: " + hostname);

	}

	public static Host createHost(Session session,

					String hostName,

					String domain,

					Platform platform)
		
       throws ReportMartException

	{

		com.garsaza.transformer.Host host = null;

		try

		{

			// The platform argument must be a PlatformImpl. Its internal platform goes into the
			// command, and the record that comes back becomes the new wrapper.
			host = (com.garsaza.transformer.Host)

					session.submit(

											new CreateHostCommand(hostName,

															domain,

											((PlatformImpl) platform)

											.__getInternalPlatform()));

		}

		catch (Throwable e)

		{

			// A ReportMartException passes through unchanged so its type is kept; any other
			// Throwable is wrapped.
			if (e instanceof ReportMartException)

				throw (ReportMartException) e;

			throw new ReportMartException(e);

		}

		return new HostImpl(session, host);

	}

	HostImpl(Session session,

			com.garsaza.transformer.Host host)

	{

		super(host);   // initialize persistent

		m_session = session;    // back reference

	}

	public String getName()

	{

		return ((com.garsaza.transformer.Host) m_persistent).getHostname();

	}

	public com.garsaza.transformer.Host __getInternalHost()

	{

		return (com.garsaza.transformer.Host) m_persistent;

	}

	public void setName(String newName)
		throws ReportMartException

	{

		try

		{

			((com.garsaza.transformer.Host) m_persistent).setHostname(newName);

			// The new name stays local to the record until update() submits it.
			setPropsChanged();

		}

		catch (Throwable e)

		{

			throw new ReportMartException(e);

		}

	}

	public String getDomain()

	{

		return ((com.garsaza.transformer.Host) m_persistent).getDomain();

	}

	public void setDomain(String newDomain)
		throws
		
			ReportMartException

	{

		try

		{

			((com.garsaza.transformer.Host)

			m_persistent).setDomain(newDomain);

			setPropsChanged();

		}

		catch (Throwable e)

		{

			throw new ReportMartException(e);

		}

	}

	public String getPlatform()

	{

		// Builds a throwaway PlatformImpl only to render the stored platform through its
		// toString().
		return new PlatformImpl(m_session,

						((com.garsaza.transformer.Host)

						m_persistent).getPlatform())

				.toString();

	}

	public void setPlatform(String platformName)
		throws ReportMartException

	{

		// The name is resolved to a platform first, so a failed lookup leaves both the record and
		// the flag unchanged.
		try

		{

			((com.garsaza.transformer.Host) m_persistent).setPlatform(

							((PlatformImpl) PlatformImpl

								.getPlatform(m_session,

								platformName))

							.__getInternalPlatform());

			setPropsChanged();

		}

		catch (Throwable e)

		{

			if (e instanceof ReportMartException)

				throw (ReportMartException) e;

			throw new ReportMartException(e);

		}

	}

	public void update()
		throws ReportMartException

	{

		// The flag is cleared only after the command succeeds, so a failed update() can be retried.
		if (isPropsChanged())

		{

			m_session.submit(

							new ChangeHostCommand(

							(com.garsaza.transformer.Host) m_persistent));

			clearPropsChanged();

		}

	}

	public void delete()
		throws ReportMartException

	{

		// Submitted at once, regardless of the changed flag and of any pending update().
		m_session.submit(new DeleteHostCommand(

										this.__getInternalHost()));

	}

	/**

	 The extractMethods method is used in creating the XML DTD

	 file to assist in the DO transformations to XML strings and back.

	 */

	public void extractMethods(XMLContext ctx)

	{

		super.extractMethods(ctx);

		ctx.extractMethods(HostImpl.class);

	}

	public String toString()

	{

		return ((com.garsaza.transformer.Host) m_persistent).toString();

	}

	public static void main(String[] args)

	{

		try

		{

			// The arguments are account, password, server host and port. Too few arguments print
			// the usage line. A non-numeric port throws NumberFormatException, which the generic
			// handler below catches.
			Host[] hosts = listDefinedHosts(

					SessionFactory.getInstance(

					args[0],

					args[1],

					args[2],

					new Integer(args[3]).intValue()));

			for (int ii = 0; ii < hosts.length; ii++)

			{

				System.err.println("platform["

						+ ii + "]: " + hosts[ii].toString());

			}

		}

		catch (ArrayIndexOutOfBoundsException aioobe)

		{

			System.err.println("Host <acct> <pwd> <host> <port>");

		}

		catch (Exception e)

		{

			e.printStackTrace();

		}

	}

}
