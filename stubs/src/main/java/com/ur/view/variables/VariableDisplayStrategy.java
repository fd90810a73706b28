// Stand-in for the host application's VariableDisplayStrategy: only what the G5 bundle uses.
package com.ur.view.variables;

public interface VariableDisplayStrategy {

}
