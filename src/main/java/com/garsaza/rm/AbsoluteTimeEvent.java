/*
 * Adds nothing to AbsoluteEvent; AbsoluteTimeEventImpl implements it.
 */
package com.garsaza.rm;

public
interface AbsoluteTimeEvent
extends AbsoluteEvent
{
}
