// Stand-in for the host application's DoNotShowAgainToolTipSettings: whether the freedrive tip shows, kept in the
// settings file tooltips.properties (shown until turned off).
package gui.polyscope;

import com.ur.lang.persist.WriteableModuleSettings;

import java.io.IOException;
import java.io.UncheckedIOException;

public class DoNotShowAgainToolTipSettings {

	private final WriteableModuleSettings settings = new WriteableModuleSettings("tooltips.properties");

	public boolean showFreedriveInfo() {
		return settings.properties().getBoolean("freedriveInfo", true);
	}

	public void setFreedriveInfo(boolean freedriveInfo) {
		settings.properties().setProperty("freedriveInfo", String.valueOf(freedriveInfo));
		try {
			settings.write();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
