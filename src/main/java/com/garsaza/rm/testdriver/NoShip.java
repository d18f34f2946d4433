package com.garsaza.rm.testdriver;

/** Marker interface to identify class that would not ship as part of product.
 */
interface NoShip {

}
