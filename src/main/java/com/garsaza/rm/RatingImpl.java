/*
 * Wraps a PublisherRating as a Rating: name, value and description go straight to the wrapped
 * rating. Icons pass through the session's repository, which converts between DataObject and
 * mini-container form.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.PublisherRating;

/**
 * This class implements the Rating interface.  It is a wrapper for the PublisherRating
 * object.
 *
 *
 */
public class RatingImpl extends RMBaseImpl implements Rating {

    Session m_session;
    PublisherRating m_rating;

    /**
     * The implicit RMBaseImpl() call assigns a sequence id such as "$rbimp:0". A null rating is
     * still accepted; only a stack trace is printed.
     */
    RatingImpl (Session session, PublisherRating rating)
    {
        m_session = session;
        m_rating = rating;
        if (m_rating == null) {
            System.out.println ("null rating traceback --");
            Thread.currentThread().dumpStack();
        }
    }


    /**
     * return the internal object, use this to avoid multiple getXXX calls on the server.
     */
    public PublisherRating __getInternalRating()
    {
        // Returns the wrapped object itself, so callers can read several fields without going
        // through the wrapper.
        return  m_rating;
    }

    public String getName () {
        return m_rating.getName();
    }

    public void setName (String name) {
        m_rating.setName (name);
    }

    public int getValue()
    {
        return m_rating.getValue();
    }

    public DataObject getIcon() throws ReportMartException {
        DataObject dataobj;
        if (m_rating.getIcon() != null) {
            // The stored icon is turned back into a DataObject through the repository of this
            // rating's session.
            RepositoryImpl repository = (RepositoryImpl) m_session.getRepository();
            dataobj = (DataObject) repository.objectFromMiniContainer (m_session, m_rating.getIcon());
        }
        else
            dataobj = null;
        return dataobj;
    }

    public void setIcon (DataObject icon) throws ReportMartException {
        try {
            // Passing null clears the icon. Any other value must be a DataObjectImpl, whose
            // mini-container is what gets stored.
            if (icon == null)
                m_rating.setIcon (null);
            else
                m_rating.setIcon (((DataObjectImpl) icon).getMiniContainer());
        }
        catch (BadParameterException bpe) {
            throw new ReportMartException (bpe);
        }
    }

    public String getDescription() {
        return m_rating.getDescription();
    }

    public void setDescription (String desc) {
        m_rating.setDescription (desc);
    }

    public ObjectID getObjectID() {
        // While an XML operation is active, inXML is true and asking for the id throws.
        if (inXML())
            throw new XMLGenerationException();
        return super.getObjectID();
    }


    // XMLDescription methods

    public void extractMethods(XMLContext cxt) {
        // The base class's methods are registered first, then those of this class.
        super.extractMethods (cxt);
        cxt.extractMethods(RatingImpl.class);
    }

}
