/*
 * Console menu for browsing and changing the category (folder) tree of the repository reached
 * through getRepository(), using the session obtained at construction. control() reads a choice
 * and dispatches to one handler per entry, printing any exception and looping again. Most handlers
 * fill the shared qVec field with folders or objects, show them with showObjects and read a
 * 1-based choice; in the handlers that read with a default of 0, that value cancels. The chosen
 * element is then cast and acted on: moved, copied into, linked, deleted, subscribed or listed.
 * Folder listings go through listFolders, which searches for category objects under a parent.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.CategoryImpl;
import com.garsaza.rm.DistributionInfo;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.IOException;
import java.util.Vector;

/**
*   Menu for working with categories / folders in the repository
*/
public class CategoryMenu extends MainMenu implements NoShip
{
    private InputOutput m_io;
    
    private static Vector m_menu;
    private static String m_menu_heading = "\n\nCategory / Folder Menu"; 
    /**
     * Session fetched in the constructor; doActiveCategory and the category type lookup in
     * listFolders both read it.
     */
    protected Session m_session = null;

    
    // The current Folder to work with
    Category    current_folder = null;
    
    /**
     * Scratch list shared by the handlers; every handler that reads it assigns it first, so its
     * contents only matter within one handler call.
     */
    private QueryVector             qVec;
    
    static
    {
        // Entry order matches the case numbers in control(), with Exit at 0.
        m_menu = new Vector();
        m_menu.addElement( "Exit" );
        m_menu.addElement( "Create a new Folder / Category to the Repository" );        
        m_menu.addElement( "List all Folders under Root Folder" );
        m_menu.addElement( "List all Folders under a Given Folder" );         
        m_menu.addElement( "Get / Set Active Category" );
        m_menu.addElement( "Get a Category" );
        m_menu.addElement( "List the Children of a Category" );
        m_menu.addElement( "Move an Object to this Category" );
        m_menu.addElement( "Copy Files from a FileSystem to This Category" );
        m_menu.addElement( "Provide a Link in the Category to an Object" );
        m_menu.addElement( "Delete a Category and all its Children" );
        m_menu.addElement( "Check and Modify permissions" );
        m_menu.addElement( "Subscribe a Folder" );
    }
    
    CategoryMenu( InputOutput io )
    {
    	super( io );
        
        m_session = getSession(); // needed in doActiveCategory
        // When no session exists the constructor returns before m_io is assigned, so m_io is set
        // only when a session was found.
        if (m_session == null)
        {
        	System.out.println("You Must Connect to the Server Before Working with Categorys and Groups");
        	return;
        }
        	
        m_io = io;
    }
    
    public void control()
    {
        // Starting at -100 lets the first pass through; choice 0 breaks the loop at the next check
        // at the top.
        int choice = -100;

        while (true)
        {
            if ( choice == 0 )
                // exit loop
                break;

            try
            {
                choice = m_io.getMenuChoice( m_menu_heading, m_menu );

                switch ( choice )
                {
                    case 0:
                    // exit loop
                    choice = 0;
                    break;

                    case 1:
                    doCreateFolder();
                    break;
                    
                    case 2:
                    doListFoldersForRoot();
                    break;                    

                    case 3:
                    doListFolders();
                    break;

                    case 4:
                    doActiveCategory();
                    break;
                    
                    case 5:
                    doGetCategory();
                    break;                    

                    case 6:
                    doListChildren();
                    break;
                    
                    case 7:
                    doMoveObject();
                    break;                    

                    case 8:
                    doCopyFiles();
                    break;

                    case 9:
                    doLinkCategory();
                    break;

                    case 10:
                    doDeleteCategory();
                    break;
                                        
                    case 11:
                    doPermissions();
                    break;  
                    
                    case 12:
                    doSubscribe();
                    break;
                }

            }
            catch (Exception e)
            {
                // Exceptions from any handler are printed and the menu is shown again.
                e.printStackTrace();
            }
        }
    }
    
    
    private QueryVector listFolders(Category per, boolean isRecurse) throws ReportMartException
    {
        // Searches below per for objects of the session's category type; isRecurse is the only
        // argument that varies, and all the others are fixed.
        QueryVector categories = getRepository().getQuery().search( per, null, ObjectType.getCategory(m_session) , null, null, null, false, null, isRecurse, false, true, Boolean.FALSE);
       	return categories;        
    }
    
