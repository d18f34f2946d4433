package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.UserPromptForPassEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class UserPromptForPassEnum
    implements com.garsaza.transformer.Transferable
{
    private String m_name;

    private UserPromptForPassEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final UserPromptForPassEnum ASK_USER = new UserPromptForPassEnum("ASK_USER");
    public static final UserPromptForPassEnum DEFAULT_INFO = new UserPromptForPassEnum("DEFAULT_INFO");
    public static final UserPromptForPassEnum SPECIFIED_INFO = new UserPromptForPassEnum("SPECIFIED_INFO");
    public static com.garsaza.transformer.UserPromptForPassEnum from_int(int arg0) throws com.garsaza.transformer.TransformerException
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
