/*
 * Import proxy for a scheduled task. Setters reached through the method table store references as
 * strings: idref or UUID for the event, parameter list and category, and names for the user and
 * group. Getters resolve these lazily through the shared resolver and the current session.
 * createObject resolves the parameter list, event and distribution info to real objects and calls
 * the scheduler's scheduleTask. processSecond instead copies the same values onto an existing real
 * task when this proxy did not create it, then runs the superclass pass. Last run date, status and
 * run count map to a no-op setter, so import never changes them.
 */
package com.garsaza.rm;

import java.util.Date;
import java.util.Hashtable;

import org.xml.sax.Attributes;

public class XMLProxyScheduledTask extends XMLProxyTaskInfo
    implements ScheduledTask
{

    /**
     * Elements mapped to setDummy are accepted from the XML but discarded.
     */
    private static final Hashtable s_methodTable = checkMethodTable( XMLProxyScheduledTask.class,
        new String[][] {
            { "outputttl", "setOutputTTL" },
            { "lastrundate", "setDummy" },
            { "event", "setEvent" },
            { "runalways", "setRunAlways" },
            { "status", "setDummy" },
            { "parameterlist", "setParameterList" },
            { "distributioninfo", "setDistributionInfo" },
            { "runcount", "setDummy" },
            { "user", "setUser" },
            { "category", "setCategory" },
            { "group", "setGroup" },
            { "dbpassword", "setDBPassword" },
            { "dbusername", "setDBUserName" }
        });
    /**
     * Pre-incremented by the public constructor, so the first task's identifier is "$STask:1".
     */
    private static int s_sequence = 0;

    int       m_outTTL;
    Date      m_date = new Date();
    String    m_event;
    boolean   m_runAlways;
    String    m_status;
    String    m_plist;
    DistributionInfo m_distInfo;
    int       m_runCount;
    String    m_user;
    /**
     * Holds either a category path, when m_isRealCat is true, or an unresolved idref or UUID, when
     * it is false; getCategory converts the latter on first use.
     */
    String    m_cat;
    boolean   m_isRealCat;
    String    m_group;
    /**
     * Holds the password after the decrypt attempts in setDBPassword. It is read only through the
     * private getDBasePassword, because the public getter returns a mask.
     */
    String    m_dbPassword;
    String    m_dbUsername;
    int		  m_priority;
    int		  m_maxRun;

    public XMLProxyScheduledTask(
        String pClassName,
        Attributes pAttributes,
        ImportPolicy policy )
    {
        super( "$STask:" + (++s_sequence ),
               pClassName,
               pAttributes,
               policy,
               s_methodTable );
    }

    protected XMLProxyScheduledTask( String pUUID,
                                     String pClassName,
                                     Attributes pAttributes,
                                     ImportPolicy policy,
                                     Hashtable pTable )
    {
        super( pUUID,
               pClassName,
               pAttributes,
               policy,
               mergeTables( s_methodTable, pTable ));
    }

    protected String getType()
    {
        return "ScheduledTask";
    }

    protected String getHandle()
    {
        return getName();
    }

    protected boolean isReferenceable()
    {
        return true;
    }

    void setDummy(XMLProxyRoot pValue) {}

    public int getOutputTTL() throws ReportMartException
    {
        return m_outTTL;
    }

    public void setOutputTTL(int pOutputTTL) throws ReportMartException
    {
        m_outTTL = pOutputTTL;
    }

    /**
     * A null element leaves the previous value. The parsed Integer is unboxed into the int field,
     * and non-numeric text throws NumberFormatException.
     */
    void setOutputTTL( XMLProxyRoot pOutputTTL )
    {
        if( pOutputTTL != null ) {
            m_outTTL = new Integer( pOutputTTL.toString());
        }
    }


    public Date getLastRunDate() throws ReportMartException
    {
        return m_date;
    }

    public Event getEvent() throws ReportMartException
    {
        return s_resolver.resolveEvent(m_event);
    }

    public void setEvent(Event pEvent) throws ReportMartException
    {
        // Stores only the event's UUID string; getEvent resolves it again on each call.
        m_event = pEvent.getUUID().toString();
    }

    void setEvent( XMLProxyRoot pEvent ) throws ReportMartException
    {
        // Same idref-then-UUID rule as for parameter lists and categories.
        m_event = pEvent.m_idref;
        if( m_event == null ) {
            m_event = pEvent.getUUID().toString();
        }
    }

    public boolean getRunAlways() throws ReportMartException
    {
        return m_runAlways;
    }

    public void setRunAlways(boolean pRunAlways) throws ReportMartException
    {
        m_runAlways = pRunAlways;
    }

    void setRunAlways( XMLProxyRoot pRunAlways )
    {
        if( pRunAlways != null ) {
            // Boolean parsing accepts "true" in any case and gives false for any other text; a
            // null element keeps the current value.
            m_runAlways = new Boolean( pRunAlways.toString() ).booleanValue();
        }
    }

    public String getStatus() throws ReportMartException
    {
        return m_status;
    }

    public ParameterList getParameterList() throws ReportMartException
    {
        return s_resolver.resolveParameterList(m_plist);
    }

    public void setParameterList(ParameterList pParameterList) throws ReportMartException
    {
        m_plist = pParameterList.getUUID().toString();
    }

    void setParameterList( XMLProxyRoot pPList ) throws ReportMartException
    {
        if( pPList != null ) {
            // The cast requires an XMLProxyParameterList, and a null element keeps the previous
            // reference.
            m_plist = ((XMLProxyParameterList)pPList).m_idref;
            if( m_plist == null ) {
                m_plist = pPList.getUUID().toString();
            }
        }
    }

    /**
     * The task and the parameter list are the same stored reference; setTask casts its argument to
     * ParameterList.
     */
    public Task getTask() throws ReportMartException
    {
        return getParameterList();
    }

    public void setTask( Task pTask ) throws ReportMartException
    {
        setParameterList( (ParameterList) pTask );
    }

    public DistributionInfo getDistributionInfo() throws ReportMartException
    {
        return m_distInfo;
    }

    public void setDistributionInfo(DistributionInfo pDistributionInfo) throws ReportMartException
    {
        m_distInfo = pDistributionInfo;
    }

    void setDistributionInfo( XMLProxyRoot pDistInfo ) throws ReportMartException
    {
        setDistributionInfo( (DistributionInfo) pDistInfo );
    }

    public int getRunCount() throws ReportMartException
    {
        return m_runCount;
    }


    public User getUser() throws ReportMartException
    {
        // With no stored name, the session's current user is used; otherwise the user is looked up
        // by name on every call.
        return m_user != null
             ? s_resolver.getSession().getAuthentication().getUser(m_user)
             : s_resolver.getSession().getUser();
    }

    public void setUser(User pUser) throws ReportMartException
    {
        m_user = pUser != null ? pUser.getName() : null;
    }

    void setUser( XMLProxyRoot pUser ) throws ReportMartException
    {
        // The proxy must itself implement User; only its name is kept.
        setUser( (User) pUser );
    }

    /**
     * On the first call after an XML import, the stored idref or UUID is resolved to a category
     * path and cached, and the flag is flipped. Later calls go straight to the repository lookup
     * by path.
     */
    public Category getCategory() throws ReportMartException
    {
        if( m_cat != null ) {
            if( !m_isRealCat ) {
                m_cat = s_resolver.resolveCategory( m_cat ).getPath();
                m_isRealCat = true;
            }
            return s_resolver.getSession().getRepository().getCategory(m_cat);
        }
        return null;
    }

    public void setCategory(Category pCategory) throws ReportMartException
    {
        if (pCategory != null) {
            m_cat = pCategory.getPath();
            m_isRealCat = true;
        } else {
            m_cat = null;
            m_isRealCat = false;
        }
    }

    void setCategory( XMLProxyRoot pCategory ) throws ReportMartException
    {
        // The stored value is marked unresolved, so getCategory resolves it before looking up by
        // path.
        m_cat = pCategory.m_idref;
        if( m_cat == null ) {
            m_cat = pCategory.getUUID().toString();
        }
        m_isRealCat = false;
    }

    public Group getGroup() throws ReportMartException
    {
        // Same fallback as getUser, using the session's active group when no name is stored.
        return m_group != null
                ? s_resolver.getSession().getAuthentication().getGroup(m_group)
                : s_resolver.getSession().getActiveGroup();
    }

    public void setGroup(Group pGroup) throws ReportMartException
    {
        m_group = (pGroup != null ? pGroup.getName() : null);
    }

    void setGroup( XMLProxyRoot pGroup ) throws ReportMartException
    {
        setGroup( (Group) pGroup );
    }

    public String getDBPassword() throws ReportMartException
    {
        // While XML is being generated with no password set, this throws XMLGenerationException.
        // Otherwise it returns a fixed mask, never the stored value.
        if( inXML() && m_dbPassword == null) {
            throw new XMLGenerationException();
        }
        return "********";
    }

    private String getDBasePassword() throws ReportMartException {
    	return m_dbPassword;
    }

    public void setDBPassword(String pDBPassword) throws ReportMartException
    {
        // Two decrypt passes are attempted. If the first throws, the original text is kept; if the
        // second throws, the once-decrypted text is kept. The finally block stores whichever value
        // was reached.
        try {
            pDBPassword = new Obfuscator().decrypt( pDBPassword );
            pDBPassword = new Obfuscator().decrypt( pDBPassword );
        } catch( Throwable t ) {
            // invalid decryption;
        } finally {
            m_dbPassword = pDBPassword;
        }
    }

    void setDBPassword( XMLProxyRoot pPasswd ) throws ReportMartException
    {
        setDBPassword( pPasswd == null ? null : pPasswd.toString() );
    }

    public String getDBUserName() throws ReportMartException
    {
        return m_dbUsername;
    }

    public void setDBUserName(String pDBUserName) throws ReportMartException
    {
        m_dbUsername = pDBUserName;
    }

    void setDBUserName( XMLProxyRoot pUserName ) throws ReportMartException
    {
        setDBUserName( pUserName == null ? null : pUserName.toString() );
    }

    public void delete() throws ReportMartException
    {
    }

    public void update() throws ReportMartException
    {
    }

    public int getPriority() throws ReportMartException
    {
    	return m_priority;
    }

    public void setPriority(int priority) throws ReportMartException
    {
    	m_priority = priority;
    }

    public int getMaxTimesRun() throws ReportMartException
    {
    	return m_maxRun;
    }

    public void setMaxTimesRun(int maxTimesRun) throws ReportMartException
    {
    	m_maxRun = maxTimesRun;
    }

    public boolean canRead( User pUser ) throws ReportMartException
    {
        // The proxy does not answer permission checks; both canRead and canWrite throw
        // unconditionally.
        throw new XMLGenerationException();
    }

    public boolean canWrite( User pUser ) throws ReportMartException
    {
        throw new XMLGenerationException();
    }

    /**
     * Failures resolving the parameter list or event surface as XMLImportException with SCHED_007.
     * Distribution info is resolved without that wrapping.
     */
    protected RMBase createObject( Session pSession ) throws ReportMartException
    {
        Scheduler scheduler = pSession.getScheduler();
        Category category = getCategory();
        ParameterList paramlist = resolveParamlist( pSession );
        Event event = resolveEvent( pSession );
        DistributionInfo distInfo = resolveDistInfo( pSession );
        return scheduler.scheduleTask(
                getName(),
                getDescription(),
                getOwner(),
                getUser(),
                getGroup(),
                category,
                paramlist,
                distInfo,
                event,
                getOutputTTL(),
                false,
                getHold(),
                getDBUserName(),
                getDBasePassword()
            );
    }

    /**
     * Any failure, including a missing reference or a proxy of another type, is reported as
     * SCHED_007 with "ParameterList", this proxy's type and its handle.
     */
    private ParameterList resolveParamlist( Session pSession ) throws ReportMartException
    {
        ParameterList paramlist = null;
        try {
            paramlist = (ParameterList) ((XMLProxyParameterList) getParameterList()).getRealObject( pSession );
        } catch( Throwable t ) {
            throw new XMLImportException( RM.formatString( "SCHED_007",
                    new Object[]{ "ParameterList", getType(), getHandle() }));
        }
        return paramlist;
    }

    private Event resolveEvent( Session pSession ) throws ReportMartException
    {
        Event event = null;
        try {
            event = (Event) ((XMLProxyEvent) getEvent()).getRealObject( pSession );
        } catch( Throwable t ) {
            throw new XMLImportException( RM.formatString( "SCHED_007",
                    new Object[]{ "Event", getType(), getHandle() }));
        }
        return event;
    }

    private DistributionInfo resolveDistInfo( Session pSession ) throws ReportMartException
    {
        return (DistributionInfo) ((XMLProxyDistributionInfo) getDistributionInfo()).getRealObject( pSession );
    }

    protected void processSecond( Session pSession )
        throws ReportMartException
    {
        // When the real object was not created by this proxy, the existing ScheduledTaskImpl in
        // m_realObject is overwritten with the imported values. The event here is resolved
        // directly, without the SCHED_007 wrapping used in createObject.
        if( !this.created()) {
            ((ScheduledTaskImpl) m_realObject).setName( getName() );
            ((ScheduledTaskImpl) m_realObject).setDescription( getDescription());
            ((ScheduledTaskImpl) m_realObject).setOwner( getOwner());
            ((ScheduledTaskImpl) m_realObject).setUser( getUser());
            ((ScheduledTaskImpl) m_realObject).setGroup( getGroup());
            ((ScheduledTaskImpl) m_realObject).setCategory( getCategory());
            ((ScheduledTaskImpl) m_realObject).setDistributionInfo( resolveDistInfo( pSession ));
            ((ScheduledTaskImpl) m_realObject).setEvent( (Event) ((XMLProxyEvent) getEvent()).getRealObject( pSession ));
            ((ScheduledTaskImpl) m_realObject).setOutputTTL( getOutputTTL());
            ((ScheduledTaskImpl) m_realObject).setHold( getHold());
            ((ScheduledTaskImpl) m_realObject).setDBUserName( getDBUserName());
            ((ScheduledTaskImpl) m_realObject).setDBPassword( getDBasePassword());
        }
        // The superclass pass runs only after the fields above have been copied.
        super.processSecond( pSession );
    }

    public void extractMethods( XMLContext pMethods )
    {
        super.extractMethods( pMethods );
        // The superclass extraction runs first, then this class's methods are added to the
        // context.
        pMethods.extractMethods( XMLProxyScheduledTask.class );
    }
}
