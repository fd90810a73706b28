// Stand-in for the host application's VariableResource: only what the G5 bundle uses.
package com.ur.polyscope.concept.operations.resource;

public class VariableResource {

}
