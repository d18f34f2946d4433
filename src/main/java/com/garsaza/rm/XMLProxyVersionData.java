package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * A class for reading from and writing to data on XML
 */
public class XMLProxyVersionData extends XMLProxyRoot implements VersionData {
	// name
        String m_name = null;
	// description
        String m_desc = null;
	// ID
        int m_id = 0;
	// creation date
        Date m_crDate = null;
	// date last modified
        Date m_lastMod = null;
	// exception text
        String[] m_exceptText = new String[0];
	// exception flag
        boolean m_exception = false;
        /**
         * Shared by all instances, so each parsed element gets a distinct numbered reference ID:
         * "$versiondata::0", "$versiondata::1" and so on.
         */
        private static int s_sequence = 0;
        private static final Hashtable s_methodTable =
	    checkMethodTable (XMLProxyVersionData.class, new String[][] {
		// append the table from XMLProxyRoot with the following:
		// VersionData
		{ "name", "setName" },
		{ "id", "setID" },
		{ "creationdate", "setCreationDate" },
		{ "lastmodifieddate", "setLastModifiedDate" },
		{ "description", "setDescription" },
		{ "exception", "setException" },
		{ "exceptiontext", "setExceptionText" }
	    });
	/**
	 * @param refID refID
	 */  
        protected XMLProxyVersionData (String refID) {
            super (refID);
        }
	/**
	 * @param uri URI
	 * @param attrs SAX attributes
	 * @param policy import policy object
	 */  
        public XMLProxyVersionData (String uri, Attributes attrs, ImportPolicy policy) {
            // The reference ID comes from the sequence, not from the XML attributes.
            super ("$versiondata::" + (s_sequence++), uri, attrs, policy, s_methodTable);
            checkDebug();
        }
	/**
	 * @param refID refID
	 * @param uri URI
	 * @param attrs SAX attributes
	 * @param policy import policy object
         * @param subclassTable hashtable of methods to callbacks
	 */  
        protected XMLProxyVersionData (String refID, String uri, Attributes attrs, ImportPolicy policy, Hashtable subclassTable) {
            // The subclass's tag table is merged with this class's, so the name, id, date and
            // exception tags still apply.
            super (refID, uri, attrs, policy, mergeTables (s_methodTable, subclassTable));
        }
	/**
	 * @return part name
	 */  
        public String getName () {
            return m_name;
        }
	/**
	 * @param name part name
	 */  
        public void setName (String name) {
            m_name = name;
        }
        void setName (XMLProxyRoot name) {
            // A missing node stores null.
            setName (name == null ? null : name.toString());
        }
	/**
	 * @return description
	 */  
        public String getDescription () {
            return m_desc;
        }
	/**
	 * @param desc description
	 */  
        public void setDescription (String desc) {
            m_desc = desc;
        }
        void setDescription (XMLProxyRoot desc) {
            // A missing node stores null.
            setDescription (desc == null ? null : desc.toString());
        }
	/**
	 * @return ID
	 */  
        public int getID () throws ReportMartException {
            return m_id;
        }
	/**
	 * @param id ID
	 */  
        public void setID (int id) {
            m_id = id;
        }
        void setID (XMLProxyRoot id) {
            // A missing node gives 0. Non-numeric text throws NumberFormatException here; unlike
            // the publisher rating, nothing catches it.
            setID (id == null ? 0 : (new Integer (id.toString())).intValue());
        }
	/**
	 * @return creation date
	 */  
        public Date getCreationDate () {
            return m_crDate;
        }
	/**
	 * @param crDate creation date
	 */  
        public void setCreationDate (Date crDate) {
            m_crDate = crDate;
        }
        void setCreationDate (XMLProxyRoot crDate) {
            // A missing node stores null; the text is otherwise parsed by XML.parseDate.
            setCreationDate (crDate == null ? null : XML.parseDate (crDate.toString()));
        }
	/**
	 * @return data object's last modified date
	 */  
        public Date getLastModifiedDate () {
            return m_lastMod;
        }
	/**
	 * @param lastmod date of most recent modification
	 */  
        public void setLastModifiedDate (Date lastmod) {
            m_lastMod = lastmod;
        }
        void setLastModifiedDate (XMLProxyRoot lastmod) {
            // A missing node stores null; the text is otherwise parsed by XML.parseDate.
            setLastModifiedDate (lastmod == null ? null : XML.parseDate (lastmod.toString()));
        }
	/**
	 * @param text exception text
	 */  
        public void setExceptionText (String[] text) throws ReportMartException {
            // The array is stored as given. The empty-array default is replaced, even by null.
            m_exceptText = text;
        }
        void setExceptionText (XMLProxyRoot text) throws ReportMartException {
            setExceptionText (processStringArray (text));
        }
	/**
	 * @return exception text
	 */  
        public String[] getExceptionText () throws ReportMartException {
            return m_exceptText;
        }
	/**
	 * @param exception exception flag
	 */  
        public void setException (boolean exception) throws ReportMartException {
            m_exception = exception;
        }
        void setException (XMLProxyRoot exception) throws ReportMartException {
            // A missing node means false. Any text other than "true" (case ignored) also gives
            // false.
            setException (exception == null ? false : (new Boolean (exception.toString())).booleanValue());
        }
	/**
	 * @return exception flag
	 */  
        public boolean getException () throws ReportMartException {
            return m_exception;
        }
        public void extractMethods (XMLContext context) {
            super.extractMethods (context);
            context.extractMethods (XMLProxyVersionData.class);
        }
	protected static final int FLAG_LAST = 512;
    }
