package com.garsaza.transformer;

import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import com.brio.one.services.authentication.proxy.SubjectProxy;

/**
 * Part of the stand-in server that replaces the report repository server: all of the server's
 * state, held in memory for as long as the server runs. The server runs one request at a time
 * under this object's lock; a request that waits calls wait() on it, which lets the others run.
 */
public class StandInStore
{
    /** The administrator account that exists from the start. */
    public static final String ADMIN_NAME = "admin";
    public static final String ADMIN_PASSWORD = "admin";

    private final Folder m_root;
    private final DomainProperties m_domain = new DomainProperties();
    private final Hashtable m_objects = new Hashtable();
    private final Hashtable m_users = new Hashtable();
    private final Hashtable m_passwords = new Hashtable();
    private final Hashtable m_tables = new Hashtable();

    public StandInStore()
    {
        m_root = new Folder("/", null);
        m_root.setOwner(ADMIN_NAME);
        put(m_root);
        put(m_domain);
        addUser(new SubjectProxy(ADMIN_NAME), ADMIN_PASSWORD);
        StandInDirectory.seed(this);
        StandInRepository.seed(this);
        StandInJobEngine.seed(this);
        StandInScheduler.seed(this);
        StandInQueryEngine.seed(this);
    }

    public Folder getRootFolder()
    {
        return m_root;
    }

    public DomainProperties getDomain()
    {
        return m_domain;
    }

    /**
     * Stores the object under its identifier, replacing an earlier one with the same identifier.
     */
    public void put(Persistent object)
    {
        m_objects.put(object.getIdentifier().toString(), object);
    }

    /**
     * @return the stored object with that identifier, or null
     */
    public Persistent get(String identifier)
    {
        return (Persistent) m_objects.get(identifier);
    }

    public void remove(String identifier)
    {
        m_objects.remove(identifier);
    }

    /**
     * Every stored object of the given class (subclasses included), in no particular order.
     */
    public Vector list(Class type)
    {
        Vector rc = new Vector();
        for (Enumeration e = m_objects.elements(); e.hasMoreElements();)
        {
            Object o = e.nextElement();
            if (type.isInstance(o))
                rc.addElement(o);
        }
        return rc;
    }

    /**
     * A named table of further state, made empty on first use.
     */
    public Hashtable table(String name)
    {
        Hashtable rc = (Hashtable) m_tables.get(name);
        if (rc == null)
        {
            rc = new Hashtable();
            m_tables.put(name, rc);
        }
        return rc;
    }

    public void addUser(SubjectProxy user, String password)
    {
        m_users.put(user.getName(), user);
        m_passwords.put(user.getName(), password);
    }

    /**
     * @return the user of that name, or null
     */
    public SubjectProxy getUser(String name)
    {
        return name == null ? null : (SubjectProxy) m_users.get(name);
    }

    public void removeUser(String name)
    {
        m_users.remove(name);
        m_passwords.remove(name);
    }

    public Vector listUsers()
    {
        return new Vector(m_users.values());
    }

    public void setPassword(String name, String password)
    {
        m_passwords.put(name, password);
    }

    /**
     * True when the user exists, is active and has this password.
     */
    public boolean checkPassword(String name, String password)
    {
        SubjectProxy user = getUser(name);
        return user != null && user.isActive() && password != null && password.equals(m_passwords.get(name));
    }
}
