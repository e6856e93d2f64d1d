// Stand-in for androidx.lifecycle (not served as a jar).
package androidx.lifecycle;

public interface Observer<T> {
    void onChanged(T value);
}
