// Stand-in for the host application's G5ModbusSetupTab: only what the G5 bundle uses.
package com.ur.view.modbus;

public enum G5ModbusSetupTab {
	SHOW_MODBUS_ACTION;
}
