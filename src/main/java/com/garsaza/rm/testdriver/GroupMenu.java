/*
 * A console test driver for administering groups. control() repeatedly reads a numbered choice and
 * hands it to one handler method. Each handler lists groups or users, reads a 1-based selection
 * and calls the matching Group or authentication operation, then calls update() where it changes
 * membership. The group-property submenu (doChangeProperty and its do* helpers) records pending
 * changes in the shared updateFlag field, and writes them only when the user picks its "Update in
 * the Database" entry. The fields m_io, m_session, qVec and updateFlag are shared across calls.
 */
package com.garsaza.rm.testdriver;

import com.brio.one.common.Uuid;
import com.garsaza.rm.Group;
import com.garsaza.rm.GroupImpl;
import com.garsaza.rm.GroupMember;
import com.garsaza.rm.QueryVector;
import com.garsaza.rm.ReportMartException;
import com.garsaza.rm.Repository;
import com.garsaza.rm.Role;
import com.garsaza.rm.Session;
import com.garsaza.rm.SessionFactory;
import com.garsaza.rm.User;

import java.util.Vector;

/*
 *
 * User & Group management and security.
 *  Security related definition at the admin level
 * (For secuirty definitions at the Document/folder/project/... level
 * security relate stuff is placed in Resource Object)
 *
 * <ol>
 * <li> Group members may be either user or Groups (Recursively)
 * <li> Users may be members of any number of Groups
 * <li> User accounts may be deleted or disabled (comparable to am NT user)
 * <li> The lifetime of User accounts will generally be longer than that of the Users
 *      they represent. User accounts/groups will be deleted from the repository
 *      when they have no references in the group, and, in the case of user accounts,
 *      the corresponding user has left the organization (presumably an attribute of
 *      the User object hold this last piece of information
 * <li> Users & groups (represented by a role) will be assigned one or more roles.
 * <ol>
 *
*/

public class  GroupMenu extends MainMenu implements NoShip
{
    private InputOutput m_io;
    /**
     * The position of each entry is the number control() dispatches on, so inserting or reordering
     * an entry shifts every later case in the switch.
     */
    private static Vector  m_menu;
    /**
     * The static block below overwrites this value, so the heading actually shown is "User and
     * Group Menu".
     */
    private static String m_menu_heading = "Groups Menu";
    /**
     * Set by the constructor from getSession(), or replaced by createUser(); getByUuid() reads
     * this field directly rather than calling getSession().
     */
    protected Session m_session = null;
    /**
     * Shared by deleteGroup() and modifyGroupProperties(), which each overwrite it with their own
     * listing before indexing into it.
     */
    QueryVector qVec = null;
    Repository repository = null;
    /**
     * Credentials and connection target captured by createUser(); m_port stays -1 until that
     * method runs.
     */
    String m_user = null;
    String m_password = null;
    String m_host = null;
    int m_port = -1;
    /**
     * Set to true by doActivate, doAddRole and doRemoveRole, and cleared by the Update entry of
     * doChangeProperty, so several edits can be made before one update() call.
     */
    boolean updateFlag = false;

    /**
     * Holds the name typed in the most recent createGroup() call.
     */
    String m_group;
    /**
     * Entry positions here must match the case numbers in doChangeProperty(), where 0 returns and
     * 1 writes pending changes.
     */
    private static Vector m_group_prop_menu;


