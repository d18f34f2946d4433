package com.garsaza.rm;

/**

* Interface for managing the RM Groups and user Entities.

 */

public interface GroupMember extends NamedObject {

	}
