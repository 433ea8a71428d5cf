package app.datepicker;

/**
 * Handler of a tap on a list item: the screens hand it to the item bindings, which pass it the
 * item that was tapped.
 */
@FunctionalInterface
public interface ItemActionHandler<T> {
    void onItemClick(T model);
}
