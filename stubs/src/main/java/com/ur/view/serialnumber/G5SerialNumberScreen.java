// Stand-in for the host application's G5SerialNumberScreen: only what the G5 bundle uses.
package com.ur.view.serialnumber;

import com.ur.swing.HostCard;

public class G5SerialNumberScreen extends HostCard {

}