    static
    {
        // Static initializers run in textual order, so this assignment replaces the "Groups Menu"
        // value given in the field declaration.
        m_menu_heading = "User and Group Menu";
        m_menu = new Vector();
        // Index 0 is Exit: choosing it sets answer to 0, which ends the loop in control().
        m_menu.addElement("Exit");
        m_menu.addElement("Create New Group");
        m_menu.addElement("List All Groups");
        m_menu.addElement("Get a Group / All Groups");
        m_menu.addElement("List ONLY Group Members (under a given group)");
        m_menu.addElement("List ONLY User Members (under a given group)");
        m_menu.addElement("List ALL User/Group Members (under a given group)");
        m_menu.addElement("Test whether a User/Group is a Member (of a given group)");
        m_menu.addElement("Add a User/Group Member (to a given group)");
        m_menu.addElement("Remove a User/Group Member (from a given group)");
        m_menu.addElement("Delete An Existing Group from the Portal");
        m_menu.addElement("Change Properties of A Group");
        m_menu.addElement("Get a Group By Uuid ");
        m_menu.addElement("List Groups By Filtering");      
        
        m_group_prop_menu = new Vector();
        m_group_prop_menu.addElement( "Exit ");
        m_group_prop_menu.addElement( "Update in the Database "); 
        m_group_prop_menu.addElement( "View Whether Active or Inactive and Modify ");
        m_group_prop_menu.addElement( "View All roles associated with this Group ");
        m_group_prop_menu.addElement( "Add a new role to this user");
        m_group_prop_menu.addElement( "Remove an existing role from this user");

    }

    /**
     * m_io is always assigned from io; every menu method reads it.
     */
    GroupMenu(InputOutput io)
    {
        m_io = io;
        // A missing session only prints a warning; the menu object is still built, and later
        // handlers will fail when they need the connection.
        m_session = this.getSession();
        if(m_session == null)
            System.out.println("You Must Connect to the Server Before Working with Groups");
    }

    public void control()
    {
        // Starts at a non-zero sentinel so the loop body runs at least once.
        int answer = -100;
        while (answer != 0)
        {
            // The try sits inside the loop, so an exception from any handler prints its stack
            // trace and the menu is shown again instead of ending the session.
            try
            {
                // Get the user input menu choice
                answer = m_io.getMenuChoice(m_menu_heading, m_menu);

                // behavior changes depnding on choice
                switch (answer)
                {
                    case 1:
                        createGroup();
                        break;
                    case 2:
                        listAllGroups();
                        break;
                    case 3:
                        this.getGroups();
                        break;
                    case 4:
                        this.listOnlyGroupMembers();
                        break;
                    case 5:
                        this.listOnlyUserMembers();
                        break;
                    case 6:
                        this.listAllMembers();
                        break;
                    case 7:
                        this.testMembership();
                        break;
                    case 8:
                        this.addAMember();
                        break;
                    case 9:
                        this.removeAMember();
                        break;
                    case 10:
                        this.deleteGroup();
                        break;
                    case 11:
                        this.modifyGroupProperties();
                         break;
                    case 12:
                        this.getByUuid();
                        break;
                    case 13:
                        this.listFilteredGroups();
                        break;
                    // Choices outside 1..13 (other than 0) do nothing, and the menu is
                    // redisplayed.
                    default:
                        // no-op = nothing
                        break;
                }
            }
            catch(Exception e)
            {
                e.printStackTrace ();
            }
        }
    }

    /**
     *
     * Create a Group with a name and description
     *
     */
     void createGroup() throws ReportMartException
    {
        // Any ReportMartException from addGroup or update is not caught here and propagates to
        // control(), which prints it.
        Group group = null;
        m_group = m_io.getString("Enter the Name of The Group You Want to Create");
        String desc =  m_io.getString("Enter the Description of The Group You Want to Create");
        group = getAuthentication().addGroup(m_group);
        group.setDescription(desc);
        group.update();
    }

    /**
     * Retrieve the list of Groups, display it
     */
    void listAllGroups()
    {
        try
        {
            // Uses GroupImpl.getGroups with the current session rather than the authentication
            // listing used by the other handlers.
            show (GroupImpl.getGroups ( getSession()), true);
        }
        catch(ReportMartException rme)
        {   rme.printStackTrace();}
    }

