package com.brio.one.services.bqservice.info;

import com.garsaza.transformer.StandInQueryEngine;
import com.garsaza.transformer.TransformerException;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.OLAPSlicerContainer,
 * which is not shipped with this project: a variable slicer of an OLAP section. The stand-in query
 * engine builds it from a <code>slicer</code> entry of the document; the keys (and defaults) are
 * section, dimension, level (""), member (the display name), unique (the member) and script ("").
 */
public class OLAPSlicerContainer
    implements java.io.Serializable
{
    private final String m_sectionName;
    private final OLAPSlicer m_slicer;

    /**
     * The slicer a <code>slicer</code> entry of a document gives.
     */
    public OLAPSlicerContainer(StandInQueryEngine.Line slicer) throws TransformerException
    {
        m_sectionName = slicer.required("section");
        String member = slicer.required("member");
        m_slicer = new OLAPSlicer(slicer.required("dimension"), slicer.get("level", ""), member,
            slicer.get("script", ""), slicer.get("unique", member));
    }

    public String getSectionName()
    {
        return m_sectionName;
    }

    public com.brio.one.services.bqservice.info.OLAPSlicer getSlicer()
    {
        return m_slicer;
    }
}
