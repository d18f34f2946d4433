package com.brio.one.services.bqservice.info;

/**
 * Stand-in for the outside library type com.brio.one.services.bqservice.info.LimitOperatorEnum,
 * which is not shipped with this project: the comparison operator of a query limit.
 * The constants travel between the stand-in server and its clients; a copy resolves to the
 * constant of the same name, so they compare with == as well as equals.
 */
public class LimitOperatorEnum
    extends com.garsaza.transformer.StandInEnum
{
    private LimitOperatorEnum(String name)
    {
        super(name);
    }

    public static final LimitOperatorEnum LIMITOP_NONE = new LimitOperatorEnum("LIMITOP_NONE");
    public static final LimitOperatorEnum LIMITOP_EQUAL = new LimitOperatorEnum("LIMITOP_EQUAL");
    public static final LimitOperatorEnum LIMITOP_NOTEQUAL = new LimitOperatorEnum("LIMITOP_NOTEQUAL");
    public static final LimitOperatorEnum LIMITOP_LESSTHAN = new LimitOperatorEnum("LIMITOP_LESSTHAN");
    public static final LimitOperatorEnum LIMITOP_LESSTHANOREQUAL = new LimitOperatorEnum("LIMITOP_LESSTHANOREQUAL");
    public static final LimitOperatorEnum LIMITOP_GREATERTHAN = new LimitOperatorEnum("LIMITOP_GREATERTHAN");
    public static final LimitOperatorEnum LIMITOP_GREATERTHANOREQUAL = new LimitOperatorEnum("LIMITOP_GREATERTHANOREQUAL");
    public static final LimitOperatorEnum LIMITOP_BEGINSWITH = new LimitOperatorEnum("LIMITOP_BEGINSWITH");
    public static final LimitOperatorEnum LIMITOP_CONTAINS = new LimitOperatorEnum("LIMITOP_CONTAINS");
    public static final LimitOperatorEnum LIMITOP_ENDSWITH = new LimitOperatorEnum("LIMITOP_ENDSWITH");
    public static final LimitOperatorEnum LIMITOP_LIKE = new LimitOperatorEnum("LIMITOP_LIKE");
    public static final LimitOperatorEnum LIMITOP_BETWEEN = new LimitOperatorEnum("LIMITOP_BETWEEN");
    public static final LimitOperatorEnum LIMITOP_ISNULL = new LimitOperatorEnum("LIMITOP_ISNULL");
    public static final LimitOperatorEnum LIMITOP_CUSTOMSQL = new LimitOperatorEnum("LIMITOP_CUSTOMSQL");
}
