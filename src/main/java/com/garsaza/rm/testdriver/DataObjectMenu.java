/*
 * Console menu for working with repository DataObjects. control() shows the static menu labels and
 * sends each numbered choice to a do* action until 0 is entered. The listing actions fill the
 * shared qVec field. The get, change, delete and subscribe actions first run the full recursive
 * listing and then use the user's 1-based number as an index into qVec, so the listing must come
 * before the selection. Object types are offered through getObjectType(), where 0 means none. An
 * exception from any action is printed and the menu is shown again.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.DataObject;
import com.garsaza.rm.DataObjectImpl;
import com.garsaza.rm.DistributionInfo;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

public class DataObjectMenu extends MainMenu implements NoShip {

    private InputOutput     m_io;

    /**
     * Menu labels shared by all instances and built once in the static block below; entries are
     * added in the same order as the switch cases in control(), with Exit first to pair with 0.
     */
    static private Vector  m_menu;

    static private String  m_menu_heading = "\n\nDataObject / Folder Menu";

    protected Session       m_session     = null;

    DataObject             current_object = null;

    /**
     * Result of the latest listing: doListAllDataObjects stores data objects here and
     * doListDataObjects stores the folder list here, and the selection actions read it by 1-based
     * index.
     */
    private QueryVector     qVec;

    static {

        m_menu = new Vector();
        m_menu.addElement("Exit");

        m_menu.addElement("Create a new DataObject to the Repository");
        m_menu.addElement("List all Data Objects (Under Root Folder recursively)");
        m_menu.addElement("List Data Objects under a Given Folder");
        m_menu.addElement("Get a DataObject");
        m_menu.addElement("Change Properties of a DataObject");
        m_menu.addElement("Delete a DataObject and all its Children");
        m_menu.addElement("Subscribe a DataObject");


    }

    /**
     * Constructor
     * 
     * @param io
     *                The InputOutput class to use.
     */
    DataObjectMenu(InputOutput io) {

        super(io);
        // When no session exists the warning is printed and m_io stays null, which makes control()
        // return at once without showing the menu.
        m_session = getSession();
        if (m_session == null) {
            System.out.println("You Must Connect to the Server Before Working with DataObjects and Groups");
        } else
            this.m_io  = io;

    }

    /**
     * Allow the user to navigate the menu system
     * 
     * 
     */
    public void control() {
        int choice = -100;
        if (m_io == null) {
            return;
        }
        while (choice != 0) {
            // An exception from any action is caught below and printed, so the loop keeps running
            // and shows the menu again; a number with no case also just repeats the menu.
            try {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice) {
                case 0: // Go back to parent
                    return;
                case 1:
                    doCreateDataObject();
                    break;
                case 2:
                    doListAllDataObjects();
                    break;
                case 3:
                    doListDataObjects();
                    break;

                case 4:
                    doGetDataObject();
                    break;
                case 5:
                    doChangeDataObjectProperties();
                    break;
                case 6:
                    doDeleteDataObject();
                    break;
                    
                case 7:
                    doSubscribe();
                    break;
                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Prints the object types numbered from 1 after a "0) None" entry and maps the entered number
     * back to a 0-based position, so entering 2 returns element 1; 0 or a negative number returns
     * null.
     */
    private ObjectType getObjectType() throws ReportMartException {
        ObjectType ot = null;
        QueryVector v = getRepository().getQuery().getObjectTypes();
        System.out.println("\t0) None");
        for (int i = 0; i < v.size(); i++) {
            System.out.println("\t" + (i + 1) + ") " + ((ObjectType) v.elementAt(i)).getMimeType());
        }

        int sel = m_io.getInt("Select a Meta Type");
        if (sel > 0) {
            ot = (ObjectType) v.elementAt(sel - 1);
        }
        return ot;
    }

    /**
     * Asks for an object type before searching, so a null type is passed when the user picks None;
     * recursive selects whether subfolders of category are searched.
     */
    private QueryVector listDataObjects(Category category, boolean recursive) throws ReportMartException {
        ObjectType t = getObjectType();

        return  getRepository().getQuery().search(category,null,t,null,null,null,false,null,recursive,true,true);

    }

    void doCreateDataObject() throws ReportMartException {

        int choice = 0;
        ObjectType t = null;
        String docName = m_io.getString("\n\n Enter the Name of the DataObject to be Published in Portal");
        String location = m_io.getString("\n Enter the Name of the Folder where the DataObject will be Published");
        boolean oType = m_io.getBoolean("Would you like to Choose a ObjectType(MetaType)", false);
        if (oType) {
            t = getObjectType();
        }

        String fileName = m_io.getString("\n Enter the Name of the Source file with full path");

        // A null file name ends creation before the remaining prompts and before anything is
        // loaded.
        if (fileName == null) {
            return;
        }
        String description = m_io.getString("\n Enter the Description of the Object being Published");
        boolean isBrowsable = m_io.getBoolean("\nWhether Browsable ", true);
        boolean isAutoDelete = m_io.getBoolean("\nWhether Automatically Deletable ", false);
        boolean isExceptionEnabled = m_io.getBoolean("\nWhether Enable Exception for the Document ", false);
        int ksize = m_io.getInt("\nEnter the Number of Keywords", 0);
        // The keyword count sizes the array, so 0 gives an empty array; a negative count throws
        // NegativeArraySizeException, which control() catches and prints.
        String ks[] = new String[ksize];
        for (int i = 0; i < ksize; i++) {
            ks[i] = m_io.getString("Enter  a Keyword", "");
        }
        // Creates the object in the named folder with the collected settings; a null result skips
        // the printout.
        DataObject dObj = getRepository().loadDataObject(location, docName, t, fileName, isBrowsable, description, ks,
                isAutoDelete, null, isExceptionEnabled,null);
        if (dObj != null) {
            ((DataObjectImpl) dObj).print();
        }
    }

    void doListAllDataObjects() throws ReportMartException {


        // Starts at the root folder "/" and searches recursively; the result stays in qVec for the
        // selection actions.
        qVec = listDataObjects( getRepository().getCategory("/"), true);
        showObjects(qVec);

    }

    void doListDataObjects() throws ReportMartException {
        Category category = null;


        qVec = listFolders();
        showObjects(qVec);
        int folder = m_io.getInt("\nEnter your choice of Folders you like to list documents inside");
        // 0 means the root folder; any other number n picks element n-1 of the folder list, so
        // entering 3 picks the third folder shown.
        if (folder == 0) category = getRepository().getCategory("/");

        else  category = (Category) qVec.elementAt(folder-1);
   
        // The objects found go to a local vector, leaving qVec holding the folders.
        QueryVector qVec1 = listDataObjects( category, m_io.getBoolean("Would you like to list documents from all folders Recursively ?", false));
        showObjects(qVec1);   

    }

    void doGetDataObject() throws ReportMartException { 

        // The listing refreshes qVec so the number entered below indexes the objects just shown.
        doListAllDataObjects();
        int i = m_io.getInt("\nEnter your choice of DataObject you like to Retrieve");
        BaseObject bo = (BaseObject) qVec.elementAt(i-1);
        // The list entry is used only for its ID; the full object is fetched again from the
        // repository.
        DataObject dObj = (DataObject) getRepository().getObjectByID(bo.getObjectID());
        System.out.println("UUID\t"+ dObj.getObjectID().toString());
        ((DataObjectImpl) dObj).print();     
    }
    void doChangeDataObjectProperties() throws ReportMartException {
        doListAllDataObjects();
        int i = m_io.getInt("\nEnter your choice of DataObject you like to Retrieve");
        BaseObject bo = (BaseObject) qVec.elementAt(i-1);
        DataObject dObj = (DataObject) getRepository().getObjectByID(bo.getObjectID());

        dObj.saveContentstoZip();


    }
    void doDeleteDataObject() throws ReportMartException {
        doListAllDataObjects();
        // Defaults to 0, which returns without deleting anything.
        int i = m_io.getInt("\n\nSelect the DataObject you would like to delete", 0);
        if (i == 0)  return;
        ((BaseObject) qVec.elementAt(i-1)).delete();
    }


    void doSubscribe() throws ReportMartException {

        doListAllDataObjects();
        int i = m_io.getInt("\nEnter your choice of DataObject you like to SUBSCRIBE");
        if (i == 0 ) return;
        BaseObject bo = (BaseObject) qVec.elementAt(i-1);
        DataObject dObj = (DataObject) getRepository().getObjectByID(bo.getObjectID());
        String subName = m_io.getString("Enter the NAME of the subscription", "");
        String subDescription = m_io.getString("Enter a DESCRIPTION of the subscription", "Data Object Subscription");	
        boolean sendAttachment = m_io.getBoolean("Whether send Attachment", false);

        InputStreamReader in = null;
        DistributionInfo emailDistributionInfo = null;
 
        try {
        // An IOException while gathering the e-mail distribution details is wrapped in
        // ReportMartException so it reaches the handler in control().
        emailDistributionInfo = getEmailDistributionInfo();
        } catch (IOException ie)   {
        throw new ReportMartException(ie);    
        }
        // The success message is printed only when subscribe returns a non-null value.
        if (dObj.subscribe(subName, subDescription, sendAttachment, emailDistributionInfo) != null)  System.out.println("DataObejct Successfully subscribed");
 

    }
    
}
