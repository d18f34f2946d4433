package com.brio.one.services.authorization.proxy;

import java.util.Vector;

import com.brio.one.common.BaseException;
import com.brio.one.common.Uuid;
import com.garsaza.transformer.StandInDirectory;

/**
 * Stand-in for the outside library's role record (its name never appears in the code; the code
 * sees it as a com.brio.one.services.authorization.NamedRole): a role of the stand-in server, as
 * a serializable copy of the server's record.
 * A role is a predefined user role (such as Explorer or Administrator), a predefined access role
 * given on objects (such as View or Full Control; the adaptive-state ones apply to query
 * documents), or a business role made with createRole.
 */
public class RoleProxy
    extends com.garsaza.transformer.StandInDirectoryRecord
    implements com.brio.one.services.authorization.NamedRole
{
    /** Kinds of role. */
    public static final int USER_ROLE = 0;
    public static final int ACCESS_ROLE = 1;
    public static final int BUSINESS_ROLE = 2;

    protected int m_kind;
    protected boolean m_adaptive;
    /** Identifiers (strings) of the roles this role contains. */
    protected Vector m_contained = new Vector();
    /** Names of the permission types an access role applies to. */
    protected Vector m_permissionTypes = new Vector();

    public RoleProxy(Uuid identifier, String name, String description, int kind, boolean adaptive)
    {
        super(identifier, name, description);
        m_kind = kind;
        m_adaptive = adaptive;
    }

    public com.brio.one.services.authorization.NamedRole[] getContainedRoles() throws BaseException
    {
        Object[] rc = (Object[]) StandInDirectory.call(m_client, "containedRoles", new Object[] {m_identifier});
        com.brio.one.services.authorization.NamedRole[] roles = new com.brio.one.services.authorization.NamedRole[rc.length];
        System.arraycopy(rc, 0, roles, 0, rc.length);
        return roles;
    }

    /**
     * The identity of a business role in the shared security services (its identifier); null
     * for the predefined roles.
     */
    public String getCSSIdentity()
    {
        return m_kind == BUSINESS_ROLE ? m_identifier.toString() : null;
    }

    /**
     * Only a business role's name and description change, so only the copy of a business role
     * reads them from the server's record.
     */
    protected void fresh()
    {
        if (m_kind == BUSINESS_ROLE)
            super.fresh();
    }

    public int getKind()
    {
        return m_kind;
    }

    public boolean isAdaptive()
    {
        return m_adaptive;
    }

    /**
     * Server side: the identifiers of the contained roles.
     */
    public Vector containedIds()
    {
        return m_contained;
    }

    /**
     * Server side: the names of the permission types an access role applies to.
     */
    public Vector permissionTypes()
    {
        return m_permissionTypes;
    }

    public String toString()
    {
        return "role " + m_name + " (" + m_identifier + ")";
    }
}
