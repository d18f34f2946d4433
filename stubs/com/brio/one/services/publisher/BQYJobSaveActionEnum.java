package com.brio.one.services.publisher;

/**
 * Stand-in for the outside library type com.brio.one.services.publisher.BQYJobSaveActionEnum,
 * which is not shipped with this project: what a query job action saves with the document.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class BQYJobSaveActionEnum
    extends com.garsaza.transformer.StandInEnum
{
    private BQYJobSaveActionEnum(String name)
    {
        super(name);
    }

    public static final BQYJobSaveActionEnum INHERIT_BQY = new BQYJobSaveActionEnum("INHERIT_BQY");
    public static final BQYJobSaveActionEnum NO_RESULT = new BQYJobSaveActionEnum("NO_RESULT");
    public static final BQYJobSaveActionEnum RESULT = new BQYJobSaveActionEnum("RESULT");
    public static final BQYJobSaveActionEnum RESULT_N_COMPUTEDITEM = new BQYJobSaveActionEnum("RESULT_N_COMPUTEDITEM");
}