    void listFilteredGroups() throws ReportMartException
    {
        // These stay -1 when the user enters an unlisted number, and -1 is then passed to
        // listGroups unchanged.
        int groupAttrib = -1;
        int matchMode = -1;
        try
        {   String groupFilterString = m_io.getString ("Enter the String to be searched for groups", "*");
            int groupAttribNo = m_io.getInt ("Enter the Attribute Type (1=Name, 2=desc):", 1);
            int matchModeNo = m_io.getInt ("Enter the matching Type (1=equal, 2=prefix, 3= suffix, 4=contains):", 1);

             // map the menu numbers to the attribute codes used by listGroups
             switch ( groupAttribNo )
             {
                 case 1:
                    groupAttrib = 0;
                    break;

                 case 2:
                    groupAttrib = 5;
                    break;

                 default:break;
             }


            // map the menu numbers to the match mode codes used by listGroups
            switch ( matchModeNo )
            {
                case 1:
                    matchMode = 0;
                    break;

                case 2:
                    matchMode = 2;
                    break;

                case 3:
                    matchMode = 3;
                    break;

                case 4:
                    matchMode = 1;
                    break;

                default:break;
            }

          show (getAuthentication().listGroups( groupFilterString, groupAttrib, matchMode  ), true);
        }
        catch(ReportMartException rme)
        {   rme.printStackTrace();}

    }


    /**
     *  Get a group either from the list or by name and print it
     */
    void getGroups()
    {
        Group group = null;
        QueryVector groups = null;
        // Get the group
        boolean fromList = m_io.getBoolean("Get From the List (true/false)",true);

        try
        {
            if (fromList)
            {
                // The list path shows the groups numbered from 1. Entering 0 cancels, and entry i
                // is read at index i-1 because show() prints element 0 as "1)".
                groups = getAuthentication().listGroups();
                show(groups, true);
                int i = m_io.getInt("Enter Your Choice", 0);
                if (i == 0) return;
                group = (Group) groups.elementAt(i - 1);
            }
            else
            {
                String groupName =  m_io.getString("Enter the group Name:  ");
                // The default is false, so unless the user asks for an exact match the lookup uses
                // getGroupIgnoreCase.
                boolean exactMatch = m_io.getBoolean("Do you want EXACT match ?  (or IGNORE CASE)", false);
                if( exactMatch ){
                    System.out.println("exact = " + exactMatch );
                    group = getAuthentication().getGroup(groupName);
                }else{
                    group = getAuthentication().getGroupIgnoreCase(groupName);
                }
            }

            // A lookup that finds nothing prints "Group is null" rather than failing. The cast to
            // GroupImpl is needed because print() is called on the implementation class.
            if( group != null ){
                ((GroupImpl)group).print();
                System.out.println("Uuid:  " + group.getObjectID().toString());
            }else
                System.out.println("Group is null");


        }
        catch(ReportMartException rme)
        {
            // Only ReportMartException is handled here; other runtime exceptions propagate to
            // control().
            System.out.println("Group does not exist ");
            rme.printStackTrace();
        }

        return;
    }

    void listOnlyGroupMembers() throws ReportMartException
    {   Group group = null;
        QueryVector groups = null;
        String[] groupMembers = null;
        int selection, k= 0;
        String msg = "Select the Parent Group";

        // Every membership handler starts with the same pick-a-parent step: list groups, read a
        // selection (0 cancels), then take element selection-1.
        groups = getAuthentication().listGroups();
        show(groups, true);
        selection = m_io.getInt (msg, 0);
        if(selection == 0) return;

        group = (Group) groups.elementAt(selection -1);
        if (group == null) { System.out.println("Group not found "); return;}
        // Get the names of the group members of the designated group

        groupMembers = group.listGroupNames();

        // The "0) None" line is printed before the null check, so it appears even when the group
        // has no group members.
        System.out.println("\n\n" +"0) None");
        if(groupMembers == null){return;}

        for( k = 0; k < groupMembers.length; k++)
            System.out.println((k+1) +") " + groupMembers[k]);
        System.out.println("");
        return;
    }

    void listOnlyUserMembers() throws ReportMartException
    {   Group group = null;
        QueryVector groups = null;
        String[] userMembers = null;
        int selection, k= 0;
        String msg = "Select the Parent Group";

        groups = getAuthentication().listGroups();
        show(groups, true);
        selection = m_io.getInt (msg, 0);
        if(selection == 0) return;

        group = (Group) groups.elementAt(selection -1);
        if (group == null) { System.out.println("Group not found "); return;}
        // Get the names of the user members of the designated group

        userMembers = group.listUserNames();

        System.out.println("\n\n" +"0) None");
        if(userMembers == null){return;}

        for( k = 0; k < userMembers.length; k++)
            System.out.println((k+1) +") " + userMembers[k]);
        System.out.println("");
        return;
    }

