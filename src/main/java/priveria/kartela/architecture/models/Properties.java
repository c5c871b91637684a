/*
 * Holds width and height as boxed Integers, so either is null when the JSON omits it; no values
 * are checked.
 */
package priveria.kartela.architecture.models;

public final class Properties {
    private Integer height;
    private Integer width;

    public final Integer getHeight() {
        return this.height;
    }

    public final Integer getWidth() {
        return this.width;
    }

    public final void setHeight(Integer height) {
        this.height = height;
    }

    public final void setWidth(Integer width) {
        this.width = width;
    }
}
