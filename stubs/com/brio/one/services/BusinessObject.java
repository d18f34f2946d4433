package com.brio.one.services;

/**
 * Stand-in for the outside library type com.brio.one.services.BusinessObject,
 * which is not shipped with this project: a user, group or role of the directory, as the
 * accessor of a permission.
 */
public interface BusinessObject
{
}
