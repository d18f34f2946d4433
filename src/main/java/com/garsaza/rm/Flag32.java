package com.garsaza.rm;

import java.io.Serializable;

/**
 * Implement (and hide) 32-bit flag wordfor serialization. This class is
 * documented so that extensions can be made using the high order bits without
 * violating API
 */
public class Flag32 implements Serializable, Cloneable {

    int m_flagword;

    public Flag32(int flagWord) {
        m_flagword = flagWord;
    }

    public Flag32() {
        this(0);
    }

    public boolean isSet(int flag) {
        // True only when every bit in flag is set, so isSet(0) is always true. With word 6,
        // isSet(3) is false while anyOf(3) is true.
        return (m_flagword & flag) == flag;
    }

    public void set(int flag) {
        m_flagword |= flag;
    }

    public boolean anyOf(int flag) {
        return (m_flagword & flag) != 0;
    }

    public boolean isClear(int flag) {
        return !isSet(flag);
    }

    public void clear(int flag) {
        m_flagword &= ~flag;
    }

    @Override
    protected Object clone() {
        // Returns a shallow copy of the flag word. It returns null if cloning ever fails.
        Object rc = null;
        try {
            rc = super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            rc = null;
        }
        return rc;
    }
}
