/*
 * Declares objects whose content can be written to files; ExportPolicy.getExportedName casts any
 * Exportable to ReportMartEntity to read its object ID, so objects passed there must be entities.
 */
package com.garsaza.rm;

public interface Exportable {

	public String getDataSource();

	public void setDataSource(String source);

	public void saveContentsIntoFile() throws ReportMartException;

	public void saveContentsIntoFile(String filename)
			throws ReportMartException;

	public void saveContentsIntoFile(String filename, boolean compressed)
			throws ReportMartException;

	public void saveContentsIntoFile(String fileName, boolean isfullpath,
			boolean compressed) throws ReportMartException;
}
