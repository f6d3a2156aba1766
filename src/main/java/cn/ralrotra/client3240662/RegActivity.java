/*
 * Reuses the login form to register a new account. On submit, a worker thread posts the trimmed
 * name and password to the registration endpoint. On success it saves the returned token the way a
 * login does, returns RESULT_OK and finishes. Either way the server's or the exception's message
 * is shown as a toast on the UI thread.
 */
package cn.ralrotra.client3240662;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.net.URLEncoder;

import unnamed.HttpClient;
import unnamed.LoginResult;
import unnamed.UrlBuilder;

/**
 * Register a new account with a name and password; the login is stored as a login stores it.
 */
public class RegActivity extends BaseActivity
{
  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setTopTitle(getString(R.string.register), null);
    mainLayout.removeAllViews();
    // Inflating with a root attaches the form to mainLayout and returns mainLayout, so the lookups
    // below search the whole main layout.
    View form = getLayoutInflater().inflate(R.layout.login, mainLayout);
    final EditText name = (EditText)form.findViewById(R.id.login_username);
    final EditText password = (EditText)form.findViewById(R.id.etPassword);
    form.findViewById(R.id.login_submit).setOnClickListener(new View.OnClickListener() {
      public void onClick(View v) {
        final String user = name.getText().toString().trim();
        final String secret = password.getText().toString().trim();
        // If either field is empty after trimming, nothing happens and no message is shown.
        if (!user.equals("") && !secret.equals(""))
          new Thread(new Runnable() {
            public void run() {
              register(user, secret);
            }
          }).start();
      }
    });
  }

  /** On a worker thread: the registration, then the stored login or the server's message. */
  private void register(String user, String password)
  {
    String message;
    try {
      String url = UrlBuilder.getBaseUrl(this, "") + "/passport/UserReg." + UrlBuilder.extension + "?" + UrlBuilder.getCommonParams(this);
      // Both values are URL-encoded as UTF-8, so characters such as & or = cannot split the form
      // body.
      LoginResult result = new LoginResult(HttpClient.post(this, url, "u=" + URLEncoder.encode(user, "UTF-8") + "&p=" + URLEncoder.encode(password, "UTF-8")));
      message = result.status.message;
      if (result.status.success) {
        UrlBuilder.token = result.token;
        // Only the token and the name are kept; the password is stored as an empty string.
        getSharedPreferences("login", MODE_PRIVATE).edit().putString("loginstr", result.token).putString("username", user).putString("password", "").commit();
        setResult(RESULT_OK);
        finish();
      }
    } catch (Exception e) {
      message = e.getMessage();
    }
    // A final copy lets the inner Runnable capture the message, since message is assigned in more
    // than one branch.
    final String shown = message;
    // Posted to the UI thread because this method runs on a worker thread; the toast appears on
    // success, failure and exception alike.
    mainLayout.post(new Runnable() {
      public void run() {
        Toast.makeText(RegActivity.this, shown, Toast.LENGTH_LONG).show();
      }
    });
  }
}
