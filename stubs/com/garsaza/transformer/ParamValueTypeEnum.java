package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ParamValueTypeEnum,
 * which is not shipped with this project: the kind of a parameter's value, a normal job parameter
 * or one of the query-document kinds, with its number. A copy read from a stream becomes the
 * constant of the same name.
 */
public class ParamValueTypeEnum
    extends com.garsaza.transformer.StandInEnum
    implements com.garsaza.transformer.Transferable
{
    private static final java.util.Vector ALL = new java.util.Vector();

    private int m_value;

    private ParamValueTypeEnum(String name)
    {
        super(name);
        m_value = ALL.size();
        ALL.addElement(this);
    }

    // numbered in this order, from 0
    public static final ParamValueTypeEnum PARAM_KIND_NORMAL = new ParamValueTypeEnum("PARAM_KIND_NORMAL");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_VARIABLE_LIMIT = new ParamValueTypeEnum("PARAM_KIND_BQ_VARIABLE_LIMIT");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_STORED_PROCEDURE = new ParamValueTypeEnum("PARAM_KIND_BQ_STORED_PROCEDURE");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_CUSTOM_ACTION = new ParamValueTypeEnum("PARAM_KIND_BQ_CUSTOM_ACTION");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_SLICER = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_SLICER");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT");

    /**
     * The kind with that number.
     *
     * @throws BadParameterException for a number no kind has
     */
    public static com.garsaza.transformer.ParamValueTypeEnum from_int(int value) throws BadParameterException
    {
        if (value < 0 || value >= ALL.size())
            throw new BadParameterException("unknown parameter value type " + value);
        return (ParamValueTypeEnum) ALL.elementAt(value);
    }

    public int value()
    {
        return m_value;
    }
}
