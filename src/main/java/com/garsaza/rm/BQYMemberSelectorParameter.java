/*
 * Job parameter for member selection that keeps a transformer MemberSelectorParam as the parent's
 * persistent object. Every accessor fetches that object through __getTAPIMemberSelectorParam and
 * delegates to it, so this class holds no state of its own beyond what the parent keeps.
 * Per-dimension value lists and per-index prompt and ignore-limit flags are addressed by an int
 * index.
 */
package com.garsaza.rm;

public class BQYMemberSelectorParameter extends com.garsaza.rm.JobParameter {

    public final static String OLAP_VARIABLE_SUFFIX = "(v)";

    public BQYMemberSelectorParameter(com.garsaza.rm.Session session, com.garsaza.transformer.MemberSelectorParam memberSelectorParam) {
        super(session, memberSelectorParam);
    }

    public BQYMemberSelectorParameter(com.garsaza.rm.Session session, String name) {
    	// Builds a fresh internal parameter and names it through the package-private constructor.
    	this(session, new com.garsaza.transformer.MemberSelectorParam(), name);
    }

    BQYMemberSelectorParameter(com.garsaza.rm.Session session, 
    		com.garsaza.transformer.MemberSelectorParam memberSelectorParam, String paramName) {
        super(session, memberSelectorParam);
        // A null name keeps whatever name the internal parameter already had instead of clearing
        // it.
        memberSelectorParam.setName(paramName == null ? memberSelectorParam.getName() : paramName);
    }

    protected com.garsaza.transformer.MemberSelectorParam __getTAPIMemberSelectorParam() {
        // The cast holds because every constructor hands the parent a MemberSelectorParam.
        return (com.garsaza.transformer.MemberSelectorParam)getPersistent();
    }

    public String getSectionName() {
        return (__getTAPIMemberSelectorParam().getSectionName());
    }

    public void setSectionName(String sectionName) throws com.garsaza.rm.ReportMartException {
        __getTAPIMemberSelectorParam().setSectionName(sectionName);
    }

    public String getDimensionName() {
        return (__getTAPIMemberSelectorParam().getDimensionName());
    }

    public void setDimensionName(String dimensionName) throws com.garsaza.rm.ReportMartException {
        __getTAPIMemberSelectorParam().setDimensionName(dimensionName);
    }

    public int getOLAPRequestAxes() {
        return (__getTAPIMemberSelectorParam().getOLAPRequestAxes());
    }

    public void setOLAPRequestAxes(int olapRequestAxes) {
        __getTAPIMemberSelectorParam().setOLAPRequestAxes(olapRequestAxes);
    }

    public void setBQYMemberSelectorValueList(com.garsaza.rm.BQYMemberSelectorValueList memberSelectorValueList, int dimIndex) {
        // Unwraps the list before storing it at the given dimension index; a null list causes a
        // NullPointerException.
        __getTAPIMemberSelectorParam().setMemberSelectorValueList(memberSelectorValueList.__getTAPIMemberSelectorValueList(), dimIndex);
    }

    public com.garsaza.rm.BQYMemberSelectorValueList getBQYMemberSelectorValueList(int dimIndex) {
        // Each call wraps the internal list in a new BQYMemberSelectorValueList object.
        return (new com.garsaza.rm.BQYMemberSelectorValueList(__getTAPIMemberSelectorParam().getMemberSelectorValueList(dimIndex)));
    }

    public boolean getIsVariable() {
        return (__getTAPIMemberSelectorParam().getIsVariable());
    }

    public void setIsVariable(boolean isVariable) {
        __getTAPIMemberSelectorParam().setIsVariable(isVariable);
    }

    public int getCycleCount() {
        return (__getTAPIMemberSelectorParam().getCycleCount());
    }

	public void setIsPrompt(boolean isPrompt, int index) {
		__getTAPIMemberSelectorParam().setIsPrompt(isPrompt, index);
	}
	
	public boolean isPrompt(int index) {
		return __getTAPIMemberSelectorParam().isPrompt(index);
	}
	
	public void overLayRuntimeValues(BQYMemberSelectorParameter memSelParam){
		// Passes the other parameter's internal object to the transformer overlay; a null argument
		// causes a NullPointerException.
		__getTAPIMemberSelectorParam().overLayRuntimeValues(memSelParam.__getTAPIMemberSelectorParam());
	}
	
	public boolean isIgnoreLimit(int index) {
		return __getTAPIMemberSelectorParam().isIgnoreLimit(index);
	}
	
	public void setIgnoreLimit(boolean ignoreLimit, int index) {
		__getTAPIMemberSelectorParam().setIgnoreLimit(ignoreLimit, index);
	} 
}
