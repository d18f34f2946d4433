package com.garsaza.rm;

import com.garsaza.transformer.Attribute;
import com.garsaza.transformer.UserAttribute;

import java.util.Enumeration;
import java.util.Properties;
import java.util.Random;
import java.util.Vector;

/**
 * Handles all the System level operations as well as
 * accessing custom properties.
 *
 */

public class SCPManager extends Flag32 implements Message {
	protected final static int FLAG_PROPS_CHANGED = 1;

	protected final static int FLAG_LAST = FLAG_PROPS_CHANGED;

	protected Session m_session; // Session we are associated with

	protected UserAttribute m_attrs; // user attribues

	// properties that come into play
	private final String SYS_PREFIX = "SYS_";

	private final String SYS_FC = "SYS_FC"; // favorite category prefix

	private final String SYS_FC_COMP = "SYS_FC_FavoriteCategory"; // internal component type

	private final String SYS_FC_RECURSE = "SYS_FP_recurseDisplay"; // recurse property

	private final String SYS_FC_PRIORITY = "SYS_FP_isHighPriorityOnlyShown"; // priority property

	private final String SYS_FC_UNITS = "SYS_FP_filterUnits"; // units property

	private final String SYS_FC_FILTER = "SYS_FP_ageFilter"; // filter property

	/**
	 * This has the same value as SYS_FI_KEY, so category and item entries keep the UUID under one
	 * key name.
	 */
	private final String SYS_FC_KEY = "SYS_FO_UUID"; // uuid key associated with internal comp

	private final String SYS_FI = "SYS_FI"; // favorite item prefix

	private final String SYS_FI_COMP = "SYS_FI_FavoriteItem"; // favorite item component type

	private final String SYS_FI_KEY = "SYS_FO_UUID"; // uuid key associated with internal comp

	private final String SYS_HI = "SYS_HI"; // headline item prefix

	private final String SYS_HI_COMP = "SYS_HI_HeadlineItem"; // headline component type

	private final String SYS_HI_KEY = "SYS_HI_UUID"; // uuid key associated with internal comp

	private final String SYS_HI_INPLACE = "SYS_HI_isDisplayedInPlace"; // headline in place flag

	private final String SYS_HI_HEADLINES_PAGE = "SYS_HI_HEADLINES_PAGE"; // headlines page prop

	private final String SYS_HI_PREFIX = "SYS_HI_Headline"; // headline component prefix

	private final String SYS_HI_LEFT = "SYS_HI_HeadlineLeft"; // headline component left prefix

	private final String SYS_HI_RIGHT = "SYS_HI_HeadlineRight"; // headline component right prefix

	private final String SYS_HI_GBM = "GraphicBookmarkScp"; // graphic bookmark component type

	private final String SYS_HI_PORTGBM = "BrioPortalGraphicBookmarkScp"; // Brio Portal graphic bookmark type

	private final String SYS_HI_ADMCAT = "AdminCategoryScp"; // category image bookmark type

	private final String SYS_HI_ADMCAT_E = "AdminCategoryEmbeddedObjectScp"; // category image bookmark type

	private final String SYS_HI_ADMOBJ = "BrioPortalEmbeddedObjectScp"; // Brio Portal object image bookmark type

	private final String SYS_HI_EBM = "ExternalBookmark"; // external bookmark component type

	private final String SYS_HI_EBMSCP = "ExternalBookmarksScp"; // external bookmark "SCPID" component type

	private final String SYS_HI_PBM = "BrioPortalBookmark"; // public bookmark component type

	private final String SYS_HI_PBMSCP = "BrioPortalBookmarksScp"; // public bookmark "SCPID" component type

	private final String SYS_EX = "SYS_EX"; // exceptions prefix

	private final String SYS_EX_ICON = "SYS_EXIcon"; // exceptions icon property

	private final String SYS_EX_TEXT_ENABLE = "SYS_EXText_Enable"; // exceptions text enable property

	private final String SYS_EX_SHOW_ENABLE = "SYS_EXShow_Enable"; // exceptions show enable property

	private final String SYS_HI_FCOL = "SYS_HI_FCol"; // graphic bookmark first column prefix

	private final String SYS_HI_SCOL = "SYS_HI_SCol"; // graphic bookmark second column prefix

	private final String STR_TYPE = "TYPE"; // type property

	private final String STR_SCPID = "SCPID"; // SCPID property

	private final String SYS_HI_SMARTPAGE = "com.brio.portal.client.smartpages.SmartPage"; // smart page type

	private final String SYS_HI_BMSCP = "com.brio.portal.client.smartpages.BookmarksScp"; // bookmark SCP type

	private final String SYS_HI_GRAFBMSCP = "com.brio.portal.client.smartpages.BrioPortalGraphicBookmarkScp"; // graphic bookmark SCP type

	private final String SYS_HI_EXTBM = "com.brio.portal.client.smartpages.ExternalBookmark"; // external bookmark type

	private final String SYS_HI_PUBBM = "com.brio.portal.client.smartpages.BrioPortalBookmark"; // public bookmark type

	private final String SYS_HI_GRAFBM = "com.brio.portal.client.smartpages.GraphicBookmarkScp"; // graphic bookmark type

	/**
	 * These are the only accepted filter units, compared case-sensitively after trimming.
	 */
	private static String s_filterUnits[] = {
		"day", "month", "year"
	};

	/**
	 * Returns true if any of the properties have changed
	 * since the last load.
	 */
	public boolean isPropsChanged() {
		return isSet(FLAG_PROPS_CHANGED);
	}

	/**
	 * Sets the flag that denotes that one or more
	 * of the properties have changed since the last load.
	 */
	public void setPropsChanged() {
		set(FLAG_PROPS_CHANGED);
	}

	/**
	 * Clears the flag that denotes that one or more
	 * of the properties have changed since the last load.
	 */
	public void clearPropsChanged() {
		clear(FLAG_PROPS_CHANGED);
	}

