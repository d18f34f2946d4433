/*
 * Console menu for creating, listing, retrieving and deleting ExternalLink entries in the
 * repository, driven by control(), which sends numbered choices to do* actions until 0 is entered.
 * The list action stores its search result in qVec. Retrieval, change and delete first rerun that
 * listing and then use the user's 1-based number as an index into it. Object types are chosen
 * through getObjectType(), where 0 means none, and an exception from any action is printed before
 * the menu is shown again.
 */
package com.garsaza.rm.testdriver;

import com.garsaza.rm.BaseObject;
import com.garsaza.rm.Category;
import com.garsaza.rm.ExternalLink;
import com.garsaza.rm.ObjectType;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Session;

import java.util.Vector;

public class ExternalLinkMenu extends MainMenu implements NoShip {

    private InputOutput     m_io;

    /**
     * Labels built once in the static block, in the same order as the switch cases in control(),
     * with Exit first to pair with 0.
     */
    static private Vector  m_menu;

    static private String  m_menu_heading = "\n\nExternalLink Menu";

    protected Session       m_session     = null;

    ExternalLink             current_object = null;

    /**
     * Latest ExternalLink search result, refreshed by doListExternalLinks and read by index in the
     * selection actions.
     */
    private QueryVector     qVec;

    static {

        m_menu = new Vector();
        m_menu.addElement("Exit");

        m_menu.addElement("Create a new ExternalLink in the Repository");
        m_menu.addElement("List all External Links ");
        m_menu.addElement("Retrieve an ExternalLink");
        m_menu.addElement("Change Properties of an ExternalLink");
        m_menu.addElement("Delete an ExternalLink from Repository");


    }

    /**
     * Constructor
     * 
     * @param io
     *                The InputOutput class to use.
     */
    ExternalLinkMenu(InputOutput io) {

        super(io);
        m_session = getSession();
        // m_io is set even without a session, so control() still shows the menu; only the warning
        // below is printed.
        this.m_io  = io;
        if (m_session == null) {
            System.out.println("You Must Connect to the Server Before Working with ExternalLinks and Groups");
        }

    }

    /**
     * Allow the user to navigate the menu system
     * 
     * 
     */
    public void control() {
        int choice = -100;
        while (choice != 0) {
            // Each action's exception is caught and printed below, so the loop continues; a number
            // with no case just repeats the menu.
            try {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice) {
                case 0: // Go back to parent
                    return;
                case 1:
                    doCreateExternalLink();
                    break;
                case 2:
                    doListExternalLinks();
                    break;
                case 3:
                    doGetExternalLink();
                    break;

                case 4:
                    doChangeExternalLinkProperties();
                    break;
                case 5:
                    doDeleteExternalLink();
                    break;

                }

            } catch (Exception e) {
                e.printStackTrace();

            }
        }
    }

    /**
     * Entry n maps to element n-1, so 1 returns the first type listed, and 0 or a negative number
     * returns null.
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
     * Asks for an object type and runs a name search under category filtered by it, with a null
     * type when None is chosen.
     */
    private QueryVector listExternalLinks(Category category, boolean recursive) throws ReportMartException {
        ObjectType t = getObjectType();

        return  getRepository().getQuery().nameSearch(category,null,t,true,true);

    }

    void doCreateExternalLink() throws ReportMartException {

        int choice = 0;
        ObjectType t = null;
        String docName = m_io.getString("\n\n Enter the Name of the ExternalLink to be Published in Portal");
        String location = m_io.getString("\n Enter the Name of the Folder where the ExternalLink will be Published");
        boolean oType = m_io.getBoolean("Would you like to Choose a ObjectType(MetaType)", false);
        if (oType) {
            t = getObjectType();
        }

        String description = m_io.getString("\n Enter the Description of the External Link being Published");
        String url = m_io.getString("\n Enter the URL for the ExternalLink to be Published in Portal");

        // Adds the link to the named folder; a non-null result is written as XML to standard
        // output, and any exception from that step is wrapped in ReportMartException.
        ExternalLink objExternalLink = getRepository().addExternalLink(location, docName, description,  t, url);
        try {
        if (objExternalLink != null) {
            objExternalLink.toXML(System.out);
        }
        } catch (Exception e) { throw new ReportMartException(e); }
    }

    void doListExternalLinks() throws ReportMartException {

        // Searches from the root "/" and keeps the result in qVec.
        qVec = listExternalLinks( getRepository().getCategory("/"), true);
        showObjects(qVec);

    }


    void doGetExternalLink() throws ReportMartException { 

        // Reruns the listing so the number entered below refers to the links just displayed.
        doListExternalLinks();
        int i = m_io.getInt("\nEnter your choice of ExternalLink you like to Retrieve");
        BaseObject bo = (BaseObject) qVec.elementAt(i-1);
        // The object is fetched again by ID, and that fetched ExternalLink is what gets printed.
        ExternalLink objExternalLink = (ExternalLink) getRepository().getObjectByID(bo.getObjectID());
        try {
            if (objExternalLink != null) objExternalLink.toXML(System.out);
        } catch (Exception e) { throw new ReportMartException(e); }
    }
    void doChangeExternalLinkProperties() throws ReportMartException {
        doListExternalLinks();
        int i = m_io.getInt("\nEnter your choice of ExternalLink you like to Retrieve");
        // Selection works as in doGetExternalLink: entry n of the refreshed listing is element
        // n-1.
        BaseObject bo = (BaseObject) qVec.elementAt(i-1);
        ExternalLink objExternalLink = (ExternalLink) getRepository().getObjectByID(bo.getObjectID());

 


    }
    void doDeleteExternalLink() throws ReportMartException {
        doListExternalLinks();
        // Defaults to 0, which returns without deleting; any other n deletes element n-1 of the
        // listing.
        int i = m_io.getInt("\n\nSelect the ExternalLink you would like to delete", 0);
        if (i == 0)  return;
        ((BaseObject) qVec.elementAt(i-1)).delete();
    }

}
