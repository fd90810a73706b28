// Stand-in for the host application's AcceptOrCancelJ3DRenderer: only what the G5 bundle uses.
package com.ur.move;

public class AcceptOrCancelJ3DRenderer {

}
