/*
 * A single no-argument hook, injectAdmissionList, that an implementing object carries out.
 */
package admission;

public interface AdmissionListInjector {
    void injectAdmissionList();
}
