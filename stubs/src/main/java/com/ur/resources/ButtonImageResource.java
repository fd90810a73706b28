// Stand-in for the host application's ButtonImageResource: only what the G5 bundle uses.
package com.ur.resources;

public class ButtonImageResource {

}