    /**
    *  Create a category at the complete path
    */
    void doCreateFolder() throws ReportMartException
    {
        String cname = m_io.getString( "\n\nEnter the full path for the Folder to be Created" );

        // A null path from getString ends the handler without calling addCategory.
        if ( cname == null )
            return;

        Category newcat = getRepository().addCategory( cname );
        // The result is printed through a cast to CategoryImpl, which assumes addCategory returns
        // that implementation.
        if ( newcat != null) ((CategoryImpl)newcat).print();
    }
    
    /**
    * list all Folders under the Root FOlder
    */
    void doListFoldersForRoot() throws ReportMartException
    {
    	// Root is addressed by the path "/"; recursion defaults to true here.
    	Category per = getRepository().getCategory("/");        
        boolean isRecurse = m_io.getBoolean( "Would you like to list all folders Recursively ?" , true);

        qVec = listFolders( per, isRecurse);      
        showObjects( qVec );
    }    
    
    
    /**
    * Display the folders under a chosen folder
    */
    void doListFolders() throws ReportMartException
    {
    	qVec = listFolders();        
        showObjects( qVec );
        
        // The choice is 1-based and read with no default, and unlike the later handlers there is
        // no 0-to-cancel check.
        int choice = m_io.getInt("\n\nEnter your choice");
        
        Category per = (Category)qVec.elementAt(choice-1);
        
        boolean isRecurse = m_io.getBoolean( "Would you like to list all folders Recursively ?" , true);
        
        showObjects( listFolders( per, isRecurse) );
    }

    /**
    * Display and optionally change the active category
    */
    void doActiveCategory() throws ReportMartException
    {
        // Reads the active category's name directly, so the session must already have an active
        // category.
        System.out.println("\n\nCurrent Active Category is  " + m_session.getActiveCategory().getName());
        
        if ( m_io.getBoolean("Would you like to Change Active Category ?", false) == false )
            return;
            
        qVec = listFolders();
        
        showObjects( qVec );
        
        int choice = m_io.getInt("\n\nEnter your choice");
        
        Category cat = (Category)qVec.elementAt(choice-1);
        
        // Changes the active category on the shared session, not only within this menu.
        m_session.setActiveCategory(cat);
       
    }
    
    void doGetCategory() throws ReportMartException
    {
    	String path = m_io.getString("\n\nEnter the Complete Path for the Category to be Retrieved");
    	
    	// Existence is checked first, and only an existing path is fetched.
    	if (getRepository().getExistsCategory(path))
    	{
    		Category clone = getRepository().getCategoryByPath(path);
    		try
            {
            	if ( clone != null) ((CategoryImpl)clone).print();
    			// If clone is null, print is skipped and the NullPointerException from toXML is
    			// caught and printed just below.
    			clone.toXML();
            } catch (Exception e)
            {
                e.printStackTrace();
            }
    	}
    	else
    	{
    		System.out.println("Category Does not Exists");
    	}
    }
    
    /**
    * Display the children of a chosen folder
    */
    void doListChildren() throws ReportMartException
    {
        qVec = listFolders();
        
        showObjects( qVec );
        
        int choice = m_io.getInt("\n\nEnter your choice for Folder whose Children are to be listed");
        
        Category cat = (Category)qVec.elementAt(choice-1);

	boolean bool1, bool2;
	// The first flag limits the list to browsable children (default true); the second includes
	// expired ones (default false).
	bool1 =	m_io.getBoolean("\nWould you like to list the Browsable children only ?", true);
	bool2 = m_io.getBoolean("\nWould you like to list the Expired children as well?", false);
	
        // This local qVec hides the field, so the field keeps the folder list read above; bool2 is
        // boxed because getChildren takes a Boolean.
        QueryVector qVec = cat.getChildren(bool1, new Boolean(bool2));
        
        showObjects( qVec );   

    }    