    void listAllMembers() throws ReportMartException
    {   Group group = null;
        QueryVector groups = null;
        int selection;
        String msg = "Select the Parent Group";

        groups = getAuthentication().listGroups();
        show(groups, true);
        selection = m_io.getInt (msg, 0);
        if(selection == 0) return;

        group = (Group) groups.elementAt(selection -1);
        if (group == null) { System.out.println("Group not found "); return;}
        // Get the Vector of Group members for the designated group
        QueryVector memVec = group.listMembers();
        // An empty result prints the notice, and show() is still called, printing only the "0)
        // None" line.
        if( (memVec == null) || (memVec.size() == 0) )
            System.out.println("No Member  found.");
        show(memVec, true);
        return;
    }

    void testMembership() throws ReportMartException
    {   Group group = null;
        QueryVector groups = null;
        QueryVector candidates = null;
        int selection;
        String msg = "Select the Parent Group";

        groups = getAuthentication().listGroups();
        show(groups, true);
        selection = m_io.getInt (msg, 0);
        if(selection == 0) return;

        group = (Group) groups.elementAt(selection -1);
        if (group == null) { System.out.println("Group not found "); return;}

        // The default is true, so by default the candidate list holds users rather than groups.
        boolean testingAUser = m_io.getBoolean("Whether to check membership of a user: ", true);
        if(testingAUser)
            candidates = getAuthentication().listUsers();
        else
            candidates = getAuthentication().listGroups();

        show(candidates, true);

        int i = m_io.getInt("Select the Member to be tested", 0);
        if (i == 0) return;

        // Nothing is printed when the membership test returns false, so silence means "not a
        // member".
        if(testingAUser == true)
        {
            User user = (User) candidates.elementAt(i - 1);
            // For a user the test is made on the selected user against the chosen parent group.
            if (user.isMemberOf((Group) group))
                System.out.println (user.getName() + "  is a member under " + group.getName());
        }
        else
        {
            Group aGroup = (Group) candidates.elementAt(i - 1);
            // For a group the call is made on the parent group with the selected candidate as
            // argument.
            if (group.isMemberOf((Group) aGroup))
                System.out.println (aGroup.getName() + "  is a member under " + group.getName());
        }

        return;
    }

    void addAMember() throws ReportMartException
    {   Group group = null;
        QueryVector groups = null;
        QueryVector candidates = null;
        String msg = "Select the Parent Group";
        int selection;
        GroupMember member = null;

        groups = getAuthentication().listGroups();
        show(groups, true);
        selection = m_io.getInt (msg, 0);
        if(selection == 0) return;

        group = (Group) groups.elementAt(selection -1);
        if (group == null) { System.out.println("Group not found "); return;}

        boolean testingAUser = m_io.getBoolean("Whether to add a user: ", true);
        if(testingAUser)
            candidates = getAuthentication().listUsers();
        else
            candidates = getAuthentication().listGroups();

        show(candidates, true);
        selection = m_io.getInt ("Enter Your Selection", 0);
        if(selection == 0) return;

        // The cast requires every entry from listUsers() or listGroups() to implement GroupMember;
        // otherwise a ClassCastException reaches control().
        member = (GroupMember) candidates.elementAt(selection - 1);
        group.addMember((GroupMember) member);
       
       // Now write back the member
       group.update();
       System.out.println( member.getName() + "  is added under " + group.getName() );
        return;

    }

