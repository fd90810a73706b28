// Stand-in for the host application's ConfirmationMessage: only what the G5 bundle uses.
package com.ur.swing.dialog;

public class ConfirmationMessage {

}
