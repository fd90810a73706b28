// Stand-in for the host application's SafeHomeSettings: only what the G5 bundle uses.
package com.ur.view.polyscope.persistence.installation.safehome;

public class SafeHomeSettings {

}
