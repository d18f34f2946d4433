/*
 * Console menu that edits one User's personalization: favorites, headlines, bookmarks, dashboard
 * exception settings and custom properties. control() reads a numbered choice in a loop and hands
 * it to a do* handler. Each handler reads any further input through the shared InputOutput and
 * calls User mutators. Handlers that change the user set updateFlag, and m_user.update() is called
 * only from choice 1, and only while that flag is set. Picking from a list relies on show()
 * numbering items from 1, with 0 as "None", so choice n reads element n-1.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.DataObject;
import com.garsaza.rm.FavoriteItem;
import com.garsaza.rm.Group;
import com.garsaza.rm.Query;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.User;
import com.garsaza.rm.UserImpl;

import java.util.Date;
import java.util.Properties;
import java.util.Vector;

/**
 * UserPersonalizationMenu class implement setters and getters for all 
 * User personalization operations - User Headlines management, 
 * Favorite Items management and 
 * specific custom properties of a User  
 * <p> Usage:
 * <pre>
 *   UserPersonalizationMenu usermenu = new UserPersonalizationMenu(m_io , user) ;
 *	 
 * 	</pre>  
 * @see UserPropertiesChangeMenu
 */
public class UserPersonalizationMenu extends MainMenu {

	private InputOutput m_io;

	/**
	 * Menu labels shared by all instances. A label's position is the number control() switches on,
	 * so adding or reordering entries must be matched in the case labels.
	 */
	private static Vector m_menu = new Vector() ;
	
	static {

		m_menu.addElement("Exit") ;
		m_menu.addElement("Update in the Portal ") ;
		m_menu.addElement("Add a FavoriteItem ") ;
		m_menu.addElement("Remove a FavoriteItem ") ;
		m_menu.addElement("Clear Favorites ") ;
		m_menu.addElement("Add a Category") ;
		m_menu.addElement("Add a Headline") ;
		m_menu.addElement("Set Headlines Position") ;
		m_menu.addElement("Add an External Bookmark") ;
		m_menu.addElement("Add a Portal Bookmark") ;
		m_menu.addElement("Add a Graphic Bookmark with URL") ;
		m_menu.addElement("Add a Graphic Bookmark with Portal Object") ;
		m_menu.addElement("Change ShowAllException ") ;
		m_menu.addElement("Change EnableExceptionText ") ;
		m_menu.addElement("Change EnableExceptionIcon ") ;
		m_menu.addElement("List FavoriteItems ") ;
		m_menu.addElement("List Personalizations ") ;
		m_menu.addElement("List Subscriptions ") ;
		m_menu.addElement("Clear HeadLines ") ;
		m_menu.addElement("Change Custom Properties");
	}
	
	private static String m_menu_heading = "\n\nUser  Personalization Menu" ;
	
	/**
	 * The user being edited; its mutators change it, and update() pushes the accumulated changes.
	 */
	User m_user  = null ;
	private Query m_query ;
	/**
	 * Last list returned by doListFavorites(). doRemoveFavoriteItem() indexes into it, and it
	 * refreshes the list just before prompting for the removal.
	 */
	private QueryVector qVec;
	/**
	 * Raised by each handler that changes m_user and cleared by choice 1, so update() runs only
	 * when something is pending.
	 */
	boolean updateFlag = false ;
	
