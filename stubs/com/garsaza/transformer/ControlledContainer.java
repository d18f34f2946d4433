package com.garsaza.transformer;

import java.util.Date;
import java.util.Vector;

import com.brio.one.common.Uuid;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ControlledContainer,
 * which is not shipped with this project: a stored object in a folder, with an owner, a group,
 * a type and its flags.
 */
public class ControlledContainer
    extends com.garsaza.transformer.Container
{
    protected Uuid m_accessID;
    protected boolean m_autoDelete;
    protected boolean m_canHaveException;
    protected boolean m_inlined;
    protected boolean m_browsable = true;
    protected boolean m_dashboard;
    protected Date m_lastModified = new Date();
    protected MetaType m_metaType;
    protected String m_owner;
    protected Identifier m_parentFolder;
    protected UserAttribute m_userAttribute = new UserAttribute();
    protected Keywords m_keywords = new Keywords();
    /**
     * The versions of a versioned container (ContainerVersion objects), oldest first; the
     * stand-in server numbers and stores them (StandInRepository).
     */
    protected Vector m_versions = new Vector();

    public com.brio.one.common.Uuid getAccessID()
    {
        return m_accessID == null ? getIdentifier() : m_accessID;
    }

    public boolean getAutoDelete()
    {
        return m_autoDelete;
    }

    public boolean getCanHaveException()
    {
        return m_canHaveException;
    }

    public boolean getInlined()
    {
        return m_inlined;
    }

    public java.util.Date getLastModifiedDate()
    {
        return m_lastModified;
    }

    /**
     * The keywords of this object; they are found by reflection (KeywordFormatter).
     */
    public Keywords getKeywords()
    {
        return m_keywords;
    }

    /**
     * The summary the stand-in server lists this container with, carrying at most max of its
     * versions (all when max is negative), newest first when asked; a subclass with a summary
     * class of its own overrides this.
     */
    MiniContainer mini(int max, boolean newestFirst)
    {
        return StandInRepository.mini(this, max, newestFirst);
    }

    public com.garsaza.transformer.MetaType getMetaType()
    {
        return m_metaType;
    }

    public String getOwner()
    {
        return m_owner;
    }

    public com.garsaza.transformer.Identifier getParentFolder()
    {
        return m_parentFolder;
    }

    /**
     * Sets the folder this object is stored in.
     */
    public void setParentFolder(Identifier parent)
    {
        m_parentFolder = parent;
    }

    public com.garsaza.transformer.UserAttribute getUserAttribute()
    {
        return m_userAttribute;
    }

    public boolean isBrowsable()
    {
        return m_browsable;
    }

    public boolean isDashboard()
    {
        return m_dashboard;
    }

    public void setAutoDelete(boolean autoDelete)
    {
        m_autoDelete = autoDelete;
    }

    public void setBrowsable(boolean browsable)
    {
        m_browsable = browsable;
    }

    public void setCanHaveException(boolean canHaveException)
    {
        m_canHaveException = canHaveException;
    }

    public void setDashboard(boolean dashboard)
    {
        m_dashboard = dashboard;
    }

    public void setDateCreated(java.util.Date date)
    {
        m_dateCreated = date;
    }

    public void setDescription(String description)
    {
        m_description = description;
    }

    public void setGroup(com.garsaza.transformer.Group group)
    {
        m_group = group;
    }

    public void setInlined(boolean inlined)
    {
        m_inlined = inlined;
    }

    public void setMetaType(com.garsaza.transformer.MetaType metaType)
    {
        m_metaType = metaType;
    }

    public void setOwner(String owner)
    {
        m_owner = owner;
    }
}
