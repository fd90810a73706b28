// Stand-in for the host application's VariableDisplayStrategyBase: only what the G5 bundle uses.
package com.ur.view.variables;

import gui.installation.services.ProgramLookupService;

import java.util.ArrayList;
import java.util.List;

public class VariableDisplayStrategyBase implements VariableDisplayStrategy {

	protected final ProgramLookupService programLookupService;

	public VariableDisplayStrategyBase(ProgramLookupService programLookupService) {
		this.programLookupService = programLookupService;
	}

	protected List<String> getFilteredNames(boolean showWaypoints) {
		return new ArrayList<>();
	}
}
