package com.brio.one.services.resourcetype;

/**
 * Stand-in for the outside library type com.brio.one.services.resourcetype.ResourceTypeUuidList,
 * which is not shipped with this project: only the members the project calls.
 */
public class ResourceTypeUuidList
{
    public static final com.brio.one.common.Uuid TRCP = new com.brio.one.common.Uuid("ResourceTypeUuidList.TRCP");
}
