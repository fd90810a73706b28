/*
 * Reads and rewrites the header fields of program files. getProgramData streams the file through a
 * SAX parser, unzipping it first when URFileUtils reports gzip, and a handler captures name,
 * directory and installation path from the URProgram element. updateProgram instead deserializes
 * the whole program tree, sets those three fields on the root node and its file-management
 * component, and saves it through the injected ProgramRootNodeSave. Both methods log failures and
 * report them as false or null instead of throwing.
 */
package com.ur.g5.conceptimpl;

import com.ur.polyscope.concept.operations.location.ConceptLocation;
import com.ur.util.logging.Log;

import gui.program.FileManagementProgramComponent;
import gui.program.ProgramRootNode;
import gui.program.ProgramRootNodeLoad;
import gui.program.ProgramRootNodeSave;
import gui.tools.URFileUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.apache.commons.io.IOUtils;
import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class PolyscopePersistenceImpl implements PolyscopePersistenceFacade {

    public static final String COULD_NOT_READ_FROM_PROGRAM_FILE = "Could not read from program file";

    /**
     * Used only by updateProgram, to write the modified tree back to the same file.
     */
    private ProgramRootNodeSave programRootNodeSave;

    public PolyscopePersistenceImpl(ProgramRootNodeSave programRootNodeSave) {
        this.programRootNodeSave = programRootNodeSave;
    }

    @Override
    public boolean updateProgram(ConceptLocation location, ProgramData programData) {
        try {
            File programFile = new File(location.getFullPath());
            // A null tree means the file could not be deserialized, and nothing is written in that
            // case.
            ProgramRootNode programRootNode = ProgramRootNodeLoad.deserializeProgram(programFile);
            if (programRootNode == null) {
                return false;
            }
            // Directory and installation path are kept on the file-management component, while the
            // name is set on the root node itself.
            FileManagementProgramComponent component =
                    programRootNode.getComponent(FileManagementProgramComponent.class);
            component.setProgramDirectory(programData.getDirectory());
            programRootNode.setName(programData.getName());
            component.setInstallationRelativePath(programData.getInstallationPath());
            programRootNodeSave.actualSaveOnlyProgram(programRootNode, programFile);
            return true;
        } catch (Exception e) {
            Log.error("Cannot deserialize program " + location.getFullPath(), e);
            return false;
        }
    }

    @Override
    public ProgramData getProgramData(ConceptLocation location) {
        try {
            File programFile = new File(location.getFullPath());
            return readUrProgramNodeFromProgram(programFile);
        } catch (Exception e) {
            Log.error("Cannot deserialize program " + location.getFullPath(), e);
            return null;
        }
    }

    /**
     * The handler keeps the last URProgram element it saw; the result is null if the file cannot
     * be read or parsed, or if it contains no URProgram element.
     */
    private ProgramData readUrProgramNodeFromProgram(File programFile) {
        InputStream stream = null;
        try {
            URXMLHandler handler = new URXMLHandler();
            SAXParserFactory parserFactory = SAXParserFactory.newInstance();
            // Program files may come from removable media; do not resolve external entities
            parserFactory.setFeature("http://xml.org/sax/features/external-general-entities", false);
            parserFactory.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
            parserFactory.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
            SAXParser saxParser = parserFactory.newSAXParser();
            stream = new FileInputStream(programFile);
            // The same parser reads compressed and plain files; only the stream it is given
            // differs.
            if (URFileUtils.isGZippedFile(programFile)) {
                // Only the underlying file stream is closed in finally, which releases the file
                // for both branches.
                InputStream unzippedStream = new GZIPInputStream(stream);
                saxParser.parse(unzippedStream, handler);
            } else {
                saxParser.parse(stream, handler);
            }
            return handler.getProgram();
        } catch (IOException e) {
            Log.error(COULD_NOT_READ_FROM_PROGRAM_FILE, e);
            return null;
        } catch (SAXException e) {
            Log.error(COULD_NOT_READ_FROM_PROGRAM_FILE, e);
            return null;
        } catch (ParserConfigurationException e) {
            Log.error(COULD_NOT_READ_FROM_PROGRAM_FILE, e);
            return null;
        } finally {
            IOUtils.closeQuietly(stream);
        }
    }


    /**
     * SAX handler that fills a ProgramData from the attributes of a URProgram element and ignores
     * every other element.
     */
    private class URXMLHandler extends DefaultHandler {

        private ProgramData program;

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) {
            if (qName.equals("URProgram")) {
                // installationRelativePath wins over the legacy installation attribute. Example:
                // installationRelativePath="a" then installation="b" gives "a", because the flag
                // is already false when "b" is reached. In the reverse order, "b" is set first and
                // then overwritten with "a".
                boolean isLegacyProgram = true;
                // Attributes that are absent stay as empty strings, not null.
                program = new ProgramData("", "", "");
                for (int i = 0; i < attributes.getLength(); i++) {
                    if (attributes.getQName(i).equals("name")) {
                        program.setName(attributes.getValue(i));
                    } else if (attributes.getQName(i).equals("directory")) {
                        program.setDirectory(attributes.getValue(i));
                    } else if (attributes.getQName(i).equals("installationRelativePath")) {
                        isLegacyProgram = false;
                        program.setInstallationPath(attributes.getValue(i));
                    } else if (attributes.getQName(i).equals("installation") && isLegacyProgram) {
                        program.setInstallationPath(attributes.getValue(i));
                    }
                }
            }
        }

        public ProgramData getProgram() {
            return program;
        }
    }
}