	/** Constructor
	 *
	 */
	SCPManager(Session session, UserAttribute attrs) {
		m_attrs = attrs;
		m_session = session;
	}

	/**
	 * Sets the value of a property. If the property name does not
	 * exist, the property is added to the set of properties.
	 * Setting a property to a null value deletes the property.
	 */
	public void setPropertyValue(String name, String value) throws ReportMartException {
		if (internalSetPropertyValue(name, value, false))
			setPropsChanged();
	}

	/** Returns the custom properties in a Properties.
	 *  This method does not return system properties (SYS_).
	 *  These properties may be retrieved using getSystemProperties.
	 */
	public Properties getProperties() throws ReportMartException {
		return internalGetProperties();
	}

	/** Returns all properties, custom and system, in a Properties. */
	public Properties getAllProperties() throws ReportMartException {
		return internalProperties(false);
	}

	/** Retrieves a Properties holding all of the SYS_ properties. */
	public Properties getSysProperties() throws ReportMartException {
		return internalProperties(true);
	}

	public UserAttribute getAttributes() throws ReportMartException {
		return m_attrs;
	}

	/**
	 *  This method sets to true if you want to see all of the exceptions
	 * always, and sets it to false if you don't want to see all of the
	 * exceptions (The ones that could be suppressed)
	 */
	public void setShowAllExceptions(boolean b) throws ReportMartException {
		setReservedPropertyValue(SYS_EX_SHOW_ENABLE, "" + b);
	}

	/** manually get the value of the wildcard Exceptions property */
	public boolean getShowAllExceptions() throws ReportMartException {
		// An absent entry means true. Any stored text other than "true", in any case, reads as
		// false.
		return new Boolean(getProperty(SYS_EX_SHOW_ENABLE, "true")).booleanValue();
	}

	/** manually set the value of the EnableExceptionText property */
	public void setEnableExceptionText(boolean enable) throws ReportMartException {
		setReservedPropertyValue(SYS_EX_TEXT_ENABLE, "" + enable);
	}

	/** manually get the value of the EnableExceptionText property */
	public boolean getEnableExceptionText() throws ReportMartException {
		return new Boolean(getProperty(SYS_EX_TEXT_ENABLE, "true")).booleanValue();
	}

	/** manually set the value of the ExceptionIcon property */
	public void setExceptionIcon(String Icon) throws ReportMartException {
		setReservedPropertyValue(SYS_EX_ICON, Icon);
	}

	/** manually get the value of the ExceptionIcon property */
	public String getExceptionIcon() throws ReportMartException {
		return getProperty(SYS_EX_ICON);
	}

	/** Bookmark the given item or object.
	 *  If the given category and or object is already a favorite,
	 *  then this method does nothing.
	 */
	public void addFavorite(FavoriteItem item) throws ReportMartException {
		if (item == null) {
			throw new ReportMartException("PERS_001", new String[] {"FavoriteItem"});
		}

		// see if it is already a favorite
		String uuid = ((RMBase)item).getObjectID().toString();
		// The duplicate check runs before a counter is taken, so an existing favorite uses up no
		// number.
		if (!isAFavorite(uuid)) {
			if (item instanceof Category) {
				addFavorite((Category)item, true, false, 1, "month");
			} else
			if (item instanceof DataObject || item instanceof Job) {
				MultiValuedString attr = new MultiValuedString();
				// The new number is one above the highest existing suffix: SYS_FI_FavoriteItem_0
				// and _2 give SYS_FI_FavoriteItem_3.
				int ctr = getCounterReserve(SYS_FI_COMP); // get the next number
				String strName = SYS_FI_COMP + '_' + ctr;
				attr.addNameValuePair(SYS_FI_KEY, uuid); // place the UUID in name value pair field
				String strValue = STR_TYPE + "=com.garsaza.WS.FavoriteItem" + ';' + attr.getEncodedString();
				if (RM.getDebug()) {
					System.out.println("Property Name: " + strName);
					System.out.println("Property Value: " + strValue);
				}
				setReservedPropertyValue(strName, strValue);
			} else {
				throw new ReportMartException("unknown FavoriteItem type: " + item);
			}
		}
	}

	/** Bookmark the given category.
	 */
	public void addFavorite(Category category, boolean recurse, boolean priorityOnly, int filterVal, String filterUnits) throws ReportMartException {
		if (category == null) {
			throw new ReportMartException("PERS_001", new String[] {"FavoriteItem"});
		}
		if (filterUnits == null) {
			throw new ReportMartException("PERS_001", new String[] {"Filter"});
		}

		// Units are validated before the duplicate check, so bad units throw even for a category
		// that is already a favorite.
		filterUnits = filterUnits.trim();
		boolean found = false;
		for (int i = 0; i < s_filterUnits.length; ++i) { 	// validate units
			if (filterUnits.equals(s_filterUnits[i])) {
				found = true;
				break;
			}
		}
		if (!found) {
			throw new ReportMartException("PERS_002", new String[] {"" + filterUnits});
		}

		// see if it is already a favorite
		String uuid = category.getObjectID().toString();
		if (!isAFavorite(uuid)) {
			MultiValuedString attr = new MultiValuedString();
			int ctr = getCounterReserve(SYS_FC_COMP); // get the next number
			String strName = SYS_FC_COMP + '_' + ctr;

			attr.addNameValuePair(SYS_FC_KEY, uuid); // place the UUID in name value pair field
			attr.addNameValuePair(SYS_FC_RECURSE, "" + recurse); // check recursive display
			attr.addNameValuePair(SYS_FC_UNITS, filterUnits != null ? filterUnits : "month");
			attr.addNameValuePair(SYS_FC_FILTER, "" + filterVal);
			attr.addNameValuePair(SYS_FC_PRIORITY, "" + priorityOnly);

			String strValue = attr.getEncodedString() + ';' + STR_TYPE + "=com.garsaza.WS.FavoriteCategory";
			if (RM.getDebug()) {
				System.out.println("Property Name: " + strName);
				System.out.println("Property Value: " + strValue);
			}
			setReservedPropertyValue(strName, strValue);
		}
	}

