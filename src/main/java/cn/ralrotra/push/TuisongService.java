package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.Writer;
import java.net.Socket;

import cn.ralrotra.client3240662.R;

import unnamed.ApiClient;
import unnamed.CheckNewThread;

/**
 * The socket push service: keeps a connection to the push server of the push host setting, says
 * who is listening (the stored login), and turns each notice line it receives into the push
 * broadcast. When destroyed it asks to be started again.
 */
public class TuisongService extends Service
{
  private Socket socket;

  @Override
  public IBinder onBind(Intent intent)
  {
    return null;
  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    new Thread(new Runnable() {
      public void run() {
        // Kept off the main thread, since the socket blocks.
        listen();
      }
    }).start();
  }

  private void listen()
  {
    try {
      String[] host = getString(R.string.push_host).split(":");
      // push_host must be "host:port". Without a colon, host[1] throws, the catch below logs it,
      // and nothing is received.
      this.socket = new Socket(host[0], Integer.parseInt(host[1]));
      Writer out = new java.io.OutputStreamWriter(this.socket.getOutputStream(), "UTF-8");
      // The first line names the listener: the stored loginstr, or an empty line when none is
      // stored.
      out.write(getSharedPreferences("login", MODE_PRIVATE).getString("loginstr", "") + "\n");
      out.flush();
      BufferedReader in = new BufferedReader(new InputStreamReader(this.socket.getInputStream(), "UTF-8"));
      // Each line must be one JSON object. A line that fails to parse throws and ends the loop.
      for (String line; (line = in.readLine()) != null;) {
        sendBroadcast(CheckNewThread.push(this, new JSONObject(line)));
      }
    } catch (Exception e) {
      // Any failure or a closed stream ends listening; this method never reconnects.
      ApiClient.log("TuisongService", "push connection: " + e);
    }
  }

  @Override
  public void onDestroy()
  {
    try {
      if (this.socket != null)
        this.socket.close();
    } catch (Exception e) {
    }
    // Sent after the socket is closed; this is the request to be started again.
    sendBroadcast(new Intent("cn.ralrotra.push.destroy"));
    super.onDestroy();
  }
}
