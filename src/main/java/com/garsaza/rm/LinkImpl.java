/*
 * Implements Link over a transformer-layer link container. getReferencedObject wraps the target
 * container through RepositoryImpl. Each keyword method builds a new KeywordFormatter over the
 * full container, and the two setters then call setPropsChanged.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ControlledContainer;

public class LinkImpl extends BaseObjectImpl
    implements Link
{

    LinkImpl(Session session, ControlledContainer obj, boolean inXML)
    {
        super(session, obj, inXML);
    }

    public BaseObject getReferencedObject()
        throws ReportMartException
    {
        com.garsaza.transformer.Link link =
            (com.garsaza.transformer.Link)getFullContainer();
        return (BaseObject)RepositoryImpl.objectFromPersistent(m_session,
            link.getReferencedContainer());
    }

    public String[] getKeywords()
        throws ReportMartException
    {
        // A new formatter per call is cheap after the first, because its reflection lookup is
        // cached by container class.
        return new KeywordFormatter(getFullContainer(), inXML())
            .getInternalKeywords();
    }

    public void setKeywords(String[] keywords)
        throws ReportMartException
    {
        (new KeywordFormatter(getFullContainer(), inXML()))
            .setKeywords(keywords);
        setPropsChanged();
    }

    public void setDefaultKeywords()
        throws ReportMartException
    {
        (new KeywordFormatter(getFullContainer(), inXML()))
            .setDefaultKeywords();
        setPropsChanged();
    }

    public void move(Category dest)
        throws ReportMartException
    {
        // A null destination is rejected; otherwise the move is carried out by Category.move on
        // this link.
        if (dest != null)
            dest.move(this);
        else
            throw new ReportMartException("dest cannot be null");
    }

    public void extractMethods(XMLContext ctx)
    {
        super.extractMethods(ctx);
        ctx.extractMethods(LinkImpl.class);
    }
}
