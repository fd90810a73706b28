// Stand-in for the host application's G5ModbusSetupTab: only what the G5 bundle uses.
package com.ur.view.modbus;

import com.ur.swing.HostCard;

public class G5ModbusSetupTab extends HostCard {
	public static final String SHOW_MODBUS_ACTION = "SHOW_MODBUS_ACTION";
}
