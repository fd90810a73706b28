// Stand-in for the host application's Position: only what the G5 bundle uses.
package com.ur.move;

public interface Position {

}
