// Stand-in for the host application's Settings: only what the G5 bundle uses.
package com.ur.view;

public class Settings {

}
