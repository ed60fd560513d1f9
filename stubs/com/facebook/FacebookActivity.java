// Stand-in for the Facebook Login SDK's login screen (not served here). Sign-in is not rebuilt: the screen
// finishes at once as cancelled.
package com.facebook;

import android.app.Activity;
import android.os.Bundle;

/**
 * The login screen that LoginManager starts for a result: it answers cancelled at once.
 */
public class FacebookActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
