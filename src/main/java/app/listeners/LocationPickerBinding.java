package app.listeners;

/**
 * Hilt base of LocationPickerActivity (a base activity, not a data binding, despite its name). Its
 * screen names its steps as InspectionListActivity's does, so it shares that screen's Hilt base.
 */
public abstract class LocationPickerBinding extends InspectionListBinding {
}
