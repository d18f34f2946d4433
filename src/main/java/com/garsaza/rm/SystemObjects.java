package com.garsaza.rm;

import com.brio.one.client.ClientFactory;
import com.brio.one.client.GlobalProperties;
import com.brio.one.common.BaseException;
import com.brio.one.common.NetAddress;
import com.brio.one.common.Uuid;
import com.brio.one.services.authentication.AuthenticationConst;
import com.brio.one.services.authentication.AuthenticationService;
import com.brio.one.services.authentication.AuthenticationSystem;
import com.brio.one.services.authentication.SubjectGroup;
import com.brio.one.services.authorization.config.RoleDef;
import com.brio.one.utils.CorbaClient;

import java.util.Locale;

/**
 Provides access to pre-defined system objects such as
 system roles and users.
*/
public class SystemObjects {

    /**
     * Session every lookup goes through. It is assigned once, by the constructor, and never
     * changed afterwards.
     */
    private Session m_session;

    /**
     Create a SystemObject given a
     component interface session.
    */
    public SystemObjects(Session session) {
        // Precondition: session is a non-null SessionImpl, otherwise the cast or the call below
        // throws at runtime. A ReportMartException from the role check is only printed; the object
        // is still built, and each accessor repeats the check through checkSystemObject.
        try {
            // Checks the role of the connected user
            ((SessionImpl)session).checkRole();
        } catch (ReportMartException rme) {
            rme.printStackTrace();
        }

        m_session = session;
    }

    /**
     * Guard that every role accessor and getAdministratorUser run first. It rejects a missing
     * session and re-runs the session's role check on every call, not only at construction, so its
     * exception can come from any of those methods.
     */
    private void checkSystemObject() throws ReportMartException {
        if (m_session == null) {
            throw new ReportMartException(
                "SystemObjects not created correctly.");
        }
        ((SessionImpl)m_session).checkRole();
    }

    /**
     Retrieves the administrative user.

     @return the administrative user object
     @exception ReportMartException if set of system objects was not created
                correctly
    */
    public User getAdministratorUser() throws ReportMartException {
        checkSystemObject();
        // Looks the user up by the fixed administrator UUID from AuthenticationConst rather than
        // by name.
        return UserImpl.getUserByUuid(m_session,
            AuthenticationConst.ADMINISTRATOR_UUID);
    }

    /**
     Retrieves the world group.

     @return the world group
     @exception ReportMartException if set of system objects was not created
                correctly
    */
    public Group getWorldGroup() throws ReportMartException {
        // Unlike the role accessors, this skips checkSystemObject. getGroupByUuid checks only for
        // a null session, not the role, and returns null when the world group is not found.
        return getGroupByUuid(m_session,
            AuthenticationConst.WORLD_GROUP_UUID);
    }