    void removeAMember() throws ReportMartException
    {   Group group = null;
        QueryVector members = null;
        int selection;
        QueryVector groups = null;
        String msg = "Select the Parent Group";
        GroupMember member = null;

        groups = getAuthentication().listGroups();
        show(groups, true);
        selection = m_io.getInt (msg, 0);
        if(selection == 0) return;

        group = (Group) groups.elementAt(selection -1);
        if (group == null) { System.out.println("Group  not found "); return;}
        // Get the members of the designated group

        members = getRepository().getQuery().getMembers ((Group)group);

        show (members, true);
        selection = m_io.getInt ("Enter Your Member You Like to Remove", 0);
        if(selection == 0) return;
        member = (GroupMember) members.elementAt(selection - 1);
        group.removeMember ((GroupMember) member);
       
        // Now write back the member
        group.update ();
        System.out.println( member.getName() + "  is removed from " + group.getName() );
        return;

    }

    /**
     * Deletes a group chosen from the list or by name
     */
    void deleteGroup()
    {
        Group group = null;
        boolean fromList = false;

        // The default is false, so by default the group is looked up by its typed name.
        fromList = m_io.getBoolean("Delete From the List (true/false), default false", false); // default is false
        try
        {
            if(fromList)
            {
                // Stores the listing in the shared qVec field, so selection i refers to this
                // listing's element i-1.
                qVec = GroupImpl.getGroups( getSession() );
                show(qVec, true);
                int i = m_io.getInt ( "Enter your Choice: ", 0 );
                if (i == 0) return;
                group = (Group) qVec.elementAt(i - 1);
            }
            else
            {
                String gName = m_io.getString("Enter the group Name:  ");
                group = getAuthentication().getGroup(gName);
            }

            // Reached by both paths; on the name path the group is whatever getGroup returned for
            // the typed name.
            getAuthentication().removeGroup ( (Group)group );

        }
        catch(ReportMartException rme)
        {
            System.out.println("Group does not exist ");
            rme.printStackTrace();
        }

        return;
    }

    /**
     * modifyGroupProperties ....
     */
    void modifyGroupProperties()
    {
        Group group = null;
        boolean fromList = false;
        fromList = m_io.getBoolean("Group From the List (true/false), default false", false); // default is false
        try
        {   
            if(fromList)
            {
                qVec = getAuthentication().listGroups();
                // This listing is printed by showObjects instead of show(), but the choice is
                // still read as a 1-based index into qVec.
                showObjects(qVec);
                int i = m_io.getInt ( "Enter your Choice (group you would like to modify): ", 0 );
                if (i == 0) return;
                group = (Group) qVec.elementAt(i - 1);
            }
            else
            {
                String gName = m_io.getString("Enter the group Name:  ");
                group = getAuthentication().getGroup(gName);
            }
            // All further edits happen in the submenu loop, which runs until the user picks Exit
            // there.
            doChangeProperty( group);
        }
        catch(ReportMartException rme)
        {
            System.out.println("Group does not exist ");
            rme.printStackTrace();
        }

        return;
    }

    void doChangeProperty( Group group  ) throws ReportMartException
    {
        int selection;
        int answer = -100;
        // Loops until choice 0, which returns directly from case 0.
        while( answer != 0)
        {
            selection = m_io.getMenuChoice("Change Group Properties Menu", m_group_prop_menu );
            answer = selection;
            switch( answer )
            {
                case 0:
                    return;

                case 1:
                    // Only update() is guarded by the flag; the flag is reset on every Update
                    // choice, whether or not update() ran.
                    if( updateFlag )
                        group.update();
                        updateFlag = false;
                    break;

                // Choices 2 to 5 change the group in memory and set updateFlag, so nothing is
                // written until choice 1 is picked.
                case 2:
                    doActivate( group);
                    break;
                case 3:
                    doListRoles( group);
                    break;
                case 4:
                    doAddRole( group);
                    break;
                case 5:
                    doRemoveRole( group);
                    break;
                default:
                    break;
            }
        }
    }

    void doActivate( Group group) throws ReportMartException
    {
        boolean newActiveState = false;
        // Shows the current state first, and leaves the group untouched unless the user answers
        // true to the change prompt.
        printLine( 0, "Group Is Active ??: ", group.isActive() + "");
        if( m_io.getBoolean("Would you like to change the Activation State for the Group ?", false) )
        {
            // Once a change is requested the new state defaults to true (active).
            newActiveState = m_io.getBoolean("\nEnter New ACtivation State for this Group : ", true);
            group.setActive( newActiveState );
            updateFlag = true;
        }
    }

