/*
 * Holds a job runtime parameter: either built by name with a default value or wrapped around a
 * stored Param. It offers a list of values only when the parameter is data driven, with the list
 * kept in m_values.
 */
package com.garsaza.rm;

import com.garsaza.transformer.Param;

public class JobParameter extends BaseParameter {
    String[] m_values;

    public JobParameter(Session s,String name) {
        this(s,name,null);
    }

    public JobParameter(Session s,String name,String default_value) {
        super(s, name);
        // A null default becomes an empty string.
        setDefaultValue(default_value == null?"":default_value);
    }

    JobParameter(Session s,Param p) {
        super(s, p);
    }

    JobParameter(Session s,Param p, String default_value) {
        super(s,p);
        // A null default falls back to the Param's current value.
        setDefaultValue(default_value == null? p.getValue() : default_value);
    }

    public boolean hasListOfValues() throws ReportMartException {
        // Throws while the object is being generated as XML; otherwise only validation type 2
        // counts.
        if (this.inXML())
            throw new XMLGenerationException();
        // validation type 2 is data driven
        return getValidationType() == 2;
    }

    public String[] getListOfValues() throws ReportMartException {
        if (!hasListOfValues())
            throw new ReportMartException("Parameter is not data driven");
        // Returns m_values as held, which may be null if it was never filled.
        return m_values;
    }

    public void extractMethods(XMLContext ctx) {
        super.extractMethods(ctx);
        ctx.extractMethods(JobParameter.class);
    }
}
