// Stand-in for the host application's UTF8Control: only what the G5 bundle uses.
package com.ur.lang.resources;

import java.util.ResourceBundle;

public class UTF8Control extends ResourceBundle.Control {

}
