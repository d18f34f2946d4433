/*
 * Presents a job run's output collection as a read-only ReportMart collection. Nearly every method
 * goes through __getInternalOutputCollection, which casts the container held by the base class to
 * an OutputCollection. Members come back as repository objects built from each stored version.
 * Methods that would add or remove members throw. Setters for rating, expiration and the
 * exceptions-enabled switch write through to the container and mark the properties changed.
 * Subscribing passes to the base class with arguments reordered.
 */
package com.garsaza.rm;

import com.garsaza.transformer.BadParameterException;
import com.garsaza.transformer.CVersion;
import com.garsaza.transformer.ControlledContainer;
import com.garsaza.transformer.ExceptionInfoVector;
import com.garsaza.transformer.MiniDataContainerVersion;
import com.garsaza.transformer.OutputCollection;

import java.util.Date;
import java.util.Enumeration;

public class JobOutputImpl extends BaseObjectImpl implements JobOutput {

	protected final static int FLAG_LAST = 0x0004;

    JobOutputImpl(Session p_Session,ControlledContainer p_Container, boolean p_fLoaded) {
        super(p_Session,p_Container,p_fLoaded);
    }

    protected BaseObjectImpl.ZipItemDescriptor[] getZipEntries()
        throws ReportMartException {
        // One descriptor per member, taken from the versioned object at the same index; each
        // member must be a VersionedObjectImpl.
        BaseObjectImpl.ZipItemDescriptor[] arr = new BaseObjectImpl.ZipItemDescriptor[getSize()];
        for(int i=0; i < arr.length; i++) {
            VersionedObjectImpl vo = (VersionedObjectImpl)elementAt(i);
            arr[i] = new BaseObjectImpl.ZipItemDescriptor(vo.getVersionUUID(),vo.getVersionID(),vo.getName(),vo.getDescription());
        }
        return arr;
    }

    public OutputCollection __getInternalOutputCollection() throws ReportMartException {
		// The cast goes through Object, so a container of another type fails only at run time,
		// with a ClassCastException.
		return (OutputCollection) (Object) this.getFullContainer();
	}

	public BaseObject elementAt(int index) throws ReportMartException {
		// Valid indexes are 0 to size()-1; with three members, index 3 or -1 throws error COL_001,
		// carrying the index as its argument.
		if ((index < 0) || (index >= this.size()))
			throw (new ReportMartException("COL_001",
                new String[] {String.valueOf(index)} ));

		try {
			// A BadParameterException from the internal collection is wrapped in a
			// ReportMartException.
			return RepositoryImpl.objectFromVersion(this.m_session,this.__getInternalOutputCollection().getMember(index));
		} catch (BadParameterException e) {
			throw(new ReportMartException(e));
		}
	}

	/** Output collections can not be modified directly */
	public void addElement(BaseObject o) throws ReportMartException {
		throw(new UnimplementedMethodException("This method is invalid for this object"));
	}

	public boolean contains(BaseObject o) throws ReportMartException {
		// Members match by ObjectID, not by reference, after every member has been built into an
		// object.
		BaseObject[] objects = this.getMembers();
        for(int i=0; i < objects.length; i++)  {
            if (objects[i].getObjectID().equals(o.getObjectID()))
                return(true);
        }
		return(false);
	}

	public boolean isEmpty() throws ReportMartException {
		// Not available while the object is being generated as XML.
		if (this.inXML())  {
            throw new XMLGenerationException();
        }

		return(this.__getInternalOutputCollection().isEmpty());
	}

	public BaseObject[] getMembers() throws ReportMartException {

		// The array is sized by size(), then filled in enumeration order; each element must be a
		// MiniDataContainerVersion.
		BaseObject[] bos = new BaseObject[this.size()];

		Enumeration e = this.__getInternalOutputCollection().elements();
		int c = 0;
		while (e.hasMoreElements()) {
			bos[c++] = RepositoryImpl.objectFromVersion(this.m_session,(MiniDataContainerVersion) e.nextElement());
		}

		return(bos);
	}

	public boolean[] getPrimaries() throws ReportMartException {
		// Parallel to getMembers: slot i tells whether member i is the primary file.
		boolean[] bVals = new boolean[this.size()];

		Enumeration e = this.__getInternalOutputCollection().elements();
		int c = 0;
		while (e.hasMoreElements()) {
			bVals[c++] = ((MiniDataContainerVersion) e.nextElement()).isPrimaryFile();
		}
		return(bVals);
	}

	//** Not permitted for Output Collection */
	public void removeAllElements() throws ReportMartException {
		throw(new ReportMartException("This method is invalid for this object"));
	}

	//** Not permitted for Output Collection */
	public void removeElement(BaseObject o)throws ReportMartException {
		throw(new ReportMartException("This method is invalid for this object"));
	}

	/** Not permitted for Output Collection */
	public void removeElementAt(int index)throws ReportMartException {
		throw(new ReportMartException("This method is invalid for this object"));
	}