    /**
     Retrieves system analyze role.

     @return system analyze role
    */
    public Role getAnalyzeRole() throws ReportMartException {
        checkSystemObject();
        // Pattern for every role accessor below: run checkSystemObject, then ask the session's
        // authorization for the role by a RoleDef UUID. What comes back for an unknown UUID is
        // decided by getRoleByUuid.
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.ANALYZE);
    }

    /**
     Retrieves system analyze and process role.

     @return system analyze and process role
    */
    public Role getAnalyzeAndProcessRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.ANALYZE_AND_PROCESS);
    }

    /**
     Retrieves system analyze role.

     @return system analyze role
    */
    public Role getAnalystRole() throws ReportMartException {
        checkSystemObject();
        // Uses RoleDef.ANALYZER, as getInsightAnalyzerRole does, so both return the same role.
        // getAnalyzeRole uses RoleDef.ANALYZE instead.
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.ANALYZER);
    }

    /**
     Retrieves system administrator role.

     @return system administrator role
    */
    public Role getAdministratorRole() throws ReportMartException {
        checkSystemObject();
        // RoleDef.ADMINISTRATOR is also what getNameServiceAdministratorRole resolves.
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.ADMINISTRATOR);
    }

    /**
     Retrieves system global administrator role.

     @return system global administrator role
    */
    public Role getGlobalAdministratorRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.GLOBAL_ADMINISTRATOR);
    }

    /**
     Retrieve system content administrator role.

     @return system content administrator role
    */
    public Role getContentAdministratorRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.CONTENT_ADMINISTRATOR);
    }

    /**
     Retrieves system content publisher role.

     @return system content publisher role
    */
    public Role getContentPublisherRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.CONTENT_PUBLISHER);
    }

    /**
     Retrieves system data editor role.

     @return system data editor role
    */
    public Role getDataEditorRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.DATA_EDITOR);
    }

    /**
     Retrieves system datamodel role.

     @return system datamodel role
    */
    public Role getDataModelAndAnalyzeRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.DATAMODEL);
    }

    /**
     Retrieves system data source manager role.

     @return system data source manager role
    */
    public Role getDataSourceManagerRole() throws ReportMartException {
        checkSystemObject();
        // RoleDef.DATASOURCE_MANAGER is shared with getOCEPublisherRole.
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.DATASOURCE_MANAGER);
    }

    /**
     Retrieves system dynamic viewer role.

     @return system dynamic viewer role
    */
    public Role getDynamicViewerRole() throws ReportMartException {
        checkSystemObject();
        // RoleDef.DYNAMIC_VIEWER is shared with getInsightDynamicViewerRole.
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.DYNAMIC_VIEWER);
    }

    /**
     *  Retrieve system Explorer Access role
     */
    public Role getExplorerRole() throws ReportMartException {
        checkSystemObject();
        // RoleDef.EXPLORER backs this method, getBrowserRole and getUserRole alike. Changing the
        // constant here changes only this method.
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.EXPLORER);
    }

    /**
     *  Retrieve system Favorites Manager role
     */
    public Role getFavoritesManagerRole() throws ReportMartException {
        checkSystemObject();
        // RoleDef.FAVORITES_MANAGER is shared with getViewManagerContenetPusherRole.
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.FAVORITES_MANAGER);
    }

    /**
     Retrieves system full control data model role.

     @return system full control data model role
    */
    public Role getFullControlDataModelRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.FULL_CONTROL_DATAMODEL);
    }

    /**
     Retrieves system full control role.

     @return system full control role
    */
    public Role getFullControlRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.FULL_CONTROL);
    }

    /**
     Retrieves system interactive reporting viewer role.

     @return system interactive reporting viewer role
    */
    public Role getInteractiveReportingViewerRole()
            throws ReportMartException {
        checkSystemObject();
        // RoleDef.INTELLIGENCE_VIEWER is shared with getInsightViewerRole.
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.INTELLIGENCE_VIEWER);
    }

    /**
     Retrieves system irhtml viewer role.

     @return system irhtml viewer role
    */
    public Role getIRHTMLViewerRole()
            throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.IHTML_VIEWER);
    }

    /**
     Retrieves system irplugin viewer role.

     @return system irplugin viewer role
    */
    public Role getIRPluginViewerRole()
            throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.IR_PLUGIN_VIEWER);
    }

    /**
     Retrieves system job administrator role.

     @return system job administrator role
    */
    public Role getJobAdministratorRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.JOB_ADMINISTRATOR);
    }

    /**
     Retrieves system job publisher role.

     @return system job publisher role
    */
    public Role getJobPublisherRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.JOB_PUBLISHER);
    }

    /**
     Retrieves system job runner role.

     @return system job runner role
    */
    public Role getJobRunnerRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.JOB_RUNNER);
    }

    /**
     Retrieves system manage models role.

     @return system manage models role
    */
    public Role getManageModelsRole() throws ReportMartException {
        checkSystemObject();
        throw new UnimplementedMethodException(
            "SystemObjects.getManageModelsRole()");
    }

    /**
     Retrieves system metrics analyst role.

     @return system metrics analyst role
    */
    public Role getMetricsAnalystRole() throws ReportMartException {
        checkSystemObject();
        throw new UnimplementedMethodException(
            "SystemObjects.getMetricsAnalystRole()");
    }

    /**
     Retrieves system metrics editor role.

     @return system metrics editor role
    */
    public Role getMetricsEditorRole() throws ReportMartException {
        checkSystemObject();
        throw new UnimplementedMethodException(
            "SystemObjects.getMetricsEditorRole()");
    }

    /**
     Retrieves system metrics viewer role.

     @return system metrics viewer role
    */
    public Role getMetricsViewerRole() throws ReportMartException {
        checkSystemObject();
        throw new UnimplementedMethodException(
            "SystemObjects.getMetricsViewerRole()");
    }

    /**
     Retrieves system modify and run role.

     @return system modify and run role
    */
    public Role getModifyAndRunRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.MODIFY_AND_RUN);
    }

    /**
     Retrieves system modify output role, for internal reports and jobs

     @return system modify output role
    */
    public Role getModifyOutputRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.JOB_OUTPUT);
    }

    /**
     Retrieves system modify role.

     @return system modify role
    */
    public Role getModifyRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.MODIFY);
    }

    /**
     Retrieves system no access role.

     @return system no access role
    */
    public Role getNoAccessRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.NO_ACCESS);
    }

    /**
     Retrieves system personal page publisher role.

     @return system personal page publisher role
    */
    public Role getPersonalPagePublisherRole() throws ReportMartException {
        checkSystemObject();
        return m_session.getAuthorization()
        .getRoleByUuid(RoleDef.PERSONAL_PAGE_PUBLISHER);
    }

    /**
     Retrieves system personal parameter creator role.
     */
    public Role getPersonalParameterCreatorRole()
        throws ReportMartException {
        checkSystemObject();
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.PERSONAL_PARAMETER_CREATOR);
    }

        /**
         Retrieves system personal page editor role.
        */
        public Role getPersonalPageEditorRole()
            throws ReportMartException {
            checkSystemObject();
            // RoleDef.PERSONAL_PAGE is shared with getPersonalPageRole, so the editor and personal
            // page accessors return the same role.
            return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.PERSONAL_PAGE);
        }

        /**
         Retrieves system pushed role.

         @return system pushed role
        */
        public Role getPushedRole()
        throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.PUSHED);
        }

        /**
         Retrieves system query and analyze role.

         @return system query and analyze role
        */
        public Role getQueryAndAnalyzeRole() throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.ANALYZE_AND_QUERY);
        }

        /**
         Retrieves system Report and Designer role.

         @return system Report and Designer role
        */
        public Role getReportDesignerRole() throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.REPORT_DESIGNER);
        }

        /**
         Retrieves system run role.

         @return system run role
        */
        public Role getRunRole() throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.RUN);
        }

        /**
         Retrieves system scheduler administrator role.

        @return system scheduler administrator role
        */
        public Role getSchedulerAdministratorRole()
        throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.SCHEDULER_ADMINISTRATOR);
        }

        /**
         Retrieves system job scheduler role.

         @return system job scheduler role
        */
        public Role getJobSchedulerRole()
        throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.SCHEDULER);
        }

        /**
         Retrieves system smartform publisher role.

         @return system smartform publisher role
        */
        public Role getSmartformPublisherRole()
        throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.SMARTFORM_PUBLISHER);
        }

        /**
         Retrieves system trusted application role.

         @return system trusted application role
        */
        public Role getTrustedApplicationRole()
            throws ReportMartException {
            checkSystemObject();
            // RoleDef.TRUSTED_APPLICATION is shared with getSystemCrawlerRole.
            return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.TRUSTED_APPLICATION);
        }

        /**
         Retrieves system view and process role.

         @return system view and process role
        */
        public Role getViewAndProcessRole() throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.VIEW_AND_PROCESS);
        }

        /**
         Retrieves system view BQY role.

         @return system view BQY role
        */
        public Role getViewBqyRole() throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.VIEW_BQY);
        }

        /**
         Retrieves system viewer role.

         @return system viewer role
        */
        public Role getViewerRole() throws ReportMartException {
            checkSystemObject();
            // RoleDef.VIEWER backs this method, getViewManagerRole and
            // getViewManagerAdministratorRole. getViewRole uses the separate RoleDef.VIEW.
            return m_session.getAuthorization()
            .getRoleByUuid(RoleDef.VIEWER);
        }

        /**
         Retrieves system view role.

         @return system view role
        */
        public Role getViewRole() throws ReportMartException {
            checkSystemObject();
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.VIEW);
        }

        /**
         *  Retrieves system Insight Analyzer role.
         */
        public Role getInsightAnalyzerRole()
                        throws ReportMartException {
            checkSystemObject();
            // Same RoleDef as getAnalystRole, so the same role comes back.
            return m_session.getAuthorization()
                    .getRoleByUuid( RoleDef.ANALYZER );
        }

        /**
         *  Retrieves system Browser Role.
         */
        public Role getBrowserRole()
                    throws ReportMartException {
            checkSystemObject();
            // Same RoleDef as getExplorerRole and getUserRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.EXPLORER );
        }

        /**
         *  Retrieves system System Crawler Role.
         */
        public Role getSystemCrawlerRole()
        throws ReportMartException {

            checkSystemObject();
            // Same RoleDef as getTrustedApplicationRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.TRUSTED_APPLICATION );
        }

        /**
         *  Retrieves system Insight Dynamic Viewer Role.
         */
        public Role getInsightDynamicViewerRole()
        throws ReportMartException {

            checkSystemObject();
            // Same RoleDef as getDynamicViewerRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.DYNAMIC_VIEWER );
        }

        /**
         *  Retrieves system Insight Viewer Role.
         */
        public Role getInsightViewerRole()
        throws ReportMartException {

            checkSystemObject();
            // Same RoleDef as getInteractiveReportingViewerRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.INTELLIGENCE_VIEWER );
        }

        /**
         *  Retrieves system OCE Publisher Role.
         */
        public Role getOCEPublisherRole()
        throws ReportMartException {

            checkSystemObject();
            // Same RoleDef as getDataSourceManagerRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.DATASOURCE_MANAGER );
        }

        /**
         *  Retrieves system Name Service Admin Role.
         */
        public Role getNameServiceAdministratorRole()
        throws ReportMartException {

            checkSystemObject();
            // Same RoleDef as getAdministratorRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.ADMINISTRATOR );
        }

        /**
         *  Retrieves system Personal Page Role.
         */
        public Role getPersonalPageRole()
        throws ReportMartException {

            checkSystemObject();
            // Same RoleDef as getPersonalPageEditorRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.PERSONAL_PAGE );
        }

        /**
         *  Retrieves system User Role.
         */
        public Role getUserRole()
        throws ReportMartException {

            checkSystemObject();
            // Same RoleDef as getExplorerRole and getBrowserRole.
            return m_session.getAuthorization()
            .getRoleByUuid( RoleDef.EXPLORER );
        }

        /*
         * View Manager Access role
         */
        public Role getViewManagerRole() throws ReportMartException {
            checkSystemObject();
            // Same RoleDef as getViewerRole, not getViewRole.
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.VIEWER);
        }

        /**
         * Resolves RoleDef.VIEWER, the same role as getViewManagerRole and getViewerRole.
         */
        public Role getViewManagerAdministratorRole() throws ReportMartException {
            checkSystemObject();

            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.VIEWER);
    }

        /*
         * View Manager Content Manager role
         */
        public Role getViewManagerContenetPusherRole() throws ReportMartException {
            checkSystemObject();

            // Same RoleDef as getFavoritesManagerRole.
            return m_session.getAuthorization()
                .getRoleByUuid(RoleDef.FAVORITES_MANAGER);
    }

        public Role getAssignRole()
        throws ReportMartException {
            checkSystemObject();
            throw new UnimplementedMethodException(
                "SystemObjects.getAssignRole()");
        }

        public Role getIHTMLViewerRole()
        throws ReportMartException {
            checkSystemObject();
            throw new UnimplementedMethodException(
                "SystemObjects.getIHTMLViewerRole()");
        }

        public Role getListRole()
        throws ReportMartException {
            checkSystemObject();
            throw new UnimplementedMethodException(
                "SystemObjects.getListRole()");
        }

    /**
     Get the Default AuthenticationSystem.
     @param client the session whose client is used.
     @return AuthenticationSystem object, may be null
    */
    public static AuthenticationSystem getSystemDefaultAuthenticationSystem(Session client)
        throws ReportMartException {

        // Searches the systems known to the session's authentication service for the exact,
        // case-sensitive name "default_system". The constant is on the left, so a system with a
        // null name is skipped rather than failing. The first match wins, and no match returns
        // null rather than throwing.
        try {
            AuthenticationService svc = (AuthenticationService)client.getClient().acquireService(
                 AuthenticationService.type);
            AuthenticationSystem[] systems = svc.getAuthenticationSystemManager()
                 .getAuthenticationSystems();
            for (int i=0; i<systems.length; i++) {
                if ("default_system".equals(systems[i].getName())) return systems[i];
            }
            return null;
        } catch (BaseException e) {
            // Only a fixed message is passed on; the BaseException itself is not attached.
            throw new ReportMartException(
            "Error in locating deafult_system AuthenticationSystem");
        }
    }

    /**
     Get  list of names of the AuthenticationSystems currently available in a system
     the GSM is running.
     @return  String[] the list of the names of all the AuthenticationSystems
     currently available in the system.
    */
    public static String[] listAuthenticationSystems(String m_gsmHost,
        int m_gsmPort) throws ReportMartException {

        // Built before connecting, for its side effects only; the instance is not kept.
        new CorbaClient(new String[] {""});
        AuthenticationSystem[] systems;
        String[] systemNames;
        int i = 0;
        ClientFactory clientFactory = null;
        try {
            // Connects afresh to the GSM at the given host and port on every call. Nothing is
            // cached between calls.
            NetAddress gsmInfo = new NetAddress(m_gsmHost, m_gsmPort);
            clientFactory = ClientFactory.connect(gsmInfo);
            // A null factory becomes a RuntimeException, which the BaseException handler below
            // does not catch, so it reaches the caller unchecked.
            if (clientFactory == null)
                throw new RuntimeException("could not Connect to GSM");
            systems = clientFactory.getAuthenticationSystems();
            // Names keep the order of the returned systems. No systems gives an empty array, not
            // null.
            systemNames = new String[systems.length];
            for (i = 0; i < systems.length; i++) {
                systemNames[i] = systems[i].getName();
            }
        } catch (BaseException e) {
            throw new ReportMartException(
            "Error in getting the Authentication systems");
        }
        return systemNames;
    }

    /**
     Get first AuthenticationSystem by name.
     @return  AuthenticationSystem the AuthenticationSystem object with the name
     specified.
    */
    public static AuthenticationSystem getAuthenticationSystem(String m_gsmHost,
        int m_gsmPort, String name) throws ReportMartException {

        // Same connection steps as listAuthenticationSystems, including the unchecked failure when
        // connect returns null.
        new CorbaClient(new String[] {""});
        AuthenticationSystem[] systems;
        int i = 0;
        ClientFactory clientFactory = null;
        try {
            NetAddress gsmInfo = new NetAddress(m_gsmHost, m_gsmPort);
            clientFactory = ClientFactory.connect(gsmInfo);
            if (clientFactory == null)
                throw new RuntimeException("could not Connect to GSM");
            systems = clientFactory.getAuthenticationSystems();
            for (i = 0; i < systems.length; i++) {
                // Exact, case-sensitive match; the first system with that name is returned. If any
                // systems exist, a null name throws NullPointerException on the first comparison.
                if (name.equals(systems[i].getName())) {
                    return systems[i];
                }
            }
            // No match throws here, whereas getSystemDefaultAuthenticationSystem returns null.
            throw new ReportMartException(
                "No such AuthenticationSystem found in the system :" + name);
        } catch (BaseException e) {
            throw new ReportMartException(
            "Error in getting the Authentication systems");
        }
    }

    /**
     Retrieves a group by UUID.

     @param uuid uuid of the group to retrieve
     @return group object, or null if not found
     @exception ReportMartException if the session is null
    */
    public static Group getGroupByUuid(Session session,
            Uuid uuid) throws ReportMartException {
        // Only the session is checked. No role check happens here, and uuid is passed on as given.
        if (session == null) {
            throw new ReportMartException(
                    "SystemObjects not created correctly.");
        }

        try {
            com.brio.one.common.PrefetchAdvice pa =
                    com.brio.one.common.PrefetchAdvice.MINIMAL;
            // Precondition: the session's authentication object is an AuthenticationImpl,
            // otherwise this cast throws ClassCastException.
            SubjectGroup sg = ((AuthenticationImpl)
                session.getAuthentication()).getAuthenticationService()
                    .getSubjectGroupLocator().getGroup(uuid, pa);

            // A missing group is reported as null, not as an exception.
            if (sg == null)
                return null;
            return new GroupImpl(session, sg);
        } catch (BaseException e) {
            // Service failures are wrapped, with the original exception passed in.
            throw new ReportMartException(e);
        }
    }

    /**
        Get the default locale
        @return string represeting default locale
    */
    public static String getDefaultLocale( Session session)
       throws ReportMartException {
            // Returns null when there are no global properties or no default locale. Otherwise it
            // returns the locale's toString form, such as "en_US" for Locale.US.
            GlobalProperties properties = null;
            Locale locale = null;
            String defaultLocale = null;
            try {
               properties = session.getClient().getGlobalProperties();
               if( properties == null)
                  return defaultLocale;
               locale = properties.getDefaultLocale();
               if ( locale == null )
                  return defaultLocale;
               defaultLocale = locale.toString();
             } catch ( BaseException e ) {
                  throw new ReportMartException(e);
             }
             return defaultLocale;
    }
}