	UserPersonalizationMenu(InputOutput io,User _user) throws ReportMartException {
	
		m_io  = io ; 
		m_user = _user ;
		m_query = getRepository().getQuery() ;
	}
	
							
	public void control() {

		// Any nonzero start value makes the loop run once before a choice has been read.
		int match = -100;
	
		while (match != 0) {
		
			try {
				match = m_io.getMenuChoice (m_menu_heading,m_menu);
			
				// Choice 0 leaves the switch and reaches the break below, which ends the loop.
				// Every other value continues the loop, including unknown numbers through default,
				// so the menu is shown again.
				switch (match) {
				
				case 0:
					break ;
				
				case 1:  // Update User in the Portal
					// If update() throws, the reset below is skipped, so the changes stay marked
					// and choice 1 can be retried.
					if (updateFlag)
				    	m_user.update();
				    updateFlag  = false ;
				 	continue ;
				case 2:
					doAddFavoriteItem();
					continue ;
				case 3:
					doRemoveFavoriteItem();
					continue ;
				case 4:
					doClearFavoriteItems();
					continue ;	
				case 5:
					doAddCategory();
					continue ;
				case 6:
					doAddHeadline() ;
					continue ;
				case 7:
					doSetHeadlinesPosition();
					continue ;
				case 8:
					doAddExternalBookmark() ;
					continue ;
				case 9:
					doAddPortalBookmark() ;
					continue ;
				case 10:
					doAddGraphicBookmarkUrl();
					continue ;
				case 11:
					doAddGraphicBookmarkPortal();
					continue ;
				case 12:
					doChangeShowAllException();
					continue ;
				case 13:
					doChangeEnableExceptionText();
					continue ;
				case 14:
					doChangeEnableExceptionIcon();
					continue ;
				case 15:
					doListFavorites();
					continue;
				case 16:
					doListPersonalizations();
					continue;
				case 17:
					doListSubscriptions() ;
					continue;
				case 18:
					doClearHeadLines();
					continue ;
				case 19:
					doCustomProperties();
					continue ;
				default:
					continue ;
			
				}
				break;
			}
			catch (Exception e) {
				e.printStackTrace() ;
			}
			
		}

	}

	
	/**
	 * Shows the objects from listAll(), reads a 1-based choice and adds the matching element as a
	 * favorite. Entering 0, the default, changes nothing.
	 */
	void doAddFavoriteItem() throws ReportMartException   {
		
		QueryVector q = listAll() ; 
		show(q) ;
		int descr = 0 ;
		int selRole = m_io.getInt ("Enter Item you would like to Add Favorite ", descr) ;
		if (selRole == 0 )   return ;
		// show() printed this element as number selRole, so choice 3 maps to elementAt(2).
		FavoriteItem it = (FavoriteItem) q.elementAt(selRole -1 ) ;
		m_user.addFavorite(it)  ;
		updateFlag = true ;

	}

	
	/**
	 * Refreshes qVec through doListFavorites(), then removes the chosen entry from that same list.
	 */
	void doRemoveFavoriteItem() throws ReportMartException   {
	
		doListFavorites() ;
		
		int descr = 0 ;
		int selRole = m_io.getInt ("Select the item to be removed", descr) ;
		if (selRole == 0 )   return ;
		
		m_user.removeFavorite((FavoriteItem)qVec.elementAt(selRole-1));
		updateFlag = true ;
		
	}

	
	void doClearFavoriteItems() throws ReportMartException {
		
		m_user.clearFavorites();
		updateFlag = true ;
		
	}

	
	/**
	 * Same flow as doAddFavoriteItem(), but over listFolders(). The chosen Category is added with
	 * the fixed arguments true, false, 1 and "month".
	 */
	void doAddCategory() throws ReportMartException {
		
		QueryVector q = listFolders() ; 
		show(q) ;
		int descr = 0 ;
		int selRole = m_io.getInt ("Enter Item you would like to Add Favorite ", descr) ;
		if (selRole == 0 )   return ;
		Category it = (Category) q.elementAt(selRole -1 ) ;
		
		if (it == null)
			System.out.println("Category null");
		
		m_user.addFavorite(it, true, false, 1, "month");
		
		updateFlag = true ;

	}

	
	/**
	 * Column defaults to 0 and position to -1, which the prompt describes as the next available
	 * slot. Both are passed to addHeadline() with the chosen object and the inline flag.
	 */
	void doAddHeadline() throws ReportMartException   {
		
		int column = m_io.getInt ("Enter Headline Column (0=LEFT, 1=RIGHT, Default LEFT", 0 ) ;
		int position = m_io.getInt ("Enter Relative  Position in the Column: integer (Default: next available position) ", -1 ) ;
		boolean embed_flag = m_io.getBoolean("Whether Embedded (to be inserted inline)", false) ;
		
		QueryVector q = listAll() ; 
		show(q) ;
		int descr = 0 ;
		int selRole = m_io.getInt ("Enter Item you would like to Add to Headline ", descr) ;
		if (selRole == 0 )   return ;
		BaseObject selectedNtity = (BaseObject) q.elementAt(selRole -1 ) ;
		m_user.addHeadline(column,position,selectedNtity, embed_flag)  ;
		updateFlag = true ;

	}

	
	/**
	 * Reads 0 for top or 1 for bottom, as the prompt states, and passes the value on unchecked.
	 */
	void doSetHeadlinesPosition() throws ReportMartException   {
		
		int position = m_io.getInt ("Enter Headline Position (0=TOP, 1=BOTTOM, Default TOP", 0 ) ;	
		m_user.setHeadlinesPosition(position)  ;
		updateFlag = true ;
	}

	
	void doAddExternalBookmark() throws ReportMartException   {
		
		int column = m_io.getInt ("Enter External Bookmark Column (0=LEFT, 1=RIGHT, Default LEFT", 0 ) ;
		int position = m_io.getInt ("Enter Relative  Position in the Column: integer (Default: next available position) ", -1 ) ;
		
		String title = m_io.getString ("Enter Title for the External Bookmark ", "Title") ;
		String url = m_io.getString ("Enter URL for the External Bookmark ", "") ;
		
		m_user.addBookmark(column,position,title,url)  ;
		updateFlag = true ;

	}

	
	/**
	 * Like doAddExternalBookmark(), but the target is an object picked from listAll(). Choosing 0
	 * discards the column and position already entered.
	 */
	void doAddPortalBookmark() throws ReportMartException   {
		
		int column = m_io.getInt ("Enter Portal Bookmark Column (0=LEFT, 1=RIGHT, Default LEFT", 0 ) ;
		int position = m_io.getInt ("Enter Relative  Position in the Column: integer (Default: next available position) ", -1 ) ;
		QueryVector q = listAll() ;
		show(q) ;
		int descr = 0 ;
		int selRole = m_io.getInt ("Enter Item you would like to Add to Bookmark ", descr) ;
		
		if (selRole == 0 )   return ;
		
		BaseObject selectedNtity = (BaseObject) q.elementAt(selRole -1 ) ;
		m_user.addBookmark(column,position,selectedNtity)  ;
		updateFlag = true ;

	}

	
	/**
	 * Graphic bookmark whose title, image location and external link are all typed in.
	 */
	void doAddGraphicBookmarkUrl() throws ReportMartException   {
		
		int column = m_io.getInt ("Enter Graphic Bookmark Column (0=LEFT, 1=RIGHT, Default LEFT", 0 ) ;
		int position = m_io.getInt ("Enter Relative  Position in the Column: integer (Default: next available position) ", -1 ) ;
		
		String title = m_io.getString ("Enter Title for the Graphic Bookmark ", "title") ;
		String location = m_io.getString ("Enter Graphic file location for the Bookmark ", "") ;
		String link = m_io.getString ("Enter External Link for Graphic Bookmark ", "") ;
		
		m_user.addBookmark(column,position,title,location,link)  ;
		
		updateFlag = true ;

	}

	
	/**
	 * Graphic bookmark whose target is a portal object picked from listAll(); the title prompt has
	 * no default.
	 */
	void doAddGraphicBookmarkPortal() throws ReportMartException   {
		
		int column = m_io.getInt ("Enter Graphic Bookmark Column (0=LEFT, 1=RIGHT, Default LEFT", 0 ) ;
		int position = m_io.getInt ("Enter Relative  Position in the Column: integer (Default: next available position) ", -1 ) ;
		
		String title = m_io.getString ("Enter Title for the Graphic Bookmark ") ;
		String location = m_io.getString ("Enter Graphic file location for the Bookmark ", "") ;

		QueryVector q = listAll() ;
		show(q) ;
		int descr = 0 ;
		int selRole = m_io.getInt ("Enter Item you would like to Add to Bookmark ", descr) ;
		
		if (selRole == 0 )   return ;
		
		BaseObject selectedNtity = (BaseObject) q.elementAt(selRole -1 ) ;	
		m_user.addBookmark(column,position,title,location,selectedNtity)  ;
		updateFlag = true ;

	}

	
	/**
	 * Shows the current value and reads a new one only if the user agrees; updateFlag follows the
	 * same answer.
	 */
	void doChangeShowAllException() throws ReportMartException   {
		
		System.out.println("The current setting for showing all exceptions on the Dashboard: " + m_user.getShowAllExceptions()) ;
		boolean change_flag = m_io.getBoolean("Would you like to change it ?", false) ;
		if (change_flag) {
			
			boolean newFlag = m_io.getBoolean("Enabled or Disabled ?", true) ;						 	
			m_user.setShowAllExceptions(newFlag) ;
		}
		if (change_flag) updateFlag = true ; 
	}

	
	void doChangeEnableExceptionText() throws ReportMartException   {
	
		System.out.println("The current setting for displaying  Exception Texts on the Dashboard: " + m_user.getEnableExceptionText()) ;
		boolean change_flag = m_io.getBoolean("Would you like to change it ?", false) ;
		if (change_flag) {
			
			boolean newFlag = m_io.getBoolean("Enabled or Disabled ?", true) ;						 	
			m_user.setEnableExceptionText(newFlag) ;
		}
		if (change_flag) updateFlag = true ; 
	}

	
	/**
	 * Despite the menu label, this edits the icon path string rather than a boolean.
	 */
	void doChangeEnableExceptionIcon() throws ReportMartException   {
		
		System.out.println("The current Path for  Exception Icon  " + m_user.getExceptionIcon()) ;
		boolean change_flag = m_io.getBoolean("Would you like to change the icon path ?", false) ;
		
		if (change_flag) {
			String _path = m_io.getString("Enter new Path for the Icon") ;
			m_user.setExceptionIcon(_path) ;
		}
		
		if (change_flag) updateFlag = true ; 
	}

	
	void doListFavorites() throws ReportMartException   {
		
		qVec = m_user.listFavorites()  ;
		show(qVec) ;
	}


