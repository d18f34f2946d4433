package com.garsaza.rm.testdriver;

/** Common root of the menu hierarchy.
 */
abstract class Menu implements NoShip {
	/** Perform the user interface.
	 */
	abstract void control();
}
