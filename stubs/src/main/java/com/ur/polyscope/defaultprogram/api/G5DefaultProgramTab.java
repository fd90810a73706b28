// Stand-in for the host application's G5DefaultProgramTab: only what the G5 bundle uses.
package com.ur.polyscope.defaultprogram.api;

import com.ur.swing.HostCard;

public class G5DefaultProgramTab extends HostCard {

}
