package com.garsaza.rm;

import com.garsaza.transformer.ListDataSourcesCommand;
import com.garsaza.transformer.ResultVector;

/**
 * A DataSource represents a connection to a database.
 * 
 * 
 */
public class DataSourceImpl extends RMBaseImpl 
                            implements DataSource, NamedObject {

    private Session m_session = null;
    /**
     * The platform line separator is used, falling back to "\n" when the property is absent.
     */
    static String NL = 
        System.getProperty("line.separator", "\n");

    /**
     * Creates an instance of the DataSourceImpl.
     * @param session the session to use.
     * @param ds the underlying data source.
     */
    DataSourceImpl(Session session, com.garsaza.transformer.DataSource ds) {
        // Setters change only the wrapped transformer data source; no command is submitted from
        // this class.
        super(ds);
        m_session = session;
    }

    public com.garsaza.transformer.DataSource __getInternalDataSource() {
        return (com.garsaza.transformer.DataSource) getPersistent();
    }
    
    ////////  Methods implementing [DataSource] interface ////////
    
    /**
     * Get name
     * @return value of name
     */
    public String getName() {
        return __getInternalDataSource().getName();
    }
    
    /**
     * Set name
     * @param name value of name
     */
    public void setName(String name) {
        __getInternalDataSource().setName(name);
    }
    
    /**
     * Get description
     * @return value of description
     */
    public String getDescription() {
        return __getInternalDataSource().getDescription();
    }
    
    /**
     * Set description
     * @param description value of description
     */
    public void setDescription(String description) {
        __getInternalDataSource().setDescription(description);
    }
    
    /**
     * Get databaseServer
     * @return value of databaseServer
     */
    public DatabaseServer getDatabaseServer() {
        // Every call returns a new DatabaseServerImpl wrapper.
        return new DatabaseServerImpl(m_session, 
                __getInternalDataSource().getDBServer());
    }
    
    /**
     * Set databaseServer
     * @param databaseServer value of databaseServer
     */
    public void setDatabaseServer(DatabaseServer databaseServer) {
        // The argument must be a DatabaseServerImpl, because its internal server object is
        // unwrapped; any other implementation throws ClassCastException.
        __getInternalDataSource().setDBServer(
                ((DatabaseServerImpl)databaseServer).__getInternalDatabaseServer());
    }


    
    /**
     * gets the string representation of this object.
     * @return string rep.
     */
    public String toString() {
        StringBuffer buf = new StringBuffer();
        buf.append("name: " + getName() + NL);
        buf.append("desc: " + getDescription());
        return buf.toString();
    }
    
   
    /**
     * returns an array of all existing DataSources
     * @param session sesison to use
     * @exception com.garsaza.rm.ReportMartException
     * @return DataSource[] all DataSources
     */
    public static DataSource [] getDataSources(Session session) 
    throws ReportMartException 
    {
        // A null session gets its own PARM_NULL error. After that, every failure, including
        // runtime errors, is wrapped because the catch takes Throwable.
        if(session == null) {
            throw new ReportMartException("PARM_NULL", new String[] {"session"});
        }
        try {
            ListDataSourcesCommand lds = 
                new ListDataSourcesCommand();
            ResultVector res = (ResultVector) session.submit(lds);
            // The array is sized to the result, so an empty result gives a zero-length array.
            DataSource[] dbs = new DataSource[res.size()];
            
            for(int i = 0; i < dbs.length; i++) {
                dbs[i] = 
                    new DataSourceImpl(session, 
                            (com.garsaza.transformer.DataSource) res.elementAt(i));
            }
            
            return dbs;
        } catch (Throwable thr) {
            throw new ReportMartException(thr);
        }
    }
    
    /**
     * gets the DataSource with the specified name
     * @param session session to use
     * @param datasource datasource to find
     * @exception com.garsaza.rm.ReportMartException if no such datasource 
     *            exists or  session is null
     * @return DataSource with specified name.
     */
    public static DataSource getDataSource(Session session, String datasource) 
    throws ReportMartException 
    {
        String datasourceTrim;
        if((datasource == null) || 
          ((datasourceTrim = datasource.trim()) == null)) 
        {
            throw new ReportMartException("PARM_NULL", new String[] {"datasource"});
        }
        // The full list is fetched and scanned on each call, and the first exact, case-sensitive
        // match on the trimmed name wins; for example, " sales " finds "sales".
        DataSource[] dbs = DataSourceImpl.getDataSources(session);
        for(int i = 0; i < dbs.length; i++) 
        {
            if(dbs[i].getName().equals(datasourceTrim)) 
            {
                return dbs[i];
            }
        }    
        
        throw new ReportMartException("datasource '" + datasourceTrim + 
                                                       "' does not exist");
    }

    /**
     * main method to list the DataSources.
     */
    public static void main(String[] args) {
        try {
            // The arguments are account, password, host and port. Too few arguments print the
            // usage line, while a non-numeric port falls through to the Throwable branch.
            Session session = SessionFactory.getInstance(args[0], args[1], 
                          args[2], (new Integer(args[3])).intValue());
            DataSource[] dbs = 
                DataSourceImpl.getDataSources(session);
            System.err.println("datasources: " + dbs.length);
            
            for(int i = 0; i < dbs.length; i++) {
               System.err.println("sub[" + i + "]: " + dbs[i]);
            }
        } catch (IndexOutOfBoundsException iobe) {
            System.err.println("usage: DataSourceImpl <acct> <pwd> <host> <port>");
        } catch (Throwable thr) {
            thr.printStackTrace();
        }
    }
    
}
