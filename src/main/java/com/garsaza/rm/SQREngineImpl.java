package com.garsaza.rm;

import com.garsaza.transformer.ListSQRExecutableCommand;
import com.garsaza.transformer.ResultVector;
import com.garsaza.transformer.SQRExecutable;
import com.garsaza.transformer.SQRProduct;

/**
 * Wraps a transformer SQR engine as a ReportMart SQREngine.
 */
public class SQREngineImpl extends RMBaseImpl implements SQREngine {

	Session m_session ;
	static String NL = System.getProperty("line.separator", "\n");	
	
	/**
	 * constructor
	 */
	SQREngineImpl(Session session, com.garsaza.transformer.SQREngine engine) {
		super(engine) ;
		m_session = session ;
	}
/**
 * TODO: this should be package private-ish 
 */
	public com.garsaza.transformer.SQREngine __getInternalSQREngine() {
		return (com.garsaza.transformer.SQREngine) getPersistent() ;
	}
	/**
	 * provide a properly formated text representation of this object info
	 */
	public String toString() {
		StringBuffer s = new StringBuffer() ;
		s.append("name: " + getName() + NL) ;
		s.append("desc: " + getDescription() + NL) ;
		s.append("type: " + getDBType().getDescription());
		return s.toString() ;
	}
	/**
	 * implements NamedObject.getName
	 */
	public String getName() {
		return __getInternalSQREngine().getSQRVersion().getName() ;
	}

	public String getDescription() {
		return __getInternalSQREngine().getDescription() ;
	}

	public Database getDBType() {
		return new DatabaseImpl(m_session, __getInternalSQREngine().getDBType()) ;
	}
	
	/**
	 * static utility method to return all known SQR Engine objects
	 */
	static public SQREngine[] getSQREngines(Session session) 
	throws ReportMartException {
		try {
			ListSQRExecutableCommand listExecCommand = new ListSQRExecutableCommand() ;
			ResultVector list = (ResultVector) session.submit(listExecCommand);
			//Strip off the wrapper
			SQREngine[] answer = new SQREngine[list.size()] ;
			for(int i = 0 ; i < answer.length ; i++) {
				SQRExecutable exec = (SQRExecutable) list.elementAt(i) ;
				SQRProduct product = exec.getSQRProduct() ;
				product.getPlatform() ;
				com.garsaza.transformer.SQREngine engine = product.getSQREngine() ;
				engine.getDBType() ;
				engine.getSQRVersion() ;
				answer[i] = new SQREngineImpl(session, engine) ;
			}
			return answer ;
		}
		catch(Throwable e) {
			throw new ReportMartException(e) ;
		}
	}
	
	
	public static void main(String[] args) {
		try {
			//Connect to transformer -- proxy up
			Session session = SessionFactory.getInstance(args[0], args[1], args[2], new Integer(args[3]).intValue());
			SQREngine[] engines = getSQREngines(session);
			
			System.err.println("engines: " + engines.length) ;
			for(int i = 0 ; i < engines.length ; i++) {
				System.err.println("eng[" + i + "]: " + engines[i]);
			}
		}
		catch(IndexOutOfBoundsException e) {
			System.err.println("usage: SQREngineImpl <acct> <pwd> <host> <port>");
		}
		catch(Throwable e) {
			e.printStackTrace() ;
		}
	}
	/** Most methods belong to superclass, but here are some exceptions */
	public void extractMethods(XMLContext ctxt) {
		super.extractMethods(ctxt) ;
		ctxt.extractMethods(SQREngineImpl.class) ;
	}
}
