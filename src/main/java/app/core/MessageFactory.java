/*
 * Builds android.os.Message objects from the shared pool, tagging each with a type code in what.
 */
package app.core;

import android.os.Message;

public class MessageFactory {
  public static final int TYPE_1 = 1;
  public static final int TYPE_2 = 2;
  public static final int TYPE_3 = 3;

  public interface MessageCallback {
    void handleMessage(Message message);
  }

  public static Message createMessage(int type) {
    Message message = Message.obtain();
    message.what = type;
    return message;
  }
}
