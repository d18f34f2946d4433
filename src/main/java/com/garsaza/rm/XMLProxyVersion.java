package com.garsaza.rm;

import java.io.File;
import java.io.FileNotFoundException;
import java.net.URL;
import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * A base class for all objects implementing the <code>VersionedObject</code> interface that reads from /  writes to XML
 */ 
public abstract class XMLProxyVersion extends XMLProxyBase implements VersionedObject {
	// string array of keywords
        protected String[] m_keywords = new String[0];
	// user owner
        private String m_owner;
	// publisher rating
        int m_rating = 0;
	// filename
        private String m_clientFilename;
	// maximum number of versions
        private int m_maxVersions = -1;
	// exceptions enabled flag
        boolean m_exEnabled = false;
	// exception text
        String[] m_exceptText;
	// exception flag
        boolean m_exception;
	// array of versioned data objects
        XMLProxyArray m_versions = null;

	/**
	 * @param refID refID
	 */
        protected XMLProxyVersion (String refID) {
            // Only the reference ID is passed on; no tag-to-setter table is attached.
            super (refID);
        }

	/**
	 * @param refID refID
	 * @param uri URI
	 * @param attrs SAX attributes
	 * @param policy import policy object
	 * @param subclassTable a hash table of methods to method delegates
	 */ 
        protected XMLProxyVersion (String refID, String uri, Attributes attrs, ImportPolicy policy, Hashtable subclassTable) {
            // The tag-to-setter table is this class's table merged with the subclass's. A subclass
            // therefore inherits the "keywords", "owner", "versions" and similar entries.
            super (refID, uri, attrs, policy, mergeTables (s_methodTable, subclassTable));
        }
	
	/**
	 * @param keywords array of keywords
	 */ 
        public void setKeywords (String[] keywords) {
            // A null argument becomes an empty array, so this setter never leaves m_keywords null.
            m_keywords = (keywords != null ? keywords : new String[0]);
        }
        void setKeywords (XMLProxyRoot keywrds) {
            // The parsed value must be an XMLProxyArray whose elements are all XMLProxyString, or
            // a ClassCastException follows. A null argument fails on size().
            XMLProxyArray source = (XMLProxyArray) keywrds;
            m_keywords = new String[source.size()];
            for (int i = 0; i < source.size(); i++) {
                XMLProxyString attr = (XMLProxyString) source.elementAt (i);
                m_keywords[i] = attr.toString();
            }
        }
	/**
	 * @return array of keywords
	 */ 
        public String[] getKeywords () {
            return m_keywords;
        }
	/**
	 * Sets default keywords flag
	 */ 
        public void setDefaultKeywords () {
            m_flags.set (FLAG_DEFKEYWORDS);
        }
        boolean isDefaultKeywords () {
            return m_flags.isSet (FLAG_DEFKEYWORDS);
        }
        void clearDefaultKeywords () {
            m_flags.clear (FLAG_DEFKEYWORDS);
        }

