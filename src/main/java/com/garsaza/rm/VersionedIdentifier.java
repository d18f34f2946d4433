/*
 * Pairs the UUID of a versioned repository object with a numeric version ID; both are set once by
 * a constructor and only read afterwards.
 */
package com.garsaza.rm;

import com.brio.one.common.Uuid;

public class VersionedIdentifier
{
	//=========================================================================
	// INSTANCE VARIABLES
	//=========================================================================
	
	private Uuid m_versionedObject;
	/**
	 * Holds -1 when no version is given, since both shorter constructors pass -1 on.
	 */
	private int m_versionID;
	
	//=========================================================================
	// CONSTRUCTORS
	//=========================================================================
	
	public VersionedIdentifier()
	{
		// With no arguments the identifier refers to Uuid.NULL_UUID at version -1.
		this(Uuid.NULL_UUID, -1);
	}
	
	public VersionedIdentifier(Uuid versionedObjectId)
	{
		this(versionedObjectId, -1);
	}
	
	public VersionedIdentifier(Uuid versionedObjectId, int versionId)
	{
		// Stored as given, so a null argument is returned unchanged by getIdentifier.
		m_versionedObject = versionedObjectId;
		m_versionID = versionId;
	}
	
	//=========================================================================
	// VERSIONEDIDENTIFIER IMPLEMENTATION
	//=========================================================================

	/**
	 * Returns the versionedObjectId.
	 * @return Uuid
	 */
	public Uuid getIdentifier()
	{
		return m_versionedObject;
	}

	/**
	 * Returns the versionId.
	 * @return int
	 */
	public int getID()
	{
		return m_versionID;
	}

}
