package com.brio.one.services;

/**
 * Stand-in for the outside library type com.brio.one.services.Domain,
 * which is not shipped with this project: only the members the project calls.
 */
public class Domain
{
}
