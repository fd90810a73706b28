// Stand-in for the host application's ImageResource: only what the G5 bundle uses.
package com.ur.resources;

public class ImageResource {

}
