// Stand-in for the host application's ProgramPersistenceStrategy: only what the G5 bundle uses.
package gui.program.persistence;

public interface ProgramPersistenceStrategy {

}