	public int size()throws ReportMartException {
		return(this.__getInternalOutputCollection().size());
	}

	public int getSize()throws ReportMartException {
		return(this.__getInternalOutputCollection().size());
	}

    public Job generatedBy() throws ReportMartException {
        // Null when the collection records no generating version; otherwise the repository
        // resolves that version to the Job.
        CVersion cv = this.__getInternalOutputCollection().generatedBy();
        if ( cv == null )   {
            return(null);
        }  else  {
            return( (Job) ((RepositoryImpl) this.m_session.getRepository() ).getObjectByCVersion(cv) );
        }
    }

    public Job getJob() throws ReportMartException   {
       return(this.generatedBy());
    }

    public int getCompletionStatus() throws ReportMartException {
        // Stays -1 when the container cannot be treated as an output collection, because the cast
        // then throws a ClassCastException.
        int status = -1;
        try {
            status = this.__getInternalOutputCollection().getRunStatus();
        } catch (ClassCastException ex)  {
           // status stays -1
        }
        return(status);
    }

    public int getPublisherRating() throws ReportMartException {
        int rtn = 0;
        try {
        	rtn = this.__getInternalOutputCollection().getPublisherRating();
        } catch ( Exception e )  {
       		throw( new ReportMartException(e) );
        }
        return(rtn);
    }

    public void setPublisherRating(int rating) throws ReportMartException {
        try {
        	this.__getInternalOutputCollection().setPublisherRating(rating);
        	this.setPropsChanged();
        } catch ( Exception e )  {
       		throw( new ReportMartException(e) );
        }
    }

    public Date getExpiration() {
        Date expire = null;
        try {
            // Failures are printed and swallowed, so null means either no expiration or a read
            // error.
            expire = this.getContainer().getExpiration();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return expire;
    }

    public void setExpiration(Date expire) throws ReportMartException {
        ( this.getContainer() ).setExpiration(expire);
        setPropsChanged();
    }

    public void setExceptionsEnabled(boolean enable) throws ReportMartException {
        ( this.__getInternalOutputCollection() ).setCanHaveException(enable);
        setPropsChanged();
    }

    public boolean getExceptionsEnabled() throws ReportMartException {
        return( ( this.__getInternalOutputCollection() ).getCanHaveException() );
    }

    public void setExceptionText(String[] s) throws ReportMartException {
    }

    public String[] getExceptionText() throws ReportMartException {
        ExceptionInfoVector eiv = ( this.__getInternalOutputCollection() ).getExceptions();
        // A missing exception vector is treated as empty, giving a zero-length array.
        if(eiv == null)
            eiv = new ExceptionInfoVector();
        String[] sa = new String[eiv.size()];
        for(int i=0; i < sa.length; i++) {
            sa[i] = eiv.elementAt(i).getText();
        }
        return sa;
    }

    public void setException(boolean b) throws ReportMartException {
    }

    public boolean getException() throws ReportMartException {
        return ( this.__getInternalOutputCollection() ).getHasException();
    }

    /**
     * Built by index through getMember, so each failure is wrapped in a ReportMartException; XML
     * generation is refused as in isEmpty.
     */
    public BaseObject[] getOutputObjects() throws ReportMartException {
        if (this.inXML())  {
            throw(new XMLGenerationException());
        }
        OutputCollection c = this.__getInternalOutputCollection();
        BaseObject[] v = new BaseObject[c.size()];

        try {
            RepositoryImpl rm = (RepositoryImpl) (this.m_session.getRepository() );
            for(int i=0,x=v.length; i<x; i++)  {
                v[i] = RepositoryImpl.objectFromVersion(this.m_session, c.getMember(i));
            }
        } catch (Exception e) {
		    throw(new ReportMartException(e));
        }

        return(v);
    }

    /**
     * Uses the session's unrated rating, and the subscription does not start active.
     */
    public JobOutputSubscription subscribe(String name, String p_sDesc, boolean p_fromTrigger, Category p_RMTFolder, DistributionInfo distmsg) throws ReportMartException {
        return( subscribe( name, p_sDesc, p_fromTrigger, p_RMTFolder, distmsg,this.m_session.getUnratedRating(),false ) );
    }

    public JobOutputSubscription subscribe(String name, String p_sDesc, boolean p_fromTrigger, Category p_RMTFolder, DistributionInfo distmsg, Rating rating, boolean startSubscribed) throws ReportMartException {
        // Reorders the arguments to the base signature of name, description, distribution, start
        // flag, rating, trigger flag.
        return( (JobOutputSubscription) super.subscribe(name,p_sDesc,distmsg,startSubscribed,rating,p_fromTrigger) );
    }

    public void extractMethods(XMLContext ctx) {
        // Calls the base class first, so inherited methods are registered before this class's.
        super.extractMethods(ctx);
        ctx.extractMethods(JobOutputImpl.class);
    }

    public void print() throws ReportMartException {
        ( this.__getInternalOutputCollection() ).print();
    }
}
