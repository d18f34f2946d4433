package com.garsaza.rm;

/**
 * A DataSource represents a connection to a database.
 * 
 * 
 */
public interface DataSource {

    /**
     * Gets the name of the data source.
     * @return data source name.
     */
    public String getName();

    /**
     * Sets the data source name.
     * @param name data source name.
     */
    public void setName(String name);

    /**
     * Gets the description for this data source.
     * @return description.
     */
    public String getDescription();

    /**
     * Sets the description for this data source.
     * @param description data source description
     */
    public void setDescription(String description);

    /**
     * Gets the database server of this data source.
     * @return the database target server.
     */
    public DatabaseServer getDatabaseServer();

    /**
     * Sets the database server of this data source.
     * @param server the database target server.
     */
    public void setDatabaseServer(DatabaseServer server);

  }
