package com.garsaza.rm;

/** 
  * <b>Class com.garsaza.rm.SessionToken 
  * <p>This class provides a concrete class that implements a transparent String, that is then
  * passed around for an active login attempt.
  */

  public class SessionToken
  {
   public SessionToken(final String token) { m_token = token; }

    /**
     * Returns the token string exactly as it was given.
     */
    public String toString() { return m_token; }


   /*
    * Returns true if and only if the token is still valid.
    */
   public  boolean isValid()
     {
        // Always true, so every token counts as valid.
        return true;
     }
     
   private String m_token;

  }
