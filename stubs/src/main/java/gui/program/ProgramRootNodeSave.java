// Stand-in for the host application's ProgramRootNodeSave: writes a program as the XML that ProgramRootNodeLoad reads.
package gui.program;

import gui.program.position.WaypointNode;

import java.io.File;
import java.util.Collections;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class ProgramRootNodeSave {

	public void actualSaveOnlyProgram(ProgramRootNode programRootNode, File programFile) {
		try {
			Document document = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
			Element root = document.createElement("URProgram");
			FileManagementProgramComponent component = programRootNode.getComponent(FileManagementProgramComponent.class);
			root.setAttribute("name", programRootNode.getName());
			root.setAttribute("directory", String.valueOf(component.getProgramDirectory()));
			root.setAttribute("installationRelativePath", String.valueOf(component.getInstallationRelativePath()));
			for (Object node : Collections.list(programRootNode.breadthFirstEnumeration())) {
				if (node instanceof WaypointNode) {
					Element waypoint = document.createElement("Waypoint");
					waypoint.setAttribute("name", ((WaypointNode) node).getName());
					root.appendChild(waypoint);
				}
			}
			for (String name : programRootNode.getVariables()) {
				Element variable = document.createElement("Variable");
				variable.setAttribute("name", name);
				root.appendChild(variable);
			}
			document.appendChild(root);
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.INDENT, "yes");
			transformer.transform(new DOMSource(document), new StreamResult(programFile));
		} catch (ParserConfigurationException | TransformerException e) {
			throw new IllegalStateException("Cannot save program " + programFile, e);
		}
	}
}
