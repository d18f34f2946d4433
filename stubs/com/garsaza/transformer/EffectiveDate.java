package com.garsaza.transformer;

import java.util.Date;

/**
 * Stand-in for the outside library type com.garsaza.transformer.EffectiveDate,
 * which is not shipped with this project: the date from which published output counts as
 * effective.
 */
public class EffectiveDate
    implements com.garsaza.transformer.Transferable
{
    private final Date m_date;

    public EffectiveDate(Date date)
    {
        m_date = date;
    }

    public java.util.Date getDate()
    {
        return m_date;
    }
}
