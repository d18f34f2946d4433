/*
 * Wraps a database record from the transformer layer and exposes only its name and description. It
 * reads both through the persistent object held by the base class. toString joins them with the
 * platform line separator.
 */
package com.garsaza.rm;

/**
 * A database on a database server.
 * 
 * 
 */
public class DatabaseImpl extends RMBaseImpl implements Database 
{

    private Session m_session;
    
    /**
     * Line separator from the system property, or "\n" when the property is missing.
     */
    static String NL = System.getProperty("line.separator", "\n");

    
    DatabaseImpl(Session session, 
                 com.garsaza.transformer.Database database)
    {
        super(database);
        m_session = session;        
    }
    
    public com.garsaza.transformer.Database __getInternalDatabase() 
    {
       return (com.garsaza.transformer.Database) getPersistent();
    }
    

    /**
     * gets the string representation of this object.
     * @return string rep.
     */
    public String toString() 
    {
        StringBuffer buf = new StringBuffer();
        buf.append("name: " + getName() + NL);
        buf.append("desc: " + getDescription());
        return buf.toString();
    }


    /**
     * @return name
     * 
     * @see com.garsaza.rm.Database#getName()
     */
    public String getName() 
    {
        return __getInternalDatabase().getName();
    }

    /**
     * @return desc
     * 
     * @see com.garsaza.rm.Database#getDescription()
     */
    public String getDescription() 
    {
        return __getInternalDatabase().getDescription();
    }
    
    /**
     * The parent's methods are registered first, then this class's, so the context receives both
     * sets.
     */
    public void extractMethods(XMLContext context)
    {
        super.extractMethods(context);
        context.extractMethods(DatabaseImpl.class);
    }
}
