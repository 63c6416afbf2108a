// Stands in for the shrunk name of androidx.lifecycle.MutableLiveData: l() is setValue.
package androidx.lifecycle;

public class y<T> extends MutableLiveData<T> {

    public void l(T value) {
        setValue(value);
    }
}
