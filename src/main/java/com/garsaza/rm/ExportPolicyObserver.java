package com.garsaza.rm;

/*
 * Export policy observer interface.
 */
public interface ExportPolicyObserver extends PolicyObserver {
	/**
	 * Called prior to exporting the specified object
	 * 
	 * @param object
	 *            Object to be exported
	 */
	public abstract void willExport(RMBase object) throws XMLGenerationException;
}
