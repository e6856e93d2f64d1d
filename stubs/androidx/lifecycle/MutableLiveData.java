// Stand-in for androidx.lifecycle's MutableLiveData (not served as a jar): setValue sets the value,
// observe hands the observer the value now, if there is one, and every later one.
package androidx.lifecycle;

import java.util.ArrayList;
import java.util.List;

public class MutableLiveData<T> {
    private final List<Observer<T>> observers = new ArrayList<>();
    private T value;
    private boolean set;

    public void setValue(T value) {
        this.value = value;
        set = true;
        for (Observer<T> observer : new ArrayList<>(observers)) observer.onChanged(value);
    }

    /**
     * The owner is ignored, so observers stay for good and hear every change whatever the owner's
     * lifecycle state.
     */
    public void observe(Object owner, Observer<T> observer) {
        observers.add(observer);
        if (set) observer.onChanged(value);
    }
}
