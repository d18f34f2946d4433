package com.garsaza.rm;

import com.brio.one.common.BaseException;
import com.brio.one.common.PrefetchAdvice;
import com.brio.one.common.UnauthorizedException;
import com.brio.one.services.authentication.Subject;
import com.garsaza.transformer.ContainerType;
import com.garsaza.transformer.ListMetaTypeCommand;
import com.garsaza.transformer.ListPushedObjectsCommand;
import com.garsaza.transformer.ListWebsqribeServletsCommand;
import com.garsaza.transformer.MetaType;
import com.garsaza.transformer.MiniContainer;
import com.garsaza.transformer.QueryMiniContainersCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.WebsqribeServlet;

import java.util.Date;
import java.util.Vector;

/**
 * Query entry points bound to one session. The search methods switch that session's active
 * category for the call's duration, so concurrent searches on the same session can see each
 * other's category.
 */
public class QueryImpl implements Query, Message
{
    private Session m_session;

    QueryImpl(Session sessionInAction)
    {
        m_session = sessionInAction;
    }

    /**
     * Resolves a "host:port" id to a listed servlet, for example "srv:8080" gives host "srv" and
     * port 8080. Hosts compare case-insensitively. When nothing is listed the result is null.
     */
    WebsqribeServlet locateServlet(String servletId) throws ReportMartException
    {
        try
        {
            int colonLoc = servletId.indexOf(":");

            // Rejects ids with no colon, a leading colon or a trailing colon. The split is at the
            // first colon, so "srv:80:x" fails when the port is parsed.
            if ((colonLoc <= 0) || (colonLoc == servletId.length() - 1))
                throw new RuntimeException("invalid servlet identifier");

            String hostName = servletId.substring(0, colonLoc);

            // A non-numeric port throws NumberFormatException, which the catch below wraps like
            // every other failure.
            int port = new Integer(servletId.substring(colonLoc + 1, servletId.length())).intValue();

            ResultVector websqribes = (ResultVector) m_session.submit(new ListWebsqribeServletsCommand());

            WebsqribeServlet websribe = null;

            // returns null when none matches
            for (int i = 0; i < websqribes.size(); i++)
            {
                websribe = (WebsqribeServlet) websqribes.elementAt(i);

                if (websribe.getHostname().equalsIgnoreCase(hostName) &&
                    (websribe.getPort() == port))
                    return websribe;
            }

            return null;
        }
        catch (Exception e)
        {
            // Every failure comes back as a ReportMartException, including the invalid-id
            // RuntimeException and any null id.
            throw new ReportMartException(e);
        }
    }

    /**
     * Retrives all the <code>User</code>s in this server.
     *
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>User</code>s
     * @exception         com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */

    public QueryVector getUsers() throws ReportMartException
    {
        return ((AuthenticationImpl) m_session.getAuthentication()).listUsers();
    }

    /**
     * Retrives all the <code>User</code>s in the specified
     * <code>Group</code>
     *
     * @param group       the <code>Group</code> for which all the
     *                    <code>User</code> objects are to be retrived
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>User</code>s
     * @exception         com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */

    public QueryVector getUsers(Group group) throws ReportMartException
    {
        // Names come from listUsers(group), and each one is then looked up again by name, so this
        // costs one user lookup per member.
        QueryVectorImpl qvi = new QueryVectorImpl();

        try
        {
            QueryVector userNames = listUsers(group);

            AuthenticationImpl authentication = (AuthenticationImpl) m_session.getAuthentication();

            for (int i = 0; i < userNames.size(); i++)
                qvi.addElement(authentication.getUser((String) userNames.elementAt(i)));
        }
        catch (ReportMartException e)
        {
            // Rethrown as-is so an existing ReportMartException is not wrapped a second time.
            throw (e);
        }
        catch (Exception e)
        {
            throw (new ReportMartException(e));
        }
        return qvi;
    }

    /**
     * Retrives the <code>User</code> objects found by
     * <code>listUsers(String)</code> for the specified user name.
     *
     * @param fullName    the user name for the desired <code>User</code>
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>User</code>s
     * @exception         com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */

