package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.CreateOCECommand;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.OCE;

import java.io.File;

/**
 * <p>
 * Title: OCEDocumentImpl
 * </p>
 *
 * <p>
 * Description: The implementation class for
 * {@link com.garsaza.rm.OCEDocument}
 * </p>
 *
 */
public class OCEDocumentImpl extends DataObjectImpl implements OCEDocument
{

	/**
	 * @param impl
	 *            , the Session
	 * @param argContainer
	 *            , the OCE container
	 * @param argAutoSession
	 *            , boolean to check for auto session
	 */
	OCEDocumentImpl(Session impl, OCE argContainer, boolean argAutoSession)
	{
		super(impl, argContainer, argAutoSession);
	}

	/**
	 * Constructor.
	 *
	 * @param impl
	 *            , the session
	 * @param argContainer
	 *            , the OCE document
	 */
	private OCEDocumentImpl(Session impl, OCE argContainer)
	{
		this(impl, argContainer, true);
	}

	/**
	 * Constructor.
	 *
	 * @param impl
	 *            , the session
	 * @param argName
	 *            , the oce name
	 * @param argTitle
	 *            , the title
	 * @param argFile
	 *            , the file
	 * @param argOverwrite
	 *            , overwrite flag
	 * @param argOwner
	 *            , the onwer ID
	 * @param argApiCode
	 *            , the API code
	 * @param argDefaultDBUsername
	 *            , the default DB user name
	 * @param argDefaultDBPassword
	 *            , the default DB password
	 * @param argUseThis
	 *            , the MetaOCE URI
	 * @param argRepair
	 *            , repair flag
	 * @param argMetaOCE
	 *            , the MetaOCE document
	 * @param argMetaOceUsername
	 *            , the MetaOCE user name
	 * @throws ReportMartException
	 */
	public OCEDocumentImpl(Session impl, String argName, String argTitle, File argFile,
			boolean argOverwrite, String argOwner, int argApiCode, String argDefaultDBUsername,
			String argDefaultDBPassword, String argUseThis, boolean argRepair, String argMetaOCE,
			String argMetaOceUsername) throws ReportMartException
	{
		this(impl, argName, argTitle, argFile, argOverwrite, argOwner, argApiCode, true,
				argDefaultDBUsername, argDefaultDBPassword, argUseThis, argRepair, argMetaOCE,
				argMetaOceUsername);
	}

	/**
	 * Constructor.
	 *
	 * @param impl
	 *            , the Session
	 * @param argName
	 *            , the oce name
	 * @param argTitle
	 *            , the title
	 * @param argFile
	 *            , the file
	 * @param argOverwrite
	 *            , the overwrite flag
	 * @param argOwner
	 *            , the owner ID
	 * @param argApiCode
	 *            , the API code
	 * @param argPrompt
	 *            , the prompt user
	 * @param argDefaultDBUsername
	 *            , the default DB user name
	 * @param argDefaultDBPassword
	 *            , the default DB password
	 * @param argUseThis
	 *            , the MetaOCE URI
	 * @param argRepair
	 *            , repair flag
	 * @param argMetaOCE
	 *            , the MetaOCE document
	 * @param argMetaOceUsername
	 *            , the MetaOCE user name
	 * @throws ReportMartException
	 */
	public OCEDocumentImpl(Session impl, String argName, String argTitle, File argFile,
			boolean argOverwrite, String argOwner, int argApiCode, boolean argPrompt,
			String argDefaultDBUsername, String argDefaultDBPassword, String argUseThis,
			boolean argRepair, String argMetaOCE, String argMetaOceUsername)
			throws ReportMartException
	{

		this(impl, createOCEDocument(impl, argName, argTitle, argFile, argOverwrite, argOwner,
				argApiCode, argPrompt, argDefaultDBUsername, argDefaultDBPassword, argUseThis,
				argRepair, argMetaOCE, argMetaOceUsername));
	}

