/*
 * Runs a task's work away from the caller and hands the result back to the main looper. Because
 * every task shares a single static worker, a long task delays all tasks queued after it. execute
 * returns the task itself.
 */
package io.neun;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * Background work in the AsyncTask style: onPreExecute and onPostExecute run on the main thread,
 * doInBackground on one shared worker thread, so tasks run in the order they are started.
 */
public abstract class BaseAsyncTask<Params, Result> {
    /**
     * Static, so every subclass instance queues on this one thread.
     */
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    public void onPreExecute() {
    }

    public abstract Result doInBackground(Params... params);

    public void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final BaseAsyncTask<Params, Result> execute(Params... params) {
        Handler main = new Handler(Looper.getMainLooper());
        // Runs synchronously on whichever thread calls execute, before the work is queued.
        onPreExecute();
        EXECUTOR.execute(() -> {
            Result result = doInBackground(params);
            // Posting to the main looper lets onPostExecute touch views and LiveData.
            main.post(() -> onPostExecute(result));
        });
        return this;
    }
}