    public QueryVector getUsers(String fullName) throws ReportMartException
    {
        // Same lookup as the Group overload, but the names come from listUsers(String) with the
        // given name as its starting user.
        QueryVectorImpl qvi = new QueryVectorImpl();

        try
        {
            QueryVector userNames = listUsers(fullName);

            AuthenticationImpl authentication = (AuthenticationImpl) m_session.getAuthentication();

            for (int i = 0; i < userNames.size(); i++)
                qvi.addElement(authentication.getUser((String) userNames.elementAt(i)));

        }
        catch (ReportMartException e)
        {
            throw (e);
        }
        catch (Exception e)
        {
            throw (new ReportMartException(e));
        }
        return qvi;
    }


    /**
     * Retrives the members of the specified <code>Group</code>.
     *
     * @param group       The group whose members are wanted
     * @return            A <code>QueryVector</code> containing the members
     *                    of the group.
     * @exception         com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */
    public QueryVector getMembers(Group group) throws ReportMartException
    {
        // group must be a GroupImpl, otherwise this throws ClassCastException.
        return ((GroupImpl) group).listMembers();
    }

    /**
     * Retrives all the group <code>Group</code>s in the specified server.
     *
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>Group</code>s
     * @exception         com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */

    public QueryVector getGroups() throws ReportMartException
    {
        return GroupImpl.getGroups(m_session);
    }

    /**
     * Fetches a <code>QueryVector</code> of the names of all the <code>User</code>s in the server.
     *
     * @return            A <code>QueryVector</code> containing zero or more
     *                    <code>User</code> names.
     * @exception com.garsaza.rm.ReportMartException a
     *                general error has occured.
     */
    public QueryVector listUsers() throws ReportMartException
    {
        // A null starting user is passed through unchanged to listSubjects.
        return listUsers((String) null);
    }

    /**
     * Fetches a <code>QueryVector</code> of the names of the <code>User</code>s in a group.
     *
     * @param group     the group to fetch users for
     * @return          a <code>QueryVector</code> containing zero or more <code>User</code> names.
     * @exception com.garsaza.rm.ReportMartException a
     *                general error has occured.
     */
    public QueryVector listUsers(Group group) throws ReportMartException
    {
        // group must be a GroupImpl. Members are turned into names so the result matches the other
        // listUsers overloads, which hold Strings.
        QueryVector users = ((GroupImpl) group).listUsers();

        int size = users.size();

        Vector temp = new Vector(size);

        for (int i = 0; i < size; i++)
            temp.addElement(((User) users.elementAt(i)).getName());

        return new QueryVectorImpl(temp);
    }

    /**
     * Fetches a <code>QueryVector</code> of <code>User</code> names in the server
     * starting at a named <code>User</code>.
     *
     * @param startingUser starting <code>User</code> to be returned in the server.
     * @return          a <code>QueryVector</code> containing zero or more <code>User</code> names.
     * @exception com.garsaza.rm.ReportMartException a
     *                general error has occured.
     */
    public QueryVector listUsers(String startingUser) throws ReportMartException
    {
        AuthenticationImpl rma = (AuthenticationImpl) m_session.getAuthentication();
        Vector users = null;

        try
        {
            // startingUser is passed straight through, and null is accepted by the caller above.
            // Only UnauthorizedException and BaseException are wrapped; runtime exceptions
            // propagate unchanged.
            Subject[] subjs = rma.listSubjects(startingUser, 0, 2,
                    PrefetchAdvice.MINIMAL, (byte) 0);

            users = new Vector(subjs.length);
            for (int i = 0; i < subjs.length; i++)
                users.addElement(subjs[i].getName());
        }
        catch (UnauthorizedException e)
        {
            throw new ReportMartException(e);
        }
        catch (BaseException e)
        {
            throw new ReportMartException(e);
        }

        return new QueryVectorImpl(users);
    }

    /**
     * Retrives a <code>QueryVector</code> containing a list of all the <code>ObjectType</code>s
     * in this server.
     *
     * @return            A <code>QueryVector</code> containing <code>ObjectType</code>s.
     * @exception         com.garsaza.rm.ReportMartException a<BR>
     *                    server environment error has occured.
     */

