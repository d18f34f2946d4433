package com.garsaza.rm;

/**
 * Represents a physical resource which can be a directory or an FTP server
 */
public interface OutputDirPhysicalResource extends PhysicalResource {
    /**
     * Returns the path to the directory or ftp server
     */
    public String getOutputDir();

    /**
     * Sets the path to the  directory or ftp server
     */
    public void setOutputDir(String path) throws ReportMartException;

    /**
     * Returns true if the path is an ftp server otherwise false
     */
    public boolean isFTP();

    /**
     * Sets whether the path is an ftp server
     */
    public void setFTP(boolean ftp) throws ReportMartException;

    /**
     * Returns the ftp hostname
     */
    public String getFtpHostname();

    /**
     * Sets the ftp hostname for when path is an ftp server
     */
    public void setFtpHostname(String hostname) throws ReportMartException;

    /**
     * Returns the ftp port
     */
    public int getFtpPort();

    /**
     * Sets the ftp port for when the path is an ftp server
     */
    public void setFtpPort(int port) throws ReportMartException;

    /**
     * Returns the user name to log into the ftp server if one is required
     */
    public String getUserName() throws ReportMartException;

    /**
     * Sets the user name to log into the ftp server if one is required
     */
    public void setUserName(String ftpServerUserName) throws ReportMartException;

    /**
     * Returns the password of the user name to log into the ftp server if one is required
     */
    public String getPassword() throws ReportMartException;

    /**
     * Sets the password of the user name to log into the ftp server if one is required
     */
    public void setPassword(String ftpServerPassword) throws ReportMartException;

}
