// Stand-in for the host application's Recipe: only what the G5 bundle uses.
package com.ur.lang.react;

public class Recipe {

}
