/*
 * Wraps one transformer Version of a versioned object. It lazily fetches the matching
 * ContainerVersion through the owning object's session on first use. Every accessor loads first,
 * so a load failure surfaces as a ReportMartException from any call. Setters change the loaded
 * objects in memory and raise a dirty flag. updateVersion sends the container version back with
 * ModifyVersionCommand and clears that flag only after the submit succeeds.
 */
package com.garsaza.rm;

import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.ExceptionInfo;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.GetContainerCommand;
import com.garsaza.transformer.GetMiniContainerByVersionNumberCommand;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.ModifyVersionCommand;
import com.garsaza.transformer.ProgramVersion;
import com.garsaza.transformer.Versionable;

import java.util.Date;

public class VersionImpl implements Version 
{


	/**
	 * Set by each setter, and cleared only by a successful updateVersion.
	 */
	private boolean f_PropsChanged;

	protected VersionedObjectImpl m_vo;
	/**
	 * Null until __getContainerVersion loads it. Once set, it is never reloaded.
	 */
	protected ContainerVersion m_cv;
	/**
	 * After loading, this is replaced with the loaded container version's own Version, so later
	 * reads and writes go to that object.
	 */
	protected com.garsaza.transformer.Version m_version;

	VersionImpl( VersionedObjectImpl versionedObject, com.garsaza.transformer.Version version )
	{
		m_vo = versionedObject;
		m_version = version;
	}

	VersionedObjectImpl getVersionedObject()
	{
		return m_vo;
	}

	public String getName() throws ReportMartException
	{
		__getContainerVersion();
		return m_version.getName();
	}

	public void setName( String name ) throws ReportMartException
	{
		__getContainerVersion();
		m_version.setName( name );
		setPropsChanged();
	}

	public String getDescription() throws ReportMartException
	{
		__getContainerVersion();
		return m_version.getName();
	}

	public void setDescription( String description ) throws ReportMartException
	{
		__getContainerVersion();
		m_version.setName( description );
		setPropsChanged();
	}

	public Date getCreationDate() throws ReportMartException
	{
		__getContainerVersion();
		return m_cv.getDateCreated();
	}

	public Date getLastModifiedDate() throws ReportMartException
	{
		__getContainerVersion();
		return m_cv.getDateLastModified();
	}
	
	
	void setPublisherRating(int rating) throws ReportMartException
	{
		__getContainerVersion();
		// Any failure from the container version is wrapped, and then the flag is not raised.
		try{
		 m_cv.setPublisherRating(rating);	
		 setPropsChanged();
		}catch(Exception e){
			throw new ReportMartException(e);
		} 
	}
	
	int getPublisherRating() throws ReportMartException
	{
		 __getContainerVersion();
		 return m_cv.getPublisherRating();
	}
	
	void setExpirationDate(Date date) throws ReportMartException
	{
		__getContainerVersion();
		try{
		 m_cv.setExpiration(date);
		 setPropsChanged();
		}catch(Exception e){
			throw new ReportMartException(e);
		} 
	}
	
	Date getExpirationDate() throws ReportMartException
	{
		 __getContainerVersion();
		 return m_cv.getExpiration();
	}
	
	long getFileSize() throws ReportMartException
	{
		__getContainerVersion();
		// Stays 0 when the container version is neither a data container nor a program version.
		long fileSize=0;
		if(m_cv instanceof DataContainerVersion)
		{
		  fileSize = ((DataContainerVersion)m_cv).getFileSize();
		}
		else if(m_cv instanceof ProgramVersion)
		{
		  fileSize = ((ProgramVersion) m_cv).getFileSize();
		}
		return fileSize;
	}
	
	String getClientFileName() throws ReportMartException
	{
		__getContainerVersion();
		String clientFileName = null;
		if(m_cv instanceof DataContainerVersion)
		{
		  clientFileName = ((DataContainerVersion)m_cv).getClientFilename();
		}
		else if(m_cv instanceof ProgramVersion)
		{
		  clientFileName = ((ProgramVersion) m_cv).getClientFilename();
		}
		return clientFileName;
	}
	
	void setClientFileName(String clientFilename) throws ReportMartException
	{
		__getContainerVersion();
		try{
		// For other container version types the call changes nothing and the flag stays clear.
		if(m_cv instanceof DataContainerVersion)
		{
		  ((DataContainerVersion)m_cv).setClientFilename(clientFilename);
		  setPropsChanged();
		}
		else if(m_cv instanceof ProgramVersion)
		{
		  ((ProgramVersion) m_cv).setClientFilename(clientFilename);
		  setPropsChanged();
		}
		}catch(Exception e){
			throw new ReportMartException(e);
		}
	}
	
