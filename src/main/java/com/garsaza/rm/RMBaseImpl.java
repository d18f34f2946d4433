package com.garsaza.rm;

import com.brio.one.common.Uuid;
import com.garsaza.transformer.Persistent;
import com.garsaza.transformer.utils.CloneHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.Hashtable;

/**
 * This is the base class for all ReportMart objects. It includes a private
 * persistence object, which is a Persistent instance, and is used by subclasses
 * to handle all persistence related tasks.
 *
 */

public abstract class RMBaseImpl extends UUID
    implements RMBase, XMLDescription, Serializable, Cloneable {
	/**
	 * Marks an unsaved change. setPushed sets it, and only clearPersistentChanged resets it.
	 */
	protected boolean prop_flag = false;

	boolean isPersistentChanged() {
		return prop_flag;
	}

	void setPersistentChanged() {
		prop_flag = true;
	}

	void clearPersistentChanged() {
		prop_flag = false;
	}

    protected static final int FLAG_INLINE = (1 << 0);
    /**
     * FLAG_LAST is the highest flag bit this class uses, so any further flag bits must sit above
     * it.
     */
    protected static final int FLAG_LAST = FLAG_INLINE;

    /** The persistence object*/
    protected Persistent m_persistent;

    // object ids (keys)
    private int m_threadOwner;  // the thread that created us
    String m_objid;
    Flag32 m_flags;

    /**
     * Read and incremented only inside the synchronized getSequence.
     */
    private static int s_sequence = 0;

    /**
     * Shared by all instances and maps an object id to its uuid. Entries are only replaced, never
     * dropped, so the table grows with each distinct id.
     */
    private static Hashtable s_uuidTable = new Hashtable();

    /** The XML context while an XML operation is in progress */
    protected transient XMLContext m_context = null;

    /**
     * With no id given, a generated one such as "$rbimp:0" or "$rbimp:1" is used.
     */
    protected RMBaseImpl() {
        this (getSequence());
    }

    /**
     * The lookup runs before super, so an id registered earlier gets back its stored uuid, and an
     * unknown id passes null to super. __init then registers the id with the resulting m_uuid.
     */
    protected RMBaseImpl (String objectid) {
        super(checkUUIDTable(objectid));
        __init(objectid);
    }

    protected RMBaseImpl(Persistent persistent) {
        // m_persistent is assigned only after the chained constructor returns, so it is still null
        // while __init runs.
        this (__lookupObjectID(persistent));
        m_persistent = persistent;
    }


    /**
     *   gleen the object id from the persistent object.
     */
    protected synchronized static String __lookupObjectID(Persistent persistent) {
        try {
            return persistent.getIdentifier().toString();
        } catch (Throwable e) {
            return getSequence();
        }
    }

    /**
     *  maintain a unique, thread-safe sequence
     */
    private synchronized static String getSequence() {
        // The counter post-increments, so the first call returns "$rbimp:0". Past
        // Integer.MAX_VALUE the int wraps and yields "$rbimp:-2147483648".
        return "$rbimp:" + s_sequence++;
    }

    /**
     *  This method does the work of the constructor.
     */
    protected void __init(String objid) {
        m_flags = new Flag32();
        m_threadOwner = Thread.currentThread().hashCode();
        m_objid = objid;

        // Registration comes last because the table key is m_objid, which must already be set.
        updateUUIDTable();
    }

    /**
     * Hashtable rejects null keys and values, so m_objid and m_uuid must both be non-null here or
     * a NullPointerException is thrown.
     */
    private synchronized void updateUUIDTable() {
        if (s_uuidTable.containsKey(m_objid))
            s_uuidTable.remove(m_objid);
        s_uuidTable.put(m_objid, m_uuid);
    }

    /**
     *  Utility method to get the persistence object (needed by jsp)
     */
    Persistent getPersistent()
    {
        return m_persistent;
    }

    /**
     *  Set the persistence object.  This is handy when we want to bind a persistence
     *  object to an existing generic object.
     */
    void setPersistent(Persistent persistent)
    {
        m_persistent = persistent;
    }

    private static synchronized String checkUUIDTable(String objid) {
        return (String) s_uuidTable.get(objid);
    }

    void setObjectUUID(String objuuid) {
        super.setObjectUUID(objuuid);
        // Re-registering makes later objects built with the same id pick up the new uuid.
        updateUUIDTable();
    }


    public boolean isPushed() throws ReportMartException {
        // Needs a bound persistent object, otherwise NullPointerException.
        return m_persistent.isPushed();
    }

    public void setPushed(boolean flag) throws ReportMartException {
        m_persistent.setPushed(flag);
        // The changed flag is set only after the persistent call succeeds, so a throwing setPushed
        // leaves it untouched.
        setPersistentChanged();
    }



    // XMLDescription methods

    public String toXML() throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        System.out.println("Not supported since version 8.0");
        return "";
    }

    public void toXML(OutputStream os) throws IOException {
        System.out.println("Not supported since version 8.0");
    }

    void toXML(OutputStream os, String tagcount, boolean doheader, boolean outputheader) throws IOException {
        toXML(os, tagcount, doheader, outputheader, null);
    }

    void toXML(OutputStream os, String tagcount, boolean doheader, boolean outputheader, XMLContext xmlc) throws IOException {
        try {
            // m_context exists only for the length of this call, and finally clears it even on an
            // exception. inXML() and the guards in getUUID depend on this.
            m_context = new XMLContext(this, xmlc, os, outputheader);
            toXML(m_context, tagcount, doheader);
        } finally {
            m_context = null;
        }
    }
    /**
     *  This is the main method to generate the XML stream for our object.
     */
    void toXML(XMLContext xmlc, String tagcount, boolean doheader)
        throws IOException {
        // The inline bit is forced to doheader for the nested call and restored in finally, so the
        // caller's inline state survives both a normal return and an exception.
        boolean oldvalue = isInline();
        try {
            if (doheader)
                setInline();
            else
                clearInline();
            xmlc.toXML(this, tagcount);
        } finally {
            if (oldvalue)
                setInline();
            else
                clearInline();
        }
    }

    public String getUUID() {
        // Refused while XML is being generated. internalGetUUID reads the same value without this
        // check.
        if (inXML())
            throw new XMLGenerationException();
        return getObjectUUID();
    }

    /**
     * This allows internal classes such as Datasource and Transformation
     * to get access to the UUID
     */
    String internalGetUUID() {
        return getObjectUUID();
    }


    public ObjectID getObjectID() {
        return new ObjectID(m_objid);
    }

    /**
     *  Are we in the middle of an XML operation
     */
    protected boolean inXML() {
        return m_context != null;
    }

    // flag methods
    boolean isInline() {
        return m_flags.isSet(FLAG_INLINE);
    }

    void setInline() {
        m_flags.set(FLAG_INLINE);
    }
    void clearInline() {
        m_flags.clear(FLAG_INLINE);
    }

    /**
     * Returns true if this object type supports and requires inlining.
     */
    boolean canInline() {
        return true;
    }

    public boolean canBeInlined()
    {
        return canInline();
    }

    /**
     *  This is a method that the xml subsystem uses to determine
     *  if an object was inline.
     *
     *  It returns true if inline, false if not inline.
     */
    boolean getInlined() {
        return canInline();
    }


    /**
     *  Returns the tagName for this object.
     */
    public String returnTagName() {
        return "Object";
    }

    /**
     * Return the attribute name and value in the designated object tag.
     */
    public String returnAttribText() {
        return null;
    }

    /**
     *  this is a method called internally by xlobj subsystem when an exception is
     *  thrown during scanning and/or collection
     */
    protected void giveup() {
        throw new XMLGenerationException();
    }

     /**
     *  Returns the allowable attribute list.  Must be overridden by descendants
     *  to be allowed to support attributes.
     */
    public String[] returnXMLAttributes() {
        // Returns the shared static array itself, so a caller that modifies it changes the result
        // for every instance.
        return s_xmlAttrs;
    }

    static final String[] s_xmlAttrs = {
      "getName",
      "$uuid",
      "$version"
    };

    /**
     * The parameter shadows the field m_context. The passed context is used, not the field.
     */
    public void extractMethods(XMLContext m_context) {
        m_context.extractMethods(RMBaseImpl.class);
    }

   /**
	 * Returns the unique identifier (ID) for the object to support
	 * the new access management implementation.
	 *
	 */
   public Uuid getAccessId() throws ReportMartException {
   		// With no persistent bound this returns null instead of throwing as isPushed does.
   		if (m_persistent == null) {
   			return null;
   		}

   		return m_persistent.getIdentifier();
   }


	/**
	 * This method returns a reference to the InstancePermission
	 * object (if any) associated with a particular Object.
	 *
	 */
    public InstancePermission getInstancePermission() throws ReportMartException {
        return null;
    }

   /**
    * The flags and persistent object are copied, so the clone's inline bit and persistence are
    * independent. m_objid and m_context are shared with the original, and the clone is not
    * registered in s_uuidTable.
    */
   protected Object clone() {
        RMBaseImpl obj = null;
        try {
            obj = (RMBaseImpl) super.clone();
            obj.m_flags = (m_flags != null ? (Flag32)m_flags.clone() : null);
            obj.m_persistent = (Persistent) CloneHelper.cloneObject(m_persistent);
        }
        catch (CloneNotSupportedException e) {
            // this should not happen since we implement Cloneable
            e.printStackTrace();
        }
        return obj;
    }
}
