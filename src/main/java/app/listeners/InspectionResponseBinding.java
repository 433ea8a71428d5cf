package app.listeners;

/**
 * Hilt base of InspectionResponseActivity (not a data binding, despite its name); the same
 * component handling and initUI/initData/setupObserver/setupListener steps as InspectionListBinding.
 */
public abstract class InspectionResponseBinding extends InspectionListBinding {
}
