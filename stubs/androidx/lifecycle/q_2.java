// Stand-in for androidx.lifecycle's live value (not served as a jar): k(v) sets the value,
// e(owner, observer) hands the observer the value now, if there is one, and every later one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class q_2<T> {
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public void k(T value) {
        this.value = value;
        set = true;
        for (Observer<T> observer : new ArrayList<>(observers)) observer.onChanged(value);
    }

    public void e(Object owner, Observer<T> observer) {
        observers.add(observer);
        if (set) observer.onChanged(value);
    }
}
