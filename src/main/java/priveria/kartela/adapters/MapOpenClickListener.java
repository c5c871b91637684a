/*
 * A tap builds a VIEW intent for a map directions URL and starts it from the tapped view's
 * context.
 */
package priveria.kartela.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

// Opens map directions to the given coordinates.
final class MapOpenClickListener implements android.view.View.OnClickListener {
    final float latitude;
    final float longitude;

    MapOpenClickListener(float latitude, float longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public final void onClick(View it) {
        // Floats print in Java decimal form, so 1.5 and 2.25 become daddr=1.5,2.25.
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("http://maps.google.com/maps?daddr=" + this.latitude + ',' + this.longitude));
        it.getContext().startActivity(intent);
    }
}