    public QueryVector getObjectTypes() throws ReportMartException
    {
        QueryVectorImpl qvi = new QueryVectorImpl();
        try
        {
            // Each MetaType name is handed to ObjectType.getFromMimeType as a mime type. Any
            // exception from the listing or the conversion is wrapped, so a partial list is never
            // returned.
            ResultVector r = (ResultVector) m_session.submit(new ListMetaTypeCommand());

            for (int i = 0; i < r.size(); i++)
            {
                MetaType mt = (MetaType) r.elementAt(i);

                qvi.addElement(ObjectType.getFromMimeType(m_session, mt.getName()));
            }
        }
        catch (Exception e)
        {
            throw new ReportMartException(e);
        }
        return qvi;
    }

    /**
     * Retrives a list of all SQR(&#174;) products in this server.
     *
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>SQRSubservice</code> objects
     * @exception com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */

    public QueryVector getSQRProducts() throws ReportMartException
    {
        return new QueryVectorImpl(SQRSubserviceImpl.getSQRSubservices(m_session));
    }

    /**
     * Retrives all the <b>OCE</b> documents in the server.<br>
     *
     * @return            A <code>QueryVector</code> containing
     *                    the <b>OCE</b> documents.
     * @exception com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */
    public QueryVector listOCEDocuments() throws ReportMartException
    {
        // Always searches recursively from the root category with no name filter, going through
        // the ContainerType search.
        return search(m_session.getRepository().getCategory("/"), (String) null, ContainerType.getOCEType(), true);
    }

    /**
     * Retrives all the <em>BrioQuery</em> Documents in the server.<br>
     *
     * @return            A <code>QueryVector</code> containing
     *                    the <em>BrioQuery</em> documents.
     * @exception com.garsaza.rm.ReportMartException a
     *                    server environment error has occured.
     */
    public QueryVector listBQYDocuments() throws ReportMartException
    {
        return search(m_session.getRepository().getCategory("/"), (String) null, ContainerType.getBrioQueryDocumentType(), true);
    }


    /**
     * Unlike listBQYDocuments, this filters by ObjectType through the full search, which adds the
     * browsable filter and leaves expired as null.
     */
    public QueryVector listAllBQYDocuments() throws ReportMartException
    {
        return search(m_session.getRepository().getCategory("/"), null, ObjectType.getBQYDoc(m_session), null, null, null, false, null, true, true, true);
    }

    /**
     * Fetches a <code>QueryVector</code> of all the <em>BrioQuery</em>
     * jobs in the server.
     *
     * @return            A <code>QueryVector</code> containing
     *                    the <em>BrioQuery</em> jobs.
     * @exception com.garsaza.rm.ReportMartException a
     *                general error has occured.
     */
    public QueryVector listBQYJobs() throws ReportMartException
    {
        // Recursive root search by container type, with no name filter.
        return search(m_session.getRepository().getCategory("/"), (String) null, ContainerType.getBrioQueryJobType(), true);
    }


    /**
     * ObjectType counterpart of listBQYJobs, restricted to browsable objects and with expired left
     * null.
     */
    public QueryVector listAllBQYJobs() throws ReportMartException
    {
        return search(m_session.getRepository().getCategory("/"), null, ObjectType.getBQYJob(m_session), null, null, null, false, null, true, true, true);
    }

    /**
     * Retrives the <code>BaseObject</code>s of the given container type
     * in the specified <code>Category</code> and its subcategories.
     *
     * @param baseCategory the <code>Category</code> to search; the root
     *                     category is used if this is null.
     * @param objType      not used.
     * @param containerType   the type of object to be considered when selecting the objects
     *                     belonging to the category being queried.
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>BaseObject</code>s.
     * @exception com.garsaza.rm.ReportMartException a<BR>
     *                    server environment error has occured.
     */

    private QueryVector listBaseObjects(Category baseCategory, ObjectType objType, ContainerType containerType) throws ReportMartException
    {
        // A null category falls back to the root, not the session's active category.
        if (baseCategory == null)
            baseCategory = m_session.getRepository().getCategory("/");

        return search(baseCategory, null, containerType, true);
    }

