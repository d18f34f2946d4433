package com.garsaza.transformer;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.Properties;

/**
 * Stand-in for the outside library type com.garsaza.transformer.CreateOCECommand,
 * which is not shipped with this project: stores an OCE file, with its bytes as its first
 * version, in the session's current folder; answers with it. The stand-in reads the file as
 * lines of <code>key=value</code> (lines starting with # are comments): host (the database
 * host), server (the database server code, a number), api (the database API code, a number) and
 * user (the default database user); each may be left out.
 */
public class CreateOCECommand
    extends com.garsaza.transformer.Command
    implements com.garsaza.transformer.RepositoryCommand
{
    private final String m_name;
    private final String m_description;
    private final String m_clientFilename;
    private final byte[] m_data;
    private final boolean m_browsable;
    private final String m_versionLabel;
    private final int m_rating;
    private final String m_dbUsername;
    private final String m_dbPassword;
    private final String m_metaOCE;
    private final boolean m_metaUseThis;
    private final String m_metaUsername;
    private final String m_metaPassword;

    /**
     * Reads the file here, on the client.
     *
     * @param versionLabel the label of the first version, or null
     * @param dbUsername the default database login, which replaces the file's user when given
     * @param metaOCE the identifier of the meta OCE file, or null
     * @throws IllegalArgumentException when the file cannot be read
     */
    public CreateOCECommand(String name, String description, File file, boolean browsable, String versionLabel,
        int rating, String dbUsername, String dbPassword, String metaOCE, boolean metaUseThis, String metaUsername,
        String metaPassword)
    {
        m_name = name;
        m_description = description;
        m_clientFilename = file.getName();
        m_data = StandInRepository.readFile(file);
        m_browsable = browsable;
        m_versionLabel = versionLabel;
        m_rating = rating;
        m_dbUsername = dbUsername;
        m_dbPassword = dbPassword;
        m_metaOCE = metaOCE;
        m_metaUseThis = metaUseThis;
        m_metaUsername = metaUsername;
        m_metaPassword = metaPassword;
    }

    public Object run(StandInSession session) throws Exception
    {
        StandInStore store = session.getStore();
        Properties p = new Properties();
        p.load(new ByteArrayInputStream(m_data));
        OCE oce = new OCE(p.getProperty("host"), number(p, "server"), number(p, "api"), p.getProperty("user"));
        oce.setMetaType(StandInRepository.metaType(store, "OCEFile"));
        oce.setDescription(m_description);
        oce.setBrowsable(m_browsable);
        if (m_dbUsername != null)
            oce.setDefaultDBUsername(m_dbUsername);
        oce.setDefaultDBPassword(m_dbPassword);
        oce.setMetaOCE(m_metaOCE);
        oce.setMetaOceUseThis(m_metaUseThis);
        oce.setMetaOceDBUsername(m_metaUsername);
        oce.setMetaOceDBPassword(m_metaPassword);
        StandInRepository.place(session, oce, m_name);
        DataContainerVersion v = new DataContainerVersion();
        v.setClientFilename(m_clientFilename);
        v.setData(m_data);
        v.setPublisherRating(m_rating);
        StandInRepository.addVersion(store, oce, v, m_versionLabel);
        return oce;
    }

    /**
     * The code under that key of the file; 0 when the file has none.
     */
    private static int number(Properties p, String key) throws TransformerException
    {
        String v = p.getProperty(key, "0").trim();
        try
        {
            return Integer.parseInt(v);
        }
        catch (NumberFormatException e)
        {
            throw new TransformerException("OCE file: " + key + " is not a number: " + v);
        }
    }
}
