// Stand-in for the host application's ProgramServiceBinding: only what the G5 bundle uses.
package gui.program.services;

import com.ur.injection.Binder;

public class ProgramServiceBinding {

	public static void bindG5(Binder binder) {
	}
}