	/**
	 * Creates OCE Document from file passed
	 *
	 * @param impl
	 *            , the Session
	 * @param argName
	 *            , the oce name
	 * @param argTitle
	 *            , the title
	 * @param argFile
	 *            , the file
	 * @param argOverwrite
	 *            , the overwrite flag
	 * @param argOwner
	 *            , the owner ID
	 * @param argApiCode
	 *            , the API code
	 * @param argDefaultDBUsername
	 *            , the default DB user name
	 * @param argDefaultDBPassword
	 *            , the default DB password
	 * @param argUseThis
	 *            , the MetaOCE URI
	 * @param argRepair
	 *            , repair flag
	 * @param argMetaOCE
	 *            , the MetaOCE document
	 * @param argMetaOceUsername
	 *            , the MetaOCE user name
	 *
	 * @return OCE Document created from file
	 * @throws ReportMartException
	 */
	private static OCE createOCEDocument(Session impl, String argName, String argTitle,
			File argFile, boolean argOverwrite, String argOwner, int argApiCode,
			String argDefaultDBUsername, String argDefaultDBPassword, String argUseThis,
			boolean argRepair, String argMetaOCE, String argMetaOceUsername)
			throws ReportMartException
	{
		return createOCEDocument(impl, argName, argTitle, argFile, argOverwrite, argOwner,
				argApiCode, true, argDefaultDBUsername, argDefaultDBPassword, argUseThis, argRepair,
				argMetaOCE, argMetaOceUsername);
	}

	/**
	 * Creates OCE Document from file passed
	 *
	 * @param impl
	 *            , the Session
	 * @param argName
	 *            , the oce name
	 * @param argTitle
	 *            , the title
	 * @param argFile
	 *            , the file
	 * @param argOverwrite
	 *            , the overwrite flag
	 * @param argOwner
	 *            , the owner ID
	 * @param argApiCode
	 *            , the API code
	 * @param argPrompt
	 *            , the prompt user
	 * @param argDefaultDBUsername
	 *            , the default DB user name
	 * @param argDefaultDBPassword
	 *            , the default DB password
	 * @param argUseThis
	 *            , the MetaOCE URI
	 * @param argRepair
	 *            , repair flag
	 * @param argMetaOCE
	 *            , the MetaOCE document
	 * @param argMetaOceUsername
	 *            , the MetaOCE user name
	 *
	 * @return OCE Document created from file
	 * @throws ReportMartException
	 */
	private static OCE createOCEDocument(Session impl, String argName, String argTitle,
			File argFile, boolean argOverwrite, String argOwner, int argApiCode, boolean argPrompt,
			String argDefaultDBUsername, String argDefaultDBPassword, String argUseThis,
			boolean argRepair, String argMetaOCE, String argMetaOceUsername)
			throws ReportMartException
	{
		// if name is not available, default to filename
		String name = argName;
		if (name == null)
			name = argFile.getName();

		// if title is not available, default to name
		String title = argTitle;
		if (title == null)
			title = name;

		Uuid metaoceUuid = null;
		if (argUseThis != null)
			metaoceUuid = new Uuid(argUseThis);

		OCEDocument jOCE = null;
		OCE commandData;

		try
		{
			// and execute
			commandData = (OCE) impl.submit(new CreateOCECommand(name, title, argFile, argOverwrite,
					argOwner, argApiCode, argDefaultDBUsername, argDefaultDBPassword, argUseThis,
					argRepair, argMetaOCE, argMetaOceUsername));

			jOCE = new OCEDocumentImpl(impl, commandData);
			jOCE.setPromptUser(argPrompt);

			jOCE.update();

			return (OCE) impl.submit(new GetContainerCommand(commandData.getUuid().toString()));
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}

	}

	/**
	 * Fetches the OCE dcoument based on uuid passed
	 *
	 * @param impl
	 *            , the Session
	 * @param argUuid
	 *            , the uuid
	 * @return OCE Document
	 * @throws ReportMartException
	 */
	protected static OCEDocument fetchOCEDocument(Session impl, Uuid argUuid)
			throws ReportMartException
	{
		try
		{
			if (argUuid == null)
				return null;

			OCE container = (OCE) impl.submit(new GetContainerCommand(argUuid.toString()));
			return new OCEDocumentImpl(impl, container, true);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}

	}

