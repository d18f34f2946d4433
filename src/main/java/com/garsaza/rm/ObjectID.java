package com.garsaza.rm;

import com.brio.one.common.Uuid;

/**
 * <p>
 * Title: ObjectID
 * </p>
 *
 * <p>
 * Description: A wrapper for object identifiers.
 * </p>
 *
 */
public class ObjectID
{
	/**
	 * empty list
	 */
	public static final ObjectID[] EMPTY_LIST = new ObjectID[0];

	/**
	 * null uuid
	 */
	public static final ObjectID NULL_UUID = new ObjectID(Uuid.NULL_UUID);

	/**
	 * objet identifier
	 */
	private String m_objectID;

	/**
	 * Constructor.
	 *
	 * @param argID
	 *            , the object identifier
	 */
	public ObjectID(String argID)
	{
		m_objectID = argID;
	}

	/**
	 * Constructor.
	 *
	 * @param argUuid
	 *            , the internal Uuid
	 */
	public ObjectID(Uuid argUuid)
	{
		m_objectID = argUuid.toString();
	}

	/**
	 * Converts the ObjectID to Uuid.
	 *
	 * @return Uuid
	 */
	public Uuid toUuid()
	{
		return new Uuid(m_objectID);
	}

	/**
	 * Returns the ObjectID as a String.
	 *
	 * @return ObjectID as a String
	 */
	@Override
	public String toString()
	{
		return m_objectID;
	}

	/**
	 * Returns the ObjectId instance.
	 *
	 * @param argID
	 * @return ObjectId instance.
	 */
	public static ObjectID getInstance(String argID)
	{
		return new ObjectID(argID);
	}
}
