// Stand-in for the host application's G5ProgramPersistenceStrategy: only what the G5 bundle uses.
package gui.program.persistence;

public class G5ProgramPersistenceStrategy implements ProgramPersistenceStrategy {

}