	/**
	 * Removes any bookmarks to the given item and/or object.
	 * Does nothing if the item is not a favorite.
	 */
	public void removeFavorite(FavoriteItem item) throws ReportMartException {
		if (item == null) {
			throw new ReportMartException("PERS_001", new String[] {"FavoriteItem"});
		}

		// see if it is a favorite
		String uuid = ((RMBase)item).getObjectID().toString();
		Attribute attr = null;
		// Categories are searched first, and at most one matching entry is removed per call.
		if ((attr = checkFavoriteItem(SYS_FC, uuid)) != null) { // give remove favorite categories first dibs
			removeFavoriteItem(attr);
		} else
		if ((attr = checkFavoriteItem(SYS_FI, uuid)) != null) { // check favorite items this time around
			removeFavoriteItem(attr);
		}
	}

	private void removeFavoriteItem(Attribute attr) throws ReportMartException {
		m_attrs.removeAttribute(attr);
                setPropsChanged(); 
	}

	/** Get a vector of favorites.
	 */
	public QueryVector listFavorites() throws ReportMartException {
		return listFavoritesByType(true);
	}

	/** retrieves a vector containing either the entire favorites list or headlines list */
	public QueryVector listFavoritesByType(boolean favorites) throws ReportMartException {
		QueryVectorImpl qve = new QueryVectorImpl();
		Vector v = getReservedProperties(); // get all of the system properties
		String uuid;
		Attribute attr;
		RepositoryImpl repo =(RepositoryImpl)(m_session.getRepository());
		for (int i = 0; i < v.size(); ++i) { // iterate through looking for the single favorite items
			attr = (Attribute)v.elementAt(i);
			// With favorites true, every reserved entry except the headline entry is tried.
			// Entries that are not favorite categories or items give a null UUID and are left out.
			if ((attr.getName().equalsIgnoreCase(SYS_HI_COMP) && !favorites) // look for Headlines
			|| (favorites && !attr.getName().equalsIgnoreCase(SYS_HI_COMP))) { // look for favorites
				uuid = locateFavoriteUUID(attr);
				if (uuid != null) {
					// Each UUID is resolved through the session's repository, in the order the
					// entries are stored.
					qve.addElement(repo.getObjectByID(uuid));
				}
			}
		}
		return qve;
	}

	/** Locate the UUID from the favorite attribute field, returns null if none found */
	private String locateFavoriteUUID(Attribute attr) throws ReportMartException {
		MultiValuedString mvs = null;
		String strUUID = null;
		// This strips the counter: SYS_FC_FavoriteCategory_3 gives SYS_FC_FavoriteCategory. Every
		// name passed in by this class comes from getReservedProperties and starts with SYS_, so a
		// '_' is always present.
		String strPrefix = attr.getName().substring(0, attr.getName().lastIndexOf('_'));
		if (RM.getDebug()) {
			System.out.println("Prefix in locate:  " + strPrefix);
		}
		String strUUIDKey = null;
		if (strPrefix.equalsIgnoreCase(SYS_FC_COMP)) {
			strUUIDKey = SYS_FC_KEY;
		} else
		if (strPrefix.equalsIgnoreCase(SYS_FI_COMP)) {
			strUUIDKey = SYS_FI_KEY;
		} else
		if (attr.getName().equalsIgnoreCase(SYS_HI_COMP)) {
			strUUIDKey = SYS_HI_KEY;
		} else {
			// Other kinds yield null rather than an exception, and listFavoritesByType leaves them
			// out.
			return null; // this takes care of other properties
		}
		mvs = new MultiValuedString(attr.getValue());
		mvs.initDecode();
		try {
			while (mvs.hasMoreNameValuePairs()) {
				String strName = mvs.nextName();
				String strValue = mvs.nextValue();
				// If the key occurs more than once, the last value wins.
				if (strName.equals(strUUIDKey)) {
					strUUID = strValue;
				}
			}
		} catch (Exception e) {
			throw new ReportMartException(e);
		}
		// A recognised entry without the key is an error, unlike an unrecognised one.
		if (strUUID == null) { // make sure we found something
			throw new ReportMartException("unable to locate uuid");
		}
		return strUUID;
	}

	/** Retrieves a counter that may be used to index properties */
	private int getCounterReserve(String strPrefix) throws ReportMartException {
		// Unlike calcNextPosition, this never reuses gaps. Suffixes 0 and 3 give 4, and no match
		// gives 0.
		int iMax = -1; // number to hold the max
		Vector v = getReservedProperties(); // get all of the system properties
		Attribute attr;
		for (int i = 0; i < v.size(); ++i) { // iterate through looking for the names of the favorite items
			attr = (Attribute)v.elementAt(i);
			String strName = attr.getName();
			// This match is case-sensitive, while the candidate list was filtered on SYS_ ignoring
			// case.
			if (strName.startsWith(strPrefix)) {
				strName = strName.substring(strName.lastIndexOf('_') + 1); // retrieve the number
				if (strName == null) {
					throw new ReportMartException("properties not set correctly for " + strPrefix);
				}
				// If a matching name has a non-numeric part after its last '_', this throws
				// NumberFormatException, which is not wrapped in ReportMartException.
				int iNum = new Integer(strName).intValue(); // get the name
				if (iNum > iMax) {
					iMax = iNum;
				}
			}
		}
		return (iMax + 1); // get the next number
	}

