/*
 * Stands in for a versioned SPF set while an XML import is being read. Setters keyed by element
 * name in the method table store each referenced data object only as a string key: the reference
 * id, or else the element's own UUID. Getters turn those keys back into objects through the shared
 * resolver. After the versions list has been set, createObject builds the repository set from the
 * newest version entry and the stored references. File, execution and membership calls throw
 * instead of doing work, because the proxy holds keys rather than contents.
 */
package com.garsaza.rm;

import java.io.File;
import java.util.Hashtable;
import java.util.Vector;

import org.xml.sax.Attributes;

/**
 * A class for reading from and writting to spf sets on XML
 */   
public class XMLProxyVersionedSPFSet extends XMLProxyVersion implements VersionedSPFSet {
	// owner
        private String m_owner;
	// publisher rating
        int m_rating = 0;
	// hash table of methods
        private static final Hashtable s_methodTable =
	    checkMethodTable (XMLProxyVersionedSPFSet.class, new String[][] {
		// append the table from XMLProxyVersion with the following:
		// SPFSet
		{ "listing", "setListing" },
		{ "hp", "setHP" },
		{ "bqd", "setBQD" },
		{ "csv", "setCSV" },
		{ "htmlframe", "setHtmlFrame" },
		{ "htmlobjects", "setHtmlObjects" },
		{ "postscript", "setPostScript" },
		{ "spf", "setSPF" },
		{ "secure", "setSecure" },
		{ "securityfile", "setSecurityFile" },
		{ "pdf", "setPDF" },
		{ "publisherrating", "setPublisherRating" }
	    });
	// hp
        private String m_hp;
	// pdf
        private String m_pdf;
	// security
        private String m_security;
	// bqd
        private String m_bqd;
	// csv
        private String m_csv;
	// frame
        private String m_frame;
	// array of html objects
        private String[][] m_htmlObjs = null;
	// listing
        private String m_listing;
	// post script
        private String m_postscript;
	// spf set
        private String m_spfset = null;
	// secure flag
        boolean m_secure;
        /**
         * Counter shared by every instance and bumped once per SAX-built proxy, so two sets with
         * the same name still get distinct refIDs, e.g. "$versionedspfset:Sales:0" and
         * "$versionedspfset:Sales:1".
         */
        private static int s_sequence = 0;
	/**
	 * @param refID refID
	 * 
	 */
        protected XMLProxyVersionedSPFSet (String refID) {
            super (refID);
        }
	/**
	 * @param refID refID
	 * @param uri URI
	 * @param attrs SAX attributes
	 * @param policy import policy object
         * @param subclassTable hashtable of methods to callbacks
	 * 
	 */
        protected XMLProxyVersionedSPFSet (String refID, String uri, Attributes attrs, ImportPolicy policy, Hashtable subclassTable) {
            // This class's element table is merged with the subclass's before going up, so a
            // subclass adds element names on top of these rather than replacing them.
            super (refID, uri, attrs, policy, mergeTables (s_methodTable, subclassTable));
        }
	/**
	 * @param uri URI
	 * @param attrs SAX attributes
	 * @param policy import policy object
	 * 
	 */
        public XMLProxyVersionedSPFSet (String uri, Attributes attrs, ImportPolicy policy) {
            // When the element has no name attribute, SAX getValue returns null and the refID
            // contains the text "null".
            super ("$versionedspfset:" + attrs.getValue ("name") + ":" + (s_sequence++), uri, attrs, policy, s_methodTable);
        }
	/**
	 * @param name name
	 * @param desc description
	 * @param category category
	 * 
	 */
        public XMLProxyVersionedSPFSet (String name, String desc, Category category) {
            // Unlike the SAX constructor, no sequence number is added, so the refID depends on the
            // name alone.
            super ("$versionedspfset:" + name);
            // A failure in any of these three setters is only printed to the debug stream, so the
            // object can be left with just some of name, description and category set.
            try {
                setName (name);
                setDescription (desc);
                setParentCategory (category);
            }
            catch (Exception err) {
                err.printStackTrace (s_debugStream);
            }
        }
        protected boolean isReferenceable () {
            return true;
        }
	/**
	 * @param path new file's absolute path name
	 * 
	 */
        public void saveContentsIntoFile (String path) {
            // Every saveContentsIntoFile overload here throws XMLGenerationException, the same as
            // in XMLProxyVersion.
            throw new XMLGenerationException();
        }
	/**
	 * @param path new file's absolute path name
	 * @param override override existing files
	 * 
	 */
        public void saveContentsIntoFile (String path,boolean override) {
            throw new XMLGenerationException();
        }
	/**
	 * @param path new file's absolute path name
	 * @param override override existing files
	 * @param rtf export to RTF format
	 * 
	 */
        public void saveContentsIntoFile (String path,boolean override,boolean rtf) {
            throw new XMLGenerationException();
        }
        public void saveContentsIntoFile () {
            throw new XMLGenerationException();
        }
	/**
	 * @param owner user
	 * 
	 */
        public void setOwner (User owner) throws ReportMartException {
            // Only the user's name is kept, in this class's own m_owner field; a null owner leaves
            // any earlier name in place.
            if (owner != null)
		m_owner = owner.getName();
        }
        void setOwner (XMLProxyRoot user) throws ReportMartException {
            setOwner ((User)user);
        }
	/**
	 * @return user
	 * 
	 */
        public User getOwner () throws ReportMartException {
            // Unlike the base class version, this one refuses to answer while inXML() is true.
            // Otherwise it looks the stored name up through the session's authentication.
            if (inXML())
		throw new XMLGenerationException();
            return s_resolver.getSession().getAuthentication().getUser (m_owner);
        }
	/**
	 * @return rating integer
	 * 
	 */
        public int getPublisherRating () {
            return m_rating;
        }
        void setPublisherRating (XMLProxyRoot rating) {
            try {
		// The XML text must parse as an int, e.g. "5" gives 5. Null or non-numeric text raises an
		// exception that is swallowed, so the rating keeps its earlier value, 0 by default.
		setPublisherRating ((new Integer (rating.toString())).intValue());
            }
            catch (Throwable err) {
               // no rating
            }
        }
	/**
	 * @param rating rating
	 * 
	 */
        public void setPublisherRating (int rating) {
            m_rating = rating;
        }
        void setHP (XMLProxyRoot hp) {
            if (hp != null) {
                // A referencing element carries m_idref, which is kept as the key; an element that
                // defines the object inline has none, so its UUID string is used. A null argument
                // clears the key. The same pattern is used by every single-object setter below.
                if ((m_hp = hp.m_idref) == null)
                    m_hp = hp.getUUID().toString();
            }
            else
                m_hp = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getHP () {
            // The key is resolved on each call, so the object returned is whatever the resolver
            // maps that key to at the time.
            return s_resolver.resolveData (m_hp);
        }
        void setPDF (XMLProxyRoot pdf) {
            if (pdf != null) {
                if ((m_pdf = pdf.m_idref) == null)
                    m_pdf = pdf.getUUID().toString();
            }
            else
                m_pdf = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getPDF () {
            return s_resolver.resolveData (m_pdf);
        }
        public DataObject getMSWord () throws ReportMartException {
            throw new UnimplementedMethodException ("getMSWord");
        }
        public DataObject getMSExcel () throws ReportMartException {
            throw new UnimplementedMethodException ("getMSExcel");
        }
        public DataObject getMSPPT () throws ReportMartException {
            throw new UnimplementedMethodException ("getMSPPT");
        }
        void setSecurityFile (XMLProxyRoot security) {
            if (security != null) {
                if ((m_security = security.m_idref) == null)
                    m_security = security.getUUID().toString();
            }
            else
                m_security = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getSecurityFile () {
            return s_resolver.resolveData (m_security);
        }
        void setBQD (XMLProxyRoot bqd) {
            if (bqd != null) {
                if ((m_bqd = bqd.m_idref) == null)
                    m_bqd = bqd.getUUID().toString();
            }
            else
                m_bqd = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getBQD () {
            return s_resolver.resolveData (m_bqd);
        }
        void setCSV (XMLProxyRoot csv) {
            if (csv != null) {
                if ((m_csv = csv.m_idref) == null)
                    m_csv = csv.getUUID().toString();
            }
            else
                m_csv = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getCSV () {
            return s_resolver.resolveData (m_csv);
        }
        void setHtmlFrame (XMLProxyRoot frame) {
            if (frame != null) {
                if ((m_frame = frame.m_idref) == null)
                    m_frame = frame.getUUID().toString();
            }
            else
                m_frame = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getHTMLFrame () {
            return s_resolver.resolveData (m_frame);
        }
        /**
         * Expects an array of arrays whose leaves are XMLProxyData; any other element type fails
         * the cast. Each leaf is keyed as in setHP. A null argument leaves any earlier array
         * unchanged.
         */
        void setHtmlObjects (XMLProxyRoot htmlobjs) {
            if (htmlobjs != null) {
                XMLProxyArray outer = (XMLProxyArray) htmlobjs;
                m_htmlObjs = new String[outer.size()][];
                for (int i = 0; i < outer.size(); i++) {
                    XMLProxyArray inner = (XMLProxyArray) outer.elementAt (i);
                    m_htmlObjs[i] = new String[inner.size()];
                    for (int j = 0; j < inner.size(); j++) {
                        XMLProxyData dobj = (XMLProxyData) inner.elementAt (j);
                        if ((m_htmlObjs[i][j] = dobj.m_idref) == null)
                            m_htmlObjs[i][j] = dobj.getUUID().toString();
                    }
                }
            }
        }
	/**
	 * @return 2-D array of data objects
	 * 
	 */
        public DataObject[][] getHTMLObjects () {
            // The whole 2-D key array is handed to the resolver in one call, keeping its outer and
            // inner shape.
            return s_resolver.resolveData (m_htmlObjs);
        }
        void setListing (XMLProxyRoot listing) {
            if (listing != null) {
                if ((m_listing = listing.m_idref) == null)
                    m_listing = listing.getUUID().toString();
            }
            else
                m_listing = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getListing () {
            return s_resolver.resolveData (m_listing);
        }
        void setPostScript (XMLProxyRoot postscript) {
            if (postscript != null) {
                if ((m_postscript = postscript.m_idref) == null)
                    m_postscript = postscript.getUUID().toString();
            }
            else
                m_postscript = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getPostScript () {
            return s_resolver.resolveData (m_postscript);
        }
        /**
         * One key serves both getSPF and getVersionedSPF; the difference is only in how the
         * resolver looks it up.
         */
        void setSPF (XMLProxyRoot spfset) {
            if (spfset != null) {
                if ((m_spfset = spfset.m_idref) == null)
                    m_spfset = spfset.getUUID().toString();
            }
            else
                m_spfset = null;
        }
	/**
	 * @return data object
	 * 
	 */
        public DataObject getSPF () {
            return s_resolver.resolveData (m_spfset);
        }
	/**
	 * @return versioned spf set
	 * 
	 */
        public VersionedSPFSet getVersionedSPF () throws ReportMartException {
            // Resolves the same key as getSPF, but as an SPF set, and casts the result.
            return (VersionedSPFSet) s_resolver.resolveSPFSet (m_spfset);
        }
	/**
	 * @param addMember
	 * 
	 */
        public void addMember (DataObject addMember) throws ReportMartException {
            // addMember and the execute overloads throw XMLGenerationException because the proxy
            // has no live set to act on.
            throw new XMLGenerationException();
        }
	/**
	 * @return SPF set
	 * 
	 */
        public SPFSet execute () throws ReportMartException {
            throw new XMLGenerationException();
        }
	/**
	 * @param job job
	 * @param spf_port spf port
	 * @param spf_version spf version
	 * @param isDynamic is dynamic
	 * @param useCachedSPF use cached SPF
	 * @return SPF set
	 * 
	 */
        public SPFSet execute (SQRJob job, boolean spf_port,boolean spf_version,boolean isDynamic, boolean useCachedSPF) {
            throw new XMLGenerationException();
        }
	/**
	 * @param job job
	 * @param parameters SQR parameters
	 * @param spf_port spf port
	 * @param spf_version spf version
	 * @param isDynamic is dynamic
	 * @param useCachedSPF use cached SPF
	 * @return SPF set
	 * 
	 */
        public SPFSet execute (SQRJob job, String parameters, boolean spf_port,boolean spf_version,boolean isDynamic, boolean useCachedSPF) {
            throw new XMLGenerationException();
        }
	/**
	 * @return secure flag
	 * 
	 */
        public boolean isSecure () {
            return m_secure;
        }
        void setSecure (XMLProxyRoot secure) {
            // Boolean parsing is true only for "true" in any letter case. Any other text or a
            // missing element gives false.
            m_secure = (secure == null ? false : (new Boolean (secure.toString())).booleanValue());
        }
        public Object[][] getSecurityAttributes () throws ReportMartException {
	    // TODO: implement me
	    throw new UnimplementedMethodException ("SPFSet#getSecurityAttributes");
        }
        protected RMBase createObject (Session s) throws ReportMartException {
            // The newest version entry is the last one in m_versions, so setVersions must have
            // supplied at least one entry before this is called.
            XMLProxyVersionData info = (XMLProxyVersionData) m_versions.elementAt (m_versions.size() - 1);
            String loc = getDataSource().substring (0, getDataSource().lastIndexOf (File.separator)) 
                + (File.separator) + info.getObjectID().toString();
            RepositoryImpl rep = (RepositoryImpl) s.getRepository();
            // The group is found again by name through the session's authentication, so the new
            // set gets that session's group object rather than the proxy's.
            Group group = s.getAuthentication().getGroup (getGroup().getName());
            Category parent = resolveParent (s);
            // The containers and the six format flags come from the same non-null keys, in the
            // same order: pdf, csv, bqd, postscript, listing, hp. The version label is the newest
            // entry's description, or else its ID as text; a null description with ID 3 gives "3".
            // The SPF reference has no null check, so it must be present.
            SPFSet set = ((RepositoryImpl) s.getRepository()).loadSPFSet (getName(), getDescription(), 
									  parent, 
									  (DataObjectImpl) ((XMLProxyBase) getSPF()).getRealObject (s),
									  getDataContainers (s), 
                                                                 60, "",
                                                                 (info.getDescription() != null ? info.getDescription() : "" + info.getID()), 
									  true, m_pdf != null, m_csv != null,
									  m_bqd != null, m_postscript != null,
									  m_listing != null, m_hp != null, isSecure());
            // The group is set on the loaded set after loadSPFSet returns.
            set.setGroup (group);
            // loadSPFSet must return a VersionedSPFSetImpl, or this cast fails.
            return (VersionedSPFSetImpl) set;
        }
        protected String getType () {
            return "VersionedSPFSet";
        }
        /**
         * The handle is the object's path.
         */
        protected String getHandle () {
            return getPath();
        }
        /**
         * Builds the container list in the order pdf, csv, bqd, postscript, listing, hp, skipping
         * absent keys. For example, with only pdf and hp set the result is [pdf, hp]. Each
         * resolved proxy is turned into its repository object with getRealObject(s).
         */
        DataObject[] getDataContainers (Session s) throws ReportMartException {
            Vector objs = new Vector();
            if (m_pdf != null)
                objs.addElement (((XMLProxyRoot) getPDF()).getRealObject (s));
            if (m_csv != null)
                objs.addElement (((XMLProxyRoot) getCSV()).getRealObject (s));
            if (m_bqd != null)
                objs.addElement (((XMLProxyRoot) getBQD()).getRealObject (s));
            if (m_postscript != null)
                objs.addElement (((XMLProxyRoot) getPostScript()).getRealObject (s));
            if (m_listing != null)
                objs.addElement (((XMLProxyRoot) getListing()).getRealObject (s));
            if (m_hp != null)
                objs.addElement (((XMLProxyRoot) getHP()).getRealObject (s));
            DataObject[] result = new DataObject[objs.size()];
            objs.copyInto (result);
            return result;
        }
        /**
         * The superclass registers its methods first, then this class adds its own on the same
         * context.
         */
        public void extractMethods (XMLContext context) {
            super.extractMethods (context);
            context.extractMethods (XMLProxyVersionedSPFSet.class);
        }
    }