	/**
	 * Return the internal OCEObject
	 *
	 * @return
	 * @throws ReportMartException
	 */
	private OCE __getInternalOCE() throws ReportMartException
	{
		return (OCE) getFullContainer();
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#isPromptUser()
	 */
	@Override
	public boolean isPromptUser() throws ReportMartException
	{
		try
		{
			return __getInternalOCE().isPromptUser();
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setPromptUser(boolean)
	 */
	@Override
	public void setPromptUser(boolean prmtUsr) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setPromptUser(prmtUsr);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#getDefaultDBUserName()
	 */
	@Override
	public String getDefaultDBUserName() throws ReportMartException
	{
		try
		{
			return __getInternalOCE().getDefaultDBUsername();
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setDefaultDBUserName(java.lang.String)
	 */
	@Override
	public void setDefaultDBUserName(String name) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setDefaultDBUsername(name);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();

	}

	/**
	 * @see com.garsaza.rm.OCEDocument#getDefaultDBPassword()
	 */
	@Override
	public String getDefaultDBPassword() throws ReportMartException
	{
		return "********";
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setDefaultDBPassword(java.lang.String)
	 */
	@Override
	public void setDefaultDBPassword(String pswd) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setDefaultDBPassword(pswd);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#isMetaOCERequired()
	 */
	@Override
	public boolean isMetaOCERequired() throws ReportMartException
	{
		try
		{
			return (getMetaOCEDocument() != null);

		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#getMetaOCEDocument()
	 */
	@Override
	public Uuid getMetaOCEDocument() throws ReportMartException
	{
		return __getInternalOCE().getMetaOCE();
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setMetaOCEDocument(Uuid)
	 */
	@Override
	public void setMetaOCEDocument(Uuid uuid) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setMetaOCE(uuid == null ? null : uuid.toString());
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();

	}

	/**
	 * @see com.garsaza.rm.OCEDocument#getMetaOCEUserName()
	 */
	@Override
	public String getMetaOCEUserName() throws ReportMartException
	{
		try
		{
			return __getInternalOCE().getMetaOceDBUsername();
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}

	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setMetaOCEUserName(java.lang.String)
	 */
	@Override
	public void setMetaOCEUserName(String name) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setMetaOceDBUsername(name);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();

	}

	/**
	 * @see com.garsaza.rm.OCEDocument#getMetaOCEPassword()
	 */
	@Override
	public String getMetaOCEPassword() throws ReportMartException
	{
		return "********";
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setMetaOCEPassword(java.lang.String)
	 */
	@Override
	public void setMetaOCEPassword(String pswd) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setMetaOceDBPassword(pswd);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#getMetaOCEUseThis()
	 */
	@Override
	public boolean getMetaOCEUseThis() throws ReportMartException
	{
		try
		{
			return __getInternalOCE().getMetaOceUseThis();
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setMetaOCEUseThis(boolean)
	 */
	@Override
	public void setMetaOCEUseThis(boolean override) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setMetaOceUseThis(override);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#isSSOAllowed()
	 */
	@Override
	public boolean isSSOAllowed() throws ReportMartException
	{
		try
		{
			return __getInternalOCE().isSSOAllowed();
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#setSSOAllowed(boolean)
	 */
	@Override
	public void setSSOAllowed(boolean allowSSO) throws ReportMartException
	{
		try
		{
			__getInternalOCE().setSSOAllowed(allowSSO);
		}
		catch (Exception e)
		{
			throw new ReportMartException(e);
		}
		setPropsChanged();
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#isSSOSupported()
	 */
	@Override
	public boolean isSSOSupported() throws ReportMartException
	{
		return (m_session.getAuthentication().isUserLoginCredentialOn() || m_session
				.getAuthentication().isUserSpecifiedCredentialOn());
	}

	/**
	 * @see com.garsaza.rm.OCEDocument#print()
	 */
	@Override
	public void print() throws ReportMartException
	{
		__getInternalOCE().print();
	}

	/**
	 * @see com.garsaza.rm.DataObjectImpl#update()
	 */
	@Override
	public void update() throws ReportMartException
	{

		// check role access
		RepositoryImpl.checkRoleAccess(getObjectType(), m_session);

		super.update();

	}

	@Override
	public int getDBServerCode() throws ReportMartException
	{
		return __getInternalOCE().getDBServerCode();
	}

	@Override
	public int getDBAPICode() throws ReportMartException
	{
		return __getInternalOCE().getDBAPICode();
	}

	@Override
	public String getDBHost() throws ReportMartException
	{
		return __getInternalOCE().getDBHost();
	}

}