    /**
     * Retrives all the <code>Document</code>s in the server that
     * meet the specified searching criteria.
     *
     * @param category    the <code>Category</code> in which the <code>Document</code>s
     *                    are to be searched for. <br>
     *                    <br>If this is null, the session's active category
     *                    is used.
     * @param documentName <code>String</code> representing  the
     *                     name of the <code>Document</code>s that are to
     *                     retrived.
     * @param docType     <code>ObjectType</code> of the <code>Document</code>s
     *                    to be retrived.
     * @param startDate   <code>java.util.Date</code> containing the starting creation date
     *                    for the <code>Document</code>s to be retrived.
     * @param endDate     <code>java.util.Date</code> containing the ending creation date
     *                    for the <code>Document</code>s to be retrived.
     * @param keywords    <code>String</code> array of keywords which must match
     *                    this document's keywords. This array can be null in which
     *                    case the match is not used.
     * @param all         If this is tru then the match is an "and" match otherwise
     *                    its an "or" match for the keywords.
     * @param creator     <code>User</code> who is the creator of the <code>Documents</code>
     *                    to be retrieved.
     * @param recursive   if <code>true</code>, recursively searches the
     *                    subdirectories of the <code>category</code> to return all the
     *                    <code>Document</code> objects.
     * @param browsable   if <code>true</code>, returns only the documents marked
     *                    as "browsable".
     * @param latestOnly  not used; all versions of each document are returned.
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>Document</code>s.
     * @exception com.garsaza.rm.ReportMartException a<BR>
     *                    server environment error has occured.
     */
    public QueryVector search(Category category,
                              String documentName,
                              ObjectType docType,
                              Date startDate,
                              Date endDate,
                              String[] keywords,
                              boolean all,
                              User creator,
                              boolean recursive,
                              boolean browsable,
                              boolean latestOnly) throws ReportMartException
    {
        // Passes expired as null so the expired filter is left to the Boolean overload.
        return (search(category,
                documentName,
                docType,
                startDate,
                endDate,
                keywords,
                all,
                creator,
                recursive,
                browsable,
                latestOnly,
                null));
    }


    public QueryVector search(Category category,
                              String documentName,
                              ObjectType docType,
                              Date startDate,
                              Date endDate,
                              String[] keywords,
                              boolean all,
                              User creator,
                              boolean recursive,
                              boolean browsable,
                              boolean latestOnly,
                              Boolean expired) throws ReportMartException
    {
        // Objects that objectFromMiniContainer maps to null are dropped, so the result can be
        // shorter than the server listing.
        QueryVectorImpl qvi = new QueryVectorImpl();

        Category oldActiveCategory = null;

        // With a null category the active category is neither saved nor changed, so the session's
        // current one is searched.
        if (category != null)
        {
            oldActiveCategory = m_session.getActiveCategory();

            // The active category is changed before the query is built, and the finally block
            // below puts the saved one back even when the query fails.
            m_session.setActiveCategory(category);
        }
        try
        {
            com.garsaza.transformer.Query bt = new com.garsaza.transformer.Query();
            bt.setName(documentName);
            bt.setMetaType((docType == null) ? null : docType.getMetaType());
            bt.setStartCreationDate(startDate);
            bt.setEndCreationDate(endDate);
            // A non-null creator must be a UserImpl, because the owner filter needs its internal
            // user.
            bt.setOwner((creator == null) ? null : ((UserImpl) creator).__getInternalUser());
            bt.setRecursive(recursive);
            bt.setBrowsable(browsable);
            bt.setMaxVersions(-1);
            bt.setKeywordsANDing(all);
            // Do not return expired objs
            bt.setExpired(false);
            bt.setResolveLinks(true);
            // Do not consider case when matching object names
            bt.setCaseSensitive(false);
            // The Boolean argument sets the final expired filter, so null here reaches the query.
            bt.setExpired(expired);
            // Keyword AND/OR only matters when keywords are given; a null array adds no keyword
            // filter.
            if (keywords != null)
            {
                for (int i = 0; i < keywords.length; i++)
                    bt.addKeyword(keywords[i]);

                bt.setKeywordsANDing(all);
            }

            try
            {
                bt.setMaxJobRuns(-1);
                // Runs inside the try so that any failure while submitting or converting is
                // reported as a ReportMartException.
                ResultVector objs = (ResultVector) m_session.submit(new QueryMiniContainersCommand(bt));

                for (int i = 0; i < objs.size(); i++)
                {
                    BaseObject o = (BaseObject) RepositoryImpl.objectFromMiniContainer(m_session, (MiniContainer) objs.elementAt(i));
                    if (o != null)
                        qvi.addElement(o);
                }
            }
            catch (Exception e)
            {
                throw new ReportMartException(e);
            }
        }
        finally
        {
            // Restores the category saved above. It runs only when one was saved, which happens
            // only when a category was passed in.
            if (oldActiveCategory != null)
                m_session.setActiveCategory(oldActiveCategory);
        }
        return qvi;
    }

