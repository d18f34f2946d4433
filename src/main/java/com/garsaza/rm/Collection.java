package com.garsaza.rm;

/****
 * A Collection is composed of other objects. Objects in a Collection cannot
 * be checked out individually, but only all together:
 * <ul>
 * <li>You can add elements to a checked out Collection and remove elements
 * from it.
 * <li>You can reorder elements in a Collection.
 * <li>You cannot check out a single object from a Collection. You can check
 * out the entire Collection, make all of the changes, and then check
 * in the Collection - not the individual objects.
 * </ul>
 * <p>
 * Collections are analogous to directories in a file system - they organize other
 * objects. Collections enforce a many-to-many relationship between objects.
 * One collection can reference many objects, and one object can be contained
 * in many collections.
 *
 * The following code example demonstrates the use of the Collection interface:
 *
 * <pre><code>
 * ReportMartConnection con = ReportMartConnection.getConnection(
 *                                 "http", "&lt;host&gt;", "&lt;port&gt;", "default" );
 * con.logon( "&lt;user&gt;", "&lt;password&gt;" );
 *
 * Collection coll = ( Collection ) con.getObjectByName( "My Collection" );
 *
 * int size = coll.size();
 * for( int i = 0; i < size; i++ )
 * {
 *      BaseObject      elem = coll.elementAt( i );
 *
 *      System.out.println( "Element " + i + " = " + elem.getName() );
 * }
 * </code></pre>
 *
 * @snip.complete
 * @see CollectionImpl
 */

public interface Collection extends Archiveable, ReportMartEntity
{
	/**
	 * Returns the element at the specified position in this list.
	 *
	 * @param index - index of element to return.
	 *
	 * @return The element at the specified position in this list.
	 *
	 * @exception ReportMartException If the index is out of range (index < 0 ||
	 *            index >= size()).
	 */
	public BaseObject elementAt( int index )
		throws ReportMartException;

	/**
	 * Appends the specified element to the end of this list.
	 * @param obj Object to be added to the list.
	 *
	 * @exception ReportMartException If the object is null.
	 *
	 * COL_002	Cannot add a null object.
	 *          Explanation: Could not add a null object to the
	 *          collection.
	 */
	public void addElement( BaseObject obj )
		throws ReportMartException;

	/**
	 * Returns true if this Collection contains the specified element.
	 * <p>
	 * When testing for equality, objects in a ReportMart repository are compared by
	 * their version ID's.
	 *
	 * @param obj Object to be tested.
	 *
	 * @return true if this list contains the specified element.
	 *
	 * @exception ReportMartException If the object is null.
	 */
	public boolean contains( BaseObject obj )
		throws ReportMartException;

	/**
	 * Returns true if this list contains no elements.
	 *
	 * @return true if this list contains no elements.
	 * @exception ReportMartException If Object exist in XML format.
	 *
	 * XML_001	Operation not supported for objects in XML.
	 */
	public boolean isEmpty()
		throws ReportMartException;

	/**
	 * Removes all of the elements from this list. The list will be empty.
	 *
	 * @exception ReportMartException .
	 */
	public void removeAllElements()
		throws ReportMartException;

	/**
	 * Removes the element from this list.
	 *
	 * @param obj Object to be removed from this list, if present.
	 *
	 * @exception ReportMartException .
	 */
	public void removeElement( BaseObject obj )
		throws ReportMartException;

	/**
	 * Removes the element at the specified position in this list. Shifts
	 * any subsequent elements to the left ( subtracts one from their indices ).
	 * @param index the index of the element to removed.
	 *
	 * @exception ReportMartException .
	 */
	public void removeElementAt( int index )
		throws ReportMartException;

	/**
	 * Returns the number of elements in this list.
	 *
	 * @return The number of elements in this list.
	 * @exception ReportMartException .
	 */
	public int size()
		throws ReportMartException;

	/**
	 * Returns Entity's rating.
	 *
	 * @return Collection's rating.
	 */
	public int getPublisherRating()
		throws ReportMartException;

	/**
	 * Sets publisher's rating of the entity.
	 *
	 * @param newRating The rating to assign to the entity.
	 *
	 * @exception ReportMartException .
	 */
	public void setPublisherRating( int newRating )
		throws ReportMartException;
}// Collection
