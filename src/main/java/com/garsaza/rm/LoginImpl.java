/*
 * Holds a login's user name, password and HostPort in fields set directly by the setters.
 * getObjectID throws XMLGenerationException whenever inXML() is true, which keeps login objects
 * out of XML output; otherwise it defers to RMBaseImpl.
 */
package com.garsaza.rm;

import com.garsaza.transformer.HostPort;

public class LoginImpl extends RMBaseImpl
    implements Login
{

    HostPort m_hostport;
    String m_user;
    String m_passwd;

    LoginImpl(String user, String passwd, String host, int port)
    {
        setUserName(user);
        setPassword(passwd);
        setHost(host, port);
    }

    public String getUserName()
    {
        return m_user;
    }

    public void setUserName(String userName)
    {
        this.m_user = userName;
    }

    public String getPassword()
    {
        return m_passwd;
    }

    public void setPassword(String passwd)
    {
        this.m_passwd = passwd;
    }

    public HostPort getHostPort()
    {
        return m_hostport;
    }

    public int getPort()
    {
        // Depends on setHost having run, which the constructor ensures.
        return (getHostPort().getPort());
    }

    public String getHost()
    {
        return (getHostPort().getHost());
    }

    public void setHost(String host, int port)
    {
        // Each call replaces the HostPort object rather than changing the existing one.
        m_hostport = new HostPort(host, port);
    }
    
    public ObjectID getObjectID()
    {
		// LoginImpl objects should not be serialized
    	if(inXML())
    	{
			throw (new XMLGenerationException());
    	}
		return (super.getObjectID());    	
    }  
    
    public void extractMethods(XMLContext ctx)
    {
    	super.extractMethods(ctx);
    	ctx.extractMethods(LoginImpl.class);
    }
}
