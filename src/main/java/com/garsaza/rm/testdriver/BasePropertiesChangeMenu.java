/*
 * Interactive console menu that shows and edits the properties of one BaseObject given at
 * construction: owner, group, expiration, dashboard, push and auto-delete flags, keywords,
 * description and named custom properties. control() loops reading a menu choice and dispatches to
 * one do* handler per entry. Each editing handler prints the current value, asks for confirmation
 * and, if given, calls the matching setter and sets updateFlag. update() is called only from
 * option 1, only while updateFlag is set, and the flag is cleared afterwards. Exceptions from any
 * handler are printed and the menu is shown again.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Group;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.User;
import com.garsaza.rm.XML;

import java.util.Date;
import java.util.Vector;

public class BasePropertiesChangeMenu extends MainMenu {

    private InputOutput m_io;
    /**
     * Menu entries shared by all instances and filled once in the static block; an entry's
     * position is the case number control() handles for it, with Exit at 0.
     */
    private static Vector m_menu;
    private static String m_menu_heading = "BaseObject  Proeperty Change Menu"; 
    /**
     * Object being edited; set once by the constructor and read or changed by every editing
     * handler.
     */
    BaseObject      m_base = null;
    private QueryVector qVec;
    
    /**
     * Set by each handler right after it calls a setter, and cleared after option 1 runs update();
     * while it is false, option 1 does nothing.
     */
    boolean                 updateFlag = false;
    
    static
    {
        m_menu = new Vector();
        m_menu.addElement( "Exit" );
        m_menu.addElement( "Execute Command: Updates in the Repository " );
        m_menu.addElement( "Show the BaseObject" );
        m_menu.addElement( "View Current Owner Name for the Object and Modify " );
        m_menu.addElement( "View Current Group Name and Modify " );
        m_menu.addElement( "View Current Permissions and  Modify " );
        m_menu.addElement( "View Full Path in the Repository " );
        m_menu.addElement( "View RWD Access Granted for a User" );
        m_menu.addElement( "View User Attributes and Modify" );
        m_menu.addElement( "View Expiration Date and Modify" );
        m_menu.addElement( "View Dashboard Attribute and Modify" );
        m_menu.addElement( "View Push Attribute and Modify" );
        m_menu.addElement( "View AotoDelete Attribute and Modify" );
        m_menu.addElement( "View Keywords and Modify" );
        m_menu.addElement( "View Description and Modify" );
    }    
    
    BasePropertiesChangeMenu( InputOutput io, BaseObject base) throws ReportMartException
    {
        m_io = io;
        m_base = base;
    }
    
    public void control()
    {
        // Starting at -100 lets the first pass through the exit test; once 0 is read, the loop
        // breaks at the top of the next iteration.
        int         choice = -100;
        
        while ( true )
        {
            if ( choice == 0 )
                break;
                
            try {
                choice = m_io.getMenuChoice( m_menu_heading, m_menu );
                
                switch ( choice )
                {
                case 0:
                    choice = 0;     //    exit loop
                    break;

                case 1:
                    // Skips update() when no handler has changed anything since the last update.
                    if(updateFlag){
                    System.out.println("Updating....  " + m_base.isPushed());
                    m_base.update();
                    updateFlag = false;
                    }
                    break;
 
                case 2:
                    doPrintObject();
                    break;
  
                case 3:
                    doOwner();
                    break;
                    
                case 4:
                    doGroup();
                    break;                     

                case 5:
                    doPermission();
                    break; 

                case 6:
                    doPath();
                    break; 

                case 7:
                    doUserAccess();
                    break; 
 
                case 8:
                    doUserAttributes();
                    break; 
                      
                case 9:
                    doExpirationDate();
                    break; 

                case 10:
                    doDashboard();
                    break;

                case 11:
                    doPushObject();
                    break; 
                               
                case 12:
                    doAutoDelete();
                    break;   
                    
                case 13:
                    doKeywords();
                    break;    
                    
                case 14:
                    doDescription();
                    break;    
              
                }

            }catch ( Exception e )
            {   
                // Any exception, including one from getMenuChoice itself, is printed and the loop
                // continues; choice then keeps its previous value.
                e.printStackTrace();
            }
        }
    }
    
    void doPrintObject() throws Exception
    {
        m_base.toXML();
    }
    
    void doOwner() throws ReportMartException
    {
        int                   i = 0;
        
        printLine(0, "Owner Name: ", m_base.getOwner().getName() + "");
        // Declining, which is also the default, returns before the user list is fetched.
        if ( m_io.getBoolean( "Would you like to change the Owner of this object ?", false ) == false )
            return;

        QueryVector users = getRepository().getQuery().getUsers();
        
        showObjects( users );

        // Choices are 1-based against the list printed by showObjects; 0 cancels without touching
        // the owner.
        int         choiceIndex = m_io.getInt( "\n Enter your choice\n", 0);
        
        if ( choiceIndex == 0 )
            return;
        
        // Example: choice 3 picks element 2; the element is cast to User, so the list must hold
        // users.
        User owner = (User)users.elementAt( choiceIndex-1 );    
        
        m_base.setOwner(owner);
        updateFlag = true;
                 
    }
    
    void doGroup() throws ReportMartException
    {
        // getGroup() may return null, which is reported as No Group instead of being dereferenced.
        Group        group = m_base.getGroup();
        int                   i = 0;
        
        if ( group != null )        
            printLine(0, "Group Name: ", group.getName() + "");
        else
            System.out.println("No Group ...........");
            
        if ( m_io.getBoolean( "Would you like to change the Group of this object ?", false ) == false )
            return;

        QueryVector groups = getRepository().getQuery().getGroups();
        showObjects( groups );

        // As in doOwner, 0 cancels and choice n selects element n-1, so 1 selects element 0.
        int choiceIndex = m_io.getInt("\n Enter your choice\n", 0);
        
        if ( choiceIndex == 0 )
            return;
            
        Group newgroup = (Group)groups.elementAt( choiceIndex-1 );    
        
        m_base.setGroup(newgroup);
        updateFlag = true;
    }
    
    void doPermission() throws ReportMartException
    {
        // intentionally empty
    }
    
    void doPath() throws ReportMartException ,Exception
    {
        // intentionally empty
    }
    
    void doUserAccess() throws ReportMartException
    {
        // intentionally empty
    }
    
    void doExpirationDate() throws ReportMartException
    {
        int                   i = 0;
        printLine(0, "Expiration Date: ", m_base.getExpiration().toString() + "");
        if ( m_io.getBoolean( "Would you like to change the Expiration Date of this object ?", false ) == false )
            return;
        
        // The new expiration is not read from the user; it is always this fixed timestamp parsed
        // by XML.parseDate, and the prompt above only confirms the change.
        java.util.Date d = XML.parseDate("2004-12-27 13:08:36-08");
        
        m_base.setExpiration(d);
        updateFlag = true;
    }
    
    void doDashboard() throws ReportMartException
    {
        int                   i = 0;
        printLine(0, "Dashboard Attribute: ", m_base.isDashboard() + "");
        if ( m_io.getBoolean( "Would you like to change the Dashboard Attribute of this object ?", false ) == false )
            return;
        
        // The first prompt confirms the change and this second one supplies the new value,
        // defaulting to false; doPushObject and doAutoDelete follow the same two-step pattern.
        boolean dashboard = m_io.getBoolean( "Whether it is a dashboard? ", false );
        
        m_base.setDashboard(dashboard);
        updateFlag = true;
    }
    
    void doPushObject() throws ReportMartException
    {
        int                     i = 0;
        printLine(0, "Pushed Attribute: ", m_base.isPushed() + "");
        if ( m_io.getBoolean( "Would you like to change the Pushed Attribute of this object ?", false ) == false )
            return;
        
        boolean pushed = m_io.getBoolean( "Whether it is pushed? ", false );
        
        m_base.setPushed(pushed);
        updateFlag = true;
    }
    
    void doAutoDelete() throws ReportMartException
    {
        int                 i = 0;
        printLine(0, "Autodelete: ", m_base.getAutoDelete() + "");
        if ( m_io.getBoolean( "Would you like to change the AUTODELETE Attribute of this object ?", false ) == false )
            return;
        
        boolean autodel = m_io.getBoolean( "Whether to AUTODELETE? ", false );
        
        m_base.setAutoDelete(autodel);
        updateFlag = true;
    }
    
    void doKeywords() throws ReportMartException
    {
        int   i = 0;
        // getKeywords() may return null, which is reported as no keywords instead of being
        // iterated.
        String str[] = m_base.getKeywords();
        
        if(str == null){
            printLine(0, "No Keywords: ");
        }else{
        
            printLine(0, "Keywords: ");
            
            // Keywords are numbered from 1 for display, so str[0] prints as Keyword-1.
            for( i = 0; i < str.length; i++)
                printLine(1, "Keyword-" + (i+1) + " " + str[i] );
        }
        if ( m_io.getBoolean( "Would you like to change the Keywords of this object ?", false ) == false )
            return;
        // The count sizes the new array: 0 yields an empty array that replaces all keywords, and a
        // negative count throws NegativeArraySizeException, which control() catches and prints.
        int numOfKeyword = m_io.getInt("Enter the number of keywords ", 0);
        String[] newKeywords = new String[numOfKeyword];
        for(i = 0; i < numOfKeyword ; i++ ){
            // Each prompt's default is built from the 0-based index, so keyword #1 defaults to
            // keyword0.
            newKeywords[i] = m_io.getString("Enter the keyword #" + (i+1), "keyword" + i);
        }
        
        // newKeywords holds only the values entered now; none of the old keywords are carried over
        // into it.
        m_base.setKeywords(newKeywords);
        updateFlag = true;
    }
    
    void doUserAttributes() throws ReportMartException
    {
        
        // The property is named freely by the user; no list of existing properties is offered.
        String propName = m_io.getString("Enter the name of the Property");
        
        // If getCustomPropertyValue returns null, the + "" makes it print as the text null.
        printLine(0, "Property Value: ", m_base.getCustomPropertyValue(propName) + "" );
        
        if ( m_io.getBoolean( "Would you like to change the Values for this property ?", false ) == false )
            return;
        
        
        String  propValue = m_io.getString("Enter the VALUE of the Property");
        
        m_base.setCustomPropertyValue(propName, propValue);
        updateFlag = true;
    }
    
    void doDescription() throws ReportMartException
    {
        int                   i = 0;
        printLine(0, "Description: ", m_base.getDescription() + "");
        if ( m_io.getBoolean( "Would you like to change the Description Attribute of this object ?", false ) == false )
            return;
        
        // The current description is passed as the prompt's default value.
        String desc = m_io.getString("Enter a new Description ", m_base.getDescription());
        
        m_base.setDescription(desc);
        updateFlag = true;
    }    
                                             
}
