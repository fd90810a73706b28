// Stand-in for the host application's LanguagePack: only what the G5 bundle uses.
package gui.tools;

public class LanguagePack {

}
