package com.garsaza.rm;

import com.brio.one.common.Uuid;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Common base of API objects: XML output, identity and push state. The two access-control methods
 * at the end repeat those of AccessControl.
 */
public interface RMBase extends Message, AccessControl
{
    // generates xml from this object

    public String toXML() throws IOException;

    // generates xml from this object and writes it to the specified stream

    public void toXML(OutputStream out) throws IOException;

    // will return the uuid of the underlying instance object

    public String getUUID();

    // returns the object id of this object

    public com.garsaza.rm.ObjectID getObjectID();

    // indicates if this object should be pushed to server

    public boolean isPushed() throws ReportMartException;

    // set the push flag for this object

    public void setPushed(boolean push) throws ReportMartException;

    // declared in AccessControl
    public Uuid getAccessId() throws ReportMartException;

    // declared in AccessControl
    public InstancePermission getInstancePermission() throws ReportMartException;
}
