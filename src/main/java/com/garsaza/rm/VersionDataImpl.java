/*
 * Adapts a VersionImpl to the VersionData interface. Most getters and setters forward straight to
 * the wrapped version, so loading and change tracking happen there. It adds an object ID built
 * from the versioned object and the version number, and it registers its own methods with an
 * XMLContext after the superclass does.
 */
package com.garsaza.rm;

import java.util.Date;

public class VersionDataImpl 
extends RMBaseImpl
implements VersionData
{

	VersionImpl m_version;

	VersionDataImpl( VersionImpl version )
	{
		m_version = version;
	}

	public String getName() throws ReportMartException
	{
		throw new XMLGenerationException();
	}

	public void setName( String name ) throws ReportMartException
	{
		m_version.setName( name );
	}

	public String getDescription() throws ReportMartException
	{
		return m_version.getDescription();
	}

	public void setDescription( String description ) throws ReportMartException
	{
		m_version.setDescription( description );
	}

	public int getID() throws ReportMartException
	{
		return m_version.getID();
	}

	public void setID( int id ) throws ReportMartException
	{
		m_version.setID( id );
	}
	
	
	public Date getCreationDate() throws ReportMartException
	{
		return m_version.getCreationDate();
	}
	
	public Date getLastModifiedDate() throws ReportMartException
	{
		return m_version.getLastModifiedDate();
	}

	public ObjectID getObjectID()
	{
		try
		{
			// The ID joins the versioned object's ID and this version's ID with a dot, for example
			// "X" and 3 give "X.3". Any failure, including a load error inside getID, falls back
			// to the superclass ID.
			return new ObjectID( m_version.getVersionedObject().getObjectID().toString() + "." + getID() );
		}
		catch ( Throwable t )
		{
			// fall back to the default object id
		}
		return super.getObjectID();
	}
	
	public void setExceptionText( String[] exceptionText ) throws ReportMartException
	{
		m_version.setExceptionText( exceptionText );
	}

    public String[] getExceptionText() throws ReportMartException
	{
		return m_version.getExceptionText();
	}
	
	public void setException( boolean exception ) throws ReportMartException
	{
		 m_version.setException( exception );
	}
	
    public boolean getException() throws ReportMartException
	{
		return m_version.getException();
	}

	public void extractMethods( XMLContext context )
	{
		super.extractMethods( context );
		// The superclass methods are extracted first, then this class's methods are added to the
		// same context.
		context.extractMethods( VersionDataImpl.class );
	}

}
