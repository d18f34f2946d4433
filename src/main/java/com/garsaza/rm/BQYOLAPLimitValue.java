/*
 * Wraps a transformer OLAPLimitValue. Each String setter passes its input through validateString,
 * which turns null into an empty string, trims it and rejects anything over 250 characters. Real
 * and measure values are stored as strings: setters convert with String.valueOf and getters parse
 * with Float.parseFloat, turning a NumberFormatException into ReportMartException.
 */
package com.garsaza.rm;

public class BQYOLAPLimitValue {

    private com.garsaza.transformer.OLAPLimitValue m_olap_limit_val = null;
    
    public BQYOLAPLimitValue() {
    	// The public constructor creates a new internal value; the protected one wraps an existing
    	// value, as the list wrapper does.
    	this(new com.garsaza.transformer.OLAPLimitValue());
    }	
    
    protected BQYOLAPLimitValue(com.garsaza.transformer.OLAPLimitValue olap_limit_val) {
        this.m_olap_limit_val = olap_limit_val;
    }
    
    /**
     * Package-private so BQYOLAPLimitValueList can unwrap values when adding them.
     */
    com.garsaza.transformer.OLAPLimitValue getInternalOlapLimitValue() {
    	return this.m_olap_limit_val;
    }
    
	public void setStringValue(String strVal) throws ReportMartException {
		// For example "  abc " is stored as "abc", and null is stored as an empty string.
		getInternalOlapLimitValue().setStringValue(validateString(strVal, STR250));
	}

	public String getStringValue() {
		return getInternalOlapLimitValue().getStringValue();
	}

	public void setUniqueValue(String uniqueVal) throws ReportMartException {
		getInternalOlapLimitValue().setUniqueValue(validateString(uniqueVal, STR250));
	}

	public String getUniqueValue() {
		return getInternalOlapLimitValue().getUniqueValue();
	}

	public void setDisplayName(String dispName) throws ReportMartException {
		getInternalOlapLimitValue().setDisplayName(validateString(dispName, STR250));
	}

	public String getDisplayName() {
		return getInternalOlapLimitValue().getDisplayName();
	}

	public void setRealValue(float fRealValue) throws ReportMartException {
		// A float such as 1.5f is stored as the text "1.5"; NaN is stored as "NaN" and parses back
		// later.
		String sRealVal = String.valueOf(fRealValue);
		getInternalOlapLimitValue().setRealValue(sRealVal);
	}

	public float getRealValue() throws ReportMartException {
		// A stored null makes Float.parseFloat throw NullPointerException, which the catch below
		// does not handle, so it reaches the caller unwrapped.
		String sFloatVal = getInternalOlapLimitValue().getRealValue();
		float floatValue = 0;
		try {
			floatValue = Float.parseFloat(sFloatVal);
		} catch (NumberFormatException e) {
			throw new ReportMartException(e);
		}
		return floatValue;
	}

	public void setTopMeasure(String topMeasure) throws ReportMartException {
		getInternalOlapLimitValue().setTopMeasure(validateString(topMeasure, STR250));
	}

	public String getTopMeasure() {
		return getInternalOlapLimitValue().getTopMeasure();
	}

	public void setMeasureSyntax(String meaSyntax) throws ReportMartException {
		getInternalOlapLimitValue().setMeasureSyntax(validateString(meaSyntax, STR250));
	}

	public String getMeasureSyntax() {
		return getInternalOlapLimitValue().getMeasureSyntax();
	}

	public void setMeasureValue(float meaValue) throws ReportMartException {
		String sMeasureVal = String.valueOf(meaValue);
		getInternalOlapLimitValue().setMeasureValue(sMeasureVal);
	}

	public float getMeasureValue() throws ReportMartException {
		// Parsed the same way as getRealValue, with the same handling of malformed and null text.
		String sFloatVal = getInternalOlapLimitValue().getMeasureValue();
		float floatValue = 0;
		try {
			floatValue = Float.parseFloat(sFloatVal);
		} catch (NumberFormatException e) {
			throw new ReportMartException(e);
		}
		return floatValue;
	}

	public void setTopIndex(int topIndex) {
		getInternalOlapLimitValue().setTopIndex(topIndex);
	}

	public int getTopIndex() {
		return getInternalOlapLimitValue().getTopIndex();
	}

	public void setOPTypeIndex(int opTypeIndex) {
		getInternalOlapLimitValue().setOPTypeIndex(opTypeIndex);
	}

	public int getOPTypeIndex() {
		return getInternalOlapLimitValue().getOPTypeIndex();
	}

	public void setDataOPIndex(int dataOpIndex) {
		getInternalOlapLimitValue().setDataOPIndex(dataOpIndex);
	}

	public int getDataOPIndex() {
		return getInternalOlapLimitValue().getDataOPIndex();
	}

	public void setColumnIndex(int columnIndex) {
		getInternalOlapLimitValue().setColumnIndex(columnIndex);
	}

	public int getColumnIndex() {
		return getInternalOlapLimitValue().getColumnIndex();
	}

	public void setOLAPDataOperatorType(int dataOpType) {
		getInternalOlapLimitValue().setOLAPDataOperatorType(dataOpType);
	}

	public int getOLAPDataOperatorType() {
		return getInternalOlapLimitValue().getOLAPDataOperatorType();
	}

	public void setOLAPOperatorType(int opType) {
		getInternalOlapLimitValue().setOLAPOperatorType(opType);
	}

	public int getOLAPOperatorType() {
		return getInternalOlapLimitValue().getOLAPOperatorType();
	}

	public void setOLAPCalcType(int calcType) {
		getInternalOlapLimitValue().setOLAPCalcType(calcType);
	}

	public int getOLAPCalcType() {
		return getInternalOlapLimitValue().getOLAPCalcType();
	}
	
	/**
	 * Trims before checking the length, so 255 characters with three leading and two trailing
	 * spaces trim to 250 and pass, while 251 characters after trimming throw.
	 */
	String validateString(String str, int length) throws ReportMartException {
		if (str == null) {
			str = "";
		}
		
		str = str.trim();

		if (str.length() > length) {
				throw new ReportMartException("Parameter value too long..");
		}
		return str;
	}
	
    /**
     * Upper length limit used by every String setter above.
     */
    private static final int STR250 = 250;
}
