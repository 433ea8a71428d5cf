/*
 * Component contract HiltStudentInformationFragment casts to and calls once, without arguments.
 */
package app.attendance;

public interface StudentInfoInjector {
    void injectStudentInfo();
}