	void setException(boolean hasException) throws ReportMartException
	{
		__getContainerVersion();
		try{
		 m_cv.setHasException(hasException);
		 setPropsChanged();
		}catch(Exception e){
			throw new ReportMartException(e);
		} 
	}
	
	boolean getException() throws ReportMartException
	{
		 __getContainerVersion();
		 return m_cv.getHasException();
	}
	
	
	void setExceptionText(String[] exceptionTextArr) throws ReportMartException
	{		
		// Loading happens first, so its CVersion can own each new ExceptionInfo. Null entries are
		// skipped, so {"a", null, "b"} stores two. A null array stores an empty vector, which
		// clears all exceptions.
		CVersion cv = __getContainerVersion().getCVersion();
		try{
			 ExceptionInfoVector eiv=new ExceptionInfoVector();
			 if ( exceptionTextArr != null )
			 {
				 for ( int i = 0; i < exceptionTextArr.length; ++i )
				 {
				   if ( exceptionTextArr[i] != null )
					eiv.addElement(new ExceptionInfo(cv, exceptionTextArr[i]));
				 } 	
			  }
			 m_cv.setExceptions(eiv);
			setPropsChanged();
		}catch(Exception e){
			throw new ReportMartException(e);
		}
	}
	String[] getExceptionText() throws ReportMartException
	{
		__getContainerVersion();
		ExceptionInfoVector eiv = m_cv.getExceptions();
		 // A missing exception list is read as empty, so the result is never null.
		 if(eiv == null)
		 {
			 eiv = new ExceptionInfoVector();
		 }
		String[] exceptionTextArr = new String[eiv.size()];
		for (int i=0;i<exceptionTextArr.length;i++)
		{
			Object obj = eiv.elementAt(i);
			exceptionTextArr[i] = ((ExceptionInfo)obj).getText();
		}
		return exceptionTextArr;
	}
	

	public void setID( int version ) throws ReportMartException
	{
		__getContainerVersion();
		m_version.setVersionNumber( version );
		setPropsChanged();
	}

	public int getID() throws ReportMartException
	{
		__getContainerVersion();
		return m_version.getID();
	}

	/** lazily loads the container version belonging to this version */
	ContainerVersion __getContainerVersion() throws ReportMartException
	{
		
		// The load takes two round trips. The first fetches a mini container by the container's
		// UUID and this version number, with links resolved, and picks the matching CVersion. The
		// second fetches the full container by that CVersion's identifier and version ID, and
		// takes the container version for this Version from it. A failure before m_cv is assigned
		// leaves it null, so the next call tries again.
		if ( m_cv == null )
		{
			GetMiniContainerByVersionNumberCommand cmd = null ;
			try
			{
				cmd = new GetMiniContainerByVersionNumberCommand();
				cmd.setUUID( m_vo.getContainer().getIdentifier().toString() );
				cmd.setVersionNumber( m_version.getID() );
				cmd.setResolveLinks( true );
				MiniContainer mc = ( MiniContainer ) m_vo.m_session.submit( cmd );
				CVersion cv = m_vo.getCVersion( mc, m_version );

				GetContainerCommand getContainerCmd = new GetContainerCommand( cv.getIdentifier().toString(),
				cv.getVersion().getID() );

				Versionable versionable = ( Versionable ) m_vo.m_session.submit( getContainerCmd );
				m_cv = versionable.getContainerVersion( m_version );
				m_version = m_cv.getVersion();
			}
			catch ( Exception ce )
			{
				// A ReportMartException passes through unchanged, and any other exception is
				// wrapped.
				if ( ce instanceof ReportMartException )
				{
					throw ( ReportMartException ) ce;
				}
				else
				{
					throw new ReportMartException( ce );
				}
			}
		}
		return m_cv;
	}

	void updateVersion() throws ReportMartException
	{
		   try
		   {
			  __getContainerVersion();
			  // Unlike __getContainerVersion, this wraps every exception, even a
			  // ReportMartException from loading. A failed submit leaves the dirty flag set.
			  ModifyVersionCommand cmd = new ModifyVersionCommand( m_cv );
			  m_vo.m_session.submit( cmd );
			  clearPropsChanged();
		   }
		   catch ( Exception e )
		   {
			   throw new ReportMartException( e );
		   }
	}

	protected void setPropsChanged()
	{
		f_PropsChanged = true;
	}

	protected boolean isPropsChanged()
	{
		return f_PropsChanged;
	}

	private void clearPropsChanged()
	{
		f_PropsChanged = false;
	}
}
