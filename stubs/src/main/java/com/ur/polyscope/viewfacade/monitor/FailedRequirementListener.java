// Stand-in for the host application's FailedRequirementListener: only what the G5 bundle uses.
package com.ur.polyscope.viewfacade.monitor;

public interface FailedRequirementListener {

	void requirementFailed(AbstractRobotRequirement robotRequirement);
}
