package com.garsaza.rm;

/*
** This represents an AIM rating.  It contains a name, description, value,
** and optionally an image for the icon.  Name, description and value may
** be changed, and all will ultimately cause the rating to be immediately
** saved.
**
*/
public interface Rating extends RMBase {
    /**
     * Rating levels in ascending order: 0 not rated, 1 normal, 2 high.
     */
    public static final int NOT_RATED = 0;
    public static final int NORMAL_RATING = 1;
    public static final int HIGH_RATING = 2;

    public String getName();

    public void setName(String name);

    public int getValue();

    public DataObject getIcon() throws ReportMartException;

    public void setIcon(DataObject icon) throws ReportMartException;

    public String getDescription();

    public void setDescription(String desc);
}
