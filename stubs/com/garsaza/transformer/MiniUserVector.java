package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.MiniUserVector,
 * which is not shipped with this project: a list of users named in a command.
 */
public class MiniUserVector
    extends java.util.Vector
    implements com.garsaza.transformer.Transferable
{
    public MiniUserVector()
    {
    }

    public void addElement(com.garsaza.transformer.MiniUser user)
    {
        super.addElement(user);
    }

    /**
     * True when one of the listed users is the user (named by its name or its identifier).
     */
    public boolean names(com.garsaza.transformer.User user)
    {
        for (int i = 0; user != null && i < size(); i++)
        {
            String name = ((MiniUser) elementAt(i)).getName();
            if (name.equals(user.getName()) || name.equals(String.valueOf(user.getIdentifier())))
                return true;
        }
        return false;
    }
}
