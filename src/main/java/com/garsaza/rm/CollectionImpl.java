package com.garsaza.rm;

import com.garsaza.transformer.CollectionVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.VersionedCollection;

/****
 * @see Collection
 */
public class CollectionImpl extends BaseObjectImpl implements Collection
{
	/**
	 * Flag bit for version-level changes. FLAG_LAST equals it, so it is the highest flag this
	 * class defines.
	 */
	protected static final int FLAG_VPROPS_CHANGED = 8;
	protected static final int FLAG_LAST = 8;

	/**
	 * Only addElement and setPublisherRating set this flag in this class.
	 */
	boolean isVersionPropsChanged()
	{
		return m_flags.isSet( FLAG_VPROPS_CHANGED );
	}// isVersionPropsChanged;

	void setVersionPropsChanged()
	{
		m_flags.set( FLAG_VPROPS_CHANGED );
	}// setVersionPropsChanged;

	void clearVersionPropsChanged()
	{
		m_flags.clear( FLAG_VPROPS_CHANGED );
	}// clearVersionPropsChanged;


	CollectionImpl( Session session, ControlledContainer persistent, boolean newObj )
	{
		super( session, persistent, newObj );
	}// CollectionImpl;


	public BaseObject elementAt( int index )
		throws ReportMartException
	{
		// This calls size(), which re-reads the container versions, so each elementAt reads them
		// twice. COL_001 carries the rejected index as its argument.
		if ( index < 0 || index >= size() )
		{
			throw new ReportMartException( "COL_001",
				new String[]{ String.valueOf( index ) } );
		}// if

		BaseObject bo;
		try
		{
			// get the component version
			CollectionVersion collVer = ( CollectionVersion ) ( Object ) __getContainerVersion()[ 0 ];
			ContainerVersion contVer = collVer.getContainerVersion( index );

			// translate it into a useable reportmart object
			bo = RepositoryImpl.objectFromVersion( m_session, contVer );
		}// try
		catch ( Exception ex )
		{
			// Any failure, including a failed cast, reaches callers as a ReportMartException.
			throw new ReportMartException( ex );
		}// catch

		return bo;
	}// elementAt;


	public void addElement( BaseObject obj )
		throws ReportMartException
	{
		if ( obj == null )
		{
			throw new ReportMartException( "COL_002" );
		}// if

		// Bail if the object is already here.
		if ( contains( obj ) )
		{
			// Adding an element already present does nothing, so a collection holds at most one
			// entry per CVersion. This uses the same equality as contains.
			return;
		}// if

		try
		{
			// get the data version object
			DataObjectImpl dobj = ( DataObjectImpl ) obj;
			// obj must be a DataObjectImpl. Any other BaseObject fails the cast, which is rethrown
			// as ReportMartException.
			DataContainerVersion dataVer =
				( DataContainerVersion ) dobj.__getContainerVersion()[ 0 ];

			// get the local collection version object
			CollectionVersion collVer =
				( CollectionVersion ) ( Object ) __getContainerVersion()[ 0 ];

			collVer.add( dataVer );

			setVersionPropsChanged();
		}// try
		catch ( Exception ex )
		{
			throw new ReportMartException( ex );
		}// catch

	}// addElement;


	/**
	 * Builds one ContainerVersion per version of the full container, in getVersions order. Every
	 * caller in this class reads only element 0, so it assumes at least one version exists.
	 */
	ContainerVersion[] __getContainerVersion()
		throws ReportMartException
	{
		ContainerVersion[] retvalue = null;
		try
		{
			VersionedCollection vColl = ( VersionedCollection ) getFullContainer();
			com.garsaza.transformer.Version[] subVers = vColl.getVersions();

			// Turn them into actual containers
			ContainerVersion[] toRet = new ContainerVersion[ subVers.length ];
			for ( int b = 0; b < subVers.length; b++ )
			{
				toRet[ b ] = vColl.getContainerVersion( subVers[ b ] );
			}// for
			retvalue = toRet;
		}// try
		catch ( Throwable ex )
		{
			// Catches Throwable, so errors as well as exceptions are wrapped.
			throw new ReportMartException( ex );
		}// catch

		return retvalue;
	}// __getContainerVersion;


