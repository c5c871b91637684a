/*
 * Lists three toolbar states as plain constants with no extra behavior.
 */
package priveria.kartela.architecture.models.toolbar;

public enum ToolbarState {
    BURTON_ONE,
    BURTON_TWO,
    BURTON_THREE
}
