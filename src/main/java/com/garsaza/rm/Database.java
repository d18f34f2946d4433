package com.garsaza.rm;

/**
 * A database on a database server.
 * 
 * 
 */
public interface Database {

    /**
     * @return the name of the database.
     */
    public String getName();

    /**
     * @return the description of the database.
     */
    public String getDescription();

}
