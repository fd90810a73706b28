// Stand-in for the host application's RecipeHelper: only what the G5 bundle uses.
package com.ur.lang.react;

public class RecipeHelper {

}
