// Stand-in for the host application's Caretaker: only what the G5 bundle uses.
package com.ur.safety;

public class Caretaker {

}
