/*
 * A single no-argument hook, injectFormDetail, that an implementing object carries out.
 */
package app.forms;

public interface FormDetailInjector {
    void injectFormDetail();
}
