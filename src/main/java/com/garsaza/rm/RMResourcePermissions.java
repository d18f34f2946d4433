/*
 * Groups one resource entity with five optional roles, one each for folders, files, jobs, job
 * outputs and adaptive states. The object takes its UUID from the entity. The accessors only store
 * and return values, and every role stays null until it is set.
 */
package com.garsaza.rm;

public class RMResourcePermissions extends UUID {

	private RMResource entity;
	
	private Role foldersRole;
  private Role filesRole;
  private Role jobsRole;
  private Role jobOutputsRole;
  private Role adaptiveStatesRole;
	

	public RMResourcePermissions(RMResource entity) {
		// The entity must not be null, since its UUID is read before the field is assigned.
		super(entity.getUUID());
		this.entity = entity;
	}
	
	public Role getFoldersRole() {
		return foldersRole;
	}
	
	public void setFoldersRole(Role foldersRole) {
		this.foldersRole = foldersRole;
	}
	
	public Role getFilesRole() {
		return filesRole;
	}
	
	public void setFilesRole(Role filesRole) {
		this.filesRole = filesRole;
	}
	
	public Role getJobsRole() {
		return jobsRole;
	}
	
	public void setJobsRole(Role jobsRole) {
		this.jobsRole = jobsRole;
	}
	
	public Role getJobOutputsRole() {
		return jobOutputsRole;
	}
	
	public void setJobOutputsRole(Role jobOutputsRole) {
		this.jobOutputsRole = jobOutputsRole;
	}
	
	public Role getAdaptiveStatesRole() {
		return adaptiveStatesRole;
	}
	
	public void setAdaptiveStatesRole(Role adaptiveStatesRole) {
		this.adaptiveStatesRole = adaptiveStatesRole;
	}

	public RMResource getEntity() {
		return  entity;
	}
}
