/*
 * Wraps server platform records, each described by an architecture and an operating system.
 * listDefinedPlatforms() fetches every platform from the server in one command. getPlatform()
 * picks one by comparing a string, ignoring case, against each platform's
 * "architecture:operatingSystem" text. A small main program lists the platforms for a given
 * connection.
 */
package com.garsaza.rm;

import com.garsaza.transformer.ListPlatformsCommand;
import com.garsaza.transformer.ResultVector;

public class PlatformImpl extends RMBaseImpl implements Platform
{
    Session m_session = null;

    /**
     * Any failure is printed and rethrown as an unchecked exception, so a failed listing is not
     * mistaken for no platforms.
     */
    public static Platform[]
        listDefinedPlatforms(Session session)
        {
            Platform[] result = new Platform[0];
            try
            {
                ListPlatformsCommand cmd = new ListPlatformsCommand();
                ResultVector rv = (ResultVector) session.submit(cmd);
                // The array is sized from the server's result, so an empty result gives an empty
                // array rather than null.
                result = new PlatformImpl[rv.size()];
                for(int i = 0; i < result.length; i++)
                    result[i] = new PlatformImpl(session, (com.garsaza.transformer.Platform) rv.elementAt(i));
            }
            catch (Throwable th)
            {
                th.printStackTrace();
                throw new RuntimeException(th);
            }
            return result;
        }

    /**
     * Fetches the full list on every call. A failure in that listing arrives as a RuntimeException
     * and is wrapped again here.
     */
    public static Platform
        getPlatform(Session session, String imageString)
        throws ReportMartException
        {
            try
            {
                Platform[] platforms = PlatformImpl.listDefinedPlatforms(session);
                for(int i = 0; i < platforms.length; i++)
                {
                    // Matching uses toString(), so a platform with architecture "A" and operating
                    // system "B" reads "A:B" and is also found by "a:b". The first match wins.
                    if(imageString.equalsIgnoreCase(platforms[i].toString()))
                    {
                        return platforms[i];
                    }
                }
            }
            catch (Throwable th)
            {
                throw new ReportMartException(th);
            }
            // A failed listing is reported by the catch above, not here.
            throw new ReportMartException("platform not defined: "+imageString);
        }

    PlatformImpl(Session session, com.garsaza.transformer.Platform actual)
        {
            super(actual);
            m_session = session;
        }

    public String
        getArchitecture()
        {
          return ( (com.garsaza.transformer.Platform) this.m_persistent).getArchitecture();
        }

    public com.garsaza.transformer.Platform
        __getInternalPlatform()
        {
          return (com.garsaza.transformer.Platform) this.m_persistent;
        }

    public String
        getOperatingSystem()
        {
          return ( (com.garsaza.transformer.Platform) this.m_persistent).getOperatingSystem();
        }

    public void
        extractMethods(XMLContext context)
        {
          super.extractMethods(context);
          context.extractMethods(PlatformImpl.class);
        }

    public String
        toString()
        {
          // This is the same format that getPlatform() matches against, so changing it changes
          // which strings find a platform.
          return ( (com.garsaza.transformer.Platform) this.m_persistent).getArchitecture() +
              ":" + ( (com.garsaza.transformer.Platform) this.m_persistent).getOperatingSystem();
        }

    public static void
        main(String[] args)
        {
            try {
                // The arguments are account, password, host and port, and the port must parse as
                // an integer.
                Session s = SessionFactory.getInstance(args[0],args[1],args[2],new Integer(args[3]).intValue());
                Platform[] platforms = PlatformImpl.listDefinedPlatforms(s);
                for(int i = 0; i < platforms.length; i++)
                {
                  System.err.println("platform["+i+"]: "+platforms[i].toString());
                }
            }
            catch (ArrayIndexOutOfBoundsException aioobe)
            {
              // Fewer than four arguments lands here and prints the usage line.
              System.err.println("PlatformImpl <acct> <pwd> <host> <port>");
            }
            catch (Exception ex)
            {
              ex.printStackTrace();
            }
        }
}
