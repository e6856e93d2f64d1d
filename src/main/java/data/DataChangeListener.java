/*
 * Receives the ObservableData that changed, together with the kind of value that changed.
 */
package data;

public interface DataChangeListener {
    void onDataChanged(ObservableData sender, ObservableData.ChangeType type);
}
