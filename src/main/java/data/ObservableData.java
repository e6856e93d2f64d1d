/*
 * Keeps listeners in insertion order without duplicates and calls each one with the change type.
 */
package data;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Tells its listeners what kind of value changed. A listener added twice is told once.
 */
public abstract class ObservableData {
    public enum ChangeType {Satellite, MageticPosition, Position, Accuracy}

    private final Set<DataChangeListener> listeners = new LinkedHashSet<>();

    public void addListener(DataChangeListener listener) {
        listeners.add(listener);
    }

    protected void notifyListeners(ChangeType type) {
        // The loop walks a copy of the set. A listener may therefore add others during a call
        // without disturbing the iteration, and the new ones are first told on the next change.
        for (DataChangeListener listener : listeners.toArray(new DataChangeListener[0])) {
            listener.onDataChanged(this, type);
        }
    }
}
