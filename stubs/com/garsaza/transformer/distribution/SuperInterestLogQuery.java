package com.garsaza.transformer.distribution;

import com.garsaza.transformer.MiniUser;
import com.garsaza.transformer.MiniUserVector;
import com.garsaza.transformer.User;

/**
 * Stand-in for the outside library type com.garsaza.transformer.distribution.SuperInterestLogQuery,
 * which is not shipped with this project: an interest log query over the logs of given users
 * (each named by name or identifier), or of every user when none are given.
 */
public class SuperInterestLogQuery
    extends com.garsaza.transformer.distribution.InterestLogQuery
{
    private final MiniUserVector m_users;

    public SuperInterestLogQuery(int kinds, java.util.Date from, java.util.Date to,
        com.garsaza.transformer.MiniUserVector users)
    {
        super(kinds, from, to, 0);
        m_users = users;
    }

    boolean matches(InterestLogEntry entry)
    {
        if (!super.matches(entry))
            return false;
        User user = entry.getUser();
        for (int i = 0; m_users != null && i < m_users.size(); i++)
        {
            String name = ((MiniUser) m_users.elementAt(i)).getName();
            if (name != null && (name.equals(user.getName()) || name.equals(String.valueOf(user.getIdentifier()))))
                return true;
        }
        return m_users == null;
    }
}
