/*
 * A single no-argument hook, injectTenderDetail, that an implementing object carries out.
 */
package app.listeners;

public interface TenderDetailEntryPoint {
    void injectTenderDetail();
}
