package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYDocument;
import com.garsaza.rm.BQYReplaceManager;
import com.garsaza.rm.PregenEnum;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.SectionOCEPair;

import java.io.File;
import java.io.IOException;
import java.util.Vector;

/**
 * Console menu that edits one BQYDocument in memory. The choices a document shares with a BQY job
 * reuse the BQYJobPropertiesChangeMenu handlers; the ones that menu lacks are here. Nothing reaches
 * the persistent store until choice 1 is taken, except a content replace, which saves itself.
 */
public class BQYDocPropertiesChangeMenu extends BQYJobPropertiesChangeMenu
{
    private InputOutput m_io;
    private static String m_menu_heading = "\n\nBQY Document Property Change Menu";

    /**
     * Each entry's position is the number control() switches on, with "Exit" kept at 0.
     */
    private static Vector m_menu;

    static
    {
        m_menu = new Vector();
        m_menu.addElement("Exit");
        m_menu.addElement("Execute Command: Update document in the persistent store");
        m_menu.addElement("Show the BQYDocument Object");
        m_menu.addElement("View document's Publisher Rating and modify");
        m_menu.addElement("View Browsable flag and update");
        m_menu.addElement("View Inlined State and update");
        m_menu.addElement("View Thin Client View and update");
        m_menu.addElement("View Client File Name and update");
        m_menu.addElement("View OCE Mapping settings list and update");
        m_menu.addElement("View OCE QDB list and update");
        m_menu.addElement("View Runtime Parameter and update");
        m_menu.addElement("View PUSH Parameter and update");
        m_menu.addElement("Replace the Content of the BQY Document from a file");
        m_menu.addElement("View Pregeneration setting and update");
    }

    BQYDocument m_doc = null;

    BQYDocPropertiesChangeMenu(InputOutput io, BQYDocument doc) throws ReportMartException
    {
        super(io, doc);
        m_io = io;
        m_doc = doc;
    }

    public void control()
    {
        int choice = -100;

        // An exception from a step is printed and the menu is shown again.
        while (choice != 0)
        {
            try
            {
                choice = m_io.getMenuChoice(m_menu_heading, m_menu);
                switch (choice)
                {
                    case 0:
                        break;
                    case 1:
                        // If update() throws, the flag stays set and choice 1 retries the save.
                        if (updateFlag)
                        {
                            m_doc.update();
                            System.out.println("\nUpdated BQY Document...\n");
                        }
                        updateFlag = false;
                        break;
                    case 2: doPrintBQYDoc(); break;
                    case 3: doPubRating(); break;
                    case 4: doBrowsableFlag(); break;
                    case 5: doInlinedState(); break;
                    case 6: doThinClientView(); break;
                    case 7: doClientFileName(); break;
                    case 8: doOCEMapping(); break;
                    case 9: doQDBMapping(); break;
                    case 10: doRuntimeParam(); break;
                    case 11: doPushProperty(); break;
                    case 12: doReplaceContent(); break;
                    case 13: doPregenerate(); break;
                    default: break;
                }
            }
            catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }

    void doPrintBQYDoc() throws ReportMartException
    {
        m_doc.print();
        printLine(0, "Doc Id: ", "" + m_doc.getDocId());
        printLine(0, "File Size: ", "" + m_doc.getFileSize());
        printLine(0, "Client File Name: ", "" + m_doc.getClientFileName());
        printLine(0, "Inlined State : ", "" + m_doc.getInlinedState());
        printLine(0, "Pregeneration: ", "" + m_doc.getPregenerate());
    }

    /**
     * Yes flips the current state, as the other flags of this menu do.
     */
    void doInlinedState() throws ReportMartException
    {
        boolean curr_flag = m_doc.getInlinedState();

        printLine(0, "Inlined State : ", "" + curr_flag);
        if (m_io.getBoolean("Would you like to toggle the Inlined state?", false))
        {
            m_doc.setInlinedState(!curr_flag);
            updateFlag = true;
        }
    }

    void doClientFileName() throws ReportMartException
    {
        printLine(0, "Client File Name: ", "" + m_doc.getClientFileName());
        if (m_io.getBoolean("Would you like to change the Client File Name?", false))
        {
            String name = m_io.getString("\nEnter New Client File Name for this BQYDocument : ");
            // A null answer leaves the name and the update flag unchanged.
            if (name != null)
            {
                m_doc.setClientFileName(name);
                updateFlag = true;
            }
        }
    }

    /**
     * Shows the sections the new file adds and drops, then either puts the file into the document
     * (which saves the document) or cancels, which deletes the temporary new document.
     */
    void doReplaceContent() throws ReportMartException, IOException
    {
        String fileName = m_io.getString("Enter the File name with full path of the new BQY document: ");
        if (fileName == null)
            return;
        File f = new File(fileName);
        if (!f.exists() || f.isDirectory())
            throw new ReportMartException("file doesn't exist or is directory: " + f.getCanonicalPath());

        BQYReplaceManager manager = getRepository().replaceBQYDocument(m_doc, f.getCanonicalPath());
        SectionOCEPair[] added = manager.getAddedSections();
        SectionOCEPair[] removed = manager.getRemovedSections();
        for (int i = 0; i < added.length; i++)
            printLine(0, "Added Section: ", added[i].getSectionName());
        for (int i = 0; i < removed.length; i++)
            printLine(0, "Removed Section: ", removed[i].getSectionName());

        if (m_io.getBoolean("Would you like to replace the document with the new file?", true))
        {
            manager.updateDocument();
            // The replace saved the document, pending edits included.
            updateFlag = false;
            System.out.println("\nReplaced BQY Document...\n");
        }
        else
        {
            manager.cancel();
        }
    }

    /**
     * Which sections the server pregenerates: 0 none, 1 the selected ones, 2 all.
     */
    void doPregenerate() throws ReportMartException
    {
        printLine(0, "Pregeneration: ", "" + m_doc.getPregenerate());
        if (m_io.getBoolean("Would you like to change the Pregeneration setting?", false))
        {
            int value = m_io.getInt("\nEnter 0 for no sections, 1 for the selected sections, 2 for all sections: ", 0);
            m_doc.setPregenerate(PregenEnum.parseInt(value));
            updateFlag = true;
        }
    }
}
// End of BQYDocPropertiesChangeMenu class
