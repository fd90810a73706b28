// Stand-in for the host application's AddNodeStructureView: only what the G5 bundle uses.
package com.ur.program.edit.infrastructure;

public class AddNodeStructureView {

}
