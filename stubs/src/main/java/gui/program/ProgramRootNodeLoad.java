// Stand-in for the host application's ProgramRootNodeLoad: reads a program file (plain or gzipped XML) whose URProgram
// element carries the name, directory and installation path and holds the Waypoint and Variable elements.
package gui.program;

import gui.program.position.MeasuredWaypointNode;
import gui.tools.URFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class ProgramRootNodeLoad {

	/**
	 * The program of the file, or null when it cannot be read.
	 */
	public static ProgramRootNode deserializeProgram(File programFile) {
		try (InputStream file = new FileInputStream(programFile);
				InputStream stream = URFileUtils.isGZippedFile(programFile) ? new GZIPInputStream(file) : file) {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Element root = factory.newDocumentBuilder().parse(stream).getDocumentElement();
			ProgramRootNode program = new ProgramRootNode(root.getAttribute("name"));
			FileManagementProgramComponent component = program.getComponent(FileManagementProgramComponent.class);
			component.setProgramDirectory(root.getAttribute("directory"));
			component.setInstallationRelativePath(root.hasAttribute("installationRelativePath")
					? root.getAttribute("installationRelativePath") : root.getAttribute("installation"));
			NodeList waypoints = root.getElementsByTagName("Waypoint");
			for (int i = 0; i < waypoints.getLength(); i++) {
				program.add(new MeasuredWaypointNode(((Element) waypoints.item(i)).getAttribute("name")));
			}
			NodeList variables = root.getElementsByTagName("Variable");
			for (int i = 0; i < variables.getLength(); i++) {
				program.getVariables().add(((Element) variables.item(i)).getAttribute("name"));
			}
			return program;
		} catch (Exception e) {
			return null;
		}
	}
}
