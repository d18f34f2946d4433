package com.garsaza.rm;

import java.util.Set;

/**
 * The category object is a folder for organizing reports and other repository
 * items. Categories can have child categories.
 */
public interface Category extends BaseObject, FavoriteItem {

	/**
	 * The result is itself a Category, so it can be walked with getChildren and getFolders like
	 * any other folder.
	 */
	Category getRoot() throws ReportMartException;

	/**
	 * Copies files from srcArea to this category.
	 *
	 * @param srcArea
	 *            an absolute path to a directory (or a single file).
	 * @param overwrite
	 *            controls what happens when destination file exists
	 *            in this category: <br>
	 *            <br>
	 *            true -- overwrite existing file <br>
	 *            false -- skip existing file and continue
	 * @param recurse
	 *            copies subcategory trees.
	 *
	 * @exception ReportMartException
	 *                there was a fatal error during the operation.
	 * 
	 * @see Category#copyFiles(String[], boolean)
	 */
	void copyFiles(String srcArea,
            boolean overwrite, boolean recurse) throws ReportMartException;

	/**
	 * Analogous to the method above.
	 *
	 * @param absolutePaths
	 *            an array holding a list of files and/or
	 *            directories
	 * @param overwrite
	 *            controls what happens when destination file exists
	 *            in this category: <br>
	 *            <br>
	 *            true -- overwrite existing file <br>
	 *            false -- if exists skip file and continue
	 *
	 * @exception ReportMartException
	 *                there was a fatal error during the operation.
	 *
	 * @see Category#copyFiles(String, boolean, boolean)
	 */
	 void copyFiles(String[] absolutePaths,
                 boolean overwrite) throws ReportMartException;

	/**
	 * Analogous to the method above.
	 *
	 * @exception ReportMartException
	 *                there was a fatal error during the operation.
	 *
	 * @see Category#copyFiles(String, boolean, boolean)
	 */
	 void copyFiles(
			 String srcArea) throws ReportMartException;

     /**
      * Deletes children and descendants. Does not delete this category.
      *
      * @exception ReportMartException
      *                there was a fatal error during the operation.
      */
	 void deleteTree() throws ReportMartException;

	 /**
	  * Gets the children of this category.
	  */
	 QueryVector getChildren() throws ReportMartException;

	 /**
	  * Get all children categories and optionally all other descendants.
	  *
	  * @param folderOnly
	  *            if set to true then only child categories will be
      *            in the results.
	  *
      * @return list of children and descendant categories and other objects.
      *         If folderOnly is true then only categories will be in the returned list.
	  *
	  * @exception ReportMartException
	  *                there was an error during the operation.
	  */
	 QueryVector getChildren(boolean folderOnly) throws ReportMartException;

	 /**
	  * getFolders refers to this overload in its see tag. recurse is a boxed Boolean, so the
	  * language admits null here. How null is handled rests with the implementation, so callers
	  * relying on a default should pass a value.
	  */
	 QueryVector getChildren(boolean folderOnly, Boolean recurse) throws ReportMartException;

	 /**
	  * Get all children categories and optionally all other descendants.
	  *
	  * @param folderOnly
	  *            if set to true then only child categories will be
      *            in the results.
	  *
	  * @return list of children and/or descendant categories and other objects.
      *         If folderOnly is true then only categories will be in the returned list.
	  *
	  * @exception ReportMartException
	  *                there was an error during the operation.
	  */
	 QueryVector getChildren(boolean folderOnly, Boolean recurse,
            ObjectType[] childObjectTypes) throws ReportMartException;

	 /**
      * Returns the descendant categories of this category.
      *
      * @return list of descendant categories only without any other objects.
	  *
	  * @see Category#getChildren(boolean, Boolean)
	  *
	  * @exception ReportMartException
	  *                there was an error during the operation.
	  */
	 QueryVector getFolders(boolean recurse) throws ReportMartException;

	 /**
	  * Creates a link to the specified BaseObject and places
	  * it in this Category.
	  *
	  * @param e
	  *            the object to link to
	  *
	  * @return Link
	  *
	  * @exception ReportMartException
	  *                there was an error during the operation.
	  */
	 Link link(BaseObject e) throws ReportMartException;

  	/** Creates a link with the specified name to the specified object. */
  	Link link(BaseObject e, String newName) throws ReportMartException;

  	/** Creates a link with the specified name to the specified object. */
  	Link link(BaseObject e, String newName, String description) throws ReportMartException;

  	/**
  	 * The parameter is typed BaseObject, not Category, so the compiler does not restrict the
  	 * destination to categories.
  	 */
  	void move(BaseObject newCategory) throws ReportMartException;

  	/**
  	 * This overload takes a prepared DistributionInfo. It has neither the Rating nor the
  	 * includeSubCategories arguments of the longer forms below.
  	 */
  	CategorySubscription subscribe(String name,
              String description, boolean enabled, boolean useFilePublish,
              DistributionInfo distributionInfo)
              throws ReportMartException;

    /**
     * Subscribe this category
     *
     */
    CategorySubscription subscribe(String name,
            String description, boolean enabled, boolean useFilePublish, DistributionInfo distribution,
            Rating longRunning, boolean includeSubCategories)
            throws ReportMartException;

    /**
     * Subscribe this category
     *
     */
    CategorySubscription subscribe(String name,
            String description,  boolean enabled, boolean useFilePublish,
            String recipients, String subject, User[] users,
            Rating longRunning, boolean includeSubCategories)
            throws ReportMartException;

    /**
     * The Set is raw, so the type of its elements is not checked at compile time. Callers must
     * supply whatever element type the implementation expects. removeExisting is passed through
     * with no default here.
     */
    void modifyChildrenPermissions(Set permissions, boolean removeExisting)
            throws ReportMartException;
}