	/** checks to see if this particular favorite item exists, and returns the contents if it does */
	private Attribute checkFavoriteItem(String componentType, String uuid) {
		Attribute attr;
		Vector v = getReservedProperties();
		for (int i = 0; i < v.size(); ++i) {
			attr = (Attribute)v.elementAt(i);
			// The prefix match is case-sensitive. If an entry fails here for any reason, including
			// having no UUID to compare, it is printed and the scan moves on to the next.
			if (attr.getName().startsWith(componentType)) { // see if the favorite exists
				try {
					String strTargetUUID = locateFavoriteUUID(attr);
					if (strTargetUUID.equals(uuid)) {
						return attr;
					}
				} catch (Exception e) { // continue since we have an invalid MVS string
					e.printStackTrace();
				}
			}
		}
		return null;
	}

	/** checks whether the uuid is a favorite category or a favorite item */
	private boolean isAFavorite(String uuid) {
		// Categories and items are checked together, so addFavorite never stores the same UUID as
		// both.
		return (checkFavoriteItem(SYS_FC, uuid) != null || checkFavoriteItem(SYS_FI, uuid) != null);
	}

	/** Sets the order of the headlines on the headlines page */
	public void setHeadlinesPosition(int position) {
		// Only 0 is stored as 0, and every other position, negatives included, is stored as 1.
		// HUPDATE is always written as true.
		String value = (position == 0 ? "0" : "1");
		MultiValuedString mvs = new MultiValuedString();
		mvs.addNameValuePair("HORDER", value);
		mvs.addNameValuePair("HUPDATE", "true");
		setReservedPropertyValue(SYS_HI_HEADLINES_PAGE, mvs.getEncodedString());
	}

	/** Get the next least available number */
	private int getNextLeastNum(int[] a, int len) {
		 // copy to a local array
		int[] b = new int[len];
		// Only the first len entries count, because callers pass arrays filled partway. The copy
		// leaves the caller's array unsorted.
		System.arraycopy(a, 0, b, 0, len);
		 // sort the local array using selection sort
		for (int i = 0; i < (len - 1); ++i) {
			int k = i;
			for (int j = i + 1; j < len; ++j) {
				if (b[j] < b[k]) {
					k = j;
				}
			}
			if (k != i) { // swap
				int x = b[i];
				b[i] = b[k];
				b[k] = x;
			}
		}
		// Returns the smallest non-negative number missing from the first len entries. Sorted
		// {0,1,3} gives 2, {1,2} gives 0, {0,0,1} gives 2, and len 0 gives 0.
		int glue = 0; // the number to glue the two arrays
		for (int i = 0; i < len; ++i) {
			if (glue < b[i]) {
				return glue;
			}
			glue = b[i] + 1;
		}
		return glue;
	}

	/** Calculate the next position, takes the prefix and returns the next position */
	private int calcNextPosition(String prefix) {
		int prefixLength = prefix.length();
		// The prefix match ignores case and skips entries whose value is null.
		Vector v = getReservedProperties(prefix);
		if (v.size() == 0) {
			return 0;
		}
		int[] t = new int[v.size()];
		int j = 0;  // counter
		for (int i = 0; i < v.size(); ++i) { // build the array
			try {
				Attribute a = (Attribute)v.elementAt(i);
				// The tail after the prefix must parse as an int. Names with any other tail are
				// skipped and not counted in j. With SYS_HI_HeadlineLeft_0 and
				// SYS_HI_HeadlineLeft_2 present, the result is 1, which fills the gap.
				String s = a.getName().substring(prefixLength);
				t[j] = new Integer(s).intValue();
				++j;
			} catch (Throwable letTheExceptionPass) {}
		}
		if (j == 0) {
			return 0;
		}
		return getNextLeastNum(t, j); // calculate the next least number
	}

	private static Random s_random = new Random(); // SCPID generator

	/** allocate an SCPID */
	private static String allocSCPID() {
		long l = s_random.nextLong();
		if (l < 0L) {
			l = l * -1L;
		}
		return ("" +l);
	}

	/** Add a headline, can be either left or right column. */
	public void addHeadline(int leftOrRightCol, int pos, BaseObject obj, boolean bAdministratorData) {
		// 0 selects the left column, and every other value selects the right.
		String propertyName = (leftOrRightCol == 0 ? "SYS_HI_HeadlineLeft_" : "SYS_HI_HeadlineRight_");
		// A pos of -1 asks for the lowest free position. With _0 and _2 taken in that column, the
		// name ends in _1.
		propertyName += (pos == -1 ? this.calcNextPosition(propertyName) : pos);
		String scpType1 = SYS_HI_ADMOBJ;
		// Categories get one of the two category types, chosen by bAdministratorData. Anything
		// else is stored as a portal embedded object.
		if (obj instanceof CategoryImpl) {
			scpType1 = bAdministratorData ? SYS_HI_ADMCAT_E : SYS_HI_ADMCAT;
		}
		MultiValuedString mvs = new MultiValuedString();
		mvs.addNameValuePair(STR_TYPE, scpType1);
		mvs.addNameValuePair(STR_SCPID, allocSCPID());
		mvs.addNameValuePair("UUID", obj.getObjectID().toString());
		setReservedPropertyValue(propertyName, mvs.getEncodedString());
	}

	/** Add a headline at the end, can be either the left or right column. */
	public void addHeadline(int leftOrRightCol, BaseObject obj, boolean bAdministratorData) {
		addHeadline(leftOrRightCol, -1, obj, bAdministratorData);
	}

