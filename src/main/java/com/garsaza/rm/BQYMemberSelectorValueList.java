/*
 * Wraps a transformer MemberSelectorValueList, unwrapping BQYMemberSelectorValue objects on the
 * way in and wrapping raw values on the way out. The add, read and remove methods are synchronized
 * on this wrapper, so those calls made through the same wrapper instance do not interleave.
 */
package com.garsaza.rm;

public class BQYMemberSelectorValueList {

    private com.garsaza.transformer.MemberSelectorValueList memberSelectorValueList = null;

    public BQYMemberSelectorValueList(com.garsaza.transformer.MemberSelectorValueList memberSelectorValueList) {
        this.memberSelectorValueList = memberSelectorValueList;
    }

    protected com.garsaza.transformer.MemberSelectorValueList __getTAPIMemberSelectorValueList() {
        return (this.memberSelectorValueList);
    }

    public int size() {
        return (__getTAPIMemberSelectorValueList().size());
    }

    public synchronized void addElements(BQYMemberSelectorValue memberSelectorValueArray[]) {
        // A null or empty array returns without touching the internal list.
        if(null==memberSelectorValueArray || 0==memberSelectorValueArray.length) {
            return;
        }
        
        com.garsaza.transformer.MemberSelectorValue tapiMemberSelectorValueArray[] = new com.garsaza.transformer.MemberSelectorValue[memberSelectorValueArray.length];

        // Filling from the end still writes each value to its own index, so the order passed in is
        // kept; a null element fails before anything is added.
        for(int index=(memberSelectorValueArray.length - 1); index >= 0; --index) {
            tapiMemberSelectorValueArray[index] = memberSelectorValueArray[index].__getTAPIMemberSelectorValue();
        }

        __getTAPIMemberSelectorValueList().addElements(tapiMemberSelectorValueArray);
    }

    public synchronized void addElement(BQYMemberSelectorValue memberSelectorValue) {
        __getTAPIMemberSelectorValueList().addElement(memberSelectorValue.__getTAPIMemberSelectorValue());
    }

    public synchronized void addElementAt(int dimIndex, BQYMemberSelectorValue memberSelectorValue) {
        __getTAPIMemberSelectorValueList().addElementAt(dimIndex, memberSelectorValue.__getTAPIMemberSelectorValue());
    }

    public synchronized BQYMemberSelectorValue elementAt(int index) {
        // Each call returns a new wrapper, so two calls for the same index give distinct objects
        // over the same internal value.
        return (new BQYMemberSelectorValue(__getTAPIMemberSelectorValueList().elementAt(index)));
    }

    public synchronized void removeElementAt(int dimIndex) {
        __getTAPIMemberSelectorValueList().removeElementAt(dimIndex);
    }

    public synchronized void removeAllElements() {
        __getTAPIMemberSelectorValueList().removeAllElements();
    }
}
