package eltaTra.getterCustDi.packageBitInitialization;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.FrameLayout;

/**
 * The game's activity base. The native game surface is absent from this build, so a plain
 * FrameLayout in one solid colour stands in for it. The engine's start-up lives here: the session
 * sync starts once the activity is created.
 */
public class BaseActivity extends Activity {
    /**
     * The context the engine's glue works with (read by OpenHyperlinkTask through HyperlinkOwner).
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        FrameLayout surface = new FrameLayout(this);
        surface.setBackgroundColor(Color.rgb(0x1A, 0x23, 0x7E));
        setContentView(surface);
        new SyncController().start();
    }
}
