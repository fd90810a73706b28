// Stand-in for the host application's EventManager: only what the G5 bundle uses.
package com.ur.util.event;

public class EventManager {

}