	/**
	 * Each row holds the key at index 0 and the value at index 1. The cast needs m_user to be a
	 * UserImpl; otherwise control() reports the ClassCastException.
	 */
	void doListPersonalizations() throws ReportMartException   {
		
		String[][] _str = ((UserImpl)m_user).getPersonalization() ;
		
		for (int ii =0  ; ii < _str.length; ii++ ) {
			
			System.out.println("\t"+(ii+ 1) +". Key:\t"+_str[ii][0]) ;
			System.out.println("Value:\t"+_str[ii][1]) ;
		}
	}
	
	
	void doListSubscriptions() throws ReportMartException {
	
	}

	
	void doClearHeadLines() throws ReportMartException   {
	
		m_user.clearHeadlines() ;
		updateFlag = true ;
	}
	
	/**
	 * Prints the current properties. On request, it stores fixed sample entries, the current time
	 * and an incremented SeqNum, then hands the set back to the user.
	 */
	void doCustomProperties() throws ReportMartException   {
	
		Properties _props =  m_user.getCustomProperties() ;
		_props.list(System.out) ;
		
		boolean change_flag = m_io.getBoolean("Would you like to change Custom Properties ?", false) ;
		
		if (change_flag)  {
			
			_props.put("FavoriteBeatle", "Ringo") ;
			_props.put("Time", (new Date()).toString()) ;
						
			//if this property exists, it is an integer in string format and we have to 
			//increase it every time. 
			int num = 0 ;
			// SeqNum is kept as a decimal string: if absent it becomes "0", and "4" becomes "5". A
			// value that does not parse throws NumberFormatException, which skips
			// setCustomProperties() and the flag.
			if (_props.containsKey("SeqNum")) {
				String _num = (String)_props.get("SeqNum") ;
				num = Integer.parseInt(_num) ;
				num++ ;
			}
			_props.put("SeqNum", Integer.toString(num)) ;
		
			m_user.setCustomProperties(_props) ;
			
			updateFlag = true ;
		}
		
	}
	
	/**
	 * Prints "0) None", then each element numbered index+1 with its name. Elements of other types
	 * get no line but still use up their number, which keeps choice n tied to elementAt(n-1).
	 */
	protected void show(QueryVector q) throws ReportMartException {

		System.out.println("\n\n" + "0" + ") "+ "None" ) ;

		QueryVector v = q ;
		for (int ii = 0 ; ii < v.size() ; ii++) {

			Object obj = v.elementAt(ii) ;

			if (obj instanceof User)
				System.out.println((ii + 1)+ ") " + ((User)obj).getName()) ;

			else if (obj instanceof Group)
				System.out.println((ii + 1)+ ") " + ((Group)obj).getName()) ;

			else if (obj instanceof Category)
				System.out.println((ii + 1)+ ") " + ((Category)obj).getName()) ;

			else if (obj instanceof DataObject)
				System.out.println((ii + 1)+ ") " + ((DataObject)obj).getName()) ;

		}

		System.out.println("\n") ;

	}	
	
}
