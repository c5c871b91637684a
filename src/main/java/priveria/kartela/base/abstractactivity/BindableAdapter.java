/*
 * Contract for adapters whose whole data set is replaced through setData.
 */
package priveria.kartela.base.abstractactivity;

/**
 * A list adapter that takes its data from a binding's app:data attribute.
 */
public interface BindableAdapter<T> {

    void setData(T data);
}