    void doListRoles( Group group)  throws ReportMartException
    {
        QueryVector roles = null;
        // The role count and listing come from the group's roles as returned by getRoles().
        roles = group.getRoles();
        System.out.println("Number of Roles:  " + roles.size() );
        showObjects(roles);
    }

    void doAddRole( Group group) throws ReportMartException
    {
        QueryVector allRoles = null;
        int selection;

        // The candidate roles are the business roles from the session's authorization object, not
        // only roles the group already has.
        allRoles = this.getSession().getAuthorization ( ).getBusinessRoles ();
        showObjects(allRoles);
        selection = m_io.getInt("Select the ROLE you would like to Add", 0);
        if( selection == 0)return;
        // Selection n adds element n-1; entering 0 leaves the group and updateFlag unchanged.
        group.addRole ( (Role)allRoles.elementAt( selection - 1) );
        updateFlag = true;
    }

    void doRemoveRole( Group group) throws ReportMartException
    {
        QueryVector groupRoles = null;
        int selection;
        groupRoles = group.getRoles();
        showObjects(groupRoles);
        selection = m_io.getInt("Select the ROLE you would like to Remove", 0);
        if( selection== 0) return;
        // Indexes into the group's own role list, so only roles already held by the group can be
        // chosen for removal.
        group.removeRole ( (Role)groupRoles.elementAt( selection - 1) );
        updateFlag = true;
    }

    /**
     * Looks up a group by its Uuid, prints it and lists its roles
     */
    void getByUuid()  throws ReportMartException
    {
        String uuidStr = m_io.getString("Uuid: ");
        Uuid uid = null;
        // A null input ends the method; any other text is handed to the Uuid constructor as is.
        if( uuidStr == null)return;
        uid = new Uuid(uuidStr);
        // Uses the m_session field, so it depends on the constructor or createUser() having set a
        // session. A group that is not found prints nothing.
        Group group = GroupImpl.getGroupByUuid( m_session, uid);
        if( group != null){
            ((GroupImpl)group).print();
            System.out.println("Uuid:  " + group.getObjectID().toString());
            doListRoles(group);
        }
    }

    /**
     * Retrives Login Credentials (user,password,host,port) from the user
     * and opens a session with them
     */
    void createUser( )
    {
        // Despite the method name, this reads login credentials and replaces m_session with a new
        // session built from them.
        m_user =  m_io.getString("Login name");
        m_password =  m_io.getString("Password");
        m_host =  m_io.getString("Host name");
        m_port = m_io.getInt("Port");

        try{
            // If getInstance throws, the assignment does not happen, so m_session keeps its
            // previous value and the stack trace is printed.
            m_session = SessionFactory.getInstance( m_user, m_password, m_host, m_port );
        }catch(ReportMartException rme){
            rme.printStackTrace();
        }
    }
    /**
     * Prints the names of the users and groups in the vector as a numbered list
     */
    protected void show (QueryVector vec, boolean showNone ) throws ReportMartException
    {
        Object obj = null;
        // showNone controls both the "0) None" line and whether any item is printed; with false,
        // only the trailing blank lines appear.
        if( showNone )System.out.println( "0) None" );
        for( int i = 0; i < vec.size(); i++){
            obj = vec.elementAt( i );
			// Items are numbered i+1 to match the callers' elementAt(selection-1). An entry that
			// is neither User nor Group prints nothing but still uses up its number. Example:
			// [userA, groupB] prints "0) None", "1) userA", "2) groupB".
			if(( obj instanceof User ) && (showNone == true) )
				System.out.println( (i+1) +") " + ((User)obj).getName() );
			if(( obj instanceof Group ) && (showNone == true) )
				System.out.println( (i+1) +") " + ((Group)obj).getName() );
        }
        // println of "\n" ends the listing with two line breaks.
        System.out.println("\n");
    }

}
