package com.garsaza.transformer;

/**
 * Stand-in for the outside library type com.garsaza.transformer.ParamValueTypeEnum,
 * which is not shipped with this project: only the members the project calls.
 */
public class ParamValueTypeEnum
    implements com.garsaza.transformer.Transferable
{
    private String m_name;

    private ParamValueTypeEnum(String name)
    {
        m_name = name;
    }

    public String toString()
    {
        return m_name;
    }

    public static final ParamValueTypeEnum PARAM_KIND_BQ_CUSTOM_ACTION = new ParamValueTypeEnum("PARAM_KIND_BQ_CUSTOM_ACTION");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_SLICER = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_SLICER");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_FACT");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_SIDE");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP = new ParamValueTypeEnum("PARAM_KIND_BQ_MDD_VARIABLE_LIMIT_TOP");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_STORED_PROCEDURE = new ParamValueTypeEnum("PARAM_KIND_BQ_STORED_PROCEDURE");
    public static final ParamValueTypeEnum PARAM_KIND_BQ_VARIABLE_LIMIT = new ParamValueTypeEnum("PARAM_KIND_BQ_VARIABLE_LIMIT");
    public static final ParamValueTypeEnum PARAM_KIND_NORMAL = new ParamValueTypeEnum("PARAM_KIND_NORMAL");
    public static com.garsaza.transformer.ParamValueTypeEnum from_int(int arg0)
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }

    public int value()
    {
        throw new UnsupportedOperationException("stand-in: pending");
    }
}
