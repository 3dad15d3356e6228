package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's base screen: MainActivity and the other app activities extend it. It adds nothing to
 * AppCompatActivity; each screen sets its own theme and content view.
 */
public class BaseActivity extends AppCompatActivity {
}
