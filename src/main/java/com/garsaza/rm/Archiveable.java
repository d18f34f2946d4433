package com.garsaza.rm;

import java.util.Date;

/**
 *
 * Returns a DataObject of the contents of the class in ZIP
 * 
 * 		saveContentstoZip(..)
 */
public
interface Archiveable
{
        /**
        *
        * Returns a DataObject of the contents of the class in ZIP
        */
         public DataObject saveContentstoZip()
                 throws ReportMartException;
         /**
          * Same ZIP export, limited by repository name, by timestamp, or by both.
          */
         public DataObject saveContentstoZip(String repository)
                 throws ReportMartException;
         public DataObject saveContentstoZip(Date timestamp)
                 throws ReportMartException;
         public DataObject saveContentstoZip(String repository, Date timestamp)
                 throws ReportMartException;
}
