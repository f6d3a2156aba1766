/*
 * Registers an account automatically in the background. The background step only records the
 * outcome in fields, which onPostExecute then reads on the UI thread. On success it saves the
 * token, username and password to private login preferences, sets the shared UrlBuilder token,
 * marks the app registered, reloads and releases the main latch. On failure it posts
 * RegisterRetryRunnable to the main handler.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;

import cn.ralrotra.client3240662.R;
import cn.ralrotra.client3240662.main;

public final class RegisterTask extends AsyncTask
{
    public RegisterTask(Context context)
    {
        success = false;
        this.context = context;
    }

    protected final Object doInBackground(Object aobj[])
    {
        try
        {
            Context context = this.context;
            String url = UrlBuilder.getBaseUrl(context, "") + "/passport/UserRegAuto." + UrlBuilder.extension + "?DevName=" + context.getString(R.string.dev_name) + UrlBuilder.getCommonParams(context);
            loginResult = new LoginResult(HttpClient.request(context, url, 0, false, true));
            success = loginResult.status.success;
            title = loginResult.status.message;
        }
        catch(Exception exception)
        {
            // Any exception leaves success false, so onPostExecute takes the retry path.
            exception.printStackTrace();
        }
        return Boolean.valueOf(success);
    }

    protected final void onPostExecute(Object obj)
    {
        // The latch is counted down only on success; a failure offers to try again.
        if(success)
        {
            UrlBuilder.token = loginResult.token;
            String password = loginResult.password;
            // The dialog listing the new username and password appears only when the
            // register_dialog_off resource is empty. Either way, the credentials are saved below.
            if(context.getString(R.string.register_dialog_off).equals(""))
            {
                (new AlertDialog.Builder(context)).setIcon(R.drawable.icon).setTitle(title).setMessage(context.getString(R.string.register_intro) + "\uFF1A\n\n" + context.getString(R.string.username_label) + "\uFF1A" + loginResult.username + context.getString(R.string.password_label) + "\uFF1A" + password + "\n\n" + context.getString(R.string.register_footer)).show();
            }
            SharedPreferences.Editor editor = context.getSharedPreferences("login", 0).edit();
            editor.putString("loginstr", loginResult.token);
            editor.putString("username", loginResult.username);
            editor.putString("password", password);
            // commit writes synchronously, so the saved login exists before the reload starts.
            editor.commit();
            main.registered = true;
            ApiClient.log("reg success");
            main.reload(context);
            main.getLatch().countDown();
            ApiClient.logDebug("AppDebug", "latch.countDown()");
        }
        else
        {
            main.getHandler().post(new RegisterRetryRunnable(this));
        }
        super.onPostExecute(obj);
    }

    LoginResult loginResult;
    private boolean success;
    Context context;
    private String title;
}
