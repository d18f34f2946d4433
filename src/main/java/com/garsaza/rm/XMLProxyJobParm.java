/*
 * Holds one job parameter read from an XML import, and turns it into a real parameter object
 * later. The static table maps lowercase element names to setter names. The XMLProxyRoot overloads
 * of those setters convert each parsed value into a String, int or boolean field. When the object
 * is needed, fetchObject builds an AskParameter or a JobParameter. It then applies only the
 * validation settings that the validation type selects, and copies the default value, sequence
 * number, modifiable flag and optional flag. Subclasses pass their own setter tables, which are
 * merged with this one.
 */
package com.garsaza.rm;

import java.util.Hashtable;

import org.xml.sax.Attributes;

/**
 * The base proxy class for job parameters.
 */
@SuppressWarnings("PublicConstructor")
public class XMLProxyJobParm
    extends XMLProxyRoot
    implements Parameter
{

    /**
     * Built once in the static block. It pairs each XML element name with the setter that receives
     * its value, and checkMethodTable checks it against this class.
     */
    private final static Hashtable      s_methodTable;
    protected final static int          FLAG_LAST       = 32;
    /**
     * Class-wide counter shared by every instance. The public constructor increments it to build a
     * distinct generated id.
     */
    private static int                  s_sequence      = 0;
    /**
     * Starts true. The XML setter also keeps it true when the element has no value.
     */
    boolean                             m_modifiable    = true;

    /**
     * Values for m_parmType. fetchObject tests only for ASK_TYPE, so any other value yields a
     * plain JobParameter. Until setParmType is called, the field is 0, which is ASK_TYPE.
     */
    static final int                    ASK_TYPE        = 0;
    static final int                    JOB_TYPE        = 1;

    private int                         m_parmType;
    /**
     * -1 means no sequence number was given. The XML setter maps a null value back to -1.
     */
    private int                         m_sequence      = -1;
    /**
     * Kept as the MIME type string and turned back into an ObjectType only when getObjectType is
     * called.
     */
    private String                      m_objectType;
    String                              m_tableName;
    String                              m_columnName;
    private String                      m_defaultValue;
    private boolean                     m_hasValues     = false;
    /**
     * Selects the branch in fetchObject: 1 is a static list, 2 is dynamic parameters and 100 is a
     * validation function. 0, or any other value, applies none of them.
     */
    int                                 m_validationType = 0;
    int                                 m_controlType = 0;
    String                              m_whereClause;
    String[]                            m_choices;
    String                              m_validationFunc;
    String                              m_mask;
    boolean                             m_optional;

    static {
        // Each pair is an element name followed by the name of the setter that receives that
        // element's value.
        String[][] methods = {
            {"columnname", "setColumnName"},
            {"defaultvalue", "setDefaultValue"},
            {"modifiable", "setModifiable"},
            {"listofvalues", "setListOfValues"},
            {"sequencenumber", "setSequenceNumber"},
            {"tablename", "setTableName"},
            {"objecttype", "setObjectType"},
            {"validationtype", "setValidationType"},
            {"controltype", "setControlType"},
            {"whereclause", "setWhereClause"},
            {"staticlist", "setStaticList"},
            {"validationfunction", "setValidationFunction"},
            {"validationmask", "setValidationMask"},
            {"optional", "setOptional"}
        };
        s_methodTable = checkMethodTable(XMLProxyJobParm.class, methods);
    }

    public XMLProxyJobParm(String name, Attributes attrs,
                           ImportPolicy importPolicy)
    {
        // The counter is pre-incremented, so the first instance gets the id "$JobParm:1".
        super("$JobParm:" + ++s_sequence, name, attrs, importPolicy,
              s_methodTable);
    }

    protected XMLProxyJobParm(String name, String type, Attributes attrs,
                              ImportPolicy importPolicy,
                              Hashtable methodTable)
    {
        // The caller supplies the id. Its own setter table is merged with this class's table so
        // that both sets of elements are accepted.
        super(name, type, attrs, importPolicy,
              mergeTables(s_methodTable, methodTable));
    }

    protected String getType()
    {
        return null;
    }

    protected String getHandle()
    {
        return null;
    }

    protected boolean isReferenceable()
    {
        return false;
    }

    public void setModifiable(boolean modifiable)
    {
        m_modifiable = modifiable;
    }

    void setModifiable(XMLProxyRoot value)
    {
        // Boolean parsing yields true only for "true" in any letter case, so "yes" or "1" clears
        // the flag. A missing value keeps the default of true.
        setModifiable(value == null ? true
            : new Boolean(value.toString()).booleanValue());
    }

    public boolean getModifiable()
    {
        return m_modifiable;
    }

    void setParmType(int parmType)
    {
        m_parmType = parmType;
    }

    public void setSequenceNumber(int sequence)
    {
        m_sequence = sequence;
    }

    void setSequenceNumber(XMLProxyRoot value)
    {
        // Non-numeric text makes the Integer constructor throw NumberFormatException.
        setSequenceNumber(value == null ? -1
                          : new Integer(value.toString()).intValue());
    }

    public int getSequenceNumber()
    {
        return m_sequence;
    }

    public void setObjectType(ObjectTypeInfo type)
    {
        // A null type is ignored, so any MIME type stored earlier stays in place.
        if (type != null) {
            m_objectType = type.getMimeType();
        }
    }

    void setObjectType(XMLProxyRoot value)
    {
        // A null value passes the casts and is then ignored. Any non-null value that is not an
        // XMLProxyObjectType throws ClassCastException.
        setObjectType((ObjectTypeInfo) (XMLProxyObjectType) value);
    }

    public ObjectType getObjectType()
        throws ReportMartException
    {
        if (m_objectType != null) {
            // The stored MIME type is resolved through the session held by the shared resolver.
            return ObjectType.getFromMimeType(s_resolver.getSession(),
                                              m_objectType);
        }

        throw new ReportMartException("null object type");
    }

    public void setParameterLocation(String table, String column)
    {
        setTableName(table);
        setColumnName(column);
    }

    public String getTableName()
    {
        return m_tableName;
    }

    public void setTableName(String tableName)
    {
        m_tableName = tableName;
    }

    void setTableName(XMLProxyRoot value)
    {
        setTableName(value != null ? value.toString() : null);
    }

    public String getColumnName()
    {
        return m_columnName;
    }

    public void setColumnName(String columnName)
    {
        m_columnName = columnName;
    }

    void setColumnName(XMLProxyRoot value)
    {
        setColumnName(value != null ? value.toString() : null);
    }

    public String getDefaultValue()
    {
        return m_defaultValue;
    }

    public void setDefaultValue(String defaultValue)
    {
        m_defaultValue = defaultValue;
    }

    public void setDefaultValue(XMLProxyRoot value)
    {
        // Unlike setModifiable, a null value leaves the current default untouched.
        if (value != null) {
            setDefaultValue(value.toString());
        }
    }

    public boolean hasListOfValues()
    {
        return m_hasValues;
    }

    public void setListOfValues(boolean hasValues)
    {
        m_hasValues = hasValues;
    }

    public void setListOfValues(XMLProxyRoot value)
    {
        // A null value leaves the flag as it was. Text other than "true" stores false.
        if (value != null) {
            setListOfValues(new Boolean(value.toString()).booleanValue());
        }
    }

    public int getValidationType()
        throws ReportMartException
    {
        return m_validationType;
    }

    public void setValidationType(int type)
    {
        m_validationType = type;
    }

    void setValidationType(XMLProxyRoot value)
    {
        // A null value resets the type to 0, which makes fetchObject skip all validation branches.
        setValidationType(value == null ? 0
                          : new Integer(value.toString()).intValue());
    }

    public int getControlType()
        throws ReportMartException
    {
        return m_controlType;
    }

    public void setControlType(int type)
        throws ReportMartException
    {
        m_controlType = type;
    }

    void setControlType(XMLProxyRoot value)
        throws ReportMartException
    {
        setControlType(value == null ? 0
                       : new Integer(value.toString()).intValue());
    }

    public void clearValidationType()
    {
    }

    /**
     * Only the stored fields are filled. fetchObject passes them on only when the validation type
     * is 2, which must be set separately.
     */
    public void setDynamicParameters(String table, String columns, String where,
                                     boolean optional, int controlType)
        throws ReportMartException
    {
         setTableName(table);
         setColumnName(columns);
         setWhereClause(where);
         setOptional(optional);
         setControlType(controlType);
    }

    public String getWhereClause()
        throws ReportMartException
    {
        return m_whereClause;
    }

    public void setWhereClause(String wClause)
    {
        m_whereClause = wClause;
    }

    void setWhereClause(XMLProxyRoot value)
    {
        setWhereClause(value == null ? null : value.toString());
    }

    public void setStaticList(String[] staticList, boolean optional,
                              int controlType)
        throws ReportMartException
    {
        // The first entry becomes the default. An empty array throws
        // ArrayIndexOutOfBoundsException, and a null array throws NullPointerException.
        setStaticList(staticList, staticList[0], optional, controlType);
    }

    public void setStaticList(String[] staticList, String defaultValue,
                              boolean optional, int controlType)
        throws ReportMartException
    {
        // The caller's array is kept by reference, so later changes to it show through
        // getStaticList.
        m_choices = staticList;
        setDefaultValue(defaultValue);
        setOptional(optional);
        setControlType(controlType);
    }

    void setStaticList(XMLProxyRoot value)
    {
        m_choices = processStringArray(value);
    }

    public String[] getStaticList()
        throws ReportMartException
    {
        return m_choices;
    }

    public void setValidationFunction(String function, boolean optional)
        throws ReportMartException
    {
        setValidationFunction(function, optional, null);
    }

    public void setValidationFunction(String function, boolean optional,
                                      String mask)
        throws ReportMartException
    {
        m_validationFunc = function;
        setOptional(optional);
        setValidationMask(mask);
    }

    void setValidationFunction(XMLProxyRoot value)
    {
        // Unlike the public overload, this sets only the function and leaves optional and mask
        // unchanged.
        m_validationFunc = value == null ? null : value.toString();
    }

    public String getValidationFunction()
        throws ReportMartException
    {
        return m_validationFunc;
    }

    public void setValidationMask(String mask)
        throws ReportMartException
    {
        m_mask = mask;
    }

    void setValidationMask(XMLProxyRoot value)
        throws ReportMartException
    {
        setValidationMask(value == null ? null : value.toString());
    }

    public String getValidationMask()
        throws ReportMartException
    {
        return m_mask;
    }

    public void setOptional(boolean optional)
        throws ReportMartException
    {
        m_optional = optional;
    }

    void setOptional(XMLProxyRoot value)
        throws ReportMartException
    {
        // A missing value means the parameter is required.
        setOptional(value == null ? false
                    : new Boolean(value.toString()).booleanValue());
    }

    public boolean getOptional()
        throws ReportMartException
    {
        return m_optional;
    }

    protected RMBase fetchObject(Session cxt)
        throws ReportMartException
    {
        // An AskParameter is created only for ASK_TYPE. Both kinds receive the proxy's name.
        JobParameter jobParm = (m_parmType == ASK_TYPE ?
                                (JobParameter) new AskParameter(cxt,
                                    getName())
                                : new JobParameter(cxt, getName()));

        // 1: static list, 2: dynamic parameters, 100: validation function
        switch (getValidationType()) {
        case 1:
            // A null default is passed here because the stored default is applied after the
            // switch.
            jobParm.setStaticList(getStaticList(), null, getOptional(),
                                  getControlType());
            break;
        case 2:
            jobParm.setDynamicParameters(getTableName(), getColumnName(),
                                         getWhereClause(), getOptional(),
                                         getControlType());
            break;
        case 100:
            jobParm.setValidationFunction(getValidationFunction(),
                                          getOptional(),
                                          getValidationMask());
            break;
        default:
            break;
        }

        // These calls run after the switch, so they apply even when the validation type selects no
        // branch. The optional flag therefore always reaches the object, whether or not a branch
        // passed it too.
        jobParm.setDefaultValue(getDefaultValue());
        jobParm.setSequenceNumber(getSequenceNumber());
        jobParm.setModifiable(getModifiable());
        jobParm.setOptional(getOptional());

        return jobParm;
    }

    protected RMBase createObject(Session session)
        throws ReportMartException
    {
        // Creating and fetching take the same path, so each call builds a new parameter object.
        return fetchObject(session);
    }
}
