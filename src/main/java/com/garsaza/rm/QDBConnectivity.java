/*
 * Wraps a transformer QueryDBConnectivity that links a query string to an OCE document, a database
 * username and password, and a prompt-for-credentials setting. The public constructors fill the
 * wrapped object through private static factories. The factories reject queries longer than 250
 * characters, turn the document's object ID into an Identifier, and convert the prompt flag or int
 * into a UserPromptForPassEnum. Any exception inside a factory reaches the caller as
 * ReportMartException. Afterwards the getters and setters read and write the same wrapped object,
 * which QDBConnectivityList reaches through internalQDB.
 */
package com.garsaza.rm;

import com.garsaza.transformer.Identifier;
import com.garsaza.transformer.QueryDBConnectivity;
import com.garsaza.transformer.TransformerException;
import com.garsaza.transformer.UserPromptForPassEnum;
import com.garsaza.transformer.utils.StorageUtil;

public class QDBConnectivity {
    private QueryDBConnectivity m_qdb;

    /**
     * Used by QDBConnectivityList.elementAt to put a wrapper around an object already held in a
     * list.
     */
    protected QDBConnectivity(QueryDBConnectivity qdb) {
        m_qdb = qdb;
    }

    public QDBConnectivity() {
        this(new QueryDBConnectivity());
    }

    /**
     * Constructor that takes a query string, OCE object, a database user name,
     * a database password, and a flag that indicates whether the user should be
     * prompted for login information at runtime.
     */
    public QDBConnectivity(String query, OCEDocument oce, String dbUsername, String dbPassword, boolean promptUser)
            throws ReportMartException {
        // The work happens in a static helper because Java requires this(...) to be the
        // constructor's first statement.
        this(createQueryDBConnectivity(query, oce, dbUsername, dbPassword, promptUser));
    }

    private static QueryDBConnectivity createQueryDBConnectivity(String query, OCEDocument oce, String dbUsername,
            String dbPassword, boolean promptUser) throws ReportMartException {
        try {
            QueryDBConnectivity internalQdb = new com.garsaza.transformer.QueryDBConnectivity();

            // A 250-character query passes and a 251-character one fails. A null query throws
            // NullPointerException here. Both exceptions, the length error included, are caught
            // below and rewrapped in a new ReportMartException.
            if (query.length() > 250) {
                throw new ReportMartException("String too long");
            }
            internalQdb.setQuery(query);

            // The document's object ID is carried over through its string form; a null document or
            // ID also ends up in the catch.
            String sobjectId = oce.getObjectID().toString();
            internalQdb.setOCE(new Identifier(sobjectId));

            internalQdb.setDBUsername(dbUsername);

            internalQdb.setDBPassword(dbPassword);

            // The boolean goes through StorageUtil.booleanToint and then
            // UserPromptForPassEnum.from_int, the same path setPromptUser(boolean) uses.
            internalQdb.setPromptForUserPass(UserPromptForPassEnum.from_int(StorageUtil.booleanToint(promptUser)));
            return internalQdb;
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    /**
     * Constructor that takes a query string, OCE object, a database user name,
     * a database password, and an int for the prompt enum.
     */
    public QDBConnectivity(String query, OCEDocument oce, String dbUsername, String dbPassword, int promptEnum)
            throws ReportMartException {
        // Same as the boolean constructor, except that the int goes straight to from_int, so it
        // must match a UserPromptForPassEnum member.
        this(createQueryDBConnectivity(query, oce, dbUsername, dbPassword, promptEnum));
    }

    private static QueryDBConnectivity createQueryDBConnectivity(String query, OCEDocument oce, String dbUsername,
            String dbPassword, int promptEnum) throws ReportMartException {
        try {
            QueryDBConnectivity internalQdb = new com.garsaza.transformer.QueryDBConnectivity();

            if (query.length() > 250) {
                throw new ReportMartException("String too long");
            }
            internalQdb.setQuery(query);

            String sobjectId = oce.getObjectID().toString();
            internalQdb.setOCE(new Identifier(sobjectId));

            internalQdb.setDBUsername(dbUsername);

            internalQdb.setDBPassword(dbPassword);

            internalQdb.setPromptForUserPass(UserPromptForPassEnum.from_int(promptEnum));
            return internalQdb;
        } catch (Exception ex) {
            throw new ReportMartException(ex);
        }
    }

    protected QueryDBConnectivity internalQDB() {
        return m_qdb;
    }

    public String getQuery() {
        return internalQDB().getQuery();
    }

    public void setQuery(String query) throws ReportMartException {
        // A null query becomes an empty string here, while the constructors fail on null.
        if (query == null) {
            query = "";
        }

        if (query.length() > 250) {
            throw new ReportMartException("String too long");
        }

        internalQDB().setQuery(query);
    }

    /**
     * There is no try block, so a null document gives a NullPointerException rather than
     * ReportMartException.
     */
    public void setOCEDoc(OCEDocument oceDoc) {
        String sobjectId = oceDoc.getObjectID().toString();
        internalQDB().setOCE(new Identifier(sobjectId));
    }

    public void setDBUsername(String username) throws ReportMartException {
        internalQDB().setDBUsername(username);
    }

    public String getDBUsername() {
        return internalQDB().getDBUsername();
    }

    public void setDBPassword(String password) throws ReportMartException {
        internalQDB().setDBPassword(password);
    }

    public String getDBPassword() {
        // return the password as an array of '*'. Passwords are not sent back
        // to the client.
        return "********";
    }

    /**
     * A TransformerException from the enum conversion is rewrapped; the wrapped object is changed
     * only if the conversion succeeds.
     */
    public void setPromptUser(boolean promptUser) throws ReportMartException {
        try {
            UserPromptForPassEnum upfpe = UserPromptForPassEnum.from_int(StorageUtil.booleanToint(promptUser));
            internalQDB().setPromptForUserPass(upfpe);
        } catch (TransformerException tex) {
            throw new ReportMartException(tex);
        }
    }

    /**
     * Set promptEnum for the queryDBConnectivity.
     * 
     * @param promptEnum
     *            one of the integers corresponding to a UserPromptForPassEnum
     *            member.
     * @see com.garsaza.transformer.UserPromptForPassEnum
     */
    public void setPromptUser(int promptEnum) throws ReportMartException {
        try {
            UserPromptForPassEnum upfpe = UserPromptForPassEnum.from_int(promptEnum);
            internalQDB().setPromptForUserPass(upfpe);
        } catch (TransformerException tex) {
            throw new ReportMartException(tex);
        }
    }

    /**
     * The int is passed through unchanged; what each value means is left to the transformer
     * object.
     */
    public void setQueryType(int queryType) throws ReportMartException {
        internalQDB().setQueryType(queryType);
    }

    public int getQueryType() {
        return internalQDB().getQueryType();
    }

    public void print() {
        internalQDB().print(1);
    }
}
