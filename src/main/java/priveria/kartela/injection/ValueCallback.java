package priveria.kartela.injection;

/**
 * Receives a single value.
 */
public interface ValueCallback<T> {

    /**
     * This is the single abstract method, so implementations can be lambdas or method references.
     */
    void accept(T t);

}
