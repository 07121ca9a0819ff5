/** Stand-in for the FabButton library (not served by the registry here): a button container layouts inflate; no progress ring is drawn. */
package mbanje.kurt.fabbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class FabButton extends FrameLayout {

    public FabButton(Context context) {
        super(context);
    }

    public FabButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
