/*
 * Wraps a transformer printer resource, held in the inherited m_persistent field, and reports
 * errors as ReportMartException. Setters change the wrapped object at once and raise the inherited
 * props-changed flag. Nothing reaches the server until update submits a
 * ChangePhysicalResourcePropertiesCommand through the session. delete, addPrinterResource and the
 * two listing methods also build a transformer command and pass it to Session.submit. The listing
 * and create methods wrap each returned object in a new PrinterPhysicalResourceImpl bound to that
 * session, and BadParameterException or InvalidNameException from those calls is rethrown inside
 * ReportMartException.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.ChangePhysicalResourcePropertiesCommand;
import com.garsaza.transformer.CreatePhysicalResourceCommand;
import com.garsaza.transformer.DeletePhysicalResourceCommand;
import com.garsaza.transformer.InvalidNameException;
import com.garsaza.transformer.ListPhysicalResourcesCommand;
import com.garsaza.transformer.ResultVector;

public class PrinterPhysicalResourceImpl extends PhysicalResourceImpl  implements PrinterPhysicalResource {

    /**
     * Takes no session, so update and delete rely on whatever m_session the PhysicalResourceImpl
     * constructor leaves in place.
     */
    public PrinterPhysicalResourceImpl(com.garsaza.transformer.PrinterPhysicalResource resource) {
        super(resource);
    }

    public PrinterPhysicalResourceImpl(Session session, com.garsaza.transformer.PrinterPhysicalResource resource) {
        super(session, resource);
    }

    /**
     * Every accessor below reads or writes through this cast of m_persistent, so the persistent
     * object must be a transformer PrinterPhysicalResource.
     */
    public com.garsaza.transformer.PrinterPhysicalResource getInternalPrinterPhysicalResource() {
        return (com.garsaza.transformer.PrinterPhysicalResource)m_persistent;
    }

    /**
     * When no setter has run since the last successful update, this returns without contacting the
     * server. A BadParameterException from building or submitting the command is wrapped, and the
     * flag stays set.
     */
    public void update() throws ReportMartException {
        try {
            if(isPropsChanged()) {
                m_session.submit(new ChangePhysicalResourcePropertiesCommand(getInternalPrinterPhysicalResource()));
                // The flag is cleared only after a successful submit, so a failed submit can be retried.
                clearPropsChanged();
            }
        } catch(BadParameterException _ex) {
            throw new ReportMartException(_ex);
        }
    }

    public void delete() throws ReportMartException {
        try {
            m_session.submit(new DeletePhysicalResourceCommand(getInternalPrinterPhysicalResource()));
        } catch(BadParameterException _ex) {
            throw new ReportMartException(_ex);
        }
    }

    public String getDescription() {
        return getInternalPrinterPhysicalResource().getDescription();
    }

    /**
     * The flag is raised for every call, even when the new description equals the old one.
     */
    public void setDescription(String s) throws ReportMartException {
        getInternalPrinterPhysicalResource().setDescription(s);
        setPropsChanged();
    }

    public String getName() {
        return getInternalPrinterPhysicalResource().getName();
    }

    public int getType() throws ReportMartException {
        return getInternalPrinterPhysicalResource().getType();
    }

    public String getPrinterName() {
        return getInternalPrinterPhysicalResource().getPrinterName();
    }

    public void setPrinterName(String s) throws ReportMartException {
        try {
            getInternalPrinterPhysicalResource().setPrinterName(s);
        } catch(BadParameterException _ex) {
            throw new ReportMartException(_ex);
        }
        // Reached only if the wrapped setter did not throw, so a rejected printer name leaves the
        // flag as it was.
        setPropsChanged();
    }

    public void print() {
        getInternalPrinterPhysicalResource().print();
    }

    /**
     * The create command carries name, description and resourceType plus a literal 0. The object
     * returned by submit is cast to the printer type and wrapped with the same session, so the
     * result can be updated or deleted at once.
     */
    public static PrinterPhysicalResource addPrinterResource(Session session, String name, String description, String resourceType)
            throws ReportMartException {
        try {
            CreatePhysicalResourceCommand command = new CreatePhysicalResourceCommand(name, description, resourceType, 0);
            return new PrinterPhysicalResourceImpl(session, (com.garsaza.transformer.PrinterPhysicalResource) session
                    .submit(command));
        } catch(BadParameterException _ex) {
            throw new ReportMartException(_ex);
        } catch(InvalidNameException _ex) {
            throw new ReportMartException(_ex);
        }
    }

    public static PrinterPhysicalResource[] listPrinterPhysicalResources(Session session) throws ReportMartException {
        ResultVector rv;
        try {
            ListPhysicalResourcesCommand cmd = new ListPhysicalResourcesCommand(0);
            rv = (ResultVector) session.submit(cmd);
        } catch(BadParameterException _ex) {
            throw new ReportMartException(_ex);
        }
        // The array is sized from the result vector, so an empty result gives a zero-length array.
        // Unlike getPrinterPhysicalResources, each element is cast straight to the printer type
        // with no instanceof check.
        PrinterPhysicalResource array[] = new PrinterPhysicalResource[rv.size()];
        for(int i = 0; i < array.length; i++)
            array[i] = new PrinterPhysicalResourceImpl(session, (com.garsaza.transformer.PrinterPhysicalResource) rv
                    .elementAt(i));
        return array;
    }

    public static QueryVector getPrinterPhysicalResources(Session session) throws ReportMartException {
        ResultVector rv;
        QueryVectorImpl v = new QueryVectorImpl();
        try {
            ListPhysicalResourcesCommand cmd = new ListPhysicalResourcesCommand(0);
            rv = (ResultVector) session.submit(cmd);
            for(int i = 0; i < rv.size(); i++) {
                com.garsaza.transformer.PhysicalResource obj = (com.garsaza.transformer.PhysicalResource) rv.elementAt(i);
                // Resources of other kinds are skipped, so the returned vector can hold fewer
                // entries than rv.
                if(obj instanceof com.garsaza.transformer.PrinterPhysicalResource)
                    v.addElement(new PrinterPhysicalResourceImpl(session, (com.garsaza.transformer.PrinterPhysicalResource) obj));
            }

        } catch(BadParameterException _ex) {
            throw new ReportMartException(_ex);
        }
        return v;
    }
}
