package com.garsaza.rm;

import com.brio.one.client.Client;
import com.brio.one.client.ClientFactory;
import com.brio.one.client.proxy.SessionProxy;
import com.brio.one.common.BaseException;
import com.brio.one.common.NetAddress;
import com.brio.one.config.SystemConfiguration;
import com.brio.one.mgmt.logging.Log;
import com.brio.one.services.utils.css.CSSAccess;
import com.brio.one.services.utils.css.CSSUtility;
import com.brio.one.utils.SimpleUtility;
import com.hyperion.css.CSSAPIIF;
import com.hyperion.css.CSSDirectoryManagementAPIIF;
import com.hyperion.css.CSSException;
import com.hyperion.css.CSSPasswordExpiryWarning;
import com.hyperion.css.CSSSystem;
import com.hyperion.css.CSSUserProvisioningAPIIF;
import com.hyperion.css.common.CSSPrincipalIF;
import com.hyperion.css.common.CSSUserIF;

import java.io.File;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

/**
 * Class for getting Principal from CSS.
 */
public class CSSManager extends CSSAccess
{
  private static Log log = (Log) LoggerHelper.getLogger(CSSManager.class);

  public static final String SPECIFY_ALL = "*";
  

  private SystemConfiguration m_systemConfiguration = null;
  
  private Session m_session;

  private String m_applicationId;

  CSSPrincipalIF m_principal;
  
  CSSDirectoryManagementAPIIF m_dirManagement;
  
  CSSUserProvisioningAPIIF m_userProvisioning;
  
  /**
   * Static, so every CSSManager construction replaces the API handle that all instances share.
   */
  protected static CSSAPIIF m_css = null;

  // This is the logging location for CSS client initialization
  private static final String cssClientLogLocation = "." + File.separator
      + "log";

  /**
   * Create the manager.
   *  
   */
  public CSSManager(Session session) throws ReportMartException
  {
    m_session = session;

    try
    {
      // BaseException is rethrown directly. Any other exception is logged and rethrown as a
      // ReportMartException, so no manager is left without an application id or CSS handle.
      SystemConfiguration systemConfig = initializeSystemConfiguration(session.getClient());      
      m_applicationId = systemConfig.getApplicationId();

      // Must follow initializeSystemConfiguration, because getConfigFile reads
      // getSystemConfiguration().
      URL cssURL = getConfigFile();
      initializeCSS(cssURL);
      setConfigURL(cssURL);
      log.info("CSSSystem initalized..");

    } catch (BaseException be)
    {
      log.error("Error in getting system configuration");
      throw new ReportMartException(be);
    } catch (Exception e)
    {
      log.error("Error in getting system configuration", e);
      throw new ReportMartException("Error in getting system configuration "
          + e.getMessage());
    }

  }
  
  /**
   * Initialize the system configuration after connecting to server
   * 
   * @throws BaseException
   */
  private SystemConfiguration initializeSystemConfiguration(Client client)
      throws BaseException
  {
    // Cached per instance only; each new CSSManager connects again.
    if (m_systemConfiguration != null)
    {
      return m_systemConfiguration;
    }

    ClientFactory clientFactory = null;
    NetAddress gsmLocation = client.getGSMLocation();
    if (gsmLocation != null)
    {
      clientFactory = ClientFactory.connect(gsmLocation);
      if (clientFactory != null)
      {
        m_systemConfiguration = clientFactory.getSystemConfiguration(false);
      }
    }

    // Without a GSM location or factory m_systemConfiguration is still null here, and the
    // NullPointerException reaches the constructor's generic catch.
    log.info("HubHost:  " + m_systemConfiguration.getHubHost());
    log.info("HubPort:  " + m_systemConfiguration.getHubPort());
    log.info("ApplicationId:  " + m_systemConfiguration.getApplicationId());
    log.info("CSSConfigUrl:  " + m_systemConfiguration.getCSSConfigURL());

    return m_systemConfiguration;
  }
  
  /**
   * Returns the system configuration.
   * 
   */
  public SystemConfiguration getSystemConfiguration()
  {
    return m_systemConfiguration;
  }

  public URL getConfigFile() throws Exception
  {
    // get the configuration file URL
    URL cssurl = CSSUtility.getCSSURL(getSystemConfiguration().getCSSConfigURL());
    log.info("CSS ConfigurationFile URL is " + cssurl);
    return cssurl;
    
  }

