/*
 * Adapts AsyncTask so subclasses implement one Object-typed runInBackground, which receives the
 * whole varargs array as a single argument.
 */
package app.webview2;

import android.os.AsyncTask;

public abstract class BackgroundTask extends AsyncTask<Object, Object, Object> {

    public abstract Object runInBackground(Object args);

    @Override
    public Object doInBackground(Object[] args) {
		return runInBackground(args);
	}

}
