/*
 * Checks the card-payment IPC pieces inside one process. An ICardService stub is answered through
 * its own Proxy, so arguments and results are marshalled as a Binder call would marshal them.
 * ResultForwarder turns payment callbacks into Handler messages that carry a Bundle.
 */
package app.pay.card;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.remote.aidl.CardData;
import app.remote.aidl.ICardService;

/** The UnionPay card client: calls cross the Binder intact, and results reach the handler by type. */
@RunWith(RobolectricTestRunner.class)
public class CardPayIpcTest {

    @Test
    public void cardServiceCallsSurviveTheParcelRoundTrip() throws Exception {
        final List<String> calls = new ArrayList<>();
        ICardService.Stub service = new ICardService.Stub() {
            @Override
            public CardData[] getCards(int type) {
                // Type 1 gets two cards and any other type gets null, so both an array result and
                // a null result are checked after marshalling.
                return type == 1 ? new CardData[] {new CardData("{\"num\":\"6222\"}"), new CardData("{\"num\":\"6228\"}")} : null;
            }

            @Override
            public String queryInfo(int i, String str, int i2) {
                return i + str + i2;
            }

            @Override
            public void updateStatus(int i, int i2) {
                calls.add(i + "/" + i2);
            }
        };
        // The proxy wraps the stub itself, so each call goes through the stub's transact path with
        // Parcels, as a call from another process would.
        ICardService proxy = new ICardService.Stub.Proxy(service);

        CardData[] cards = proxy.getCards(1);
        // Compares the json strings that each returned card carries.
        assertArrayEquals(new String[] {"{\"num\":\"6222\"}", "{\"num\":\"6228\"}"}, new String[] {cards[0].json, cards[1].json});
        assertNull(proxy.getCards(2));
        // queryInfo joins its arguments, so 7, card and 9 give 7card9.
        assertEquals("7card9", proxy.queryInfo(7, "card", 9));
        proxy.updateStatus(3, 4);
        // updateStatus returns nothing; the recorded 3/4 shows both arguments arrived.
        assertEquals("[3/4]", calls.toString());
    }

    @Test
    public void payResultsReachTheHandlerOnlyForTypes2003And2004() throws Exception {
        final List<Message> messages = new ArrayList<>();
        Handler handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Copies the message because the looper recycles the original once handleMessage
                // returns.
                messages.add(Message.obtain(msg));
            }
        };
        new ResultForwarder(2003, "com.pay", handler).onSuccess("ok", "r");
        new ResultForwarder(2004, "com.pay", handler).onError("E1");
        // 2005 is neither of the accepted types, so this forwarder sends nothing.
        new ResultForwarder(2005, "com.pay", handler).onError("E2");
        // Dispatches whatever the forwarders queued on the main looper, in the order it was sent.
        ShadowLooper.idleMainLooper();

        // Two messages: the 2005 error was dropped.
        assertEquals(2, messages.size());
        Bundle paid = (Bundle) messages.get(0).obj;
        assertEquals(2003, messages.get(0).what);
        assertEquals("com.pay", paid.getString("pkgName"));
        assertEquals("ok", paid.getString("result"));
        assertEquals("r", paid.getString("reserved"));
        Bundle failed = (Bundle) messages.get(1).obj;
        assertEquals(2004, messages.get(1).what);
        // The default of true means this passes only if the bundle really holds success false.
        assertFalse(failed.getBoolean("success", true));
        assertEquals("E1", failed.getString("errCode"));
        // The error bundle leaves out the package name that the success bundle carries.
        assertNull(failed.getString("pkgName"));
    }
}
