// Stand-in for the host application's PersistanceMetaData: only what the G5 bundle uses.
package com.ur.polyscope.installation;

public class PersistanceMetaData {

}
