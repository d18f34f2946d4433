/*
 * Wraps one transformer MemberSelectorValue given at construction and passes every getter and
 * setter straight through to it. No value is validated or copied here, so a change made through
 * this wrapper is made on the wrapped object, and any list that holds that object sees it at once.
 */
package com.garsaza.rm;

public class BQYMemberSelectorValue {

    /**
     * Set once by the constructor; with a null argument every later call fails with a
     * NullPointerException.
     */
    private com.garsaza.transformer.MemberSelectorValue memberSelectorValue = null;

    public BQYMemberSelectorValue(com.garsaza.transformer.MemberSelectorValue memberSelectorValue) {
        this.memberSelectorValue = memberSelectorValue;
    }

    /**
     * Lets the list and parameter wrappers unwrap a value when storing it in transformer
     * collections.
     */
    protected com.garsaza.transformer.MemberSelectorValue __getTAPIMemberSelectorValue() {
        return (this.memberSelectorValue);
    }

    public void setMemberName(String memberName) {
        __getTAPIMemberSelectorValue().setMemberName(memberName);
    }

    public String getMemberName() {
        return (__getTAPIMemberSelectorValue().getMemberName());
    }

    public void setDisplayName(String displayName) {
        __getTAPIMemberSelectorValue().setDisplayName(displayName);
    }

    public String getDisplayName() {
        return (__getTAPIMemberSelectorValue().getDisplayName());
    }

    public void setSelectionType(int selectionType) {
        // The int is passed on unchanged; no range check happens here.
        __getTAPIMemberSelectorValue().setSelectionType(selectionType);
    }

    public int getSelectionType() {
        return (__getTAPIMemberSelectorValue().getSelectionType());
    }

    public void setNextPrevCount(int nextPrevCount) {
        // Passed through unchanged; zero and negative counts are not rejected here.
        __getTAPIMemberSelectorValue().setNextPrevCount(nextPrevCount);
    }

    public int getNextPrevCount() {
        return (__getTAPIMemberSelectorValue().getNextPrevCount());
    }

    public void setSeriesName(String seriesName) {
        __getTAPIMemberSelectorValue().setSeriesName(seriesName);
    }

    public String getSeriesName() {
        return (__getTAPIMemberSelectorValue().getSeriesName());
    }

    public void setSubsetExpression(String subSetExpression) {
        __getTAPIMemberSelectorValue().setSubsetExpression(subSetExpression);
    }

    public String getSubsetExpression() {
        return (__getTAPIMemberSelectorValue().getSubsetExpression());
    }

    public void setIsExcluded(boolean isExcluded) {
        __getTAPIMemberSelectorValue().setIsExcluded(isExcluded);
    }

    public boolean getIsExcluded() {
        return (__getTAPIMemberSelectorValue().getIsExcluded());
    }

    public void setLinkData(String linkData) {
        __getTAPIMemberSelectorValue().setLinkData(linkData);
    }

    public String getLinkData() {
        return (__getTAPIMemberSelectorValue().getLinkData());
    }

    public void setIsSubstMemberName(boolean isSubstMemberName) {
        __getTAPIMemberSelectorValue().setIsSubstMemberName(isSubstMemberName);
    }

    public boolean getIsSubstMemberName() {
        return (__getTAPIMemberSelectorValue().getIsSubstMemberName());
    }
    
    public boolean isIgnored(){
    	return __getTAPIMemberSelectorValue().isIgnored();
    }
    
    public void setIgnored(boolean bIgnored){
    	__getTAPIMemberSelectorValue().setIgnored(bIgnored);
    }
}
