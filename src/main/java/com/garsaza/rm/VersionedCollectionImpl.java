package com.garsaza.rm;

import com.garsaza.transformer.CollectionVersion;
import com.garsaza.transformer.ContainerVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.DataContainerVersion;
import com.garsaza.transformer.VersionedCollection;

import java.util.Vector;

/**
 * A versioned object whose active version holds a collection of other
 * repository objects.
 */

public class VersionedCollectionImpl extends VersionedObjectImpl implements Collection {

	protected static final int FLAG_LAST = 16;
	
	/**
	 * The session, container and update flag go unchanged to the superclass constructor.
	 */
	VersionedCollectionImpl(Session session, ControlledContainer container, boolean update) {
		super(session, container, update);
	}

	public VersionedCollection __getInternalCollection() throws ReportMartException {
		return (VersionedCollection) getFullContainer();
	}

	/**
	 * Returns a controlled object that represents, the element at the 
	 * specified location.
	 */
	public BaseObject elementAt(int location) throws ReportMartException {
		BaseObject obj = null;
		// Bounds come from the live member count, so an index from an earlier size() call can fail
		// here if members were removed since.
		if (location < 0 || location >= size()) {
			throw new ReportMartException("COL_001", new String[] { String.valueOf(location) });
		}
		try {
			CollectionVersion version = (CollectionVersion) __getContainerVersion()[0];
			ContainerVersion cVersion = version.getContainerVersion(location);
			obj = RepositoryImpl.objectFromVersion(m_session, cVersion);
		} catch (Exception e) {
			throw new ReportMartException(e);
		}
		return obj;
	}

	/**
	 * Adds a object to the collection. No error or exception is thrown if the
	 * object already exists in this collection.
	 */
	public void addElement(BaseObject o) throws ReportMartException {
		if (o == null) {
			throw new ReportMartException("COL_002");
		}
		// A member counts as present when its CVersion equals one already held, so adding it again
		// leaves the collection unchanged.
		if (contains(o)) {
			return;
		}

		try {
			// The argument must be a DataObjectImpl; any other type fails the cast and is reported
			// as a ReportMartException.
			DataContainerVersion version = (DataContainerVersion) ((DataObjectImpl) o).__getContainerVersion()[0];
			CollectionVersion col = (CollectionVersion) __getContainerVersion()[0];
			col.add(version);
		} catch (Exception e) {
			throw new ReportMartException(e);
		}
	}

	/**
	 * Returns true if an object already exists in this collection and false if
	 * it does not.
	 */
	public boolean contains(BaseObject o) throws ReportMartException {
		boolean found = false;

		if (o == null) {
			throw new ReportMartException("COL_002");
		}

		try {
			CollectionVersion version = (CollectionVersion) __getContainerVersion()[0];
			ContainerVersion[] cvList = version.getContainerVersions();

			DataContainerVersion cVersion = (DataContainerVersion) ((DataObjectImpl) o).__getContainerVersion()[0];
			for (int i = 0; i < cvList.length; i++) {
				// Matching is by CVersion equality, not by object identity.
				if (cvList[i].getCVersion().equals(cVersion.getCVersion())) {
					found = true;
					break;
				}
			}
		} catch (Exception e) {
			throw new ReportMartException(e);
		}

		return found;
	}

	protected BaseObjectImpl.ZipItemDescriptor[] getZipEntries() throws ReportMartException {
		int size = size();
		BaseObjectImpl.ZipItemDescriptor[] items = new BaseObjectImpl.ZipItemDescriptor[size];
		for (int i = 0; i < items.length; i++) {
			// Every member must be a VersionedObjectImpl, and a cast failure here is not wrapped.
			// Descriptors keep the members' order.
			VersionedObjectImpl vo = (VersionedObjectImpl) this.elementAt(i);
			items[i] = new BaseObjectImpl.ZipItemDescriptor(vo.getVersionUUID(), vo.getVersionID(), vo.getName(), vo
					.getDescription());
		}
		return items;
	}

	/**
	 * These methods are not supported on collection objects
	 */
	public String getClientFileName() throws ReportMartException {
		throw new XMLGenerationException();
	}
	/**
	 * These methods are not supported on collection objects
	 */
	public String getDataSource() {
		throw new XMLGenerationException();
	}
	public boolean isEmpty() throws ReportMartException {
		// Calling this during XML generation throws rather than returning a value.
		if (inXML()) {
			throw new XMLGenerationException();
		}
		return (size() == 0);
	}

	/**
	 * Deprecated accessor to get the members in this collection (except in
	 * xml).
	 */
	public BaseObject[] getMembers() {
		try {
			BaseObject[] result = new BaseObject[size()];
			for (int i = 0; i < result.length; i++) {
				result[i] = elementAt(i);
			}
			return result;
		} catch (Exception e) {
			// Any failure discards the members read so far and yields an empty array.
			e.printStackTrace();
			return new BaseObject[0];
		}
	}

	/**
	 * Removes all ContainerVersion references from this collection.
	 */
	public void removeAllElements() throws ReportMartException {
		CollectionVersion version = (CollectionVersion) __getContainerVersion()[0];
		version.removeAll();
	}