  /**
   * method to get this application's id in PSP
   * 
   * @return this application's id in PSP
   */
  public String getApplicationId()
  {

    return m_applicationId;
  }

  /**
   * Initialize CSS
   * 
   * @param cssConfigurationURL
   *          the URL of the configuration file for CSS
   * @throws ReportMartException
   *           if we could not initialize CSS
   */
  protected void initializeCSS(URL cssConfigurationURL) throws ReportMartException
  {
    Map props = CSSUtility.createContext();
    props.put("hyperion.force_dependency_check", "TRUE");
    CSSSystem css = null;
    try
    {
      css = CSSSystem.getInstance(props, cssClientLogLocation);
      log.info("Initialized CSS System Successfully! ");
      m_css = css.getCSSAPI();    
    } catch (Exception e)
    {
      log.fatal("Exception initializing CSS", e);
      throw new ReportMartException("Could not initialize CSSSystem successfully !"
          + e.getMessage());
    }
  }
  
  /**
   * Get the Principal from CSS by a calling CSS or creating from a token stored
   * in session EJB.
   * 
   * @return the Principal
   */
  public CSSPrincipalIF getPrincipal() throws ReportMartException
  {
    CSSUserIF user = null;
    try
    {


      // Only a principal rebuilt from a token is cached. One returned by the session is not
      // cached, so the session is asked again on each call.
      if (m_principal == null)
      {
        Client client = m_session.getClient();
        SessionProxy asSession = (SessionProxy) client.getSession();

        // Try to get by calling the AS
        CSSPrincipalIF principal = asSession.getCSSPrincipalIF();

        if (principal != null)
        {
          return principal;
        }

        String token = m_session.getCSSToken();

        // A null or empty token returns the current m_principal, which is null at this point.
        if (SimpleUtility.isNullOrEmpty(token) == false)
        {
          if (log.isDebugEnabled())
          {
            log
                .debug("need to re-create Principal from a token as no Principal found for user "
                    + client.getSubject().getName());
          }

          try
          {
            // need to re-create Principal from a token
            Map context = CSSUtility.getDefaultContext();
            user = m_css.authenticateToken(context, token);
          } catch (CSSPasswordExpiryWarning pwd)
          {
            log.warn(pwd);
          } catch (CSSException e)
          {
            // Any other CSS error is handed to the utility and null is returned without caching.
            CSSUtility.handleCSSTokenException(e, "CSS login");
            return null;
          }

          if (user != null)
          {
            m_principal = user.getPrincipal();


            // Set a Principal to the session EJB to avoid recreating later
            asSession.setCSSPrincipalIF(m_principal);
          }
        }
      }

    } catch (BaseException be)
    {
      log.error("Error in getting Principal from CSS");
      throw new ReportMartException(be);
    } 


    return m_principal;
  }
  
  /**
   * Get the CSS User Provisioning API
   * 
   * @return CSSUserProvisioningAPIIF
   */
  public CSSUserProvisioningAPIIF getCSSUserProvisioningAPI()
  {
    // Returns null while no CSS handle exists; the next call tries again.
    if (m_userProvisioning == null
        && getCSS() != null)
    {
      Map context = getDefaultContext();
      m_userProvisioning = getCSS().getUserProvisioningAPI(context);
    }

    return m_userProvisioning;
  }

  /**
   * get a CSS Directory management interface for querying and managing external
   * directories. The user management APIs will be available through the
   * (default) provisioning interface.
   */
  public CSSDirectoryManagementAPIIF getCSSDirectoryManagementAPI()
  {
    // A null CSS handle or a failed call is logged and null is returned; nothing is cached, so the
    // next call retries.
    if (m_dirManagement == null)
    {
      try
      {
        m_dirManagement = getCSS().getDirectoryManagementAPI(
            getDefaultContext());
      } catch (Exception e)
      {
        log.error("CSSAPIIF.getDirectoryManagementAPI() failed", e);
      }
    }

    return m_dirManagement;
  }

  public static Map getDefaultContext()
  {
    // A new empty map on each call, so changes made by one caller never reach another.
    return new HashMap();
  }

  public CSSAPIIF getCSS()
  {
    return m_css;
  }
}
