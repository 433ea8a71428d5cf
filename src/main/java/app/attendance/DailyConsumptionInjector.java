package app.attendance;

/**
 * The object from generatedComponent() must implement this; HiltDailyConsumptionFragment calls it
 * at most once per instance.
 */
public interface DailyConsumptionInjector {
    void injectDailyConsumption();
}