	/**
	 * Removes the first ContainerVersion that matches the version of the
	 * passed in object's active ContainerVersion.
	 */
	public void removeElement(BaseObject o) throws ReportMartException {

		DataContainerVersion cVersion = (DataContainerVersion) ((DataObjectImpl) o).__getContainerVersion()[0];
		CollectionVersion version = (CollectionVersion) __getContainerVersion()[0];
		ContainerVersion[] cvList = version.getContainerVersions();

		int index = -1;

		// Only the first member with an equal CVersion is removed, and no match leaves the
		// collection unchanged.
		for (int i = 0; i < cvList.length; i++) {
			if (cvList[i].getCVersion().equals(cVersion.getCVersion())) {
				index = i;
				break;
			}
		}

		if (index != -1) {
			version.remove(index);
		}
	}

	/**
	 * Removes the ContainerVersion at the specified location.
	 */
	public void removeElementAt(int location) throws ReportMartException {
		CollectionVersion version = (CollectionVersion) __getContainerVersion()[0];
		version.remove(location);
	}

	/**
	 * Returns the number of items in this collection.
	 */
	public int size() throws ReportMartException {
		CollectionVersion version = (CollectionVersion) __getContainerVersion()[0];
		return version.size();
	}
	// deprecated - don't attempt to process this method during XML
	// generation
	public int getSize() {
		if (inXML()) {
			throw new XMLGenerationException();
		} else {
			int size = 0;
			try {
				size = size();
			} catch (ReportMartException e) {
				throw new RuntimeException(e);
			}
			return size;
		}
	}

	/**
	 * Set the keyword data for this collection and for every object in the
	 * collection.
	 */
	public void setKeywords(String[] k) throws ReportMartException {
		super.setKeywords(k);
		int size = size();
		for (int i = 0; i < size; i++) {
			BaseObjectImpl bo = (BaseObjectImpl) elementAt(i);
			bo.setKeywords(k);
			// Each member is updated right after its keywords change, so members processed before
			// a failure keep the new keywords.
			bo.update();
		}
	}

	public void setDefaultKeywords() throws ReportMartException {
		super.setDefaultKeywords();
		String[] keywords = getKeywords();
		StringBuffer version = new StringBuffer();

		int size = size();
		for (int i = 0; i < size; i++) {
			BaseObjectImpl bo = (BaseObjectImpl) elementAt(i);
			String[] objWords = bo.getKeywords();
			// combine keywords from children and this collection
			java.util.List objList = java.util.Arrays.asList(objWords);
			Vector combined = new Vector();
			for (int j = 0; j < keywords.length; j++) {
				if (!objList.contains(keywords[j])) {
					combined.addElement(keywords[j]);
				}
			}
			for (int k = 0; k < objWords.length; k++) {
				combined.addElement(objWords[k]);
			}
			String[] newWords = new String[combined.size()];
			combined.copyInto(newWords);
			bo.setKeywords(newWords);
			bo.update();
		}
	}

	void __replaceContentsFromFile(String s) throws ReportMartException {
		throw new ReportMartException("this method is not supported");
	}
	void __replaceContentsFromByteArray(byte[] data) throws ReportMartException {
		throw new ReportMartException("this method is not supported");
	}

	/**
	 * Returns the versions of every member, indexed by version position and
	 * then by member position.
	 */
	protected Version[][] getVersionData() {
		com.garsaza.rm.Version[][] result = new com.garsaza.rm.Version[0][];
		try {
			com.garsaza.transformer.GetMiniContainersCommand getVersionsCommand = new com.garsaza.transformer.GetMiniContainersCommand();
			getVersionsCommand.setUUID(getContainer().getIdentifier().toString());
			getVersionsCommand.setMaxVersions(-1);//All
			getVersionsCommand.setSortOrder(4);
			getVersionsCommand.setClientFilename(true);
			 
			Vector v = new Vector();
			com.garsaza.transformer.ResultVector versions = (com.garsaza.transformer.ResultVector) m_session.submit(getVersionsCommand);
			// The row count comes from the first member's version count, so every row has its first
			// entry; a later member's extra versions are left out, and fewer leave null entries.
			int maxVersions = -1;
			for (int i = 0; i < versions.size(); i++) {
				com.garsaza.transformer.MiniVersionedContainer spv = (com.garsaza.transformer.MiniVersionedContainer) versions
						.elementAt(i);
				com.garsaza.transformer.Version[] vip = spv.getVersions();
				v.addElement(vip);
				if (maxVersions == -1)
					maxVersions = vip.length;
			}

			// Three members with two versions each give a 2 x 3 array. With no members the size is
			// -1, the allocation throws, and the empty array is returned.
			result = new com.garsaza.rm.Version[maxVersions][versions.size()];
			for (int i = 0; i < v.size(); i++) {
				com.garsaza.transformer.Version[] vs = (com.garsaza.transformer.Version[]) v.elementAt(i);
				for (int j = 0; j < vs.length && j < maxVersions; j++) {
					result[j][i] = new com.garsaza.rm.VersionImpl(this, vs[j]);
				}
			}
		} catch(Exception ex) {
			// A failure after this allocation returns the partly filled array.
			ex.printStackTrace();
		}
		return result;
	}
	/**
	 * Registers the methods of this class on the XMLContext, after those of
	 * the superclass.
	 */
	public void extractMethods(XMLContext context) {
		// Superclass methods are registered before this class's methods.
		super.extractMethods(context);
		context.extractMethods(VersionedCollectionImpl.class);
	}
}
