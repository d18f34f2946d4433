package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.QueryDBConnectivity,
 * which is not shipped with this project: how one section of a query job, document or output reaches its
 * database: the section (query) name and type, the OCE file it uses and the database login.
 */
public class QueryDBConnectivity
    implements com.garsaza.transformer.Transferable
{
    private String m_dBPassword;
    private String m_dBUsername;
    private com.garsaza.transformer.Identifier m_oCE;
    private com.garsaza.transformer.UserPromptForPassEnum m_promptForUserPass = UserPromptForPassEnum.DEFAULT_INFO;
    private String m_query;
    private int m_queryType;

    public QueryDBConnectivity()
    {
    }

    public String getDBUsername()
    {
        return m_dBUsername;
    }

    public com.garsaza.transformer.Identifier getOCE()
    {
        return m_oCE;
    }

    public com.garsaza.transformer.UserPromptForPassEnum getPromptForUserPass()
    {
        return m_promptForUserPass;
    }

    public String getQuery()
    {
        return m_query;
    }

    public int getQueryType()
    {
        return m_queryType;
    }

    /**
     * Writes the section's connectivity to standard output, indented by that many steps (the
     * password is not shown).
     */
    public void print(int indent)
    {
        String pad = "                ".substring(0, Math.min(16, 2 * indent));
        System.out.println(pad + "query " + m_query + " (type " + m_queryType + "), OCE " + m_oCE
            + ", user " + m_dBUsername + ", login " + m_promptForUserPass);
    }

    public void setDBPassword(String arg0)
    {
        m_dBPassword = arg0;
    }

    public void setDBUsername(String arg0)
    {
        m_dBUsername = arg0;
    }

    public void setOCE(com.garsaza.transformer.Identifier arg0)
    {
        m_oCE = arg0;
    }

    public void setPromptForUserPass(com.garsaza.transformer.UserPromptForPassEnum arg0)
    {
        m_promptForUserPass = arg0;
    }

    public void setQuery(String arg0)
    {
        m_query = arg0;
    }

    public void setQueryType(int arg0)
    {
        m_queryType = arg0;
    }
}