    /** Calculates the prefix for the next bookmark */
	private String calculatePrefix(int position, int pos, String bookmarkScpType) {
		String propertyName = (position == 0 ? "SYS_HI_HeadlineLeft_" : "SYS_HI_HeadlineRight_");
		propertyName += (pos == -1 ? this.calcNextPosition(propertyName) : pos);
		String strPrefix = null;
		String sScpID = this.getProperty(propertyName);
		MultiValuedString scp = (sScpID == null ? new MultiValuedString() : new MultiValuedString(sScpID));
		if (sScpID == null) { // if the SCP doesn't exist, then add it
			scp.addNameValuePair(STR_TYPE, bookmarkScpType);
			scp.addNameValuePair(STR_SCPID, SCPManager.allocSCPID());
			// reset the scp
			this.setReservedPropertyValue(propertyName, scp.getEncodedString());
		}
		// get the scp id for the available scp
		scp.initDecode();
		String sSCPID = null;
		while (scp.hasMoreNameValuePairs()) { // make sure that we found for this scp, take the first one if it does
			try {
				String name = scp.nextName();
				String value = scp.nextValue();
				if (name.equals(STR_SCPID)) {
					sSCPID = value;
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		strPrefix = (position == 0 ? "SYS_HI_HeadlineLeft" : "SYS_HI_HeadlineRight");
		strPrefix += (sSCPID + "_");
		strPrefix += ("" + this.calcNextPosition(strPrefix));
		return strPrefix;
	}

	/** add a bookmark */
	public void addBookmark(int position, int pos, String URL, String headlineURL) {
		MultiValuedString mvs = new MultiValuedString();
		mvs.addNameValuePair(STR_TYPE, this.SYS_HI_EXTBM);
		mvs.addNameValuePair("NURL", URL);
		mvs.addNameValuePair("HURL", headlineURL);
		String strPrefix = getNextBookmarkPrefix(position);
		if (strPrefix != null) {
			setReservedPropertyValue(strPrefix, mvs.getEncodedString());
		}
	}

	/** Add a bookmark at the end. */
	public void addBookmark(int position, String URL, String headlineURL) {
		this.addBookmark(position, -1, URL, headlineURL);
	}

	/** Add a bookmark for the Brio Portal object bookmark */
	public void addBookmark(int position, int pos, BaseObject obj) {
		MultiValuedString mvs = new MultiValuedString();
		mvs.addNameValuePair(STR_TYPE, this.SYS_HI_PUBBM);
		mvs.addNameValuePair("UUID", obj.getObjectID().toString());
		String strNextPrefix = getNextBookmarkPrefix(position);
		if (strNextPrefix != null) {
			this.setReservedPropertyValue(strNextPrefix, mvs.getEncodedString());
		}
	}

	/** Add a bookmark for the Brio Portal object bookmark at the end */
	public void addBookmark(int position, BaseObject obj) {
		this.addBookmark(position, -1, obj);
	}

	/** Add a graphic bookmark */
	public void addBookmark(int position, int pos, String strName, String strGraphicURL, String headlineURL) {
		MultiValuedString mvs = new MultiValuedString();
		mvs.addNameValuePair(STR_TYPE, this.SYS_HI_GRAFBM);
		String strNextPrefix = getNextBookmarkScpPrefix(position);
		if (strNextPrefix == null) {
			return;
		}
		String sSCPID = this.getNextSCPID(strNextPrefix); // get the next scp number
		mvs.addNameValuePair(this.STR_SCPID, sSCPID);
		mvs.addNameValuePair("GURL", strGraphicURL);
		mvs.addNameValuePair("HURL", headlineURL);
		mvs.addNameValuePair("NAME", strName);
		setReservedPropertyValue(strNextPrefix, mvs.getEncodedString());
	}

	/**
	 * Add a bookmark to the end
	 */
	public void addBookmark(int position, String strName, String strGraphicURL, String headlineURL) {
		this.addBookmark(position, -1, strName, strGraphicURL, headlineURL);
	}

	/**
	 * Bookmark an object.
	 */
	public void addBookmark(int position, String strName, String strGraphicURL, BaseObject obj) throws ReportMartException {
		this.addBookmark(position, -1, strName, strGraphicURL, obj);
	}

	/** Bookmark the object; the given string is used as the graphic URL */
	public void addBookmark(int position, int pos, String strName, BaseObject obj) throws ReportMartException {
		addBookmark(position, pos, null, strName, obj);
	}

	/**
	 * Bookmark an object.
	 * @param strName Name of the bookmark
	 * @param position Whether this object is in the left or right side.
	 */
	public void addBookmark(int position, int pos, String strName, String strGraphicURL, BaseObject obj) throws ReportMartException {
		MultiValuedString mvs = new MultiValuedString();
		mvs.addNameValuePair(this.STR_TYPE, this.SYS_HI_PORTGBM);
		String strNextPrefix = getNextBookmarkScpPrefix(position);
		if (strNextPrefix == null) {
			return;
		}
		String sSCPID = this.getNextSCPID(strNextPrefix); // get the next scp number
		mvs.addNameValuePair(this.STR_SCPID, sSCPID);
		mvs.addNameValuePair("UUID", obj.getObjectID().toString());
		mvs.addNameValuePair("GURL", strGraphicURL);
		this.setReservedPropertyValue(strNextPrefix, mvs.getEncodedString());
	}

	/**
	 * Bookmark an object at the end.
	 * @param strName Name of the bookmark
	 * @param position Whether this object is in the left or right side.
	 */
	public void addBookmark(int position, String strName, BaseObject obj) throws ReportMartException {
		this.addBookmark(position, -1, strName, obj);
	}

	/** Helper method to retrieve the properties to be built for something like the bookmarks for example */
	private Vector getPropertiesByType(String strTypeSearch) {
		Attribute attr = null;
		Vector v = new Vector();
		if (m_attrs == null || strTypeSearch == null) {
			return v;
		}
		// This scans all attributes, not only SYS_ ones, and compares TYPE values ignoring case.
		strTypeSearch = strTypeSearch.toLowerCase();
		for (int i = 0; i < m_attrs.size(); ++i) {
			attr = m_attrs.elementAt(i);
			String strValue = attr.getValue();
			if (strValue == null) {
				continue;
			}
			MultiValuedString mvs = new MultiValuedString(strValue);
			mvs.initDecode();
			while (mvs.hasMoreNameValuePairs()) {
				try {
					String strName = mvs.nextName();
					String strPropValue = mvs.nextValue();
					if (strName.equals(STR_TYPE)) {
						if (strPropValue != null) {
							if (strPropValue.toLowerCase().equals(strTypeSearch)) {
								v.addElement(attr);
							}
						}
						// Only the first TYPE pair of an entry is looked at.
						break;
					}
				} catch (IllegalFormatException e) {
					// A malformed value ends the scan of that entry only.
					break;
				}
			}
		}
		return v;
	}

	/**
	 * Returns the next least available SCPID for the given bookmark SCP. If the SCP does not exist,
	 * then the method will return 0.
	 * @param strPrefix This is the prefix for the SCP on which we want to retrieve the next least
	 *                  available SCPID. (e.g. SYS_HI_HeadlineLeft_1_SYS_HI_Headline1)
	 * @return String of the next least available SCPID
	 */
	private String getNextSCPID(String strPrefix) {
		// This cuts at the last SYS_HI, so for SYS_HI_HeadlineLeft1SYS_HI_FCol_0 the scan covers
		// every reserved name starting with SYS_HI_HeadlineLeft1. The prefix must contain SYS_HI,
		// or substring throws.
		int index = strPrefix.lastIndexOf("SYS_HI");
		Vector v = getReservedProperties(strPrefix.substring(0, index));
		if (v.size() == 0) {
			return "0";
		}
		int ares[] = new int[v.size()];
		int ifill = 0;
		for (int i = 0; i < v.size(); ++i) {
			Attribute a = (Attribute)v.elementAt(i);
			String value1 = a.getValue();
			if (value1 == null) {
				continue;
			}
			MultiValuedString mvs = new MultiValuedString(value1);
			mvs.initDecode();
			while (mvs.hasMoreNameValuePairs()) {
				try {
					String strName = mvs.nextName();
					String strValue = mvs.nextValue();
					if (strName.equals(STR_SCPID)) {
						if (strValue != null) {
							try {
								// Only the first SCPID pair of each entry counts. Ids that do not
								// parse as an int, including those outside int range, are skipped.
								int hold = Integer.parseInt(strValue);
								ares[ifill] = hold;
								ifill++;
							} catch (NumberFormatException e) {}
						}
						break;
					}
				} catch (IllegalFormatException _ex) {
					break;
				}
			}
		}
		// Entries without an int SCPID leave ifill below ares.length, which is why the count is
		// passed along.
		return Integer.toString(this.getNextLeastNum(ares, ifill));
	}

	private String convertNameEnd(String value) {
		// This removes the last '_' and appends one at the end: SYS_HI_HeadlineLeft_1 becomes
		// SYS_HI_HeadlineLeft1_. The name must contain '_', because an index of -1 makes substring
		// throw.
		int iIndex = value.lastIndexOf('_');
		String strRes = value.substring(0, iIndex);
		strRes += value.substring(iIndex + 1) + '_';
		return strRes;
	}

	private String convertBookmarkScpID2Name(Attribute a) {
		String value = a.getValue();
		if (value != null) {
			MultiValuedString mvs = new MultiValuedString(value);
			mvs.initDecode();
			while (mvs.hasMoreNameValuePairs()) {
				try {
					String strannexName = mvs.nextName();
					String strannexValue = mvs.nextValue();
					// The part after the last '_' is replaced by the SCPID.
					// SYS_HI_HeadlineLeft1SYS_HI_FCol_0 with SCPID 7 gives
					// SYS_HI_HeadlineLeft1SYS_HI_FCol7_.
					if (strannexName.equals(STR_SCPID) && strannexValue != null) {
						String strSCPAttrName = a.getName();
						int iScpAttrSeperator = strSCPAttrName.lastIndexOf('_');
						strSCPAttrName = strSCPAttrName.substring(0, iScpAttrSeperator);
						strSCPAttrName += (strannexValue + '_');
						return strSCPAttrName;
					}
				} catch (IllegalFormatException _ex) {
					break;
				}
			}
		}
		// Without a usable SCPID, the name's own suffix is kept, as convertNameEnd builds it.
		return this.convertNameEnd(a.getName()); // return the converted name
	}

	private String getNextBookmarkPrefix(Attribute a) {
		String strPrefix = convertBookmarkScpID2Name(a);
		// This appends the lowest free position under that name, for example ..._FCol7_0 when
		// nothing is stored under it yet.
		strPrefix += ("" + this.calcNextPosition(strPrefix));
		return strPrefix;
	}

	private String getNextBookmarkPrefix(int position) {
		// Without a smart page entry, nothing is created and null is returned, so the bookmark
		// callers store nothing.
		Vector v = getPropertiesByType(SYS_HI_SMARTPAGE); // get the SmartPages so that we can create the SCP if it isn't there
		if (v.isEmpty()) {
			return null;
		}
		v = getPropertiesByType(SYS_HI_BMSCP);
		Attribute a1 = null;
		if (v.isEmpty()) {
			a1 = createNewBookmarkScp(position);
		} else {
			// When several bookmark SCPs exist, the first in storage order is used. position only
			// matters when one must be created.
			a1 = (Attribute)v.firstElement();
		}
		if (a1 == null) {
			return null;
		}
		return getNextBookmarkPrefix(a1);
	}

	private String getNextBookmarkScpPrefix(int position) {
		String strPrefix = null;
		Vector v = getPropertiesByType(SYS_HI_SMARTPAGE);
		if (v.isEmpty()) {
			return null;
		}
		// Only the first smart page entry is used.
		Attribute a = (Attribute)v.firstElement();
		// Example: smart page SYS_HI_HeadlineLeft_1 becomes SYS_HI_HeadlineLeft1_ and is cut back
		// to SYS_HI_HeadlineLeft1. With position 0 it yields SYS_HI_HeadlineLeft1SYS_HI_FCol_
		// followed by the lowest free position.
		String strSmartPageName = this.convertNameEnd(a.getName());
		int index = strSmartPageName.lastIndexOf('_');
		strPrefix = strSmartPageName.substring(0, index);
		strPrefix += (position == 0 ? SYS_HI_FCOL : SYS_HI_SCOL);
		strPrefix += '_' ;
		strPrefix += ("" + this.calcNextPosition(strPrefix));
		return strPrefix;
	}

	private Attribute createNewBookmarkScp(int position) {
		Attribute wRetVal = null;
		String strNextPrefix = getNextBookmarkScpPrefix(position);
		if (strNextPrefix == null) {
			return null;
		}
		MultiValuedString mvs = new MultiValuedString();
		mvs.addNameValuePair(this.STR_TYPE, this.SYS_HI_BMSCP);
		mvs.addNameValuePair(this.STR_SCPID, this.getNextSCPID(strNextPrefix));
		setReservedPropertyValue(strNextPrefix, mvs.getEncodedString());
		// The entry is looked up again by name, so the caller gets it as stored in m_attrs.
		wRetVal = m_attrs.findAttribute(strNextPrefix);
		return wRetVal;
	}

	/**
	 * Sets the custom properties from a given array of String[name][value].
	 * Passing null does nothing.
	 * System properties will be left as-is.
	 */
	public void setCustomProperties(String[][] other) throws ReportMartException {
		if (other == null) {
			return;
		}
		// add/set each property from other
		internalSetProperties(other, false);
	}

	/**
	 * Sets the custom properties from a given property set.
	 * Passing null does nothing.
	 * System properties will be left as-is.
	 */
	public void setCustomProperties(Properties custom) throws ReportMartException {
		if (custom == null) {
			return;
		}
		// create a String[][] from the Properties
		String[][] other = new String[custom.size()][];
		int index=0;
		for (Enumeration e = custom.keys();e.hasMoreElements();) {
			other[index] = new String[2];
			// Keys and values must be Strings, or the cast fails. Row order follows the
			// enumeration, not insertion.
			other[index][0] = (String)e.nextElement();
			other[index][1] = (String)custom.get(other[index][0]);
			if (RM.getDebug()) {
			}
			++index;
		}
		// add/set each property from other
		internalSetProperties(other, false);
	}

	/** Returns the custom properties in a Properties. Filters out the system properties. */
	protected Properties internalGetProperties() {
		Properties wRetVal = new Properties();
		for (int i = 0; i < m_attrs.size(); ++i) {
			Attribute a = m_attrs.elementAt(i);
			// Properties rejects null names and values, so such entries are skipped.
			if (a.getName() == null || a.getValue() == null) {
				continue;
			}
			// The SYS_ test ignores case.
			if (!a.getName().toLowerCase().startsWith("sys_")) {
				wRetVal.put(a.getName(), a.getValue());
			}
		}
		return wRetVal;
	}

	/**
	 * Returns the system properties if sys = true, otherwise returns
	 * the full set of properties.
	 */
	protected Properties internalProperties(boolean sys) {
		Properties wRetVal = new Properties();
		for (int i = 0; i < m_attrs.size(); ++i) {
			Attribute a = m_attrs.elementAt(i);
			if (sys) {
				if (a.getName().toLowerCase().startsWith("sys_")) {
					wRetVal.put(a.getName(), a.getValue());
				}
			}
			else {
				wRetVal.put(a.getName(), a.getValue());
			}
		}
		return wRetVal;
	}

    	/**
	 * Retrieves a vector of of Attributes for all of the reserved properties.
	 * Looks only for names that start with SYS_ and have a non-null value.
	 */
	Vector getReservedProperties() {
		return getReservedProperties(SYS_PREFIX);
	}

	/**
	 * Retrieves a vector of Attributes for all properties
	 * that start with the specified prefix.  Ignores
	 * any properties with null values.
	 */
	Vector getReservedProperties(String prefix) {
		Attribute attr;
		Vector v = new Vector();
		if (m_attrs == null || prefix == null) {
			return v;
		}
		prefix = prefix.toLowerCase();
		for (int i = 0; i < m_attrs.size(); ++i) {
			attr = m_attrs.elementAt(i);
			if (attr.getName().toLowerCase().startsWith(prefix)) {
				if (attr.getValue() == null) {
					continue;
				}
				v.addElement(attr);
			}
		}
		return v;
	}

	/**
	 * Sets all of the properties at once and destroys the current
	 * favorites and headlines. Save the properties and save the current
	 * favorites and headlines if you want these back.
	 * (passes through the call to internalSetProperties)
	 */
	public void setPersonalization(String[][] other) throws ReportMartException {
		// Clearing must come first: internalSetProperties keeps every existing SYS_ entry, so old
		// favorites and headlines would otherwise survive.
		clearFavorites();
		clearHeadlines();
		internalSetProperties(other, true);
	}

	/**
	 * Clears all of the favorite items, categories, and the marks for
	 * the exceptions. Same as internalClearReservedProperties (SYS_FI)
	 *                                       (SYS_FC)
	 *                                       (SYS_EX)
	 */
        public void clearFavorites() { 
           internalClearReservedProperties(SYS_FI);
	   internalClearReservedProperties(SYS_FC);
           // SYS_EX also covers SYS_EXIcon, SYS_EXText_Enable and SYS_EXShow_Enable, so the
           // exception getters fall back to their defaults.
           internalClearReservedProperties(SYS_EX); 
	   setPropsChanged(); 
        }

	/**
	 * Clears the headlines. Same as internalClearReservedProperties (SYS_HI). Sets the changed flag.
	 */
	public void clearHeadlines() {
            internalClearReservedProperties(SYS_HI);
            setPropsChanged(); 
        }

	/** Internal method to clear the reserved properties */
	protected void internalClearReservedProperties(String strSYS_TYPE) {
		Attribute a;
		int i = 0;
		while (i < m_attrs.size()) {
			a = m_attrs.elementAt(i);
			if (a.getName().startsWith(strSYS_TYPE)) {
				m_attrs.removeAttribute(a);
				// After a removal, the scan restarts from the beginning, so recursion depth grows
				// with the number of matching entries. Matching here is case-sensitive, unlike
				// getReservedProperties.
				internalClearReservedProperties(strSYS_TYPE); // reset the counter
				break;
			}
			++i;
		}
	}

	/** Return the value of a custom property.
	 * Returns null if the property name does not exist.
	 */
	public String getProperty(String name) {
		return getProperty(name, null);
	}

	/** Return the value of a custom property. Returns
	 * the defaultValue if the property name does not exist.
	 */
	public String getProperty(String name, String defaultValue) {
		// A null name returns null even when a default is given.
		if (name == null) {
			return null;
		}
		for (int i = 0; i < m_attrs.size(); ++i) {
			Attribute a = m_attrs.elementAt(i);
			// The match is exact and case-sensitive, and the first entry wins. An entry whose
			// value is null returns null, not the default.
			if (a.getName().equals(name)) {
				return a.getValue();
			}
		}
		return defaultValue;
	}

	/**
	 * Replaces all of the non-reserved properties at once. The
	 * "other" string should be in the form String[][].
	 * Each String[] contains the name and value for the property.
	 * The reserved properties (SYS_) already present are kept.
	 */
	public void internalSetProperties(String[][] other, boolean bInitialSetup) throws ReportMartException {

		if (other == null) {
			throw new ReportMartException("REP_002", new String[] {"setCustomProperties"});
		}

		// just get the reserved properties and add them in
		Vector v = getReservedProperties();
		m_attrs.removeAllElements();
		int i;
		Attribute a;
		for (i = 0; i < v.size(); i++) {
			a = (Attribute)v.elementAt(i);
			m_attrs.addElement(a);
		}

		// add every given property
		for (i = 0; i < other.length; i++) {
			// Each row needs at least two elements, name then value, or this throws
			// ArrayIndexOutOfBoundsException. Rows go after the kept reserved entries, so on a
			// name clash getProperty finds the reserved one first.
			m_attrs.addElement(new Attribute(other[i][0], other[i][1]));
		}
		setPropsChanged();
	}

	/**
	 * Sets the value of a custom property. If the property name does not
	 * exist, the property is added to the set of custom properties.
	 * Setting a custom property to a null value deletes the property.
	 */
	public void setCustomPropertyValue(String name, String value)
		{
		if (internalSetPropertyValue(name, value, false))
			setPropsChanged();
		}

	/**
	 * Sets the value of a system property. If the property name does not
	 * exist, the property is added to the set of properties.
	 * Setting a property to a null value deletes the property.
	 * For internal purposes only.
	 */
	void setReservedPropertyValue(String name, String value) {
		if (internalSetPropertyValue(name, value, true))
			setPropsChanged();
        }

	/** internally sets the property value depending on its settings */
	protected boolean internalSetPropertyValue(String name, String value, boolean bSystem) {
		// Returns true whenever an entry is stored or removed, so the callers set the changed
		// flag only then.
		if (name == null) {
			return false;
		}
		boolean wRetVal = false;
		Vector v = new Vector();
		Attribute a;
		int i = 0;
		while (i < m_attrs.size()) {
			a = m_attrs.elementAt(i);
			// Names match exactly and case-sensitively. The scan stops at the first entry with
			// this name.
			if (a.getName().equals(name)) {
				if (value == null) {
					v.addElement(a);
					wRetVal = true;
				}
				else { // existing property
					a.setValue(value);
					wRetVal = true;
				}
				break;
			}
			++i;
		}
		if (!wRetVal && value != null) {
			m_attrs.addElement(new Attribute(name, value));
			wRetVal = true;
			}
		// remove any properties that need to be removed
		for (i = 0; i < v.size(); i++) {
			a = (Attribute)v.elementAt(i);
			m_attrs.removeAttribute(a);
		}
		return wRetVal;
	}

	/** Return the value of a custom property. Returns
	 * the defaultValue if the property name does not exist.
	 * (used the convenience method "getProperty")
	 */
	public String getCustomPropertyValue(String name, String defaultValue) throws ReportMartException {
		return getProperty(name, defaultValue);
	}

	/** Return the value of a custom property.
	 * Returns null if the property name does not exist.
	 * (used the convenience method "getProperty")
	 */
	public String getCustomPropertyValue(String name) throws ReportMartException {
		return getProperty(name);
	}

	/**
	 * Retrieves an array of String[][] for all of the SYS_ properties.
	 * That is, returns the same as {@link #getReservedProperties()}
	 * but in an array instead of a vector.
	 */
	public String[][] getSystemProperties() throws ReportMartException {
		Vector v = getReservedProperties();
		Attribute attr;
		String[][] wRetVal = null;
		// getReservedProperties never returns null, so the result is always an array, empty when
		// there are no SYS_ entries.
		if (v != null) {
			wRetVal = new String[v.size()][];
			for (int i = 0; i < wRetVal.length; ++i) {
				attr = (Attribute)v.elementAt(i);
				wRetVal[i] = new String[2];
				wRetVal[i][0] = attr.getName();
				wRetVal[i][1] = attr.getValue();
				// The placeholders keep every row free of nulls.
				if (wRetVal[i][0] == null)
					wRetVal[i][0] = "SYS_BAD_PROPERTY";
				if (wRetVal[i][1] == null)
					wRetVal[i][1] = "NULL";
			}
		}
		return wRetVal;
	}

    public static void main(String[] args) {
		for (int i = 0; i < 10; ++i) {
			System.err.println("scpid: " + allocSCPID());
		}
    }
}
