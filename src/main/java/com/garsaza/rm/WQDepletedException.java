/*
 * Unchecked signal that a shut-down work queue has no commands left.
 */
package com.garsaza.rm;

class WQDepletedException extends RuntimeException
{
}
