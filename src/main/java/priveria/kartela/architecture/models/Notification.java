/*
 * Plain holder for a notification's integer id and its type string, with getters and setters and
 * no checks on either.
 */
package priveria.kartela.architecture.models;

public final class Notification {
    private int id;
    private String type;

    public final int getId() {
        return this.id;
    }

    public final String getType() {
        return this.type;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setType(String type) {
        this.type = type;
    }
}
