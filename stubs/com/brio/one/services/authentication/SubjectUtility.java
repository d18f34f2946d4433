package com.brio.one.services.authentication;

import com.brio.one.component.property.PropertyManager;
import com.brio.one.component.property.ScalarProperty;

/**
 * Stand-in for the outside library type com.brio.one.services.authentication.SubjectUtility,
 * which is not shipped with this project: the credentials a user gives for pass-through to other
 * systems, kept in the user's own properties.
 */
public class SubjectUtility
{
    private static final String USER = "SSOUserSpecifiedUser";
    private static final String PASSWORD = "SSOUserSpecifiedPassword";
    private static final String USE = "SSOUseUserSpecifiedCreden";

    /**
     * @return the user name and the password the user gave (each may be null)
     */
    public static String[] getUserSpecifiedCredInfo(com.brio.one.services.authentication.Subject subject) throws com.brio.one.common.BaseException
    {
        PropertyManager pm = subject.getPropertyManager();
        return new String[] {value(pm, USER), value(pm, PASSWORD)};
    }

    public static void setSSOProperties(com.brio.one.services.authentication.Subject subject, String user, String password, boolean use) throws com.brio.one.common.BaseException
    {
        PropertyManager pm = subject.getPropertyManager();
        pm.setProperty(USER, user);
        pm.setProperty(PASSWORD, password);
        pm.setProperty(USE, String.valueOf(use));
        pm.update();
    }

    public static boolean useUserSpecifiedCredential(com.brio.one.services.authentication.Subject subject) throws com.brio.one.common.BaseException
    {
        return Boolean.valueOf(value(subject.getPropertyManager(), USE)).booleanValue();
    }

    private static String value(PropertyManager pm, String name)
    {
        ScalarProperty p = (ScalarProperty) pm.getProperty(name);
        return p == null ? null : p.getValue();
    }
}
