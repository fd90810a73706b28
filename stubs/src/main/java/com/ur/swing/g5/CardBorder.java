// Stand-in for the host application's CardBorder: only what the G5 bundle uses.
package com.ur.swing.g5;

public class CardBorder {

}
