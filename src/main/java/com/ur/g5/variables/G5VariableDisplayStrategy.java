/*
 * Returns the script variable names generated for every waypoint in the program tree as the
 * filtered names, but only when waypoints are hidden. The tree comes from the injected lookup
 * service, is walked breadth-first, and each suffixed waypoint name is passed through the script
 * converter.
 */
package com.ur.g5.variables;

import com.google.common.collect.Lists;
import com.ur.polyscope.scriptconverter.ScriptConverter;
import com.ur.view.variables.VariableDisplayStrategyBase;

import gui.installation.services.ProgramLookupService;
import gui.program.ProgramRootNode;
import gui.program.position.WaypointNode;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.inject.Inject;

public class G5VariableDisplayStrategy extends VariableDisplayStrategyBase {

  @Inject
  public G5VariableDisplayStrategy(ProgramLookupService programLookupService) {
    super(programLookupService);
  }

  @Override
  protected List<String> getFilteredNames(boolean showWaypoints) {
    List<String> result = Lists.newArrayList();
    // When showWaypoints is true the empty list is returned, so no names are filtered.
    if (!showWaypoints) {
      result = getPossibleWaypointNames();
    }
    return result;
  }

  // Script variable names derived from every waypoint in the program tree
  private List<String> getPossibleWaypointNames() {
    ProgramRootNode programRootNode = programLookupService.getProgramRootNode();
    List<String> result = new ArrayList<String>();
    // With no program root, an empty list is returned.
    if (programRootNode != null) {
      Enumeration<?> e = programRootNode.breadthFirstEnumeration();
      Object node;
      String name;
      while (e.hasMoreElements()) {
        node = e.nextElement();
        if (node instanceof WaypointNode) {
          name = ((WaypointNode) node).getName();
          // Each waypoint adds four names: a waypoint named A gives the converted forms of A_p,
          // A_q, A_from_p and A_to_p.
          result.add(getScriptName(name + "_p"));
          result.add(getScriptName(name + "_q"));
          result.add(getScriptName(name + "_from_p"));
          result.add(getScriptName(name + "_to_p"));
        }
      }
    }
    return result;
  }

  private String getScriptName(String baseName) {
    return ScriptConverter.toScriptCode(baseName, false);
  }
}