    /**
     * Retrives all the <code>BaseObject</code>s in the server that
     * meet the specified searching criteria.
     *
     * @param category    the <code>Category</code> in which the <code>Document</code>s
     *                    are to be searched for. <br>
     *                    <br>If this is null, the session's active category
     *                    is used.
     * @param documentName <code>String</code> representing  the
     *                     name of the <code>Document</code>s that are to
     *                     retrived.
     * @param containerType <code>ContainerType</code> of the
     *                    <code>BaseObject</code>s
     *                    to be retrived.
     * @param recursive   if <code>true</code>, recursively searches the
     *                    subdirectories of the <code>category</code> to return all the
     *                    <code>Document</code> objects.
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>Document</code>s.
     * @exception com.garsaza.rm.ReportMartException a<BR>
     *                    server environment error has occured.
     */
    public QueryVector search(Category category,
                              String documentName,
                              ContainerType containerType,
                              boolean recursive) throws ReportMartException

    {
        // Same active-category swap and restore as the full search, but filtered by ContainerType,
        // with no browsable, date, keyword or owner criteria.
        QueryVectorImpl qvi = new QueryVectorImpl();

        Category oldActiveCategory = null;

        if (category != null)
        {
            oldActiveCategory = m_session.getActiveCategory();

            m_session.setActiveCategory(category);
        }
        try
        {
            com.garsaza.transformer.Query q = new com.garsaza.transformer.Query();
            q.setName(documentName);
            // A null containerType is passed through as null.
            q.setContainerType((containerType == null) ? null : containerType);
            q.setRecursive(recursive);
            q.setMaxVersions(-1);
            q.setResolveLinks(true);
            // Do not consider case when matching object names
            q.setCaseSensitive(false);
            // The expired filter is null here, unlike the explicit Boolean in the full search.
            q.setExpired(null);
            try
            {
                q.setMaxJobRuns(-1);
                ResultVector objs = (ResultVector) m_session.submit(new QueryMiniContainersCommand(q));

                for (int i = 0; i < objs.size(); i++)
                {
                    BaseObject o = (BaseObject) RepositoryImpl.objectFromMiniContainer(m_session, (MiniContainer) objs.elementAt(i));
                    if (o != null)
                        qvi.addElement(o);
                }
            }
            catch (Exception e)
            {
                throw new ReportMartException(e);
            }
        }
        finally
        {
            if (oldActiveCategory != null)
                m_session.setActiveCategory(oldActiveCategory);
        }
        return qvi;
    }

    /**
     * Retrives all the <code>Document</code>s in the server that
     * meet the specified seaching criteria.<br>
     * <br><em>This is equivalent to calling the search(..) method
     *      recursively for browsable documents with <code>latestOnly</code>
     *      set to <code>false</code></em>
     *
     * @param category    the category in which the <code>Document</code>s are
     *                    to be searched for. If this is <code>null</code>, the
     *                    session's active category is used.
     * @param docType     <code>ObjectType</code> of the <code>Document</code>s
     *                    to be retrived.
     * @param startDate   <code>java.util.Date</code> containing the starting creation date
     *                    for the <code>Document</code>s to be retrived.
     * @param keywords    <code>String</code> array of keywords which must match
     *                    this document's keywords. This array can be null in which
     *                    case the match is not used.
     * @param all         If this is tru then the match is an "and" match otherwise
     *                    its an "or" match for the keywords.
     *
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>Document</code>s.
     * @exception com.garsaza.rm.ReportMartException a<BR>
     *                    server environment error has occured.
     */

