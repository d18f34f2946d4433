package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.UserPromptForPassEnum,
 * which is not shipped with this project: whether a query section uses the default, its own or the user's database login.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class UserPromptForPassEnum
    extends com.garsaza.transformer.StandInEnum
    implements com.garsaza.transformer.Transferable
{
    private int m_value;

    private UserPromptForPassEnum(String name, int value)
    {
        super(name);
        m_value = value;
    }

    // the SDK passes its boolean "prompt the user" flag as 1 (true) or 0 (false)
    public static final UserPromptForPassEnum DEFAULT_INFO = new UserPromptForPassEnum("DEFAULT_INFO", 0);
    public static final UserPromptForPassEnum SPECIFIED_INFO = new UserPromptForPassEnum("SPECIFIED_INFO", 2);
    public static final UserPromptForPassEnum ASK_USER = new UserPromptForPassEnum("ASK_USER", 1);

    /**
     * The constant with that value; any other value is refused.
     */
    public static com.garsaza.transformer.UserPromptForPassEnum from_int(int value) throws com.garsaza.transformer.TransformerException
    {
        UserPromptForPassEnum[] all = { DEFAULT_INFO, SPECIFIED_INFO, ASK_USER };
        for (int i = 0; i < all.length; i++)
        {
            if (all[i].m_value == value)
                return all[i];
        }
        throw new TransformerException("no database login choice " + value);
    }

    public int value()
    {
        return m_value;
    }
}