	public boolean contains( BaseObject object )
		throws ReportMartException
	{
		if ( object == null )
		{
			throw new ReportMartException( "COL_002" );
		}// if

		boolean retvalue = false;

		try
		{
			// get the array of child archives
			ContainerVersion[] verArr =
				( ( CollectionVersion ) ( Object ) __getContainerVersion()[ 0 ] ).getContainerVersions();

			// See if our internal object is in there
			DataObjectImpl dobj = ( DataObjectImpl ) object;
			DataContainerVersion objVer =
				( DataContainerVersion ) dobj.__getContainerVersion()[ 0 ];

			// The loop stops at the first equal CVersion because the assignment is part of the
			// condition. retvalue ends true only on a match, and false for an empty collection.
			for ( int i = 0; i < verArr.length && ( !( retvalue = verArr[ i ].getCVersion().equals(
				objVer.getCVersion() ) ) ); i++ )
			{
				;
			}// for
		}// try
		catch ( Exception ex )
		{
			throw new ReportMartException( ex );
		}// catch
		return retvalue;
	}// contains;


	protected ZipItemDescriptor[] getZipEntries()
		throws ReportMartException
	{
		ZipItemDescriptor[] retvalue;
		// One descriptor per element, in collection order. Each element must be a
		// VersionedObjectImpl or the cast below fails.
		retvalue = new ZipItemDescriptor[ size() ];

		for ( int j = 0; j < retvalue.length; j++ )
		{
			VersionedObjectImpl dobj = (VersionedObjectImpl)elementAt(j);
			retvalue[ j ] =
				new ZipItemDescriptor( dobj.getVersionUUID(), dobj.getVersionID(),
				dobj.getName(), dobj.getDescription() );
		}// for

		return retvalue;
	}// getZipEntries;

	public String getClientFileName()
		throws ReportMartException
	{
		throw new XMLGenerationException();
	}// getClientFileName;

	public String getDataSource()
	{
		throw new XMLGenerationException();
	}// getDataSource;

	/**
	 * @snip.complete
	 */
	public boolean isEmpty()
		throws ReportMartException
	{
		// Objects held in XML form throw rather than report a size.
		if ( inXML() )
		{
			throw new XMLGenerationException();
		}// if
		return ( size() == 0 );
	}// isEmpty;

	/**
	 * Never throws. On any failure it prints the trace and returns an empty array, so an empty
	 * result may also mean an error.
	 */
	public BaseObject[] getMembers()
	{
		BaseObject[] retvalue;
		try
		{
			retvalue = new BaseObject[ size() ];

			// get the members of the collections
			for ( int i = 0; i < retvalue.length; i++ )
			{
				retvalue[ i ] = elementAt( i );
			}//for i

		}//try
		catch ( Exception ex )
		{
			ex.printStackTrace();
			retvalue = new BaseObject[ 0 ];
		}// catch
		return retvalue;
	}// getMembers;


	public void removeAllElements()
		throws ReportMartException
	{
		( ( CollectionVersion ) ( Object ) __getContainerVersion()[ 0 ] ).removeAll();
	}// removeAllElements;


	public void removeElement( BaseObject obj )
		throws ReportMartException
	{
		// get the data version object
		DataObjectImpl dobj = ( DataObjectImpl ) obj;
		// -1 means no match. Removing an object that is not present does nothing.
		int idx = -1;
		DataContainerVersion dataVer = null;

		dataVer = ( DataContainerVersion ) dobj.__getContainerVersion()[ 0 ];

		// get the local collection version object
		CollectionVersion collVer = ( CollectionVersion ) ( Object ) __getContainerVersion()[ 0 ];

		ContainerVersion[] permList = collVer.getContainerVersions();
		for ( int i = 0; i < permList.length; i++ )
		{
			// Matches by CVersion, as contains does. Only the first match is removed.
			if ( permList[ i ].getCVersion().equals( dataVer.getCVersion() ) )
			{
				idx = i;
				break;
			}// if
		}// for

		if ( idx != -1 )
		{
			collVer.remove( idx );
		}// if
	}// removeElement;


