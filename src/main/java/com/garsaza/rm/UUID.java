package com.garsaza.rm;

import java.io.Serializable;
import java.net.InetAddress;

/**
 This class is the default client-supported implementation of the
 universally-unique identifier (UUID) used to identify ReportMart
 objects.

*/

public class UUID implements Serializable {
    /**
     String representation of UUID.  This always
     represents the canonical value for the UUID.
    */
    protected String m_uuid = null;

    /**
     * Host part appended to every generated id. It is computed once, when the class loads.
     */
    private static String s_hostSFX;

    /**
     Intializes the host portion of the UUID.
    */
    static {
        // A set rmapi.uuid.macaddr value is used verbatim, with no format check. "$NONE" only
        // marks the property as unset; setting it to that exact text also triggers the
        // address-based suffix.
        s_hostSFX = System.getProperties().getProperty(
            "rmapi.uuid.macaddr", "$NONE");
                 
        if (s_hostSFX.equals("$NONE")) {
            StringBuffer sb = new StringBuffer();
            try {
                // should be 12 total hex digits
                StringBuffer buffer = new StringBuffer("00ff");
                byte[] ba = InetAddress.getLocalHost().getAddress();
                for (int i = 0; i < ba.length; ++i) {
                    // 255 - b maps a signed byte to its complemented low byte in at most three hex
                    // digits, and the last two are kept. Byte 10 gives "f5"; byte -1 gives "100"
                    // and keeps "00".
                    String number = "0" + Integer.toHexString(255 - ba[i]);
                    buffer.append(number.substring(number.length() - 2,
                        number.length()));
                }
                String buf = buffer.toString(); 
                sb.append(buf.substring(buf.length() - 12, buf.length()));
            } catch (Exception ex) {
                // Any failure, including an unknown local host, leaves the fixed fallback suffix
                // instead.
                sb.append("0:0:0:0-");
            }
            s_hostSFX = sb.toString();
        }
    }

    /**
     Create a unique identifier.
    */
    public UUID() {
        generateString();
    }

    /**
     Create an identifier using a string value.

     @param id string containing the UUID value
    */
    protected UUID(String id) {
        // A null id falls back to a freshly generated value, so m_uuid is never null right after
        // construction.
        m_uuid = id;
        if (m_uuid == null) {
            generateString();
        }
    }

    /**
     Compare this value with another.

     @param obj object that may be another UUID

     @return true if the object is a UUID and contains the same value
    */
    public boolean equals(Object obj) {
        boolean result = false;
        if (obj != null) {
            if (obj instanceof UUID) {
                // we have a value
                UUID uobj = (UUID)obj;
                // Equality is by string value only, so instances of different UUID subclasses with
                // the same value are equal.
                result = (m_uuid.equals(uobj.m_uuid));
            }
        }

        return result;
    }

    /**
     Returns a hash code that agrees with equals: that of the string value.

     @return hash code of the string value
    */
    public int hashCode() {
        return m_uuid.hashCode();
    }

    /**
     Returns the UUID string value for this UUID.

     @return string representation of this UUID
    */
    public String getObjectUUID() {
        return m_uuid;
    }

    /**
     Sets the UUID string value for this UUID.

     @param uuid string representation of this UUID
    */
    void setObjectUUID(String uuid) {
        m_uuid = uuid;
    }

    /**
     Get a string representation of this value.

     @return string representation of this UUID
    */
    public String toString() {
        return m_uuid;
    }

    /**
     Generate the UUID value for this object.
    */
    void generateString() {
        StringBuffer sb = new StringBuffer("U");
        // identity hash code of this object
        String buf = "00000000" + Long.toHexString(System.identityHashCode(this));
        // Long.toHexString sign-extends a negative int hash code, so -1 gives sixteen f's. Keeping
        // the last 8 digits restores its 32 bits, and the zero prefix pads small values to 8.
        int l = buf.length();
        sb.append(buf.substring(l - 8, l) + "-");
        // milliseconds since 1/1/1970 as hex digits as the
        //   same time stamp.
        buf = "000000000000" + Long.toHexString(
            System.currentTimeMillis());
        l = buf.length();
        // Timestamp digits go out low group first. For 0x18b2c3d4e5f millis the padded tail
        // "018b2c3d4e5f" yields "4e5f-2c3d-018b-". Digits above the twelfth are dropped.
        sb.append(buf.substring(l - 4, l) + "-");
        sb.append(buf.substring(l - 8, l - 4) + "-");
        sb.append(buf.substring(l - 12, l - 8) + "-");
        sb.append(s_hostSFX);
        m_uuid = sb.toString();
    }

    private static void mainX(String[] args)
        throws Throwable
    {
        int count = 0;
        long ts = System.currentTimeMillis()+1000;
        do {
            new UUID();
            ++count;
        } while (count % 100 != 1 || System.currentTimeMillis() < ts);
        System.err.println("count: " + count);
    }

}