	/**
	 * @param owner user
	 */ 
        public void setOwner (User owner) throws ReportMartException {
            // A null owner leaves any previously stored owner name in place. Only the name is
            // kept, not the User object.
            if (owner != null)
		m_owner = owner.getName();
        }
        void setOwner (XMLProxyRoot user) throws ReportMartException {
            // The parsed node must itself be a User; otherwise the cast throws ClassCastException.
            setOwner ((User)user);
        }
	/**
	 * @return user owner
	 */ 
        public User getOwner () throws ReportMartException {
            // The owner is looked up by name through the current session on every call, so each
            // call can return a different User instance.
            return s_resolver.getSession().getAuthentication().getUser (m_owner);
        }
	/**
	 * @return publisher rating
	 */ 
        public int getPublisherRating () {
            return m_rating;
        }
        void setPublisherRating (XMLProxyRoot rating) {
            try {
		// Any failure, such as non-numeric text or a null node, is swallowed and the rating keeps
		// its previous value (0 by default).
		setPublisherRating ((new Integer (rating.toString())).intValue());
            }
            catch (Throwable err) {
               // no rating
            }
        }
	/**
	 * @param rating int value for rating
	 */ 
        public void setPublisherRating (int rating) {
            m_rating = rating;
        }
        void setClientFileName (XMLProxyRoot filename) {
            setClientFileName (filename.toString());
        }
	/**
	 * @param filename client filename
	 */ 
        public void setClientFileName (String filename) {
            m_clientFilename = filename;
        }
	/**
	 * @return client filename
	 */ 
        public String getClientFileName () {
            return m_clientFilename;
        }
	/**
	 * @return file size
	 */ 
        public long getFileSize () throws ReportMartException {
            throw new XMLGenerationException();
        }
	/**
	 * @param   path    absolute path name of new file
	 */ 
        public void saveContentsIntoFile (String path) {
            throw new XMLGenerationException();
        }
	/**
	 * @param   path    absolute path name of new file
	 * @param   override    boolean specifying whether or not to override file
	 */ 
        public void saveContentsIntoFile (String path,boolean override) {
            throw new XMLGenerationException();
        }
	/**
	 * @param   path    absolute path name of new file
	 * @param   override    boolean specifying whether or not to override file
	 * @param   rtf     boolean specifying whether or not to export files in RTF format.
	 */ 
        public void saveContentsIntoFile (String path,boolean override,boolean rtf) {
            throw new XMLGenerationException();
        }
        public void saveContentsIntoFile () {
            throw new XMLGenerationException();
        }
	/**
	 * @param   path    absolute pathname of new file
	 */ 
        public void replaceContentsFromFile (String path) {
            throw new XMLGenerationException();
        }
	/**
	 * @param count version count
	 */ 
        void setVersionCount (XMLProxyRoot count) {
            // ignore it
        }
	/**
	 * @return version count
	 */ 
        public int getVersionCount () {
            throw new XMLGenerationException();
        }
	/**
	 * @return active version
	 */ 
        public int getActiveVersion () {
            throw new XMLGenerationException();
        }
	/**
	 * @param index index
	 * @return array of version data objects
	 */ 
        public Version[] setActiveVersion (int index) {
            throw new XMLGenerationException();
        }
	/**
	 * @return version name
	 */ 
        public String getVersionName () {
            throw new XMLGenerationException();
        }
	/**
	 * @param name version name
	 */ 
        public void setVersionName (String name) {
            throw new XMLGenerationException();
        }
	/**
	 * @return version ID
	 */ 
        public int getVersionID () {
            throw new XMLGenerationException();
        }
	/**
	 * @param max new max
	 */ 
        public void setMaxVersions (int max) throws ReportMartException {
            m_maxVersions = max;
        }
        void setMaxVersions (XMLProxyRoot max) throws ReportMartException {
            try {
                // As with the rating, unparsable text is ignored and m_maxVersions stays -1.
                setMaxVersions ((new Integer (max.toString())).intValue());
            }
            catch (Throwable err) {
               // no max
            }
        }
	/**
	 * @return max versions
	 */ 
        public int getMaxVersions () throws ReportMartException {
	    // -1 means "never set". While generating XML, asking for an unset maximum throws instead
	    // of returning the -1 sentinel.
	    if (inXML() && m_maxVersions == -1)
		throw new XMLGenerationException();
            return m_maxVersions;
        }
	/**
	 * @param enable exceptions enabled flag
	 */ 
        public void setExceptionsEnabled (boolean enable) throws ReportMartException {
            m_exEnabled = enable;
        }
        void setExceptionsEnabled (XMLProxyRoot enable) throws ReportMartException {
            // A missing node means false. Any text other than "true" (case ignored) also gives
            // false.
            setExceptionsEnabled ((enable == null ? false: (new Boolean (enable.toString())).booleanValue()));
        }
	/**
	 * @return exceptions enabled flag
	 */ 
        public boolean getExceptionsEnabled () throws ReportMartException {
            return m_exEnabled;
        }
	/**
	 * @param text exception text
	 */ 
        public void setExceptionText (String[] text) throws ReportMartException {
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
            setException ((exception == null ? false: (new Boolean (exception.toString())).booleanValue()));
        }
	/**
	 * @return exception flag
	 */ 
        public boolean getException () throws ReportMartException {
            return m_exception;
        }
	/**
	 * @param data data object
	 */
        public void addVersion (Object data) throws ReportMartException {
            throw new UnimplementedMethodException( "this method is not implemented" );
        }
	/**
	 * @param data data object
	 * @param description description
	 */
        public void addVersion (Object data,String description) throws ReportMartException {
            throw new UnimplementedMethodException( "this method is not implemented" );
        }
        public void deleteVersion () throws ReportMartException {
            throw new UnimplementedMethodException( "this method is not implemented" );
        }
	/**
	 * @param toDelete delete version
	 */
	public void deleteVersion (int toDelete) throws ReportMartException {
            throw new UnimplementedMethodException( "this method is not implemented" );
        }
	/**
	 * @param versionID version id
	 */
        public void deleteVersion (String versionID) throws ReportMartException {
            throw new UnimplementedMethodException( "this method is not implemented" );
        }
        void setVersions (XMLProxyRoot versions) throws ReportMartException {
            // The node must be an XMLProxyArray of XMLProxyVersionData. processSecond and
            // getFileData read it and assume it is non-null and non-empty.
            m_versions = (XMLProxyArray) versions;
        }
        void setLinkTarget (String port, ReportMartEntity target) {
            s_resolver.setLink (port, target);
        }
        /**
         * Copies the proxy's settings onto the real object, then replays the versions from the
         * last list element to the first. XMLProxyVersionedSPFSet.createObject builds the object
         * from that last element.
         */
        protected void processSecond (Session s) throws ReportMartException {
            VersionedObjectImpl obj = (VersionedObjectImpl) m_realObject;
	    if (isDefaultKeywords ())
		obj.setDefaultKeywords();
	    // An empty keyword list is not passed on; only a non-empty one is.
	    if (getKeywords () != null && getKeywords().length > 0)
	        obj.setKeywords (getKeywords());
	    if (getClientFileName () != null)
		obj.setClientFileName (getClientFileName());
	    // getOwner is called twice, so the owner is resolved through the session twice.
	    if (getOwner () != null)
		obj.setOwner (getOwner());
	    obj.setPublisherRating (getPublisherRating());
	    obj.setExceptionsEnabled (getExceptionsEnabled());
            XMLProxyVersionData info = null;
            // Assumes at least one version. With an empty list, i starts at -1 and elementAt(-1)
            // is reached outside the try block.
            int i = m_versions.size() - 1;
            do {
                info = (XMLProxyVersionData) m_versions.elementAt (i);
                // Metadata from each element is always written to version 0. Example with [A, B,
                // C]: C's metadata goes on version 0, B's data is added, then B's metadata goes on
                // version 0, then A's data and metadata.
                obj.setActiveVersion (0);
                try {
		    String desc;
		    // Name and description both fall back to the ID as decimal text. For example, ID 7
		    // with no description gives "7".
		    if (info.getDescription() != null)
			desc = info.getDescription();
		    else 
			desc = "" + info.getID();
		    String[] exc = info.getExceptionText();
		    obj.setVersionName (desc);
		    obj.setVersionID (info.getID());
		    obj.setException (info.getException());
		    obj.setExceptionText (exc);
		    desc = info.getDescription();
		    if (desc == null)
			desc = "" + info.getID();
                    obj.setDescription (desc);
                    // Decrementing here selects the next-older element. Its file data is added as
                    // a new version, labelled with that element's ID.
                    if (--i >= 0) {
                        obj.addVersion (getFileData (i), "" + ((XMLProxyVersionData) m_versions.elementAt (i)).getID(), false);
			obj.update();
			// After update() the object is reloaded by ID. Both obj and m_realObject are replaced,
			// so the next iteration and super.processSecond work on the stored state.
			m_realObject = obj = (VersionedObjectImpl) ((RepositoryImpl) s.getRepository()).getObjectByID (m_realObject.getObjectID());
                    } 
                    else
                        break;
                }
                catch (Throwable err) {
                    // Any failure clears the import, is logged to the debug stream and ends
                    // processing. super.processSecond is then skipped and nothing is rethrown.
                    clearImport();
                    err.printStackTrace (s_debugStream);
                    return;
                }
            } while (true);
            super.processSecond (s);
        }
        byte[] getFileData (int index) throws ReportMartException {
            byte[] data = null;
            XMLProxyVersionData info = (XMLProxyVersionData) m_versions.elementAt (index);
            // The data source must contain File.separator; otherwise substring(0, -1) throws
            // before the try block. Example: "file:/exp/set.xml" with separator "/" becomes
            // "file:/exp/" followed by the version's object ID.
            String loc = getDataSource().substring (0, getDataSource().lastIndexOf (File.separator)) + (File.separator) + info.getObjectID().toString();
            try {
                URL path = new URL (loc);
		// Only file URLs are read. Any other protocol yields an empty array rather than an error.
		if (path.getProtocol().startsWith("file")) {
		    data = m_policy.getDataByURL (path);
		    return data;
		}
		else {
		    return new byte[0];
		}
            }
            catch (Throwable err) {
                // The import is cleared and the failure logged before rethrowing. The message says
                // "(doesn't exist)" only for FileNotFoundException; otherwise it shows the cause's
                // message.
                clearImport();
                err.printStackTrace (s_debugStream);
                throw new ReportMartException ("unable to load data object " + 
					       (err instanceof FileNotFoundException ? "(doesn't exist) " : "( " + err.getMessage() + " )") + 
					       "by url: " + loc);
            }
        }
        public void extractMethods (XMLContext context) {
            // The superclass's methods are extracted first, then this class's.
            super.extractMethods (context);
            context.extractMethods (XMLProxyVersion.class);
        }
        private static final Hashtable s_methodTable = 
	    checkMethodTable (XMLProxyVersion.class, new String[][] {
		// append the table from XMLProxyBase with the following:
		// VersionedObject
		{ "versioncount", "setVersionCount" },
		{ "keywords", "setKeywords" },
		{ "owner", "setOwner" },
		{ "clientfilename", "setClientFileName" },
		{ "exceptionsenabled", "setExceptionsEnabled" },
		{ "exception", "setException" },
		{ "exceptiontext", "setExceptionText" },
                { "maxversions", "setMaxVersions" },
                { "versions", "setVersions" },
		{ "publisherrating", "setPublisherRating" }
	    });
	/**
	 * 512 is a single bit (1 << 9) in m_flags. FLAG_LAST equals the highest flag this class
	 * defines.
	 */
	protected static final int FLAG_DEFKEYWORDS = 512;
	protected static final int FLAG_LAST = FLAG_DEFKEYWORDS;
}
