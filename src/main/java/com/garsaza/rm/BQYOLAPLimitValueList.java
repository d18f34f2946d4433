/*
 * Wraps a transformer OLAPLimitValueList and converts between BQYOLAPLimitValue wrappers and raw
 * OLAPLimitValue objects. Elements read back are wrapped in new objects, and elements added are
 * unwrapped first. One addElements overload takes wrappers and another takes raw values.
 */
package com.garsaza.rm;

import com.garsaza.transformer.OLAPLimitValue;
import com.garsaza.transformer.OLAPLimitValueList;

public class BQYOLAPLimitValueList {

    private OLAPLimitValueList m_olapLimitlist = null;

    public BQYOLAPLimitValueList() {
        this(new OLAPLimitValueList());
    }
    
    protected BQYOLAPLimitValueList(OLAPLimitValueList olap_limit_val_list) {
        this.m_olapLimitlist = olap_limit_val_list;
    }

    /**
     * Starts from a new empty internal list and then adds the raw array through the OLAPLimitValue
     * overload of addElements.
     */
    protected BQYOLAPLimitValueList(OLAPLimitValue limitValues[]) {
    	this();
        addElements(limitValues);
    }

    protected OLAPLimitValueList getInternalOlapLimitValueList() {
        return (this.m_olapLimitlist);
    }

    public int size() {
        return (getInternalOlapLimitValueList().size());
    }

    public BQYOLAPLimitValue elementAt(int index) {
        // Each call wraps the stored value in a new BQYOLAPLimitValue, so changes made through it
        // reach the stored value.
        return (new BQYOLAPLimitValue(getInternalOlapLimitValueList().elementAt(index)));
    }

    public void addElements(BQYOLAPLimitValue limitValues[]) {
        // Null or empty input leaves the list unchanged.
        if(null==limitValues || 0==limitValues.length) {
            return;
        }
        
        OLAPLimitValue olapSectionList[] = new OLAPLimitValue[limitValues.length];

        // Unwraps in order into a separate array; a null element fails here, before the internal
        // list is touched.
        for(int index=0; index < limitValues.length; index++) {
        	olapSectionList[index] = limitValues[index].getInternalOlapLimitValue();
        }

        getInternalOlapLimitValueList().addElements(olapSectionList);
    }

    public void addElements(OLAPLimitValue limitValues[]) {
        if(null==limitValues || 0==limitValues.length) {
            return;
        }
        // The raw array goes to the internal list as given, without unwrapping or conversion.
        getInternalOlapLimitValueList().addElements(limitValues);
    }

    public void addElement(BQYOLAPLimitValue limitValue) {
        getInternalOlapLimitValueList().addElement(limitValue.getInternalOlapLimitValue());
    }

    public void addElementAt(int dimIndex, BQYOLAPLimitValue limitValue) {
        getInternalOlapLimitValueList().addElementAt(dimIndex, limitValue.getInternalOlapLimitValue());
    }

    public void removeElementAt(int dimIndex) {
        getInternalOlapLimitValueList().removeElementAt(dimIndex);
    }
    
    public void removeAllElements() {
        getInternalOlapLimitValueList().removeAllElements();
    }    
}