	public void removeElementAt( int index )
		throws ReportMartException
	{
		// get the local collection version object
		CollectionVersion collVer =
			( CollectionVersion ) ( Object ) __getContainerVersion()[ 0 ];

		collVer.remove( index );
	}// removeElementAt;


	public int getPublisherRating()
		throws ReportMartException
	{
		int retvalue = 0;

		try
		{
			retvalue = __getContainerVersion()[ 0 ].getPublisherRating();
		}//try
		catch ( Exception ex )
		{
			throw new ReportMartException( ex );
		}// catch

		return retvalue;
	}// getPublisherRating;


	public void setPublisherRating( int newRating )
		throws ReportMartException
	{
		try
		{
			__getContainerVersion()[ 0 ].setPublisherRating( newRating );
			setVersionPropsChanged();
		}//try
		catch ( Exception ex )
		{
			throw new ReportMartException( ex );
		}// catch
	}// setPublisherRating;


	public int size()
		throws ReportMartException
	{
		// get the local collection version object
		CollectionVersion collVer =
			( CollectionVersion ) ( Object ) __getContainerVersion()[ 0 ];
		return collVer.size();
	}// size;

	/**
	 * Unchecked form of size(). An object in XML form throws unchecked, and a
	 * ReportMartException from size() is rethrown wrapped in a RuntimeException.
	 */
	public int getSize()
	{
		if ( inXML() )
		{
			throw new XMLGenerationException();
		}// if

		int retvalue = 0;
		try
		{
			retvalue = size();
		}// try
		catch ( ReportMartException ex )
		{
			throw new RuntimeException( ex );
		}// catch
		return retvalue;
	}// getSize;

	// Override
	public void setKeywords( final String[] keywords )
		throws ReportMartException
	{
		// The collection's keywords are set first. Then each element gets the same array and is
		// updated at once, so a failure partway leaves the earlier elements already updated.
		super.setKeywords( keywords );

		// Now set the same keywords on all the elements.
		int numelms = size();

		for ( int m = 0; m < numelms; m++ )
		{
			BaseObjectImpl bi = ( BaseObjectImpl ) elementAt( m );
			bi.setKeywords( keywords );
			bi.update();
		}// for

	}// setKeywords;


	// Override
	public void setDefaultKeywords()
		throws ReportMartException
	{
		// Set the keywords from the base object implementation.
		super.setDefaultKeywords();

		// Example: collection keywords {a, b} and element keywords {c} make the element {a, b, c}.
		// Calling this again adds nothing, as the element already has {a, b}.
		String[] keywords = getKeywords();

		new StringBuffer();

		int numelms = size();

		// Prepend the collection's keywords to each element's own keywords.
		for ( int m = 0; m < numelms; m++ )
		{
			BaseObjectImpl bi = ( BaseObjectImpl ) elementAt( m );

			String[] elmkeywords = bi.getKeywords();
			java.util.List elmlist = java.util.Arrays.asList( elmkeywords );
			java.util.Vector combined = new java.util.Vector();
			for ( int i = 0; i < keywords.length; i++ )
			{
				if ( !elmlist.contains( keywords[ i ] ) )
					combined.addElement( keywords[ i ] );
			}// for

			for ( int i = 0; i < elmkeywords.length; i++ )
			{
				combined.addElement( elmkeywords[ i ] );
			}// for
			String[] newkeywords = new String[ combined.size() ];
			combined.copyInto( newkeywords );

			bi.setKeywords( newkeywords );
			bi.update();
		}// for

	}// setDefaultKeywords;

	/**
	 * Add this class's methods to the context's method map.
	 */
	public void extractMethods( XMLContext context )
	{
		super.extractMethods( context );
		context.extractMethods( CollectionImpl.class );
	}// extractMethods;


}// CollectionImpl