    void doMoveObject() throws ReportMartException
    {
        // The object is picked first and must be taken out of qVec before qVec is overwritten with
        // the folder list.
        qVec = listAll();
        showObjects( qVec );
        int choice = m_io.getInt( "\n\nSelect the object you would like to MOVE ", 0);
        if ( choice == 0 )
            return;

        BaseObject object = (BaseObject)qVec.elementAt( choice-1 );

        qVec = listFolders();
        
        showObjects( qVec );
        
        choice = m_io.getInt( "\n\nSelect the Folder where the object you would be moved in ", 0);
        if ( choice == 0 )
            return;


        Category cat = (Category)qVec.elementAt( choice-1 );
        // move is called on the destination folder with the chosen object as its argument.
        cat.move( object );            

    }    

    void doCopyFiles() throws ReportMartException
    {
        // Path and recursion are asked before the folder list, so cancelling with 0 afterwards
        // discards them.
        String path = m_io.getString("\n\nEnter the Complete directory path in the File System");
        
        boolean bool = m_io.getBoolean("\n Would you like to walk the directory recursively ?", false);
        
        qVec = listFolders();
        
        showObjects( qVec );
        
        int choice = m_io.getInt( "\n\nSelect the Folder where the object you would be COPIED in ", 0);
        if ( choice == 0 )
            return;


        Category cat = (Category)qVec.elementAt( choice-1 );

        // The third copyFiles argument is always true from this menu.
        boolean bool1 = true;
        cat.copyFiles( path, bool, bool1 );

    }   

    void doLinkCategory() throws ReportMartException
    {
        qVec = listAll();
        showObjects( qVec );
        int choice = m_io.getInt( "\n\nSelect the object you would like to LINK ", 0);
        if ( choice == 0 )
            return;

        BaseObject object = (BaseObject)qVec.elementAt( choice-1 );

        qVec = listFolders();
        
        showObjects( qVec );
        
        choice = m_io.getInt( "\n\nSelect the Folder where the object you would be LINKED to", 0);
        if ( choice == 0 )
            return;


        Category cat = (Category)qVec.elementAt( choice-1 );

		// The label is asked only after both the object and the folder have been chosen.
		String LinkLabel  = m_io.getString("\nEnter the name of the Link");

        cat.link( object, LinkLabel );            

    }        

    void doDeleteCategory() throws ReportMartException
    {
        qVec = listFolders();
        
        showObjects( qVec );
        
        int choice = m_io.getInt( "\n\nSelect the Folder you would like to delete", 0);
        if ( choice == 0 )
            return;


        Category cat = (Category)qVec.elementAt( choice-1 );
		// deleteTree runs with no further confirmation once a folder is chosen.
		cat.deleteTree();
    }    
    
   
    void doPermissions() throws ReportMartException
    {
        // intentionally empty
    }

    void doSubscribe() throws ReportMartException
    {
        String                                  name = null;
        String                                  desc = null;
        boolean                                 doRecurse = false;
        String                                  objectType = null;
        boolean                                 emailAttachment = false;
       
        
        qVec = listFolders();
        
        showObjects( qVec );
        
        int choice = m_io.getInt( "\n\nSelect the Folder you would like to subscribe", 0);
        if ( choice == 0 )
            return;


        Category cat = (Category )qVec.elementAt( choice-1 );
        
        name = m_io.getString( "Enter the NAME of the subscription" , "");
        desc = m_io.getString( "Enter a DESCRIPTION of the subscription", "Category Subscription");
        doRecurse = m_io.getBoolean( "Whether to RECURSE" , false);        
        emailAttachment = 
            m_io.getBoolean( "Whether send Attachment" , false);        
        objectType = null;

        DistributionInfo info1 = null;
        try
        {
            // An IOException while gathering distribution info is wrapped in ReportMartException
            // so the method keeps its declared exception type.
            info1 = getEmailDistributionInfo();
        } catch (IOException e1)
        {
            throw new ReportMartException(e1);
        }
        
        // Success is reported only for a non-null result; a null result prints nothing.
        if ( cat.subscribe(name, desc, doRecurse, emailAttachment, info1) != null)
            System.out.println("Category Successfully subscribed");        
    
    }     

}
