// Stand-in for the host application's JointConfigurationSettings: only what the G5 bundle uses.
package com.ur.polyscope.robot.configuration.joint;

public class JointConfigurationSettings {

}
