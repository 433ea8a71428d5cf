package app.attendance;

/**
 * The fragments' generated component is cast to this before injecting.
 */
public interface DailyConsumptionInjector {
    void injectDailyConsumption();
}