    public QueryVector keywordSearch(Category category,
                                     ObjectType docType,
                                     java.util.Date startDate,
                                     String[] keywords,
                                     boolean all) throws ReportMartException
    {
        // Recursive, browsable-only search with no end date, no name and no creator.
        return (search(category,
                (String) null,
                docType,
                startDate,
                (java.util.Date) null,
                keywords,
                all,
                (User) null,
                true,
                true,
                false));
    }


    /**
     * Retrives all the <code>Document</code>s directly in the specified
     * <code>Category</code>.<br>
     * <br>It is similar
     * to calling the <code>search(...)</code> method with
     * the name, creator etc set to null and the recursive and
     * latestOnly parameters set to false.
     *
     * @param category    the <code>Category</code> in which the
     *                    <code>Document</code>s are to be searched for.
     *                    If this is null, the session's active category
     *                    is used.
     * @param docType     <code>ObjectType</code> of the <code>Document</code>s
     *                    to be retrived.
     * @param browsable   if <code>true</code>, returns only the documents marked
     *                    as "browsable".
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>Document</code>s.
     * @exception com.garsaza.rm.ReportMartException a<BR>
     *                    server environment error has occured.
     */

    public QueryVector categorySearch(Category category,
                                      ObjectType docType,
                                      boolean browsable) throws ReportMartException
    {
        // Non-recursive, so only objects directly in the category are returned.
        return (search(category,
                (String) null,
                docType,
                (java.util.Date) null,
                (java.util.Date) null,
                (String[]) null,
                false,
                (User) null,
                false,
                browsable,
                false));
    }

    /**
     * Retrives all the <code>Document</code>s in the server that
     * meet the specified searching criteria.<br>
     *
     * @param category    the category in which the <code>Document</code>s are to be
     *                    searched for. If this is null, the session's active
     *                    category is used.
     * @param documentName <code>String</code> representing  the
     *                     name of the <code>Document</code>s that are to
     *                     retrived.
     * @param docType     <code>ObjectType</code> of the <code>Document</code>s
     *                    to be retrived.
     * @param browsable   if <code>true</code>, returns only the documents marked
     *                    as "browsable".
     * @param latestOnly  not used; all versions of each document are returned.
     * @return            A <code>QueryVector</code> containing zero or
     *                    more <code>Document</code>s.
     * @exception com.garsaza.rm.ReportMartException a<BR>
     *                    server environment error has occured.
     */

    public QueryVector nameSearch(Category category,
                                  String documentName,
                                  ObjectType docType,
                                  boolean browsable,
                                  boolean latestOnly) throws ReportMartException
    {
        // Recursive; latestOnly is forwarded, but the full search does not read it.
        return (search(category,
                documentName,
                docType,
                (java.util.Date) null,
                (java.util.Date) null,
                (String[]) null,
                false,
                (User) null,
                true,
                browsable,
                latestOnly));
    }

    /**
     * Retrives a list of all the objects pushed on this
     * <em>WebsRibe</em>.
     *
     * @return A <code>QueryVector</code> containing zero or
     *             more <code>BaseObject</code>s.
     * @exception com.garsaza.rm.ReportMartException server environment error has
     *      occured.
     */

    public QueryVector getPushedObjects() throws ReportMartException
    {
        QueryVectorImpl qv = new QueryVectorImpl();

        try
        {
            // Pushed objects are converted like search results: entries that map to null are
            // skipped, and any failure is wrapped.
            ResultVector objs = (ResultVector) m_session.submit(new ListPushedObjectsCommand());

            for (int i = 0; i < objs.size(); i++)
            {
                BaseObject o = (BaseObject) RepositoryImpl.objectFromMiniContainer(m_session, (MiniContainer) objs.elementAt(i));

                if (o != null)
                    qv.addElement(o);
            }
        }
        catch (Exception e)
        {
            throw new ReportMartException(e);
        }
        return qv;
    }
}
