// Stand-in for the host application's SetupContributionsProvider: only what the G5 bundle uses.
package com.ur.view.polyscope.module;

public class SetupContributionsProvider {

}
