// Stand-in for the host application's TextResource: only what the G5 bundle uses.
package com.ur.i18n;

public class TextResource {

}
