package com.garsaza.rm.testdriver;

import com.garsaza.rm.BQYDocument;
import com.garsaza.rm.User;

/**
 * Menu opened from its parent menu; its choices are pending.
 */
public class UserPublishMaskMenu extends MainMenu implements NoShip {

	UserPublishMaskMenu(InputOutput io, User user) {
	}

	public void control() {
		throw new UnsupportedOperationException("stand-in: pending");
	}
}
