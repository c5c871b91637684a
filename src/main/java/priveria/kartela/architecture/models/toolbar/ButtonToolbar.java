/*
 * Holds a visibility flag and an Integer resource for a toolbar button; both can be changed after
 * construction.
 */
package priveria.kartela.architecture.models.toolbar;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ButtonToolbar {
   private Boolean isVisible;
   private Integer resource;

   public ButtonToolbar() {
      // Mask 3 sets both bits, so the no-argument form starts hidden (FALSE) with a null resource.
      this(null, null, 3, null);
   }

   /**
    * Stores both values as given, nulls included.
    */
   public ButtonToolbar(Boolean isVisible, Integer resource) {
      this.isVisible = isVisible;
      this.resource = resource;
   }

   // Default-argument constructor: each set bit in mask replaces that argument with its default
   public ButtonToolbar(Boolean isVisible, Integer resource, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? Boolean.FALSE : isVisible, (mask & 2) != 0 ? null : resource);
   }

   public final Integer getResource() {
      return this.resource;
   }

   public final Boolean isVisible() {
      return this.isVisible;
   }

   public final void setResource(Integer resource) {
      this.resource = resource;
   }

   public final void setVisible(Boolean isVisible) {
      this.isVisible = isVisible;
   }
}
