/*
 * Holds one subscriber's name, description, distribution type code and value, built either
 * directly or from a transformer distribution parameter and type. The int type code is limited to
 * 0–4 by setDistributionType and turned back into a name by getTypeName through
 * DistributionInfoImpl.
 */
package com.garsaza.rm;

import com.garsaza.transformer.distribution.DistributionType;

public class SubscriberImpl extends RMBaseImpl implements Subscriber {
    String m_name;
    String m_desc;
    int    m_distType;
    int    m_subscriberType;
    Object m_value;
    Session m_session;

    SubscriberImpl(Session s, com.garsaza.transformer.distribution.DistributionParameter dp, DistributionType dt)
            throws ReportMartException {

        // Trims the distribution type's name before DistributionInfoImpl maps it to the int code;
        // the parameter's value is stored as given, not turned into a string as setValue does.
        this(s, dp.getName(), dp.getDescription(), DistributionInfoImpl.getDistributionType(dt.getName().trim()),
             dp.getValue());
    }

    SubscriberImpl(Session s, String pn, String pd, int pt, Object pv) {
        m_name = pn;
        m_desc = pd;
        m_distType = pt;
        m_value = pv;
        m_session = s;
    }

    public String getName() {
        return m_name;
    }

    public String getDescription() {
        return m_desc;
    }

    public void setDescription(String d) {
        m_desc = d;
    }

    public int getDistributionType() {
        return m_distType;
    }

    public void setDistributionType(int type) throws ReportMartException {
        // Only codes 0 through 4 are accepted; any other code, such as 5 or -1, throws and leaves
        // m_distType unchanged.
        switch (type) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                m_distType = type;
                break;
            default:
                throw new ReportMartException("Invalid distribution type specified: " + type);
        }
    }

    public String getTypeName() throws ReportMartException {
        // The name lookup is refused while inXML() reports true.
        if (inXML())
            throw new XMLGenerationException();

        return DistributionInfoImpl.getDistributionTypeName(m_distType);
    }

    public Object getValue() {
        return m_value;
    }

    // the value is always kept as a string
    public void setValue(Object v) {
        m_value = (v == null) ? null : v.toString();
    }

    public ObjectID getObjectID() {
        throw new XMLGenerationException("this object does not support object ids");
    }

    public void extractMethods(XMLContext context) {
        super.extractMethods(context);
        context.extractMethods(SubscriberImpl.class);
    }

}
