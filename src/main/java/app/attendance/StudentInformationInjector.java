/*
 * Component contract HiltStudentInfoSupportFragment casts to and calls once, without arguments.
 */
package app.attendance;

public interface StudentInformationInjector {
    void injectStudentInformation();
}
