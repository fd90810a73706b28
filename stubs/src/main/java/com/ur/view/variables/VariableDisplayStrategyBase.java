// Stand-in for the host application's VariableDisplayStrategyBase: only what the G5 bundle uses.
package com.ur.view.variables;

public class VariableDisplayStrategyBase {

}
