// Stand-in for the host application's ControllerSocketSender: only what the G5 bundle uses.
package com.ur.view.hmc;

public class ControllerSocketSender {

}
